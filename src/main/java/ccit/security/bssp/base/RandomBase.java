/*
 * Returns random alphanumeric text of the requested length, produced by RandomTool.
 */
package ccit.security.bssp.base;

import ccit.security.bssp.util.RandomTool;

public class RandomBase {

    public String getRandomString(int length) {
        return RandomTool.generateRandomAlphanumeric(length);
    }
}
