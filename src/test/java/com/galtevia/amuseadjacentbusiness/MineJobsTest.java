/*
 * Tests the mine tab of MainActivity and the screens it opens. mineTab logs in, starts
 * MainActivity, switches to the mine tab, finds the MineFragment's view and waits until the
 * profile name is filled; every test begins there. data() and shop() reach the backend's JSON by
 * reflection. Tests use them to check what the app sent, or to set up counts the app itself cannot
 * create, holding the backend's lock while they change it. Figures on screen are compared with a
 * direct shopUserinfo request rather than fixed numbers.
 */
package com.galtevia.amuseadjacentbusiness;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.bean.RequestBean;
import com.galtevia.amuseadjacentbusiness.net.RetrofitUtil;
import com.galtevia.amuseadjacentbusiness.ui.activity.*;
import com.galtevia.amuseadjacentbusiness.ui.fragment.MineFragment;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

/** The mine tab and the screens it opens: profile and avatar, messages, feedback, help. */
public class MineJobsTest extends AppTestBase {
    private MainActivity main;
    /**
     * The MineFragment's root view, set by mineTab; read by shown and by the tests after mineTab
     * has run.
     */
    private View mine;

    /** Logs in, opens the mine tab and waits for its profile. */
    private void mineTab() {
        loggedIn();
        main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_mine));
        // The fragment is picked out by type rather than by position among the manager's
        // fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MineFragment) mine = f.getView();
        waitUntil("the profile", () -> !text(mine.findViewById(R.id.tv_name)).isEmpty());
    }

    private String shown(int id) {
        return text(mine.findViewById(id));
    }

    private BGABadgeTextView badge() {
        return main.findViewById(R.id.iv_message);
    }

    /** The stand-in's data, read or changed directly. */
    private static JsonObject data() {
        // Reads the private field named data of backend. Changes made to this object are what
        // later requests see, as the badge tests rely on.
        return ReflectionHelpers.getField(backend, "data");
    }

    private static JsonObject shop() {
        // The first shop in the data, whose messages and feedback lists the tests read and change.
        return data().getAsJsonArray("shops").get(0).getAsJsonObject();
    }

    @Test
    public void mineTabShowsProfileFiguresAndUnreadBadge() {
        mineTab();
        // The same request the screen depends on, made directly, so the shown address and figures
        // are compared with what the backend returns now.
        RequestBean req = new RequestBean();
        req.setCmd("shopUserinfo");
        BaseResultBean.ObjectInfo o = RetrofitUtil.getInstance().getMapApi()
                .getData(new Gson().toJson(req)).blockingFirst().getObiect();
        assertEquals("幸福里便民店", shown(R.id.tv_name));
        assertEquals(PHONE, shown(R.id.tv_phone));
        assertEquals(o.getAddress(), shown(R.id.tv_address));
        assertEquals(o.getDayordernum(), shown(R.id.tv_order_number));
        assertEquals(o.getDayordermoney(), shown(R.id.tv_has_get));
        assertEquals(o.getAccountmoney(), shown(R.id.tv_wait_get));
        assertTrue(badge().isShowBadge());
        // The backend reports 9 unread, and the badge must show that same text.
        assertEquals("9", o.getMessagenum());
        assertEquals("9", badge().getBadgeViewHelper().getBadgeText());
    }

    @Test
    public void badgeHiddenAtZeroAndCappedAbove99() {
        JsonArray messages = shop().getAsJsonArray("messages");
        // Marked read here for brevity; listing the messages in the app marks them read as well.
        synchronized (backend) {
            // With every message read the unread count is zero, and the badge must be hidden
            // rather than show 0.
            for (int i = 0; i < messages.size(); i++) messages.get(i).getAsJsonObject().addProperty("read", true);
        }
        mineTab();
        assertFalse(badge().isShowBadge());
        // Over 99 unread messages: the app has no way to add them.
        synchronized (backend) {
            // All existing messages are already read, so 100 unread copies make exactly 100
            // unread, one past 99, and the badge text becomes 99+.
            for (int i = 0; i < 100; i++) {
                // deepCopy keeps each added message separate from the first, so setting read on a
                // copy leaves the original as it was.
                JsonObject m = messages.get(0).getAsJsonObject().deepCopy();
                m.addProperty("read", false);
                messages.add(m);
            }
        }
        // A new MainActivity loads the count again, now 100.
        mineTab();
        assertEquals("99+", badge().getBadgeViewHelper().getBadgeText());
    }

    @Test
    public void newAvatarIsStoredAndShownAfterReload() {
        mineTab();
        // The gallery hands back a content Uri.
        Bitmap red = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the pure red survives encoding; the quality argument has no effect
        // for it.
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Content opened through the shadow resolver for this Uri yields the red PNG, as the
        // gallery's pick would.
        shadowOf(main.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        click(mine.findViewById(R.id.ll_info));
        MineInfoActivity info = next(main, MineInfoActivity.class);
        assertEquals("幸福里便民店", text(info.findViewById(R.id.tv_name)));
        click(info.findViewById(R.id.iv_image));
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Hands the picked Uri back as the gallery's result, which leads to the upload awaited
        // below.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        waitUntil("the upload", () -> "修改头像成功".equals(toast()));
        // Result code 100 tells the caller the avatar changed.
        assertEquals(100, shadowOf(info).getResultCode());

        // The sample avatar is a pale colour; after the reload the header shows the red one.
        info.onBackPressed();
        // After back(main, info), the header is expected to show the new avatar.
        back(main, info);
        ImageView avatar = mine.findViewById(R.id.iv_image);
        waitUntil("the new avatar", () -> {
            if (!(avatar.getDrawable() instanceof BitmapDrawable)) return false;
            Bitmap b = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
            // Only the centre pixel is checked, with loose bounds, so any scaling of the shown
            // image still passes.
            int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
            return Color.red(c) > 240 && Color.green(c) < 20 && Color.blue(c) < 20;
        });
    }

    @Test
    public void messagesPageAndStopAtLastPage() {
        mineTab();
        click(badge());
        MyMessageActivity messages = next(main, MyMessageActivity.class);
        // The first page holds 10 messages, and there are 12 in all, so the second load adds 2.
        RecyclerView rv = list(messages, 10);
        idle();
        assertEquals("新订单提醒", at(rv, 0, R.id.tv_title));
        assertEquals("您有一笔新的生鲜订单，请及时发货。", at(rv, 0, R.id.tv_content));
        loadMore(rv);
        list(messages, 12);
        // The last page turns load-more off: another scroll to the end loads nothing (were it still on,
        // page 2 would be asked for again and its rows added twice).
        loadMore(rv);
        // Lets any request a second load-more might have sent finish before the count is checked.
        settle();
        assertEquals(12, rv.getAdapter().getItemCount());
    }

    @Test
    public void feedbackRefusedWhenEmptyThenSent() {
        mineTab();
        click(mine.findViewById(R.id.tv_suggest));
        SuggestBackActivity suggest = next(main, SuggestBackActivity.class);
        click(suggest.findViewById(R.id.tv_submit));
        // An empty submission is refused and the screen stays open.
        waitUntil("the refusal", () -> "请输入反馈内容".equals(toast()));
        assertFalse(suggest.isFinishing());
        type(suggest, R.id.et_content, "营业时间希望能改");
        click(suggest.findViewById(R.id.tv_submit));
        waitUntil("the reply", () -> "提交成功".equals(toast()));
        assertTrue(suggest.isFinishing());
        // The feedback is checked in the shop's data itself: exactly one entry, holding the typed
        // text.
        JsonArray feedback = shop().getAsJsonArray("feedback");
        assertEquals(1, feedback.size());
        assertEquals("营业时间希望能改", feedback.get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void helpTopicsListedAndOneOpens() {
        mineTab();
        click(mine.findViewById(R.id.tv_help));
        HelpActivity help = next(main, HelpActivity.class);
        JsonArray topics = data().getAsJsonArray("help");
        // The expected length comes from the help data, so the test follows it if the topics
        // change.
        RecyclerView rv = list(help, topics.size());
        idle();
        assertEquals("如何处理新订单？", at(rv, 0, R.id.tv_title));
        // Opening the second topic checks that the row's position picks the matching title and
        // content.
        click(rv.findViewHolderForAdapterPosition(1).itemView);
        CommenProblemActivity topic = next(help, CommenProblemActivity.class);
        JsonObject t = topics.get(1).getAsJsonObject();
        assertEquals(t.get("title").getAsString(), text(topic.findViewById(R.id.tv_title)));
        assertEquals(t.get("content").getAsString(), text(topic.findViewById(R.id.tv_content)));
    }
}
