package com.app.itssky.mylibrary.views;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * A divider between rows (orientation 1, vertical) or between columns (0), drawn with the theme's
 * list divider.
 */
public class MyItemDecoration extends DividerItemDecoration {

    public MyItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
