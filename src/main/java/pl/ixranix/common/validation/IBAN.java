/*
 * Checks an international bank account number. It tests the shape first, then the length
 * registered for its country code, and then the mod-97 checksum. Country lengths come from a
 * classpath CSV file read once during class initialisation.
 */
package pl.ixranix.common.validation;

import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.io.Resources;
import com.google.common.primitives.Ints;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Pattern;

import pl.ixranix.common.base.Digits;

/**
 * International Bank Account Number.
 */
public final class IBAN {

    private IBAN() {
    }

    /**
     * Two uppercase letters, two check digits, then uppercase letters or digits; lowercase and
     * spaces fail.
     */
    private static final Pattern PATTERN = Pattern.compile("[A-Z]{2}[0-9]{2}[0-9A-Z]+");

    private static final Map<String, Integer> REGISTRY;

    static {
        try {
            // A missing resource, a line shorter than six characters or a non-numeric length field
            // makes class initialisation fail.
            URL url = Resources.getResource("iban.csv");
            ImmutableMap.Builder<String, Integer> builder = ImmutableMap.builder();
            for (String line : Resources.readLines(url, StandardCharsets.UTF_8)) {
                // Each line gives the country code in its first two characters and the account
                // length in characters four and five.
                String country = line.substring(0, 2);
                Integer length = Integer.parseInt(line.substring(4, 6));
                // A repeated country code makes build throw.
                builder.put(country, length);
            }
            REGISTRY = builder.build();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String join(int[] x) {
        // Concatenates the decimal forms with no separator, e.g. {1, 23} gives "123".
        return Joiner.on("").join(Ints.asList(x));
    }

    public static boolean isValid(String iban) {
        Preconditions.checkNotNull(iban);
        if (PATTERN.matcher(iban).matches()) {
            String alpha2 = iban.substring(0, 2);
            Integer length = REGISTRY.get(alpha2);
            if (length != null && iban.length() == length) {
                // Moves the country code and check digits to the end, e.g. "GB82WEST..." becomes
                // "WEST...GB82".
                String _iban = iban.substring(4) + iban.substring(0, 4);
                String _digits = join(Digits.of(_iban));
                BigInteger _number = new BigInteger(_digits);
                // The number is valid only when its remainder modulo 97 is exactly 1.
                return _number.remainder(BigInteger.valueOf(97)).equals(BigInteger.ONE);
            }
        }
        return false;
    }

}
