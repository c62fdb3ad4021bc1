/*
 * Turns a sorted map into a RangeMap where each key's value covers the span from that key up to
 * the next key.
 */
package pl.ixranix.common.collect;

import com.google.common.base.Preconditions;
import com.google.common.collect.Range;
import com.google.common.collect.RangeMap;
import com.google.common.collect.TreeRangeMap;

import java.util.Map;
import java.util.NavigableMap;

import javax.annotation.Nonnull;

/**
 * Dodatkowe operacje na implementacjach interfejsu {@link java.util.Map}.
 */
public final class ExtraMaps {

	private ExtraMaps() {
	}

	/**
	 * Zwraca {@link Range}-mapę dla przekazanej mapy nawigacyjnej.
	 */
	public static <K extends Comparable<?>, V> RangeMap<K, V> toRangeMap(@Nonnull NavigableMap<K, V> map) {
		Preconditions.checkNotNull(map);
		TreeRangeMap<K, V> rangeMap = TreeRangeMap.create();
		for (Map.Entry<K, V> entry : map.entrySet()) {
			// With ascending keys, each atLeast range overwrites the previous tail. For example,
			// {1=a, 5=b} yields [1..5)=a and [5..+∞)=b. Keys below the first key map to nothing.
			rangeMap.put(Range.atLeast(entry.getKey()), entry.getValue());
		}
		return rangeMap;
	}
}
