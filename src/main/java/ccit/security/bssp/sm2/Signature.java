/*
 * Signs and verifies SM2 signatures over SM3 using EccPoint affine arithmetic and curve parameters
 * parsed from Constants. Both paths hash Z_A and the message through hashE; signing derives the
 * public key from the private scalar for that hash, while verification takes X||Y directly and
 * uses Constants.UserID as the identity.
 */
package ccit.security.bssp.sm2;

import ccit.security.bssp.util.Constants;
import ccit.security.bssp.util.EccPoint;
import ccit.security.bssp.util.Util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import com.tencent.kona.crypto.provider.SM3MessageDigest;

// SM2 signature of GB/T 32918.2 with SM3
public class Signature {

    private static final BigInteger P = new BigInteger(Constants.SM2_P, 16);
    private static final BigInteger A = new BigInteger(Constants.SM2_A, 16);
    private static final BigInteger N = new BigInteger(Constants.SM2_N, 16);
    private static final BigInteger GX = new BigInteger(Constants.SM2_G_X, 16);
    private static final BigInteger GY = new BigInteger(Constants.SM2_G_Y, 16);

    // random: the k to use, null for a fresh one; returns r||s (64 bytes)
    public byte[] Sm2Sign(byte[] data, byte[] userId, byte[] priKey, byte[] random) throws Exception {
        // The public key is recomputed from d on every call because Z_A needs its coordinates.
        BigInteger d = new BigInteger(1, priKey);
        BigInteger[] pub = EccPoint.EccPointMul(GX, GY, d, A, P);
        BigInteger e = hashE(userId, concat(to32(pub[0]), to32(pub[1])), data);
        SecureRandom rnd = new SecureRandom();
        BigInteger k, r, s;
        do {
            // A supplied random is used for the first attempt only; retries draw k from a 256-bit
            // value reduced into 1 to N-1.
            k = random != null ? new BigInteger(1, random)
                    : new BigInteger(256, rnd).mod(N.subtract(BigInteger.ONE)).add(BigInteger.ONE);
            random = null;
            r = e.add(EccPoint.EccPointMul(GX, GY, k, A, P)[0]).mod(N);
            // s = (1 + d)^-1 * (k - r*d) mod N.
            s = d.add(BigInteger.ONE).modInverse(N).multiply(k.subtract(r.multiply(d))).mod(N);
        } while (r.signum() == 0 || r.add(k).equals(N) || s.signum() == 0);
        return concat(to32(r), to32(s));
    }

    // pubKey X||Y, signatureRS r||s; 0 when the signature holds, 1 when not
    public int VerifySm2SignatureByPubKey(byte[] pubKey, byte[] signatureRS, byte[] data) throws Exception {
        BigInteger r = new BigInteger(1, Arrays.copyOfRange(signatureRS, 0, 32));
        BigInteger s = new BigInteger(1, Arrays.copyOfRange(signatureRS, 32, 64));
        BigInteger t = r.add(s).mod(N);
        // Both halves must lie in 1..N-1 and t must be nonzero, else the signature is rejected
        // without any point work.
        if (r.signum() == 0 || r.compareTo(N) >= 0 || s.signum() == 0 || s.compareTo(N) >= 0 || t.signum() == 0) {
            return 1;
        }
        // The identity here is Constants.UserID, so only signatures made with that ID in Sm2Sign
        // can verify.
        BigInteger e = hashE(Constants.UserID.getBytes(), pubKey, data);
        BigInteger[] sG = EccPoint.EccPointMul(GX, GY, s, A, P);
        BigInteger[] tP = EccPoint.EccPointMul(new BigInteger(1, Arrays.copyOfRange(pubKey, 0, 32)),
                new BigInteger(1, Arrays.copyOfRange(pubKey, 32, 64)), t, A, P);
        BigInteger x1 = EccPoint.EccPointAdd(sG[0], sG[1], tP[0], tP[1], A, P)[0];
        // Valid when (e + x1) mod N, with x1 taken from s*G + t*P, equals r.
        return e.add(x1).mod(N).equals(r) ? 0 : 1;
    }

    // e = SM3(Z_A || M), Z_A = SM3(ENTL || ID || a || b || xG || yG || xA || yA)
    private static BigInteger hashE(byte[] userId, byte[] pubKey, byte[] data) throws Exception {
        MessageDigest sm3 = new SM3MessageDigest();
        // ENTL is the ID length in bits, e.g. a 16-byte ID gives 128.
        sm3.update(Util.Int2ByteArray(userId.length * 8, 2));
        sm3.update(userId);
        sm3.update(Util.StringToByteArray(Constants.SM2_A + Constants.SM2_B + Constants.SM2_G_X + Constants.SM2_G_Y));
        sm3.update(pubKey);
        // digest() returns Z_A and resets the state, so Z_A becomes the first input of the message
        // hash.
        sm3.update(sm3.digest());
        sm3.update(data);
        return new BigInteger(1, sm3.digest());
    }

    private static byte[] to32(BigInteger v) {
        // Fits a value into exactly 32 bytes: a leading sign byte from toByteArray is dropped, and
        // short values are left-padded with zeros.
        byte[] b = v.toByteArray();
        byte[] out = new byte[32];
        int n = Math.min(32, b.length);
        System.arraycopy(b, b.length - n, out, 32 - n, n);
        return out;
    }

    private static byte[] concat(byte[] x, byte[] y) {
        byte[] out = Arrays.copyOf(x, x.length + y.length);
        System.arraycopy(y, 0, out, x.length, y.length);
        return out;
    }
}
