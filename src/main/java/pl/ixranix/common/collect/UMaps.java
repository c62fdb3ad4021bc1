/*
 * Wraps NavigableMap entry lookups so that a missing entry yields a default supplied by the caller
 * instead of null.
 */
package pl.ixranix.common.collect;

import java.util.Map;
import java.util.NavigableMap;

public final class UMaps {

    private UMaps() {
    }

    public static <K, V> V getValue(Map.Entry<K, V> entry, V defaultValue) {
        // Only a missing entry gives the default, and an entry whose value is null returns null.
        return entry != null ? entry.getValue() : defaultValue;
    }

    public static <K, V> V firstValue(NavigableMap<K, V> map, V defaultValue) {
        return getValue(map.firstEntry(), defaultValue);
    }

    public static <K, V> V lastValue(NavigableMap<K, V> map, V defaultValue) {
        return getValue(map.lastEntry(), defaultValue);
    }

    public static <K, V> V floorValue(NavigableMap<K, V> map, K key, V defaultValue) {
        // With keys 10 and 20, floorValue at 15 returns the value for 10, while lowerValue at 10
        // returns the default.
        return getValue(map.floorEntry(key), defaultValue);
    }

    public static <K, V> V ceilingValue(NavigableMap<K, V> map, K key, V defaultValue) {
        return getValue(map.ceilingEntry(key), defaultValue);
    }

    public static <K, V> V lowerValue(NavigableMap<K, V> map, K key, V defaultValue) {
        return getValue(map.lowerEntry(key), defaultValue);
    }

    public static <K, V> V higherValue(NavigableMap<K, V> map, K key, V defaultValue) {
        return getValue(map.higherEntry(key), defaultValue);
    }

}
