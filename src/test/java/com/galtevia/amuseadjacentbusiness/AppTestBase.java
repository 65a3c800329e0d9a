package com.galtevia.amuseadjacentbusiness;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galtevia.amuseadjacentbusiness.bean.RequestBean;
import com.galtevia.amuseadjacentbusiness.net.RetrofitUtil;
import com.galtevia.amuseadjacentbusiness.util.AppManager;
import com.galtevia.amuseadjacentbusiness.util.Contants;
import com.galtevia.amuseadjacentbusiness.util.Md5;
import com.galtevia.amuseadjacentbusiness.util.SpUtil;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.ShopBackend;

/**
 * Runs each test against a fresh backend stand-in on a free port of this machine; the app reaches it
 * through AppConfig's backend.url setting, fixed on the first test of a sandbox. A backend.url given
 * on the command line is used as it is, with no stand-in started here.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    /** The sample account in the stand-in's data file. */
    protected static final String PHONE = "13800000000";
    protected static final String PASSWORD = "123456";

    private static final boolean EXTERNAL = System.getProperty("backend.url") != null;
    private static int port;
    protected static ShopBackend backend;

    @Before
    public void startBackend() throws Exception {
        if (EXTERNAL) return;
        // Port 0 on the first test picks a free one, which the later tests use again.
        backend = new ShopBackend();
        backend.start(port);
        port = backend.port();
        System.setProperty("backend.url", "http://127.0.0.1:" + port + "/");
    }

    @After
    public void stopBackend() {
        AppManager.finishAllActivity();
        idle();
        if (backend != null) backend.stop();
    }

    /** Logs the sample shop in and stores its UID as LoginPresent does, for screens behind the login. */
    protected void loggedIn() {
        RequestBean bean = new RequestBean();
        bean.setCmd("shopLogin");
        bean.setPhone(PHONE);
        bean.setPassword(Md5.encode(PASSWORD));
        String json = new Gson().toJson(bean, RequestBean.class);
        SpUtil.put(Contants.UID, RetrofitUtil.getInstance().getMapApi().getData(json).blockingFirst().getUid());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits, in bounded steps, for a result that arrives from the backend on the main looper. */
    protected static void waitUntil(String what, BooleanSupplier done) {
        for (int i = 0; i < 100; i++) {
            idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Gives a stray request time to come back. */
    protected static void settle() {
        for (int i = 0; i < 10; i++) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Page i of a pager of fragments. */
    protected static Fragment page(View pager, int i) {
        return ((FragmentStatePagerAdapter) ((ViewPager) pager).getAdapter()).getItem(i);
    }

    /** The list of the screen, once it holds the given number of rows. */
    protected static RecyclerView list(Activity a, int rows) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        waitUntil(rows + " rows", () -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** The view with the given id in the given row, the row scrolled into view first. */
    protected static View cell(RecyclerView list, int row, int id) {
        list.scrollToPosition(row);
        idle();
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    protected static String at(RecyclerView list, int row, int id) {
        return text(cell(list, row, id));
    }

    /** The row showing the given order number, scrolling through the list; null when none does. */
    protected static View row(RecyclerView rv, String num) {
        for (int i = 0, restarts = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            if (holder == null && restarts++ < 10) { // a reply changed the list during the scan
                i = -1;
                continue;
            }
            View v = holder.itemView;
            if (text(v.findViewById(R.id.tv_order_number)).equals(num)) return v;
        }
        return null;
    }

    /** Scrolls to the last row and stops there, as a fling to the end does, which asks for the next page if any. */
    protected static void loadMore(RecyclerView rv) {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idle();
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the finished child's result back to the screen that started it. */
    protected static void back(Activity from, Activity child) {
        waitUntil("a result", child::isFinishing);
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Starts the screen that the given one asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from, intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + " instead of " + type.getName());
        }
        return start(type, intent);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
