/*
 * Computes a period like LocalDate.until, but rounds up to whole months or years when adding them
 * to the start lands exactly on the end.
 */
package pl.ixranix.common.temporal;

import java.time.LocalDate;
import java.time.Period;

/**
 * Wyraża opis okresu między datami zgodnie z opisem w klasie {@link ExtraTemporalUnit}
 */
public final class LegalPeriod {

    private LegalPeriod() {
    }

    public static Period between(LocalDate startDateInclusive, LocalDate endDateExclusive) {
        Period period = startDateInclusive.until(endDateExclusive);
        // E.g. 2023-01-31 to 2023-02-28: until gives P28D, yet P1M added to the start gives
        // 2023-02-28, so P1M is returned.
        if(period.withMonths(period.getMonths() + 1).withDays(0).addTo(startDateInclusive).equals(endDateExclusive)) {
            // normalized() turns a result like P12M into P1Y.
            return period.withMonths(period.getMonths() + 1).withDays(0).normalized();
        } else if(period.withYears(period.getYears() + 1).withMonths(0).withDays(0).addTo(startDateInclusive).equals(endDateExclusive)) {
            return period.withYears(period.getYears() + 1).withMonths(0).withDays(0).normalized();
        }
        return period;
    }
}
