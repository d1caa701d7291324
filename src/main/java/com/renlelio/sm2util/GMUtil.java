package com.renlelio.sm2util;

import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.util.encoders.Base64;

import com.tencent.kona.crypto.KonaCryptoProvider;

public class GMUtil {

    private static final Provider KONA = new KonaCryptoProvider();

    /**
     * SM4-ECB (PKCS#7 padding) with the key's 16 bytes. Encryption takes the text, decryption takes
     * Base64; the result is Base64 of the cipher text or of the plain bytes.
     */
    public static String SMS4_ECB(boolean encrypt, String key, String data) throws Exception {
        Cipher cipher = Cipher.getInstance("SM4/ECB/PKCS7Padding", KONA);
        cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), "SM4"));
        byte[] out = cipher.doFinal(encrypt ? data.getBytes() : Base64.decode(data));
        return new String(Base64.encode(out));
    }
}
