package ccit.security.bssp.util;

public class MiscTools {

    /**
     * Returns the bare Base64 text of PEM or Base64 input (armour lines and white space removed), or null when
     * the input is binary or null.
     */
    public static byte[] checkPEM(byte[] data) {
        if (data == null) {
            return null;
        }
        String text = new String(data, java.nio.charset.StandardCharsets.ISO_8859_1);
        int begin = text.indexOf("-----BEGIN");
        if (begin >= 0) {
            int bodyStart = text.indexOf('\n', text.indexOf("-----", begin + 10));
            int end = text.indexOf("-----END", begin);
            if (bodyStart < 0 || end < bodyStart) {
                return null;
            }
            text = text.substring(bodyStart + 1, end);
        }
        String base64 = text.replaceAll("\\s", "");
        if (base64.length() == 0 || base64.length() % 4 != 0 || !base64.matches("[A-Za-z0-9+/]+={0,2}")) {
            return null;
        }
        return base64.getBytes();
    }
}
