package pl.ixranix.common.collect;

import com.google.common.base.Function;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;

public final class UMultimaps {

    private UMultimaps() {
    }

    /**
     * Each key keeps its values in iteration order, which keeps Radix.sort stable. Unlike
     * Multimaps.index, a null key is accepted.
     */
    public static <K, V> ListMultimap<K, V> index(Iterable<V> values, Function<? super V, K> keyFunction) {
        ListMultimap<K, V> index = ArrayListMultimap.create();
        for (V value : values) {
            index.put(keyFunction.apply(value), value);
        }
        return index;
    }

}
