/*
 * Static factory for an empty Trove THashMap, used by the multimap factory.
 */
package pl.ixranix.common.trove;

import gnu.trove.map.hash.THashMap;

public final class TMaps {

    private TMaps() {
    }

    public static <K, V> THashMap<K, V> newTHashMap() {
        return new THashMap<>();
    }
}
