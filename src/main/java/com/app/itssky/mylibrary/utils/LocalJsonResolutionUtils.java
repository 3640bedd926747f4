package com.app.itssky.mylibrary.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class LocalJsonResolutionUtils {

    /**
     * Parses a bare JSON array, one that no object wraps, into a list of clazz.
     */
    public static <T> ArrayList<T> parseNoHeaderJArray(String json, Class<T> clazz) {
        return new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
    }
}
