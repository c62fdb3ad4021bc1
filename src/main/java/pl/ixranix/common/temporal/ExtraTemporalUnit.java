package pl.ixranix.common.temporal;

import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.time.temporal.Temporal;
import java.time.temporal.TemporalUnit;

/**
 * Jednostki liczące okresy tak jak odpowiednie jednostki {@link ChronoUnit}, z tą różnicą,
 * że pełną jednostkę uznaje się także wtedy, gdy dodanie jej do daty początkowej daje dokładnie
 * datę końcową (np. od 31 stycznia do 28 lutego upływa jeden miesiąc).
 */
public enum ExtraTemporalUnit implements TemporalUnit {

    LEGAL_DAYS(ChronoUnit.DAYS), LEGAL_MONTHS(ChronoUnit.MONTHS), LEGAL_YEARS(ChronoUnit.YEARS);

    private final TemporalUnit baseUnit;

    private ExtraTemporalUnit(TemporalUnit baseUnit) {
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
        // Adding is unchanged; only counting differs.
        return baseUnit.addTo(temporal, amount);
    }

    @Override
    public long between(Temporal temporal1Inclusive, Temporal temporal2Exclusive) {
        long amount = baseUnit.between(temporal1Inclusive, temporal2Exclusive);
        // The base count skips a unit whose addition clamps the day of month. Jan 31 to Feb 28
        // gives 0 MONTHS, but Jan 31 plus one month is Feb 28, so this returns 1.
        return temporal1Inclusive.plus(amount + 1, baseUnit).equals(temporal2Exclusive) ? amount + 1 : amount;
    }
}
