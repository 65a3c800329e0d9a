/*
 * Wraps one private preferences file, opened by init on the application context; get and put need
 * init to have run first, since sp stays null until then.
 */
package com.galtevia.amuseadjacentbusiness.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stored settings, Boolean or String. get returns a value of the same type as its default.
 */
public class SpUtil {
    private static final String NAME = "shop";
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static Object get(String key, Object defaultObject) {
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else {
            // Any default other than a Boolean is cast to String, so a default of another type,
            // such as an Integer, throws ClassCastException here.
            return sp.getString(key, (String) defaultObject);
        }
    }

    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else {
            // Values other than Boolean are stored as their toString text, e.g. 5 becomes "5" and
            // is read back as a String; a null value stores a null string.
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.apply();
    }
}
