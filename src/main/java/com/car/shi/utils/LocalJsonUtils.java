package com.car.shi.utils;

import android.content.Context;

import com.app.itssky.mylibrary.utils.ConvertUtils;
import com.app.itssky.mylibrary.utils.GsonUtils;

import java.io.IOException;

/**
 * Reads the JSON files bundled in assets.
 */
public class LocalJsonUtils {

    /**
     * The text of the asset fileName, or null when it can't be read.
     */
    public static String getJson(Context context, String fileName) {
        try {
            return ConvertUtils.toString(context.getAssets().open(fileName));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T JsonToObject(String json, Class<T> type) {
        return GsonUtils.jsonToJavaBean(json, type);
    }
}
