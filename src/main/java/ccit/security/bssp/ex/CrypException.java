/*
 * CCITSecurityException carrying a numeric error code for callers to inspect.
 */
package ccit.security.bssp.ex;

public class CrypException extends CCITSecurityException {

    private int errorCode;

    public CrypException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * This constructor leaves errorCode at 0.
     */
    public CrypException(String message, Throwable cause) {
        super(message, cause);
    }

    public int getErrorCode() {
        return errorCode;
    }
}
