/*
 * Carries the verified content and signer certificate from P7Tool.decodeSign; the arrays are kept
 * and returned as passed, without copying.
 */
package ccit.security.bssp.bean;

public class DecP7SignOutInfo {

    private byte[] signData;

    // DER X.509 certificate of the signer
    private byte[] signerCert;

    public DecP7SignOutInfo(byte[] signData, byte[] signerCert) {
        this.signData = signData;
        this.signerCert = signerCert;
    }

    public byte[] getSignData() {
        return signData;
    }

    public byte[] getSignerCert() {
        return signerCert;
    }
}
