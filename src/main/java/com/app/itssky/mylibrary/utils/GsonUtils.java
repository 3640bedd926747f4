/*
 * Builds a new Gson for each call and maps the JSON onto clazz.
 */
package com.app.itssky.mylibrary.utils;

import com.google.gson.Gson;

public class GsonUtils {

    public static <T> T jsonToJavaBean(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }
}
