package ccit.security.bssp.util;

public class RandomTool {
    public static String generateRandomAscii(int length) { return null; }
    public static String generateRandomNumeric(int length) { return null; }
    public static String generateRandomAlphabetic(int length) { return null; }
    public static String generateRandomAlphanumeric(int length) { return null; }
}
