/*
 * Stand-in for the JDK's sun.misc.BASE64Encoder, removed in Java 9: Base64 in lines of 76
 * characters (57 bytes), joined by the line separator, as the JDK class wrote them.
 */
package sun.misc;

import java.util.Base64;

public class BASE64Encoder {

    public String encode(byte[] data) {
        return Base64.getMimeEncoder(76, System.lineSeparator().getBytes()).encodeToString(data);
    }
}
