/*
 * Mutable holder for an SM2 key pair as DER bytes; each field stays null until its setter runs,
 * and no setter checks the encoding.
 */
package ccit.security.bssp.bean;

public class ECCKeyPair {

    // SubjectPublicKeyInfo DER of the SM2 public key
    private byte[] pubkeyDERString;

    private byte[] prikeyDERString;

    public byte[] getPubkeyDERString() {
        return pubkeyDERString;
    }

    public void setPubkeyDERString(byte[] pubkeyDERString) {
        this.pubkeyDERString = pubkeyDERString;
    }

    public byte[] getPrikeyDERString() {
        return prikeyDERString;
    }

    public void setPrikeyDERString(byte[] prikeyDERString) {
        this.prikeyDERString = prikeyDERString;
    }
}
