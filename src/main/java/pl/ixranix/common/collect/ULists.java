/*
 * Finds the longest run of elements that lists share at the start or the end, comparing pairs with
 * the null-safe Objects.equal. The two-list prefix walks both iterators in step. The suffix runs
 * the prefix on reversed views and then reverses the result back. The collection forms fold the
 * two-list versions over the lists in turn.
 */
package pl.ixranix.common.collect;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.collect.Iterables.get;
import static com.google.common.collect.Iterables.getOnlyElement;
import static com.google.common.collect.Iterables.skip;

import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import pl.ixranix.common.base.ExtraObjects;

public final class ULists {

    private ULists() {
    }

    public static <V> List<V> commonPrefix(List<V> l1, List<V> l2) {
        checkNotNull(l1);
        checkNotNull(l2);
        int i = 0;
        Iterator<V> i1 = l1.iterator();
        Iterator<V> i2 = l2.iterator();
        // The loop stops at the end of the shorter list or at the first unequal pair, so [a,b,c]
        // and [a,b,d] give i=2.
        while (i1.hasNext() && i2.hasNext() && Objects.equal(i1.next(), i2.next())) {
            i++;
        }
        return ExtraObjects.firstNonNull(l1, l2).subList(0, i);
    }

    public static <V> List<V> commonSuffix(List<V> l1, List<V> l2) {
        checkNotNull(l1);
        checkNotNull(l2);
        // [x,b,c] and [y,b,c] reverse to [c,b,x] and [c,b,y], which share [c,b], and that reverses
        // back to [b,c].
        return Lists.reverse(commonPrefix(Lists.reverse(l1), Lists.reverse(l2)));
    }

    public static <V> List<V> commonPrefix(Collection<? extends List<V>> ls) {
        checkNotNull(ls);
        if (ls.isEmpty()) {
            return ImmutableList.<V>of();
        } else if (ls.size() == 1) {
            // A single list is returned itself, not a copy.
            return getOnlyElement(ls);
        } else {
            List<V> result = get(ls, 0);
            for (List<V> l : skip(ls, 1)) {
                // Folding works because the prefix shared by all lists equals the prefix shared by
                // the running result and the next list.
                result = commonPrefix(result, l);
            }
            return result;
        }
    }

    public static <V> List<V> commonSuffix(Collection<? extends List<V>> ls) {
        checkNotNull(ls);
        if (ls.isEmpty()) {
            return ImmutableList.<V>of();
        } else if (ls.size() == 1) {
            return getOnlyElement(ls);
        } else {
            List<V> result = get(ls, 0);
            for (List<V> l : skip(ls, 1)) {
                result = commonSuffix(result, l);
            }
            return result;
        }
    }

}
