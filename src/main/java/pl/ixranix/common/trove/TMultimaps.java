/*
 * Builds a Guava SetMultimap whose key map is a Trove THashMap and whose per-key value collections
 * are Trove THashSets.
 */
package pl.ixranix.common.trove;

import com.google.common.base.Supplier;
import com.google.common.collect.Multimaps;
import com.google.common.collect.SetMultimap;

import java.util.Set;

public final class TMultimaps {

    private TMultimaps() {
    }

    public static final <K, V> SetMultimap<K, V> newTHashSetMultimap() {
        return Multimaps.newSetMultimap(TMaps.newTHashMap(), new Supplier<Set<V>>() {
            @Override
            public Set<V> get() {
                // Called for each new key, so every key gets its own fresh set rather than a
                // shared one.
                return TSets.newTHashSet();
            }
        });
    }
}
