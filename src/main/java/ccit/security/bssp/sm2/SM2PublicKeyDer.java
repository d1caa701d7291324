/*
 * Wraps a 64-byte X||Y SM2 public key in a SubjectPublicKeyInfo naming ecPublicKey and the SM2
 * curve, and unwraps it back.
 */
package ccit.security.bssp.sm2;

import java.util.Arrays;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

// SubjectPublicKeyInfo (ecPublicKey, sm2p256v1) <-> X||Y (64 bytes)
public class SM2PublicKeyDer {

    /**
     * Package-private so SM2PrivateKeyDer embeds the same curve OID.
     */
    static final DERObjectIdentifier SM2_CURVE = new DERObjectIdentifier("1.2.156.10197.1.301");

    // the uncompressed point 04||X||Y
    static byte[] point(byte[] pubKey) {
        // Prefixes 0x04 to mark an uncompressed point; bytes beyond the first 64 of pubKey are
        // ignored, and fewer than 64 make arraycopy throw.
        byte[] point = new byte[65];
        point[0] = 0x04;
        System.arraycopy(pubKey, 0, point, 1, 64);
        return point;
    }

    public static byte[] sm2PubKeyDerEncode(byte[] pubKey) {
        AlgorithmIdentifier alg = new AlgorithmIdentifier(X9ObjectIdentifiers.id_ecPublicKey, SM2_CURVE);
        return new SubjectPublicKeyInfo(alg, point(pubKey)).getDEREncoded();
    }

    public static byte[] sm2PubkeyDerDecode(byte[] der) throws Exception {
        byte[] point = SubjectPublicKeyInfo.getInstance(ASN1Object.fromByteArray(der)).getPublicKeyData().getBytes();
        // Drops the leading prefix byte, so the input is expected to hold an uncompressed 65-byte
        // point.
        return Arrays.copyOfRange(point, 1, 65);
    }
}
