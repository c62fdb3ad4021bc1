/*
 * Converts between XML text and java.time values for JAXB: a subclass supplies a formatter and a
 * query, unmarshal parses text into the query's type, and marshal formats the value back, with
 * null passed through unchanged both ways.
 */
package pl.ixranix.common.xml;

import com.google.common.base.Preconditions;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;

import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQuery;

import org.checkerframework.checker.nullness.qual.PolyNull;

abstract class TemporalAccessorAdapter<T extends TemporalAccessor> extends XmlAdapter<String, T> {
    private final DateTimeFormatter format;
    private final TemporalQuery<T> query;

    TemporalAccessorAdapter(DateTimeFormatter format, TemporalQuery<T> query) {
        // A null formatter or query fails here with NullPointerException, not at the first
        // conversion.
        this.format = Preconditions.checkNotNull(format);
        this.query = Preconditions.checkNotNull(query);
    }

    @Override
    public final @PolyNull T unmarshal(@PolyNull String v) {
        // Text that doesn't match the format, or lacks fields the query needs, throws
        // DateTimeParseException.
        return v == null ? null : format.parse(v, query);
    }

    @Override
    public final @PolyNull String marshal(@PolyNull T v) {
        return v == null ? null : format.format(v);
    }
}
