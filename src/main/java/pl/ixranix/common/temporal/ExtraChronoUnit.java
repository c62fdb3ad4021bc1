/*
 * Defines day, month and year units that behave like the matching ChronoUnit, except that counting
 * between two dates also counts a final unit when adding it lands exactly on the end date.
 */
package pl.ixranix.common.temporal;

import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.time.temporal.Temporal;
import java.time.temporal.TemporalUnit;

public enum ExtraChronoUnit implements TemporalUnit {
    LEGAL_DAYS(ChronoUnit.DAYS),
    LEGAL_MONTHS(ChronoUnit.MONTHS),
    LEGAL_YEARS(ChronoUnit.YEARS);
    /**
     * Every property, addition and base count is delegated to this ChronoUnit.
     */
    private final ChronoUnit baseUnit;

    ExtraChronoUnit(ChronoUnit baseUnit) {
        this.baseUnit = baseUnit;
    }

    @Override
    public Duration getDuration() {
        return baseUnit.getDuration();
    }

    @Override
    public boolean isDurationEstimated() {
        return baseUnit.isDurationEstimated();
    }

    @Override
    public boolean isDateBased() {
        return baseUnit.isDateBased();
    }

    @Override
    public boolean isTimeBased() {
        return baseUnit.isTimeBased();
    }

    @Override
    public <R extends Temporal> R addTo(R temporal, long amount) {
        return baseUnit.addTo(temporal, amount);
    }

    /**
     * Liczy o jedną jednostkę więcej, gdy dodanie jej do daty początkowej daje dokładnie datę końcową
     * (np. 31 stycznia + 1 miesiąc = 28 lutego).
     */
    @Override
    public long between(Temporal temporal1Inclusive, Temporal temporal2Exclusive) {
        long amount = baseUnit.between(temporal1Inclusive, temporal2Exclusive);
        // Example: from 29 Feb 2024 to 28 Feb 2025, YEARS gives 0, but adding 1 year clamps to 28
        // Feb 2025, so the result is 1.
        return temporal1Inclusive.plus(amount+1, baseUnit).equals(temporal2Exclusive) ? amount+1 : amount;
    }
}
