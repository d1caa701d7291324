package ccit.security.key;

/**
 * A key handed to the cipher functions (RSAKey, PasswordKey).
 */
public interface KeyData {
}
