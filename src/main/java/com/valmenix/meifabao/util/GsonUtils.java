package com.valmenix.meifabao.util;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON conversions between Gson objects, JSON text and org.json objects.
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    public static String objToJson(Object obj) {
        return gson.toJson(obj);
    }

    /**
     * Returns null for null or empty text.
     */
    public static <T> T jsonToObj(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static JSONObject objToJsonObject(Object obj) {
        return stringToJsonObject(objToJson(obj));
    }

    /**
     * Returns null when the text is no JSON object.
     */
    public static JSONObject stringToJsonObject(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
