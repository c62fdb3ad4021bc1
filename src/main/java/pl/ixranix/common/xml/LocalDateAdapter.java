/*
 * Adapts LocalDate for XML by giving the parent adapter an ISO year-month-day formatter with no
 * offset or zone, and LocalDate::from to build values.
 */
package pl.ixranix.common.xml;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * XML adapter type LocalDate.
 */
public final class LocalDateAdapter extends TemporalAccessorAdapter<LocalDate> {

    private static final DateTimeFormatter FORMATTER = DateTimeFormatter.ISO_LOCAL_DATE;

    public LocalDateAdapter() {
        super(FORMATTER, LocalDate::from);
    }
}
