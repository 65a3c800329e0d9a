/*
 * Drives the home tab's pending-order lists for fresh food and laundry in MainActivity, and opens
 * single orders in OrderDetailActivity. Each test starts logged in with its own MainActivity from
 * open(). list() then picks a tab and waits for its row count. act() presses a row button and
 * waits for both the toast and the row's new state, and badges() reads the two count badges.
 * Detail tests click a row, take the next started OrderDetailActivity and read its fields through
 * shown(), which writes a dash for each hidden view so that absence is part of one compared
 * string.
 */
package com.galtevia.amuseadjacentbusiness;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.galtevia.amuseadjacentbusiness.ui.activity.*;

import org.junit.*;
import org.robolectric.shadows.ShadowDialog;

import java.util.Objects;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

/** Pending orders of the home tab, and one order's detail. */
public class HomeOrdersTest extends AppTestBase {
    /**
     * Button id shared by fresh-food rows, laundry rows and the detail screen; each press moves an
     * order one state on, with a toast that depends on the state it left.
     */
    private static final int GO = R.id.tv_confirm_deliver;
    private MainActivity main;

    @Before
    public void open() {
        loggedIn();
        main = start(MainActivity.class);
    }

    /** The pending list of tab 0 (fresh food) or 1 (laundry), once it holds n orders. */
    private RecyclerView list(int tab, int n) {
        // The laundry page is reached only after pressing its badge; tab 0 skips this click and
        // reads page 0 as it is.
        if (tab == 1) click(main.findViewById(R.id.bag_cloth));
        // Page 0 of the main pager is the home tab; its inner view_pager holds one page per order
        // type.
        View home = page(main.findViewById(R.id.vp_main), 0).getView();
        RecyclerView rv = page(home.findViewById(R.id.view_pager), tab).getView().findViewById(R.id.recycler_view);
        // Waits for exactly n rows, so later lookups by order number see the loaded list and not a
        // partial one.
        waitUntil(n + " orders", () -> rv.getAdapter().getItemCount() == n);
        return rv;
    }

    /** The order's state as its row shows it, null when it left the list. */
    private static String state(RecyclerView rv, String num) {
        // When row finds nothing for num the result is null, so callers can wait for an order to
        // leave the list.
        View r = row(rv, num);
        return r == null ? null : text(r.findViewById(R.id.tv_order_state));
    }

    private static void act(RecyclerView rv, String num, int button, String toast, String state) {
        click(row(rv, num).findViewById(button));
        // The toast and the row state must match in the same check. For 10000102 the first press
        // waits for the shipped toast with state 待收货, the second for the receipt toast with null,
        // meaning the row is gone. Objects.equals lets a null state match a missing row.
        waitUntil(toast, () -> toast.equals(toast()) && Objects.equals(state, state(rv, num)));
    }

    private String badges() {
        // Concatenates the fresh-food badge and then the laundry badge, each followed by a space,
        // so "6 6 " means six pending orders of each kind.
        String s = "";
        for (int id : new int[]{R.id.bag_fruit, R.id.bag_cloth}) {
            s += ((BGABadgeTextView) main.findViewById(id)).getBadgeViewHelper().getBadgeText() + " ";
        }
        return s;
    }

    @Test
    public void deliveredOrderLeavesPendingListAndRefundIsAgreed() {
        // Six pending fresh orders. One is shipped then received and another refunded, so 6 - 2 =
        // 4 remain, and only the fresh badge drops from 6 to 4.
        RecyclerView rv = list(0, 6);
        assertEquals("6 6 ", badges());
        act(rv, "10000102", GO, "已发货", "待收货");
        act(rv, "10000102", GO, "已确认收货", null);
        act(rv, "10000105", R.id.tv_agree_refund, "已退款", null);
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals("4 6 ", badges());
    }

