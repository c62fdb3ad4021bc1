/*
 * Writes a Forest as a JSON array of its roots. Each node becomes a nested array whose first
 * element is the node itself, serialized by Jackson's default for its type, followed by one such
 * array per child.
 */
package pl.ixranix.common.json.ser;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;

import org.jspecify.annotations.NonNull;

import pl.ixranix.common.collect.Forest;

public final class ForestSerializer<N extends @NonNull Object> extends StdSerializer<Forest<N>> {

    private static final long serialVersionUID = 1L;

    public ForestSerializer() {
        super(Forest.class, false);
    }

    @Override
    public void serialize(Forest<N> value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        generator.writeStartArray();
        for (N root : value.roots()) {
            serialize(root, value, generator, provider);
        }
        generator.writeEndArray();
    }

    /**
     * Recursion depth equals tree depth; for roots a (with children b and c) and d this writes
     * [[a,[b],[c]],[d]].
     */
    private void serialize(N node, Forest<N> value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        generator.writeStartArray();
        provider.defaultSerializeValue(node, generator);
        for (N child : value.children(node)) {
            serialize(child, value, generator, provider);
        }
        generator.writeEndArray();
    }
}
