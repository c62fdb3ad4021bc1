/*
 * Writes a Tree as nested JSON arrays starting at its root, with no outer wrapper: each node
 * becomes an array of its own value, serialized by Jackson's default, then one array per child.
 */
package pl.ixranix.common.json.ser;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;

import org.jspecify.annotations.NonNull;

import pl.ixranix.common.collect.Tree;

public final class TreeSerializer<N extends @NonNull Object> extends StdSerializer<Tree<N>> {

    private static final long serialVersionUID = 1L;

    public TreeSerializer() {
        // The boolean picks the StdSerializer constructor that accepts the raw Tree class.
        super(Tree.class, false);
    }

    @Override
    public void serialize(Tree<N> value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        serialize(value.root(), value, generator, provider);
    }

    /**
     * For root 1 with child 2 this writes [1,[2]].
     */
    private void serialize(N node, Tree<N> value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        generator.writeStartArray();
        provider.defaultSerializeValue(node, generator);
        for (N child : value.children(node)) {
            serialize(child, value, generator, provider);
        }
        generator.writeEndArray();
    }
}
