package pl.ixranix.common.temporal;

import java.time.temporal.IsoFields;
import java.time.temporal.Temporal;
import java.time.temporal.TemporalAdjuster;

/**
 * Ta klasa dostarcza implementacji {@code TemporalAdjuster} dla poniższych zadań:
 *
 * <ul>
 *     <li>zwrotu pierwszego dnia bieżącego kwartału
 *     <li>zwrotu pierwszego dnia kwartału następującego po bieżącym
 *     <li>zwrotu ostatniego dnia bieżącego kwartału
 * </ul>
 *
 * Implementacje bazują na klasie {@link IsoFields}. Patrz klasa {@link java.time.temporal.TemporalAdjusters},
 * w celu zapoznania się z funkcjami {@link TemporalAdjuster} z biblioteki standardowej.
 */
public final class ExtraTemporalAdjusters {

    private ExtraTemporalAdjusters() {
    }

    public static final TemporalAdjuster firstDayOfQuarter() {
        // Works on any temporal that supports DAY_OF_QUARTER, such as LocalDate, and leaves time
        // fields unchanged.
        return (Temporal temporal) -> temporal.with(IsoFields.DAY_OF_QUARTER, 1L);
    }

    public static final TemporalAdjuster firstDayOfNextQuarter() {
        // Moving to day 1 first means adding a quarter never clamps at a short month's end.
        return (Temporal temporal) -> temporal.with(IsoFields.DAY_OF_QUARTER, 1L).plus(1L, IsoFields.QUARTER_YEARS);
    }

    public static final TemporalAdjuster lastDayOfQuarter() {
        // The range is read from the input itself, so the maximum matches that quarter: 90 or 91
        // days for Q1 depending on leap year, 91 for Q2, 92 for Q3 and Q4.
        return (Temporal temporal) -> temporal.with(IsoFields.DAY_OF_QUARTER, temporal.range(IsoFields.DAY_OF_QUARTER).getMaximum());
    }

}
