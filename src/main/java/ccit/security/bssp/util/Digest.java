/*
 * Returns the 16-byte MD5 hash of data using the JDK MessageDigest.
 */
package ccit.security.bssp.util;

import java.security.MessageDigest;

public class Digest {

    public static byte[] digestWithMD5(byte[] data) throws Exception {
        return MessageDigest.getInstance("MD5").digest(data);
    }
}
