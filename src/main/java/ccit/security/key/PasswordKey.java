package ccit.security.key;

/**
 * 口令密钥
 */
public class PasswordKey implements KeyData {

    private String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
