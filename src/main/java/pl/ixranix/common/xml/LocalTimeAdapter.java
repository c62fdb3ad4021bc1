/*
 * Adapts LocalTime for XML by giving the parent adapter an ISO local-time formatter with no offset
 * or zone, and LocalTime::from to build values.
 */
package pl.ixranix.common.xml;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

/**
 * XML adapter type LocalTime.
 */
public final class LocalTimeAdapter extends TemporalAccessorAdapter<LocalTime> {

    private static final DateTimeFormatter FORMATTER = DateTimeFormatter.ISO_LOCAL_TIME;

    public LocalTimeAdapter() {
        super(FORMATTER, LocalTime::from);
    }
}
