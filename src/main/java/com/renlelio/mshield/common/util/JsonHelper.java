package com.renlelio.mshield.common.util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JsonHelper {

    /**
     * The members of a JSON object as text (nested objects as their JSON text).
     */
    public static Map<String, String> toMap(String json) {
        JSONObject obj = new JSONObject(json);
        Map<String, String> map = new HashMap<String, String>();
        for (String key : obj.keySet()) {
            map.put(key, obj.optString(key));
        }
        return map;
    }
}
