package com.galtevia.amuseadjacentbusiness.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.galtevia.amuseadjacentbusiness.R;
import com.squareup.picasso.Picasso;

public class PicassoUtil {
    /**
     * Loads an avatar. No fade, since a round image view cannot draw the fade; an empty address
     * shows the placeholder.
     */
    public static void showPhoto(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.placeholder);
            return;
        }
        Picasso.with(context)
                .load(url)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .noFade()
                .into(imageView);
    }

    /**
     * Loads a goods picture; an empty address shows the placeholder.
     */
    public static void showSquarePhoto(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.placeholder);
            return;
        }
        Picasso.with(context)
                .load(url)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(imageView);
    }
}
