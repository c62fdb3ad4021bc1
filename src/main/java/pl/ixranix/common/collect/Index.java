/*
 * Stores string keys with values, duplicates allowed, in one sorted pair of lists so that
 * exact-key and prefix lookups run as binary searches. The builder collects keys and values in two
 * parallel lists, and the constructor sorts them together by a key ordering built from a character
 * comparator, so position i of values still belongs to position i of keys. Four bound comparators
 * never return zero, so a binary search with them always reports an insertion point. Pairs of
 * these points delimit the run of matching keys that the range-based private views then copy or
 * iterate.
 */
package pl.ixranix.common.collect;

import static com.google.common.base.Preconditions.checkNotNull;

import com.google.common.collect.AbstractIterator;
import com.google.common.collect.Comparators;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.Maps;
import com.google.common.collect.SortedMultiset;
import com.google.common.collect.Streams;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

import org.jspecify.annotations.NullMarked;
import org.jspecify.annotations.Nullable;

import pl.ixranix.common.util.LexicographicalComparator;

@NullMarked
public final class Index<V extends Object> {

  @NullMarked
  public static final class Builder<V extends Object> {

    /**
     * Kept parallel to values: each put adds one element to both lists, so they always have the
     * same length.
     */
    private final ImmutableList.Builder<String> keys;
    private final ImmutableList.Builder<V> values;
    private final Comparator<Character> comparator;

    private Builder(Comparator<Character> comparator) {
      keys = ImmutableList.builder();
      values = ImmutableList.builder();
      this.comparator = checkNotNull(comparator);
    }

    /**
     * Duplicate keys and duplicate pairs are accepted here; they are grouped only when read.
     */
    public Builder<V> put(String key, V value) {
      keys.add(key);
      values.add(value);
      return this;
    }

    public Index<V> build() {
      return new Index<>(keys.build(), values.build(), comparator);
    }
  }

  private final ImmutableList<String> keys;
  private final ImmutableList<V> values;
  private final Comparator<Character> comparator;

  /**
   * Orders whole keys using LexicographicalComparator over the character comparator; every sort
   * and search below goes through it.
   */
  private final Comparator<String> keyComparator;
  private final Comparator<String> lowerBoundKeyComparator;
  private final Comparator<String> upperBoundKeyComparator;
  private final Comparator<String> lowerBoundPrefixComparator;
  private final Comparator<String> upperBoundPrefixComparator;

  private Index(List<String> keys, List<V> values, Comparator<Character> comparator) {
    this.comparator = checkNotNull(comparator);
    keyComparator = new LexicographicalComparator(comparator);
    // Never returns zero: a list element at or after the searched key answers 1, so the binary
    // search's insertion point is the first index whose key is not less than the searched one.
    lowerBoundKeyComparator = (string, key) -> keyComparator.compare(string, key) >= 0 ? 1 : -1;
    // Mirrors the lower bound: elements at or before the key answer -1, so the insertion point
    // lies just past every equal key; with keys a, b, b, c and key b the two bounds are 1 and 3.
    upperBoundKeyComparator = (string, key) -> keyComparator.compare(string, key) <= 0 ? -1 : 1;
    lowerBoundPrefixComparator = (string, prefix) -> {
      // Each list element is cut to at most the prefix length before it is compared, so every key
      // that starts with the prefix compares as equal to it; with sorted keys a, ab, abc, b and
      // prefix ab the cut keys are a, ab, ab, b, giving bounds 1 and 3.
      int length = Math.min(string.length(), prefix.length());
      String substring = string.substring(0, length);
      return lowerBoundKeyComparator.compare(substring, prefix);
    };
    upperBoundPrefixComparator = (string, prefix) -> {
      int length = Math.min(string.length(), prefix.length());
      String substring = string.substring(0, length);
      return upperBoundKeyComparator.compare(substring, prefix);
    };
    // isInOrder accepts equal neighbours, so input that is already sorted, duplicates included, is
    // only copied.
    if (!Comparators.isInOrder(keys, keyComparator)) {
      // Zipping keeps each value paired with its key during the sort; the stream is ordered, so
      // sorted is stable and equal keys keep their put order.
      List<Map.Entry<String, V>> entries = Streams.zip(keys.stream(), values.stream(), Maps::immutableEntry)
          .sorted(Map.Entry.comparingByKey(keyComparator))
          .collect(ImmutableList.toImmutableList());
      this.keys = entries.stream().map(Map.Entry::getKey).collect(ImmutableList.toImmutableList());
      this.values = entries.stream().map(Map.Entry::getValue).collect(ImmutableList.toImmutableList());
    } else {
      this.keys = ImmutableList.copyOf(keys);
      this.values = ImmutableList.copyOf(values);
    }
  }

  public static <V extends Object> Builder<V> naturalOrder() {
    return new Builder<>(Comparator.naturalOrder());
  }

