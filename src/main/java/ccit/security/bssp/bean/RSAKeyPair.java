/*
 * Mutable holder for an RSA key pair in PKCS#1 DER form plus a parsed public key; each field is
 * set on its own and stays null until set.
 */
package ccit.security.bssp.bean;

import java.security.interfaces.RSAPublicKey;

public class RSAKeyPair {

    // PKCS#1 RSAPublicKey DER
    private byte[] pubkeyDERString;

    // PKCS#1 RSAPrivateKey DER
    private byte[] prikeyDERString;

    /**
     * Nothing ties this object to pubkeyDERString; whoever fills the pair must keep the two
     * consistent.
     */
    private RSAPublicKey pubkey;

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

    public RSAPublicKey getPubkey() {
        return pubkey;
    }

    public void setPubkey(RSAPublicKey pubkey) {
        this.pubkey = pubkey;
    }
}
