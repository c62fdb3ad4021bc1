/*
 * Checks a code against seven fixed 12-digit shapes, one per unit kind, and accepts it if any
 * shape matches. Each shape starts with a two-digit kind prefix. Its later groups are either all
 * zeros or digits that may not be all zeros. There is no checksum.
 */
package pl.ixranix.common.validation;

import com.google.common.base.Preconditions;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * Kod KESO. Dopuszczalne postaci: MPIPS, WPS, ROPS, PCPR, PMOPS, OPS oraz filia OPS.
 */
public final class KESO {

    private KESO() {
    }

    /**
     * Twelve zeros in total.
     */
    private static final Pattern MPIPS = Pattern.compile("000{2}0{2}0{3}0{3}");

    /**
     * The lookbehind rejects the digit pair just matched when it is "00", so "100100000000" passes
     * and "100000000000" fails.
     */
    private static final Pattern WPS = Pattern.compile("10[0-9]{2}(?<!0{2})0{2}0{3}0{3}");

    private static final Pattern ROPS = Pattern.compile("15[0-9]{2}(?<!0{2})0{2}0{3}0{3}");

    private static final Pattern PCPR = Pattern.compile("20[0-9]{2}(?<!0{2})[0-9]{2}(?<!0{2})0{3}0{3}");

    /**
     * The final three digits are unrestricted, unlike the three before them, which may not be
     * "000".
     */
    private static final Pattern PMOPS = Pattern.compile("25[0-9]{2}(?<!0{2})[0-9]{2}(?<!0{2})[0-9]{3}(?<!0{3})[0-9]{3}");

    private static final Pattern OPS = Pattern.compile("30[0-9]{2}(?<!0{2})[0-9]{2}(?<!0{2})[0-9]{3}(?<!0{3})[0-9]{3}");

    private static final Pattern FILIA_OPS = Pattern.compile("40[0-9]{2}(?<!0{2})[0-9]{2}(?<!0{2})[0-9]{3}(?<!0{3})[0-9]{3}");

    private static final Pattern[] PATTERNS = {MPIPS, WPS, ROPS, PCPR, PMOPS, OPS, FILIA_OPS};

    public static boolean isValid(String keso) {
        Preconditions.checkNotNull(keso);
        return Arrays.stream(PATTERNS).anyMatch(p -> p.matcher(keso).matches());
    }

}
