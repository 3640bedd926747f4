package com.app.itssky.mylibrary.views;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts through the application context that BaseActivity hands over in init.
 */
public class XToast {

    private static Context mContext;

    public static void init(Context context) {
        mContext = context;
    }

    public static void error(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }
}
