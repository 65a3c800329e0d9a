/*
 * Covers MyOrderActivity, opened from the mine tab, and SearchOrderActivity. orders() reaches the
 * order list; tab() switches a screen's ViewPager and returns that page's list, n() counts its
 * rows and rows() collects the order numbers. Paging is checked three ways. Counts are 10 per page
 * and 13 fresh-food orders in all, a HashSet catches repeated rows, and an unchanged latest dialog
 * shows that no request went out past the last page.
 */
package com.galtevia.amuseadjacentbusiness;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.galtevia.amuseadjacentbusiness.ui.activity.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.*;

/** All orders by type from the mine tab, and the order search. */
public class MyOrderTest extends AppTestBase {
    @Test
    public void ordersPageInDeliverAndOpenDetail() {
        MyOrderActivity orders = orders();
        // 13 fresh orders, split into a page of 10 and a page of 3.
        RecyclerView rv = tab(orders, 1); // fresh food: 13 orders
        waitUntil("page 1", () -> n(rv) == 10);
        loadMore(rv);
        waitUntil("page 2", () -> n(rv) == 13);
        // 13 distinct numbers from 13 rows show that page 2 did not repeat page 1.
        assertEquals(13, new HashSet<>(rows(rv)).size());
        Dialog d = ShadowDialog.getLatestDialog();
        loadMore(rv);
        assertSame("no request past the last page", d, ShadowDialog.getLatestDialog());

        click(row(rv, "10000102").findViewById(R.id.tv_confirm_deliver));
        // After shipping, the list is loaded again from page 1, so it holds 10 rows and the row
        // shows the new state.
        waitUntil("shipped", () -> "已发货".equals(toast()) && n(rv) == 10
                && text(row(rv, "10000102").findViewById(R.id.tv_order_state)).equals("待收货"));

        click(row(rv, "10000102"));
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("10000102", detail.getStringExtra("orderNum"));
    }

    @Test
    public void searchByNumberRefusesEmptyAndPagesWithoutRepeats() {
        MyOrderActivity orders = orders();
        click(orders.findViewById(R.id.iv_search));
        SearchOrderActivity search = next(orders, SearchOrderActivity.class);
        Dialog d = ShadowDialog.getLatestDialog();
        // Whitespace only; refused before any request, as the latest dialog stays the same.
        search("  ", search);
        assertEquals("请输入订单号", toast());
        assertSame("no request", d, ShadowDialog.getLatestDialog());

        // searched on the first tab, then the fresh-food tab is shown
        search("10000102", search);
        RecyclerView rv = tab(search, 1);
        waitUntil("found", () -> n(rv) == 1);
        assertEquals(Collections.singletonList("10000102"), rows(rv));

        // Repeating the same paged search checks that a new search starts at page 1 with the old
        // rows cleared; otherwise the waits for 10 and 13 rows would not be met.
        for (int i = 0; i < 2; i++) { // the second search starts again at page 1
            search("1000", search);
            waitUntil("page 1", () -> n(rv) == 10);
            loadMore(rv);
            waitUntil("page 2", () -> n(rv) == 13);
            assertEquals(13, new HashSet<>(rows(rv)).size());
        }
    }

    @Test
    public void searchReachesTheTabsOnScreenAfterRecreation() {
        loggedIn();
        // recreate() rebuilds the activity and its fragments; the search must still fill the lists
        // on screen now.
        SearchOrderActivity search = Robolectric.buildActivity(SearchOrderActivity.class).setup().recreate().get();
        search("10000102", search);
        RecyclerView rv = tab(search, 1);
        waitUntil("found", () -> n(rv) == 1);
    }

    private MyOrderActivity orders() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_mine));
        click(main.findViewById(R.id.tv_order));
        return next(main, MyOrderActivity.class);
    }

    private static void search(String s, Activity a) {
        type(a, R.id.et_content, s);
        click(a.findViewById(R.id.tv_search));
    }

    private static RecyclerView tab(Activity a, int tab) {
        ViewPager p = a.findViewById(R.id.viewPager);
        p.setCurrentItem(tab);
        // The page is read after idle(), so the tab switch has taken effect first.
        idle();
        return page(p, tab).getView().findViewById(R.id.recycler_view);
    }

    private static int n(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    /** The order numbers the list shows, scrolling through it. */
    private static List<String> rows(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < n(rv); i++) out.add(at(rv, i, R.id.tv_order_number));
        return out;
    }
}
