/*
 * Produces iterable date and month sequences over Joda-Time types using Guava ranges. A closed
 * range becomes a contiguous set through a discrete domain, and the workday view filters the daily
 * sequence by day-of-week number.
 */
package pl.ixranix.common.utils;

import com.google.common.base.Function;
import com.google.common.base.Predicates;
import com.google.common.collect.ContiguousSet;
import com.google.common.collect.Iterables;
import com.google.common.collect.Range;

import javax.annotation.Nullable;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;
import org.joda.time.YearMonth;

public final class Dates {

    private Dates() {
    }

    /**
     * Maps a date to its ISO day-of-week number, Monday 1 through Sunday 7, and passes null
     * through.
     */
    public static final Function<LocalDate, Integer> dayOfWeek = new Function<LocalDate, Integer>() {
        @Nullable
        @Override
        public Integer apply(@Nullable LocalDate input) {
            return input != null ? Integer.valueOf(input.getDayOfWeek()) : null;
        }
    };

    public static Iterable<LocalDate> days(LocalDate start, LocalDate end) {
        // Both ends are inclusive, so a Friday-to-Monday span yields four dates; a start after the
        // end makes Range.closed throw IllegalArgumentException.
        return ContiguousSet.create(Range.closed(start, end), DiscreteDomains.dates());
    }

    public static Iterable<LocalDate> workdays(LocalDate start, LocalDate end) {
        // Keeps only days numbered 1 to 5, so Saturdays and Sundays drop out; holidays are not
        // considered.
        return Iterables.filter(days(start, end), Predicates.compose(Range.closed(DateTimeConstants.MONDAY,
                DateTimeConstants.FRIDAY), dayOfWeek));
    }

    public static Iterable<YearMonth> months(YearMonth start, YearMonth end) {
        return ContiguousSet.create(Range.closed(start, end), DiscreteDomains.months());
    }
}
