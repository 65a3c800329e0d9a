/*
 * Works the restock bill through its count buttons, row choice, deletion and submit, and follows a
 * submitted bill into the restock records. from() opens an entry of a main screen tab, starting
 * the main screen only on its first call in a test. The records test builds extra records by
 * sending commands to the backend itself with api(). It then pages the records list and opens the
 * oldest record's goods.
 */
package com.galtevia.amuseadjacentbusiness;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galtevia.amuseadjacentbusiness.bean.RequestBean;
import com.galtevia.amuseadjacentbusiness.net.RetrofitUtil;
import com.galtevia.amuseadjacentbusiness.ui.activity.*;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The restock bill (sample: 苏打饼干 400g x10, 砂糖橘 500g x5) and restock records. */
public class StockBillTest extends AppTestBase {
    /**
     * JUnit makes a new test instance for each test, so main starts null in each, and later trips
     * within one test reuse the same main screen.
     */
    private MainActivity main;

    private <T extends Activity> T from(int tab, int item, Class<T> type) {
        if (main == null) {
            loggedIn();
            main = start(MainActivity.class);
        }
        click(main.findViewById(tab));
        click(main.findViewById(item));
        return next(main, type);
    }

    private static void tap(RecyclerView list, int row, int id, String num) {
        click(cell(list, row, id));
        // The row's count is awaited, not read at once after the click.
        waitUntil("count " + num, () -> num.equals(at(list, row, R.id.tv_goods_num)));
    }

    @Test
    public void billCountsChangeAndSubmitMakesARecord() {
        Activity bill = from(R.id.tv_goods, R.id.fab, StockBillActivity.class);
        RecyclerView rv = list(bill, 2);
        // Row 0 (苏打饼干, 10) goes down to 9 and row 1 (砂糖橘, 5) goes up to 6.
        tap(rv, 0, R.id.iv_sub, "9");
        tap(rv, 1, R.id.iv_add, "6");
        click(bill.findViewById(R.id.tv_choose_all));
        assertTrue(cell(rv, 0, R.id.iv_choose).isSelected() && cell(rv, 1, R.id.iv_choose).isSelected());
        click(cell(rv, 0, R.id.iv_delete));
        // Only one row is left after the delete.
        list(bill, 1);
        click(bill.findViewById(R.id.tv_submit));
        waitUntil("submitted", bill::isFinishing);
        // Once submitted, the bill finishes with result code 200.
        assertEquals(200, shadowOf(bill).getResultCode());
        // A record of the row left, 砂糖橘 x6
        assertEquals("6", at(list(from(R.id.tv_mine, R.id.tv_stock_record, StockRecordActivity.class), 4), 0, R.id.tv_goods_num));
    }

    @Test
    public void billKeepsCountsAtLeastOneAndRefusesAnEmptySelection() {
        Activity bill = from(R.id.tv_mine, R.id.tv_stock_bill, StockBillActivity.class);
        RecyclerView rv = list(bill, 2);
        View all = bill.findViewById(R.id.tv_choose_all), submit = bill.findViewById(R.id.tv_submit);
        // Toasts shown so far; the count is used below to show that the refused submit led to
        // nothing more.
        int toasts = ShadowToast.shownToastCount();
        submit.performClick(); // refused at once, with no reply awaited
        assertEquals("请选择需补货的商品", toast());
        // Row 1 goes from 5 down to 1, one tap at a time, awaiting 4, 3, 2 and 1 in turn.
        for (int n = 4; n >= 1; n--) tap(rv, 1, R.id.iv_sub, "" + n);
        // A request sent by the refused submit would be back by now, with a toast.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // At 1 the sub button refuses instead of going down to 0.
        click(cell(rv, 1, R.id.iv_sub));
        assertEquals("已经减至最低啦", toast());

        // Row 0 chosen alone leaves "all" off; choosing row 1 as well turns it on, and clicking
        // "all" then clears every row.
        click(cell(rv, 0, R.id.iv_choose));
        assertFalse(all.isSelected());
        click(cell(rv, 1, R.id.iv_choose));
        assertTrue(all.isSelected());
        click(all);
        assertFalse(all.isSelected() || cell(rv, 0, R.id.iv_choose).isSelected() || cell(rv, 1, R.id.iv_choose).isSelected());
        // The reset drops earlier toasts, so the refusal read below must come from this submit.
        ShadowToast.reset();
        submit.performClick();
        assertEquals("请选择需补货的商品", toast());
    }

    @Test
    public void recordsLoadByPagesAndOpenTheirGoods() {
        loggedIn();
        // Eight more records, eleven in all: two pages of ten.
        String[] ids = {"1", "2"};
        // In the first pass the two bill rows, ids 1 and 2, are submitted. Each add then puts
        // goods 303 on the emptied bill with id 1, because nextId gives the highest id plus one
        // and starts from 0. Later passes therefore submit id 1, and the last add is left on the
        // bill.
        for (int i = 0; i < 8; i++) {
            api("subreplenishment", null, ids);
            api("addreplenishment", "303");
            ids = new String[]{"1"};
        }
        Activity records = from(R.id.tv_mine, R.id.tv_stock_record, StockRecordActivity.class);
        RecyclerView rv = list(records, 10);
        for (int i = 0; i < 2; i++) {
            loadMore(rv);
            // The second loadMore goes past the last page; settle() then lets any late reply
            // arrive before the count is checked to still be 11.
            list(records, 11);
        }
        settle();
        assertEquals(11, rv.getAdapter().getItemCount());

        // Row 10 is the oldest record, and its 18 pieces are the 12 and 6 its detail lists below,
        // since the backend sums the counts of a record's goods.
        assertEquals("18", at(rv, 10, R.id.tv_goods_num));
        click(rv.findViewHolderForAdapterPosition(10).itemView);
        Activity detail = next(records, StockBillDetailActivity.class);
        assertEquals("18", text(detail.findViewById(R.id.tv_goods_num)));
        RecyclerView goods = list(detail, 2);
        assertEquals("可乐 330ml 12 抽纸 3包 6", at(goods, 0, R.id.tv_name) + " " + at(goods, 0, R.id.tv_goods_num)
                + " " + at(goods, 1, R.id.tv_name) + " " + at(goods, 1, R.id.tv_goods_num));
    }

    private static void api(String cmd, String goodsId, String... ids) {
        RequestBean b = new RequestBean();
        b.setCmd(cmd);
        b.setGoodsId(goodsId);
        b.setCount("1");
        b.setReplenishIdArr(ids);
        // The request goes straight to the backend through the app's Retrofit API, blocking on the
        // reply; any code but "200" fails the test.
        assertEquals("200", RetrofitUtil.getInstance().getMapApi().getData(new Gson().toJson(b)).blockingFirst().getCode());
    }
}
