package com.renlelio.sm2util;

public class GMUtil {
    public static String SMS4_ECB(boolean encrypt, String key, String data) throws Exception { return null; }
}
