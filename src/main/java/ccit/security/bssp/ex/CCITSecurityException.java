/*
 * Checked base exception of the package; CrypException extends it, so catching this type also
 * catches CrypException.
 */
package ccit.security.bssp.ex;

public class CCITSecurityException extends Exception {

    public CCITSecurityException(String message) {
        super(message);
    }

    public CCITSecurityException(String message, Throwable cause) {
        super(message, cause);
    }
}
