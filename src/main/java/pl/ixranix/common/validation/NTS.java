/*
 * Accepts a statistical territorial code whose first digit names its level. The rest of the code
 * must be exactly the length that level requires. Only the shape is checked.
 */
package pl.ixranix.common.validation;

import com.google.common.base.Preconditions;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * Nomenklatura Jednostek Terytorialnych do Celów Statystycznych.
 */
public final class NTS {

    private NTS() {
    }

    /**
     * Levels one to five take 2, 4, 6, 8 and 11 characters in total; "2123", for example, passes
     * as the second level.
     */
    private static final Pattern REGION = Pattern.compile("1[0-9]{1}");

    private static final Pattern WOJEWODZTWO = Pattern.compile("2[0-9]{3}");

    private static final Pattern PODREGION = Pattern.compile("3[0-9]{5}");

    private static final Pattern POWIAT = Pattern.compile("4[0-9]{7}");

    private static final Pattern GMINA = Pattern.compile("5[0-9]{10}");

    private static final Pattern[] PATTERNS = {REGION, WOJEWODZTWO, PODREGION, POWIAT, GMINA};

    public static boolean isValid(String nts) {
        Preconditions.checkNotNull(nts);
        return Arrays.stream(PATTERNS).anyMatch(p -> p.matcher(nts).matches());
    }

}
