package ccit.security;

public class Encrypt {
    public byte[] encrypt(String password, byte[] data) throws Exception { return null; }
    public byte[] decrypt(String password, byte[] data) throws Exception { return null; }
}
