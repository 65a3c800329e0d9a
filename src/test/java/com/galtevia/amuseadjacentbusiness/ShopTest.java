/*
 * Edits the shop details, saves them, reopens the details and reads the saved values back, then
 * pages through the shop reviews of two tabs. Both tests go through mine(), which logs in and
 * opens the mine tab. shop() opens the details screen and returns its first tab, and tab()
 * switches a ViewPager and returns the view of the page shown. Times are set through the time
 * picker dialog, as a user would set them. Saves, reloads and refusals are awaited with waitUntil
 * rather than read at once.
 */
package com.galtevia.amuseadjacentbusiness;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.galtevia.amuseadjacentbusiness.ui.activity.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/** Shop details and shop reviews, from the mine tab. */
public class ShopTest extends AppTestBase {
    @Test
    public void savedDetailsComeBackOnNextLoad() {
        MainActivity main = mine();
        View v = shop(main);
        waitUntil("details", () -> text(v.findViewById(R.id.et_name)).equals("幸福里便利超市"));
        ((EditText) v.findViewById(R.id.et_name)).setText("幸福里超市");
        ((EditText) v.findViewById(R.id.et_phone)).setText("020-88886666");
        // 6:30 and 22:05 are read back as "06:30" and "22:05", so the check also covers zero
        // padding of hours and minutes.
        pick(v.findViewById(R.id.tv_start), 6, 30);
        pick(v.findViewById(R.id.tv_end), 22, 5);
        click(v.findViewById(R.id.tv_submit));
        waitUntil("saved", () -> "修改成功".equals(toast()));

        View again = shop(main);
        waitUntil("reloaded", () -> text(again.findViewById(R.id.et_name)).equals("幸福里超市"));
        assertEquals("020-88886666", text(again.findViewById(R.id.et_phone)));
        assertEquals("06:30", text(again.findViewById(R.id.tv_start)));
        assertEquals("22:05", text(again.findViewById(R.id.tv_end)));

        ((EditText) again.findViewById(R.id.et_phone)).setText("12");
        click(again.findViewById(R.id.tv_submit));
        waitUntil("refused", () -> "请输入正确的联系电话".equals(toast()));
    }

    @Test
    public void reviewsPageInPerTypeWithStars() {
        MainActivity main = mine();
        click(main.findViewById(R.id.tv_shop_evaluate));
        Activity a = next(main, MyShopEvaluateActivity.class);
        View market = tab(a, 0);
        // Four rows and "4.3分"; the backend sends the shop star as the average of that type's
        // review stars to one decimal.
        waitUntil("supermarket", () -> n(market) == 4);
        assertEquals("4.3分", text(market.findViewById(R.id.tv_star)));

        View fresh = tab(a, 1);
        // Ten rows is one full page; the next page brings the total to 12.
        waitUntil("page 1", () -> n(fresh) == 10);
        assertEquals("4.4分", text(fresh.findViewById(R.id.tv_star)));
        // The rating bar shows the same average as a float, compared within 0.01.
        assertEquals(4.4f, ((MaterialRatingBar) fresh.findViewById(R.id.rating_bar)).getRating(), 0.01f);
        loadMore(fresh.findViewById(R.id.recycler_view));
        waitUntil("page 2", () -> n(fresh) == 12);
    }

    private MainActivity mine() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_mine));
        return main;
    }

    /** Opens the shop details (once the mine tab has its info) and returns the first tab. */
    private static View shop(MainActivity main) {
        // The click sits inside the condition, so the started activity is looked for right after a
        // click, and the wait ends only once a click has actually started the details screen.
        waitUntil("mine info", () -> {
            click(main.findViewById(R.id.tv_shop_detail));
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        return tab(next(main, MyShopActivity.class), 0);
    }

    private static void pick(View field, int hour, int minute) {
        click(field);
        // The click on the field must have shown a TimePickerDialog as the latest dialog;
        // otherwise the cast fails.
        TimePickerDialog d = (TimePickerDialog) ShadowDialog.getLatestDialog();
        d.updateTime(hour, minute);
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static View tab(Activity a, int i) {
        ViewPager p = a.findViewById(R.id.viewPager);
        p.setCurrentItem(i);
        // idle() lets pending work run after the page change, before the page's view is read.
        idle();
        return page(p, i).getView();
    }

    /**
     * Counts the rows the adapter holds, not the child views on screen.
     */
    private static int n(View tab) {
        return ((RecyclerView) tab.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }
}
