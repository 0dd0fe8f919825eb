package com.veldetor.dada.linalg;

/**
 * Provides additional useful math functionality out of the scope of Java's Math library.
 */
public class MathUtils {

    /**
     * Returns sqrt(a^2 + b^2) without under/overflow.
     */
    public static double hypot(double a, double b) {
        // Remains 0.0 when both arguments are zero.
        double r = 0.0d;
        // Dividing by the larger magnitude keeps r*r at most 1. Example: hypot(3,4) =
        // 4*sqrt(1.5625) = 5.
        if (Math.abs(a) > Math.abs(b)) {
            r = b / a;
            r = Math.abs(a) * Math.sqrt(1 + r * r);
        } else if (b != 0) {
            r = a / b;
            r = Math.abs(b) * Math.sqrt(1 + r * r);
        }
        return r;
    }

}
