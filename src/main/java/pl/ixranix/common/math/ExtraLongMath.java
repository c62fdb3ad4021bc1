/*
 * Least common multiple of two nonnegative longs; the both-zero case returns 0 before gcd is
 * taken, because its zero result would divide by zero.
 */
package pl.ixranix.common.math;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.math.LongMath.gcd;
import static java.lang.Math.multiplyExact;

public final class ExtraLongMath {

    private ExtraLongMath() {
    }

    public static long lcm(long a, long b) {
        checkArgument(a >= 0);
        checkArgument(b >= 0);
        if (a == 0 && b == 0) {
            return 0;
        } else {
            // Overflow throws ArithmeticException.
            return multiplyExact(a, b / gcd(a, b));
        }
    }
}
