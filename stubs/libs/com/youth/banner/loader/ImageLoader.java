/*
 * Stand-in for the banner library's ImageLoader (com.youth.banner), which no registry serves.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Draws one banner image, whatever path is (a URL, a file, a resource id), into imageView.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
