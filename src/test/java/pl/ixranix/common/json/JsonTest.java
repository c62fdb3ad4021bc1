/*
 * Checks that InkubatorModule lets Jackson write a Tree as a nested array: the root value comes
 * first, then one sub-array per child. A Forest is written as an array of such trees, and an empty
 * forest gives [].
 */
package pl.ixranix.common.json;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.Test;

import pl.ixranix.common.collect.Forest;
import pl.ixranix.common.collect.Tree;

class JsonTest {

    @Test
    void writesTreesAndForestsAsNestedArrays() throws JsonProcessingException {
        ObjectMapper mapper = new ObjectMapper().registerModule(new InkubatorModule());
        Tree<String> tree = Tree.builder("r").add("r", "a").add("r", "b").add("a", "c").build();
        assertEquals("[\"r\",[\"a\",[\"c\"]],[\"b\"]]", mapper.writeValueAsString(tree));
        Forest<Integer> forest = Forest.<Integer>builder().add(1).add(1, 2).add(3).build();
        assertEquals("[[1,[2]],[3]]", mapper.writeValueAsString(forest));
        assertEquals("[]", mapper.writeValueAsString(Forest.builder().build()));
    }
}
