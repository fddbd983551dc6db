/*
 * Clamps each primitive numeric type into a range, and does long and int arithmetic that throws
 * ArithmeticException("integer overflow") instead of wrapping. All methods are static and
 * stateless, detecting overflow through sign tests, boundary values or division back.
 */
package app.util.math;

/**
 * Clamping helpers and arithmetic that throws on integer overflow.
 */
public class SafeMath {

    /**
     * When min exceeds max, a value below min returns min and any other value returns max; NaN
     * fails both comparisons and comes back unchanged.
     */
    public static double clampDouble(double value, double min, double max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    public static float clampFloat(float value, float min, float max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    /**
     * Example: clampInt(15, 0, 10) passes the first test, then 15 > 10 returns 10.
     */
    public static int clampInt(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    public static long clampLong(long value, long min, long max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    /**
     * Only the smallest long has no predecessor, so that single value is rejected.
     */
    public static long decrementExact(long value) {
        if (value == Long.MIN_VALUE) {
            throw new ArithmeticException("integer overflow");
        }
        return value - 1;
    }

    public static long incrementExact(long value) {
        if (value == Long.MAX_VALUE) {
            throw new ArithmeticException("integer overflow");
        }
        return value + 1;
    }

    public static long negateExact(long value) {
        if (value == Long.MIN_VALUE) {
            throw new ArithmeticException("integer overflow");
        }
        return -value;
    }

    /**
     * Overflow is possible only when both operands share a sign and the wrapped result has the
     * other sign; Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE and throws.
     */
    public static long addExact(long a, long b) {
        long result = a + b;
        boolean bNegative = false;
        boolean aNegative = a < 0;
        if (b < 0) {
            bNegative = true;
        }
        if (aNegative == bNegative && aNegative != (result < 0)) {
            throw new ArithmeticException("integer overflow");
        }
        return result;
    }

    public static int decrementExact(int value) {
        if (value == Integer.MIN_VALUE) {
            throw new ArithmeticException("integer overflow");
        }
        return value - 1;
    }

    public static int incrementExact(int value) {
        if (value == Integer.MAX_VALUE) {
            throw new ArithmeticException("integer overflow");
        }
        return value + 1;
    }

    /**
     * A zero operand returns at once, which also keeps the divisions below from dividing by zero;
     * otherwise the product must divide back to each operand.
     */
    public static long multiplyExact(long a, long b) {
        long result = a * b;
        if (a == 0 || b == 0) {
            return result;
        }
        // Both quotients are needed: for a = -1 and b = Long.MIN_VALUE, result / a wraps back to
        // b, but result / b is 1, not -1, so it throws.
        if (result / a == b && result / b == a) {
            return result;
        }
        throw new ArithmeticException("integer overflow");
    }

    public static int negateExact(int value) {
        if (value == Integer.MIN_VALUE) {
            throw new ArithmeticException("integer overflow");
        }
        return -value;
    }

    /**
     * Overflow needs operands of different signs and a result whose sign differs from a;
     * Long.MIN_VALUE - 1 wraps to a positive value and throws.
     */
    public static long subtractExact(long a, long b) {
        long result = a - b;
        boolean bNegative = false;
        boolean aNegative = a < 0;
        if (b < 0) {
            bNegative = true;
        }
        if (aNegative != bNegative && aNegative != (result < 0)) {
            throw new ArithmeticException("integer overflow");
        }
        return result;
    }

    /**
     * Same sign rule as the long version; Integer.MAX_VALUE + 1 wraps negative and throws.
     */
    public static int addExact(int a, int b) {
        int result = a + b;
        boolean aNonNegative = a >= 0;
        boolean bNonNegative = b >= 0;
        if (aNonNegative == bNonNegative && aNonNegative != (result >= 0)) {
            throw new ArithmeticException("integer overflow");
        }
        return result;
    }

    public static int multiplyExact(int a, int b) {
        int result = a * b;
        if (a == 0 || b == 0) {
            return result;
        }
        if (result / a == b && result / b == a) {
            return result;
        }
        throw new ArithmeticException("integer overflow");
    }

    public static int subtractExact(int a, int b) {
        int result = a - b;
        boolean aNonNegative = a >= 0;
        boolean bNonNegative = b >= 0;
        if (aNonNegative != bNonNegative && aNonNegative != (result >= 0)) {
            throw new ArithmeticException("integer overflow");
        }
        return result;
    }

    /**
     * Checks the int range before the narrowing cast, which would otherwise drop the high bits;
     * 2147483648L throws.
     */
    public static int toIntExact(long value) {
        if (value > 2147483647L || value < -2147483648L) {
            throw new ArithmeticException("integer overflow");
        }
        return (int) value;
    }
}
