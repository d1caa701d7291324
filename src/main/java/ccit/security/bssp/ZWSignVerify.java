/*
 * Formats bytes as upper-case hex via Util.ByteArrayToString with second argument 0.
 */
package ccit.security.bssp;

import ccit.security.bssp.util.Util;

public class ZWSignVerify {

    /**
     * 字节数组转为大写16进制字符串，每字节两位
     */
    public static String printHexString(byte[] b) {
        return Util.ByteArrayToString(b, 0).toUpperCase();
    }
}
