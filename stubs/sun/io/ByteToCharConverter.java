/*
 * Stand-in for the JDK's sun.io.ByteToCharConverter, removed in Java 8: decodes bytes with the
 * named charset.
 */
package sun.io;

import java.nio.charset.Charset;

public class ByteToCharConverter {

    private final Charset charset;

    private ByteToCharConverter(Charset charset) {
        this.charset = charset;
    }

    public static ByteToCharConverter getConverter(String encoding) {
        return new ByteToCharConverter(Charset.forName(encoding));
    }

    public char[] convertAll(byte[] data) {
        return new String(data, charset).toCharArray();
    }
}