  public static <V extends Object> Builder<V> reverseOrder() {
    return new Builder<>(Comparator.reverseOrder());
  }

  public static <V extends Object> Builder<V> orderedBy(Comparator<Character> comparator) {
    return new Builder<>(comparator);
  }

  public int size() {
    return keys.size();
  }

  public boolean isEmpty() {
    return keys.isEmpty();
  }

  public Comparator<Character> comparator() {
    return comparator;
  }

  public boolean containsKey(String key) {
    // A plain binary search with the key ordering; a non-negative result means at least one equal
    // key is stored.
    return Collections.binarySearch(keys, key, keyComparator) >= 0;
  }

  public boolean containsPrefix(String prefix) {
    // The prefix occurs when its lower bound lies strictly before its upper bound, that is, when
    // the range is non-empty.
    return lowerBoundPrefixIndex(prefix) < upperBoundPrefixIndex(prefix);
  }

  public boolean containsValue(V value) {
    // A linear scan over every value, unlike the binary-search key lookups.
    return values.contains(value);
  }

  public SortedMultiset<String> keys() {
    return keys(0, keys.size());
  }

  public SortedMultiset<String> keys(String prefix) {
    return keys(lowerBoundPrefixIndex(prefix), upperBoundPrefixIndex(prefix));
  }

  public SortedSet<String> keySet() {
    return keySet(0, keys.size());
  }

  public SortedSet<String> keySet(String prefix) {
    return keySet(lowerBoundPrefixIndex(prefix), upperBoundPrefixIndex(prefix));
  }

  public List<V> values() {
    return values;
  }

  public Iterable<Map.Entry<String, V>> entries() {
    return entries(0, keys.size());
  }

  public Iterable<Map.Entry<String, V>> entries(String prefix) {
    return entries(lowerBoundPrefixIndex(prefix), upperBoundPrefixIndex(prefix));
  }

  public Iterable<Map.Entry<String, Set<V>>> entrySet() {
    return entrySet(0, keys.size());
  }

  public Iterable<Map.Entry<String, Set<V>>> entrySet(String prefix) {
    return entrySet(lowerBoundPrefixIndex(prefix), upperBoundPrefixIndex(prefix));
  }

  public Set<V> get(String key) {
    // Returns the values of all entries whose key equals the given one, with duplicate values
    // collapsed; an absent key gives equal bounds and therefore an empty set.
    return ImmutableSet.copyOf(values.subList(lowerBoundKeyIndex(key), upperBoundKeyIndex(key)));
  }

  private SortedMultiset<String> keys(int from, int to) {
    // The multiset keeps one occurrence per stored entry, whereas keySet below collapses keys that
    // are equal under the ordering.
    return ImmutableSortedMultiset.copyOf(keyComparator, keys.subList(from, to));
  }

  private SortedSet<String> keySet(int from, int to) {
    return ImmutableSortedSet.copyOf(keyComparator, keys.subList(from, to));
  }

  private Iterable<Map.Entry<String, V>> entries(int from, int to) {
    // Each call to iterator starts a fresh cursor at from, so the returned iterable can be
    // traversed more than once.
    return () -> new AbstractIterator<>() {
      private int i = from;

      @Override
      protected Map.@Nullable Entry<String, V> computeNext() {
        // keys.get(i) is evaluated before values.get(i++), so both read the same position before
        // the cursor advances.
        return i < to ? Maps.immutableEntry(keys.get(i), values.get(i++)) : endOfData();
      }
    };
  }

  private Iterable<Map.Entry<String, Set<V>>> entrySet(int from, int to) {
    return () -> new AbstractIterator<Map.Entry<String, Set<V>>>() {
      private int i = from;

      @Override
      public Map.@Nullable Entry<String, Set<V>> computeNext() {
        // Left-to-right evaluation matters: the subList start reads the old i, then i is set to
        // the upper bound of the current key, so each step yields one key with the set of its
        // values and skips its whole run; keys a, b, b give a, then b with the values of both b
        // entries.
        return i < to ? Maps.immutableEntry(keys.get(i), ImmutableSet.copyOf(values.subList(i, i = upperBoundKeyIndex(keys.get(i))))) : endOfData();
      }
    };
  }

  private int lowerBoundKeyIndex(String key) {
    // The bound comparators never return zero, so the search result is always negative and its
    // complement is the insertion point itself.
    return ~Collections.binarySearch(keys, key, lowerBoundKeyComparator);
  }

  private int upperBoundKeyIndex(String key) {
    return ~Collections.binarySearch(keys, key, upperBoundKeyComparator);
  }

  private int lowerBoundPrefixIndex(String prefix) {
    return ~Collections.binarySearch(keys, prefix, lowerBoundPrefixComparator);
  }

  private int upperBoundPrefixIndex(String prefix) {
    return ~Collections.binarySearch(keys, prefix, upperBoundPrefixComparator);
  }
}
