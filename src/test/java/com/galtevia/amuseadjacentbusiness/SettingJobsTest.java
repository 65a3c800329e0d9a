/*
 * Logs in, opens the main screen's mine tab and follows its settings or about entry, then checks
 * what each screen keeps and starts. The push switch is checked three ways after each click: the
 * switch itself, the saved "isOn" flag and JPush's stopped state. A second settings screen must
 * show the kept state. Cache clearing is checked against a file made in the cache directory, the
 * version check against its toast, and log out against the stored UID and the screens it finishes.
 */
package com.galtevia.amuseadjacentbusiness;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.galtevia.amuseadjacentbusiness.ui.activity.LoginActivity;
import com.galtevia.amuseadjacentbusiness.ui.activity.MainActivity;
import com.galtevia.amuseadjacentbusiness.ui.activity.SettingActivity;
import com.galtevia.amuseadjacentbusiness.ui.activity.WebActivity;
import com.galtevia.amuseadjacentbusiness.ui.widget.SwitchView;
import com.galtevia.amuseadjacentbusiness.util.Contants;
import com.galtevia.amuseadjacentbusiness.util.SpUtil;

import org.junit.Test;

import java.io.File;

import cn.jpush.android.api.JPushInterface;

/** Settings and the about page, both opened from the mine tab. */
public class SettingJobsTest extends AppTestBase {
    /**
     * Set by fromMineTab so the log-out test can check afterwards that the main screen was
     * finished.
     */
    private MainActivity main;

    private <T extends Activity> T fromMineTab(int id, Class<T> type) {
        loggedIn();
        main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_mine));
        click(main.findViewById(id));
        return next(main, type);
    }

    @Test
    public void pushToggleIsKeptCacheClearsAndNoNewerVersion() throws Exception {
        SettingActivity s = fromMineTab(R.id.tv_setting, SettingActivity.class);
        SwitchView push = s.findViewById(R.id.switch_message);
        assertTrue(push.isOpened());
        click(push);
        assertFalse(push.isOpened());
        // The default passed is the opposite of the value expected, so a key that was never
        // written fails too; the later checks of isOn and of the UID work the same way.
        assertEquals(false, SpUtil.get("isOn", true));
        assertTrue(JPushInterface.isPushStopped(s));
        // a new settings screen shows the kept state, and turns push on again
        push = start(SettingActivity.class).findViewById(R.id.switch_message);
        assertFalse(push.isOpened());
        click(push);
        assertTrue(push.isOpened());
        assertEquals(true, SpUtil.get("isOn", false));
        assertFalse(JPushInterface.isPushStopped(s));

        // A file made here gives the clear button something to delete; its absence afterwards,
        // together with "0kb", shows the cache was emptied.
        File cached = new File(s.getCacheDir(), "cached.tmp");
        assertTrue(cached.createNewFile());
        click(s.findViewById(R.id.ll_clear));
        assertFalse(cached.exists());
        assertEquals("0kb", text(s.findViewById(R.id.tv_clear)));

        click(s.findViewById(R.id.tv_update_version));
        waitUntil("the version reply", () -> "暂无更高版本".equals(toast()));
        // A reply of "no newer version" must not start any screen from settings.
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void logOutClearsUidClosesScreensAndOpensLogin() {
        SettingActivity s = fromMineTab(R.id.tv_setting, SettingActivity.class);
        click(s.findViewById(R.id.tv_back_login));
        assertEquals("", SpUtil.get(Contants.UID, "x"));
        // Log out finishes both the main screen kept by fromMineTab and settings, then starts
        // login.
        assertTrue(main.isFinishing());
        assertTrue(s.isFinishing());
        next(s, LoginActivity.class);
    }

    @Test
    public void aboutShowsTitleAndAddress() {
        WebActivity web = fromMineTab(R.id.tv_about, WebActivity.class);
        String title = web.getIntent().getStringExtra("title");
        assertTrue(title.startsWith("关于"));
        assertEquals(title, web.getSupportActionBar().getTitle().toString());
        assertEquals(AppConfig.xieyi1, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
