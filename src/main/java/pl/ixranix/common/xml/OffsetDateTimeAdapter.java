package pl.ixranix.common.xml;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

/**
 * XmlAdapter dla {@link OffsetDateTime}.
 * Adapter służy z {@link XmlJavaTypeAdapter} z poziomu pól i właściwości klas obiektów dziedziny lub poziomu pakietu poprzez {@link XmlJavaTypeAdapters}.
 */
public final class OffsetDateTimeAdapter extends TemporalAccessorAdapter<OffsetDateTime> {

    /**
     * The offset is required and kept as given; text without one fails to parse.
     */
    public OffsetDateTimeAdapter() {
        super(DateTimeFormatter.ISO_OFFSET_DATE_TIME, OffsetDateTime::from);
    }
}
