/*
 * Checked exception with a numeric code, outside the CCITSecurityException hierarchy, so handlers
 * of that type do not catch it.
 */
package ccit.security.bssp.ex;

public class CryptionException extends Exception {

    private int errorCode;

    public CryptionException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
