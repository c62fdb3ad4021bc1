/*
 * Tests each java.time XmlAdapter in two ways: round-tripping text, and through JAXB marshalling
 * of an annotated field. The first test calls the adapters directly. The second builds a
 * JAXBContext so the LocalDate adapter is applied by the runtime.
 */
package pl.ixranix.common.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.adapters.XmlAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.io.StringReader;
import java.io.StringWriter;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.OffsetTime;
import java.time.format.DateTimeParseException;
import java.util.Map;

import org.junit.jupiter.api.Test;

class XmlTest {

    /**
     * The public annotated field makes JAXB read and write this property through the adapter.
     */
    @XmlRootElement
    public static class Event {
        @XmlElement
        @XmlJavaTypeAdapter(LocalDateAdapter.class)
        public LocalDate date;
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    void adaptersRoundTrip() throws Exception {
        // A raw XmlAdapter key lets adapters of different value types share one map; each text is
        // in canonical form, so unmarshal then marshal must return it unchanged.
        Map<XmlAdapter, String> texts = Map.of(
                new InstantAdapter(), "2024-03-05T10:15:30Z",
                new LocalDateAdapter(), "2024-03-05",
                new LocalDateTimeAdapter(), "2024-03-05T10:15:30",
                new LocalTimeAdapter(), "10:15:30",
                new OffsetDateTimeAdapter(), "2024-03-05T10:15:30+01:00",
                new OffsetTimeAdapter(), "10:15:30+01:00");
        for (Map.Entry<XmlAdapter, String> entry : texts.entrySet()) {
            XmlAdapter adapter = entry.getKey();
            assertEquals(entry.getValue(), adapter.marshal(adapter.unmarshal(entry.getValue())));
            // Null passes through as null in both directions.
            assertNull(adapter.marshal(null));
            assertNull(adapter.unmarshal(null));
            // Malformed text surfaces the DateTimeParseException directly, not wrapped.
            assertThrows(DateTimeParseException.class, () -> adapter.unmarshal("5 marca"));
        }
        // Seconds may be omitted on input.
        assertEquals(LocalTime.of(10, 15), new LocalTimeAdapter().unmarshal("10:15"));
        assertEquals(LocalDateTime.of(2024, 3, 5, 10, 15), new LocalDateTimeAdapter().unmarshal("2024-03-05T10:15"));
        // Instants are written in UTC: 10:15:30+01:00 becomes 09:15:30Z.
        assertEquals("2024-03-05T09:15:30Z", new InstantAdapter().marshal(OffsetDateTime.parse("2024-03-05T10:15:30+01:00").toInstant()));
        assertEquals(OffsetTime.parse("10:15+01:00"), new OffsetTimeAdapter().unmarshal("10:15+01:00"));
        assertEquals(Instant.EPOCH, new InstantAdapter().unmarshal("1970-01-01T00:00:00Z"));
    }

    @Test
    void adapterOnAnnotatedField() throws Exception {
        JAXBContext context = JAXBContext.newInstance(Event.class);
        Event event = new Event();
        event.date = LocalDate.of(2024, 3, 5);
        StringWriter xml = new StringWriter();
        context.createMarshaller().marshal(event, xml);
        // The XML text is passed as the failure message so a mismatch shows what was written.
        assertTrue(xml.toString().contains("<date>2024-03-05</date>"), xml.toString());
        // Reading the written XML back must restore the same date, which completes the round trip
        // through the runtime.
        Event read = (Event) context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
        assertEquals(LocalDate.of(2024, 3, 5), read.date);
    }
}
