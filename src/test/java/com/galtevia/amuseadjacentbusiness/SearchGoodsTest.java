/*
 * Tests SearchGoodsActivity, reached from the goods tab's search icon, whose ViewPager has one
 * result list per shop type. tab() and rows() read a page's list and its row count. Searches are
 * started both by the search button and by the keyboard's search action. Blank or whitespace input
 * is refused with a toast and leaves the lists as they were. A found item can be added to the
 * restock bill through the same quantity dialog as the goods tab.
 */
package com.galtevia.amuseadjacentbusiness;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.galtevia.amuseadjacentbusiness.ui.activity.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Goods search, opened by the goods tab's search icon. */
public class SearchGoodsTest extends AppTestBase {
    private SearchGoodsActivity open() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_goods));
        click(main.findViewById(R.id.iv_search));
        return next(main, SearchGoodsActivity.class);
    }

    /** Rows of tab i: 0 supermarket, 1 fresh food, 2 laundry. */
    private static RecyclerView tab(SearchGoodsActivity s, int i) {
        return page(s.findViewById(R.id.viewPager), i).getView().findViewById(R.id.recycler_view);
    }

    private static int rows(SearchGoodsActivity s, int i) {
        return tab(s, i).getAdapter().getItemCount();
    }

    @Test
    public void searchFindsGoodsInTheirTabAndAddsToTheBill() {
        SearchGoodsActivity s = open();
        // The padded term is expected to be trimmed; one supermarket item and six laundry items
        // match it.
        type(s, R.id.et_content, " 洗 ");
        click(s.findViewById(R.id.tv_search));
        waitUntil("results", () -> rows(s, 0) == 1 && rows(s, 2) == 6);
        assertEquals("洗洁精 1.5kg", at(tab(s, 0), 0, R.id.tv_name));

        // An empty quantity is refused first, then 3 is accepted and the dialog closes.
        click(cell(tab(s, 0), 0, R.id.tv_confirm));
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.tv_submit));
        assertEquals("请输入补充数量", toast());
        ((EditText) d.findViewById(R.id.et_content)).setText("3");
        click(d.findViewById(R.id.tv_submit));
        assertFalse(d.isShowing());
        waitUntil("added", () -> "商品已加入补货单".equals(toast()));

        // The bill already holds two sample lines, so the added one is the third, at position 2.
        RecyclerView bill = list(start(StockBillActivity.class), 3);
        assertEquals("洗洁精 1.5kg", at(bill, 2, R.id.tv_goods_name));
        assertEquals("3", at(bill, 2, R.id.tv_goods_num));
    }

    @Test
    public void blankSearchIsRefusedWithNoRequest() {
        SearchGoodsActivity s = open();
        // Before any search the supermarket tab lists all 8 goods.
        waitUntil("first load", () -> rows(s, 0) == 8);
        EditText et = s.findViewById(R.id.et_content);
        et.setText("苏打");
        // The keyboard's search action starts a search, just as the button does.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("results", () -> rows(s, 0) == 2);

        // The cancel icon clears the field, so the search button then has an empty term.
        click(s.findViewById(R.id.iv_cancel));
        click(s.findViewById(R.id.tv_search));
        assertEquals("请输入商品名称", toast());
        // Clearing the toasts makes the second refusal a new toast, not the first one read back.
        ShadowToast.reset();
        et.setText("  ");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入商品名称", toast());
        // After settle the 2 results of the earlier search remain, so neither blank search sent a
        // request that replaced them.
        settle();
        assertEquals(2, rows(s, 0));
    }

    @Test
    public void searchReachesTheTabsOnScreenAfterRecreation() {
        loggedIn();
        // After recreate() the first load and a later search must still reach the rebuilt tabs.
        SearchGoodsActivity s = Robolectric.buildActivity(SearchGoodsActivity.class).setup().recreate().get();
        waitUntil("first load", () -> rows(s, 0) == 8);
        type(s, R.id.et_content, "苏打");
        click(s.findViewById(R.id.tv_search));
        waitUntil("results", () -> rows(s, 0) == 2);
    }
}
