package ccit.security.bssp.base;

public class RandomBase {
    public String getRandomString(int length) { return null; }
}
