package com.galtevia.amuseadjacentbusiness.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galtevia.amuseadjacentbusiness.R;

public class GlideUtil {
    /**
     * Loads a goods picture cropped to the view; the placeholder shows while loading or on error.
     */
    public static void showSquarePhoto(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .centerCrop()
                .into(imageView);
    }
}
