package ccit.security.key;

public class PasswordKey implements KeyData {
    private String password;
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
}
