/*
 * Adds and multiplies points with BigInteger arithmetic modulo p; multiplication is built from
 * repeated EccPointAdd calls.
 */
package ccit.security.bssp.util;

import java.math.BigInteger;

// affine points of y^2 = x^3 + ax + b over GF(p); {0, 0} is the point at infinity
public class EccPoint {

    public static BigInteger[] EccPointAdd(BigInteger x1, BigInteger y1, BigInteger x2, BigInteger y2, BigInteger a,
            BigInteger p) {
        // Either operand at infinity returns the other unchanged.
        if (x1.signum() == 0 && y1.signum() == 0) {
            return new BigInteger[] { x2, y2 };
        }
        if (x2.signum() == 0 && y2.signum() == 0) {
            return new BigInteger[] { x1, y1 };
        }
        BigInteger lambda;
        if (x1.equals(x2)) {
            // Equal x with y1 + y2 = 0 mod p means P + (-P), or doubling a point with y = 0; both
            // give infinity.
            if (y1.add(y2).mod(p).signum() == 0) {
                return new BigInteger[] { BigInteger.ZERO, BigInteger.ZERO };
            }
            // Tangent slope (3x^2 + a) / 2y for doubling; the chord slope below is (y2 - y1) / (x2
            // - x1).
            lambda = x1.pow(2).multiply(BigInteger.valueOf(3)).add(a).multiply(y1.shiftLeft(1).modInverse(p));
        } else {
            lambda = y2.subtract(y1).multiply(x2.subtract(x1).modInverse(p));
        }
        lambda = lambda.mod(p);
        BigInteger x3 = lambda.pow(2).subtract(x1).subtract(x2).mod(p);
        BigInteger y3 = lambda.multiply(x1.subtract(x3)).subtract(y1).mod(p);
        return new BigInteger[] { x3, y3 };
    }

    public static BigInteger[] EccPointMul(BigInteger x, BigInteger y, BigInteger k, BigInteger a, BigInteger p) {
        BigInteger[] q = { BigInteger.ZERO, BigInteger.ZERO };
        // Double-and-add from the top bit: for k = 5 (binary 101), Q goes P, 2P, 4P, then 4P + P =
        // 5P; k = 0 returns infinity.
        for (int i = k.bitLength() - 1; i >= 0; i--) {
            q = EccPointAdd(q[0], q[1], q[0], q[1], a, p);
            if (k.testBit(i)) {
                q = EccPointAdd(q[0], q[1], x, y, a, p);
            }
        }
        return q;
    }

    public static boolean IsXYOnSM2Curve(BigInteger x, BigInteger y, BigInteger a, BigInteger b, BigInteger p) {
        return y.pow(2).subtract(x.pow(3)).subtract(a.multiply(x)).subtract(b).mod(p).signum() == 0;
    }
}
