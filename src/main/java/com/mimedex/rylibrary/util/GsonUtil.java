package com.mimedex.rylibrary.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class GsonUtil {
    private static final Gson gson = new Gson();

    /** null gives "null", which parseJson reads back as null. */
    public static String parseObject(Object object) {
        return gson.toJson(object);
    }

    /** Empty, "null" or unreadable JSON gives null. */
    public static <T> T parseJson(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            LogX.e("GsonUtil", "parseJson: " + json, e);
            return null;
        }
    }
}
