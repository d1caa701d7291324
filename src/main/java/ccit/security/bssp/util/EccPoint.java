package ccit.security.bssp.util;

import java.math.BigInteger;

public class EccPoint {
    public static BigInteger[] EccPointMul(BigInteger x, BigInteger y, BigInteger k, BigInteger a, BigInteger p) { return null; }
    public static boolean IsXYOnSM2Curve(BigInteger x, BigInteger y, BigInteger a, BigInteger b, BigInteger p) { return false; }
}
