package com.galtevia.amuseadjacentbusiness;

import android.app.Application;

import com.galtevia.amuseadjacentbusiness.util.SpUtil;

/**
 * Gives SpUtil its context before any screen reads a stored value.
 */
public class ShopApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SpUtil.init(this);
    }
}
