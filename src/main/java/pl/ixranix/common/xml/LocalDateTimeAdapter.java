package pl.ixranix.common.xml;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * XmlAdapter dla {@link LocalDateTime}.
 * Adapter służy z {@link XmlJavaTypeAdapter} z poziomu pól i właściwości klas obiektów dziedziny lub poziomu pakietu poprzez {@link XmlJavaTypeAdapters}.
 */
public final class LocalDateTimeAdapter extends TemporalAccessorAdapter<LocalDateTime> {

    /**
     * The text carries no offset, so input with an offset or zone fails to parse rather than being
     * converted.
     */
    public LocalDateTimeAdapter() {
        super(DateTimeFormatter.ISO_LOCAL_DATE_TIME, LocalDateTime::from);
    }
}
