/*
 * Turns a positive long into a Roman numeral: it repeatedly takes the largest table value not
 * above the remainder and joins the matching symbols. Subtractive pairs such as IV are table
 * entries of their own.
 */
package pl.ixranix.common.i18n;

import com.google.common.base.Functions;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.primitives.Longs;

import java.util.List;
import java.util.NavigableMap;

public final class LiczbaRzymska {

    private LiczbaRzymska() {
    }

    private static final long[] _liczebnikiK = {1, 4, 5, 9, 10, 40, 50, 90, 100, 400, 500, 900, 1000};
    private static final String[] _liczebnikiV = {"I", "IV", "V", "IX", "X", "XL", "L", "XC", "C", "CD", "D", "CM", "M"};
    private static final NavigableMap<Long, String> liczebniki = Maps.newTreeMap();

    static {
        // The two arrays pair by index, so they must stay equal in length.
        Preconditions.checkState(_liczebnikiK.length == _liczebnikiV.length);
        for (int i = 0; i < _liczebnikiK.length; i++) {
            liczebniki.put(_liczebnikiK[i], _liczebnikiV[i]);
        }
    }

    private static long[] podziel(long x) {
        Preconditions.checkArgument(x >= 1);
        final List<Long> l = Lists.newArrayList();
        do {
            // Example: 1994 takes 1000, 900, 90 and 4, giving M, CM, XC, IV; since nothing exceeds
            // 1000, 4000 yields MMMM.
            final long k = liczebniki.floorKey(x);
            l.add(k);
            x = x - k;
        } while (x > 0);
        return Longs.toArray(l);
    }

    public static String slownie(long x) {
        Preconditions.checkArgument(x >= 1);
        return Joiner.on("").join(Iterables.transform(Longs.asList(podziel(x)), Functions.forMap(liczebniki)));
    }

}
