package pl.ixranix.common.xml;

import java.time.Instant;
import java.time.format.DateTimeFormatter;

/**
 * XmlAdapter dla {@link Instant}.
 * Adapter służy z {@link XmlJavaTypeAdapter} z poziomu pól i właściwości klas obiektów dziedziny lub poziomu pakietu poprzez {@link XmlJavaTypeAdapters}.
 */
public final class InstantAdapter extends TemporalAccessorAdapter<Instant> {

    /**
     * Marshalled text is always in UTC with a trailing Z, whatever zone the value was created in.
     */
    public InstantAdapter() {
        super(DateTimeFormatter.ISO_INSTANT, Instant::from);
    }
}