    @Test
    public void laundryActionsRefusedRefundAndDial() {
        RecyclerView rv = list(1, 6);
        // Each press of GO moves this laundry order one step, from picked up to washing and then
        // to waiting for return, after which GO is hidden.
        act(rv, "10000201", GO, "已取货", "清洗中");
        act(rv, "10000201", GO, "等待用户确认", "待归还");
        assertEquals(View.GONE, row(rv, "10000201").findViewById(GO).getVisibility());
        // A refused refund puts the order back to its state before the request.
        act(rv, "10000206", R.id.tv_refuse_refund, "已拒绝退款", "待上门取件");
        // None of the laundry actions above removed an order, so both badges stay at 6.
        assertEquals("6 6 ", badges());

        // The phone icon starts a dial intent carrying the customer's number as a tel: Uri.
        click(row(rv, "10000202").findViewById(R.id.iv_phone));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:13911110002", dial.getAction() + " " + dial.getDataString());
    }

    private OrderDetailActivity detail(RecyclerView rv, String num) {
        click(row(rv, num).findViewById(R.id.rl_item));
        OrderDetailActivity d = next(main, OrderDetailActivity.class);
        // The detail loads asynchronously; its order number text becoming num marks the load as
        // done.
        waitUntil("detail", () -> text(d.findViewById(R.id.tv_order_number)).equals(num));
        return d;
    }

    private static String shown(OrderDetailActivity d, int... ids) {
        String s = "";
        // Each visible view adds its text and a space, each hidden one a dash and a space, so the
        // caller's expected string fixes both visibility and content of all eleven ids in order.
        for (int id : ids) s += d.findViewById(id).isShown() ? text(d.findViewById(id)) + " " : "- ";
        return s;
    }

    @Test
    public void detailShowsOrderAndItsActionRefreshesList() {
        RecyclerView rv = list(0, 6);
        OrderDetailActivity d = detail(rv, "10000101");
        // For this order the coupon, merchant remark and send time are hidden, and the confirm
        // button shows its label.
        assertEquals("李娜 13911110001 江城市幸福里小区3栋2单元501 2 16.79 - 放门口就行 - 零钱 - 确认发货 ",
                shown(d, R.id.tv_name, R.id.tv_phone, R.id.tv_address, R.id.tv_goods_num, R.id.tv_total_money,
                        R.id.tv_coupon_money, R.id.tv_remark, R.id.tv_business_remark, R.id.tv_pay_way, R.id.tv_send_time, GO));

        // Confirming from the detail closes it with result code 200. After back(main, d), the list
        // row is expected to show the next state.
        click(d.findViewById(GO));
        waitUntil("closed", d::isFinishing);
        assertEquals("已发货", toast());
        assertEquals(200, shadowOf(d).getResultCode());
        back(main, d);
        waitUntil("list reloaded", () -> "待收货".equals(state(rv, "10000101")));
    }

    @Test
    public void laundryRemarkEditedAndRefundTimeShown() {
        RecyclerView rv = list(1, 6);
        OrderDetailActivity d = detail(rv, "10000201");
        // An empty remark is refused inside the dialog: it stays open, and no progress dialog
        // replaces it as the latest dialog.
        click(d.findViewById(R.id.tv_edit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_submit));
        assertEquals("请输入备注", toast());
        assertTrue(dialog.isShowing());
        assertSame(dialog, ShadowDialog.getLatestDialog()); // no progress dialog: no request
        ((EditText) dialog.findViewById(R.id.et_content)).setText(" 衣领手洗 ");
        click(dialog.findViewById(R.id.tv_submit));
        assertFalse(dialog.isShowing());
        waitUntil("remark", () -> shown(d, R.id.tv_business_remark).equals("衣领手洗 "));
        // A second detail built from the same intent loads the order again, so the remark must
        // have been stored by the backend and not only set on the view.
        OrderDetailActivity again = start(OrderDetailActivity.class, d.getIntent());
        waitUntil("remark reloaded", () -> shown(again, R.id.tv_business_remark).equals("衣领手洗 "));

        OrderDetailActivity r = detail(rv, "10000206");
        // Before the refund is agreed, no refund time is shown.
        assertFalse(r.findViewById(R.id.tv_refund_time).isShown());
        click(r.findViewById(R.id.tv_agree_refund));
        waitUntil("refunded", r::isFinishing);
        OrderDetailActivity after = start(OrderDetailActivity.class, r.getIntent());
        // A reloaded detail must show a time starting with a four-digit year and hide the agree
        // button, so the string ends in " - ".
        waitUntil("refund time", () -> shown(after, R.id.tv_refund_time, R.id.tv_agree_refund).matches("\\d{4}-.+ - "));
    }
}
