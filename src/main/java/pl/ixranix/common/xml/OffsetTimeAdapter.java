package pl.ixranix.common.xml;

import java.time.OffsetTime;
import java.time.format.DateTimeFormatter;

/**
 * XmlAdapter dla {@link OffsetTime}.
 * Adapter służy z {@link XmlJavaTypeAdapter} z poziomu pól i właściwości klas obiektów dziedziny lub poziomu pakietu poprzez {@link XmlJavaTypeAdapters}.
 */
public final class OffsetTimeAdapter extends TemporalAccessorAdapter<OffsetTime> {

    /**
     * Reads and writes times like 12:30+02:00, and the offset is mandatory.
     */
    public OffsetTimeAdapter() {
        super(DateTimeFormatter.ISO_OFFSET_TIME, OffsetTime::from);
    }
}
