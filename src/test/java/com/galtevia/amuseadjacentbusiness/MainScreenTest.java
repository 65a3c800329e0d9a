/*
 * Checks MainActivity's three bottom tabs against its ViewPager and top bars, and the badge counts
 * it shows. The test first changes backend data through the same API the app calls, so the two
 * home badges differ. It then starts the screen and presses the tabs in reverse order. badge()
 * returns null while a badge is hidden, which lets the waits tell a load still under way from a
 * finished one.
 */
package com.galtevia.amuseadjacentbusiness;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.galtevia.amuseadjacentbusiness.bean.RequestBean;
import com.galtevia.amuseadjacentbusiness.net.RetrofitUtil;
import com.galtevia.amuseadjacentbusiness.ui.activity.MainActivity;
import com.google.gson.Gson;

import org.junit.Test;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

/** The main screen: the three tabs with their pages and top bars, and the badge counts from the backend. */
public class MainScreenTest extends AppTestBase {
    private static String badge(View v) {
        BGABadgeTextView b = (BGABadgeTextView) v;
        // Null when the badge is not shown, so a check can wait for it to appear instead of
        // reading an empty text.
        return b.isShowBadge() ? b.getBadgeViewHelper().getBadgeText() : null;
    }

    @Test
    public void tabsSwitchPagesAndBarsAndBadgesShowCounts() {
        loggedIn();
        // an agreed refund leaves 5 pending fresh orders beside 6 laundry ones, so a swap shows
        RequestBean bean = new RequestBean();
        bean.setCmd("appReturnOrder");
        bean.setOrderNum("10000105");
        bean.setType("0");
        // Sent and awaited with blockingFirst before MainActivity starts, so the first badge load
        // already sees 5 fresh orders.
        assertEquals("200", RetrofitUtil.getInstance().getMapApi().getData(new Gson().toJson(bean)).blockingFirst().getCode());
        MainActivity main = start(MainActivity.class);
        waitUntil("home badges", () -> badge(main.findViewById(R.id.bag_cloth)) != null);
        assertEquals("5", badge(main.findViewById(R.id.bag_fruit)));
        assertEquals("6", badge(main.findViewById(R.id.bag_cloth)));

        ViewPager pager = main.findViewById(R.id.vp_main);
        int[] tabs = {R.id.tv_home, R.id.tv_goods, R.id.tv_mine};
        int[] bars = {R.id.ll_home_bar, R.id.ll_goods_bar, R.id.rl_mine_bar};
        // Going 2, 1, 0 makes each click move to a page other than the one before and ends on the
        // home tab.
        for (int i : new int[]{2, 1, 0}) {
            click(main.findViewById(tabs[i]));
            assertEquals(i, pager.getCurrentItem());
            for (int j = 0; j < 3; j++) {
                // Only the current tab's bar is VISIBLE; the other two must be GONE, not merely
                // invisible.
                assertEquals(i == j ? View.VISIBLE : View.GONE, main.findViewById(bars[j]).getVisibility());
            }
            if (i == 2) {
                // 9 unread messages in the sample data
                waitUntil("message badge", () -> badge(main.findViewById(R.id.iv_message)) != null);
                // Read only after the wait above, since the unread count arrives from its own
                // request.
                assertEquals("9", badge(main.findViewById(R.id.iv_message)));
            }
        }
    }
}
