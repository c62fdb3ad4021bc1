/*
 * Least common multiple of two nonnegative ints, dividing by the gcd before multiplying; 4 and 6
 * give 4*(6/2)=12.
 */
package pl.ixranix.common.math;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.math.IntMath.gcd;
import static java.lang.Math.multiplyExact;

public final class ExtraIntMath {

    private ExtraIntMath() {
    }

    public static int lcm(int a, int b) {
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
