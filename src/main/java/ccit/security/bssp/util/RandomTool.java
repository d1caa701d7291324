package ccit.security.bssp.util;

import java.security.SecureRandom;

import org.apache.commons.lang.RandomStringUtils;

public class RandomTool {

    private static final SecureRandom RANDOM = new SecureRandom();

    public static String generateRandomAscii(int length) {
        return RandomStringUtils.random(length, 32, 127, false, false, null, RANDOM);
    }

    public static String generateRandomNumeric(int length) {
        return RandomStringUtils.random(length, 0, 0, false, true, null, RANDOM);
    }

    public static String generateRandomAlphabetic(int length) {
        return RandomStringUtils.random(length, 0, 0, true, false, null, RANDOM);
    }

    public static String generateRandomAlphanumeric(int length) {
        return RandomStringUtils.random(length, 0, 0, true, true, null, RANDOM);
    }
}
