/*
 * Least common multiple of two nonnegative BigIntegers; negative input throws
 * IllegalArgumentException.
 */
package pl.ixranix.common.math;

import static com.google.common.base.Preconditions.checkArgument;

import java.math.BigInteger;

public final class ExtraBigIntegerMath {

    private ExtraBigIntegerMath() {
    }

    public static BigInteger lcm(BigInteger a, BigInteger b) {
        checkArgument(a.signum() >= 0);
        checkArgument(b.signum() >= 0);
        if (a.signum() == 0 && b.signum() == 0) {
            return BigInteger.ZERO;
        } else {
            // Both zero is handled apart because gcd is then zero; for 4 and 6 this gives
            // 4*(6/2)=12.
            return a.multiply(b.divide(a.gcd(b)));
        }
    }
}
