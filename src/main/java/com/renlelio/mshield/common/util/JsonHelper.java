package com.renlelio.mshield.common.util;

import java.util.Map;

public class JsonHelper {
    public static Map<String, String> toMap(String json) { return null; }
}
