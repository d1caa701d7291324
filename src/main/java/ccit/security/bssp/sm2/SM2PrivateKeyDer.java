/*
 * Converts between a raw SM2 private key and a DER ECPrivateKey sequence that also names the curve
 * and embeds the public point built by SM2PublicKeyDer.
 */
package ccit.security.bssp.sm2;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERInteger;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;

// SEC 1 ECPrivateKey of curve sm2p256v1 <-> the 32-byte private key
public class SM2PrivateKeyDer {

    public static byte[] sm2PrivateKeyDerEncode(byte[] pubKey, byte[] priKey) {
        // Element order is fixed: version 1, the key octets as given, the curve OID tagged [0],
        // the 04||X||Y point tagged [1]; pubKey must hold at least 64 bytes.
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(new DERInteger(1));
        v.add(new DEROctetString(priKey));
        v.add(new DERTaggedObject(0, SM2PublicKeyDer.SM2_CURVE));
        v.add(new DERTaggedObject(1, new DERBitString(SM2PublicKeyDer.point(pubKey))));
        return new DERSequence(v).getDEREncoded();
    }

    // takes the DER above or the bare 32-byte key
    public static byte[] sm2PrivateKeyDerDecode(byte[] der) throws Exception {
        // Any 32-byte input is taken as the raw key without parsing; otherwise element 1 of the
        // sequence, the key octets, is returned.
        if (der.length == 32) {
            return der;
        }
        ASN1Sequence seq = (ASN1Sequence) ASN1Object.fromByteArray(der);
        return ASN1OctetString.getInstance(seq.getObjectAt(1)).getOctets();
    }
}
