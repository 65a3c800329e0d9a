package com.galtevia.amuseadjacentbusiness;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import com.galtevia.amuseadjacentbusiness.ui.activity.MainActivity;
import com.galtevia.amuseadjacentbusiness.ui.activity.StockBillActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

/** The goods tab: goods by shop type, category and filter, badge counts, restock. */
public class GoodsTest extends AppTestBase {
    @Test
    public void goodsOfCategoryFilteredAndRestocked() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_goods));
        // Page 0 of the goods tab is the supermarket.
        View shop = page(page(main.findViewById(R.id.vp_main), 1).getView().findViewById(R.id.view_pager), 0).getView();
        ViewPager tabs = shop.findViewById(R.id.viewPager);
        waitUntil("categories", () -> tabs.getAdapter() != null);
        RecyclerView all = page(tabs, 0).getView().findViewById(R.id.recycler_view);
        waitUntil("all goods", () -> all.getAdapter().getItemCount() == 8);
        // Goods up this week per shop type.
        for (int[] b : new int[][]{{R.id.bga_shop, 3}, {R.id.bga_fruit, 4}, {R.id.bga_cloth, 3}}) {
            assertEquals("" + b[1], ((BGABadgeTextView) main.findViewById(b[0])).getBadgeViewHelper().getBadgeText());
        }

        tabs.setCurrentItem(2); // 饮料
        RecyclerView drinks = page(tabs, 2).getView().findViewById(R.id.recycler_view);
        waitUntil("drinks", () -> drinks.getAdapter().getItemCount() == 3);
        ((Spinner) shop.findViewById(R.id.spinner)).setSelection(2); // 未添加商品
        waitUntil("not added", () -> drinks.getAdapter().getItemCount() == 1);
        idle();
        View row = drinks.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("橙汁 1L", text(row.findViewById(R.id.tv_name)));

        // An empty quantity is refused: the dialog stays, no request (no progress dialog).
        click(row.findViewById(R.id.tv_confirm));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_submit));
        assertEquals("请输入补充数量", toast());
        assertTrue(dialog.isShowing());
        assertSame(dialog, ShadowDialog.getLatestDialog());
        ((EditText) dialog.findViewById(R.id.et_content)).setText("6");
        click(dialog.findViewById(R.id.tv_submit));
        assertFalse(dialog.isShowing());
        waitUntil("added", () -> "商品已加入补货单".equals(toast()));
        // The restock bill (苏打饼干 400g, 砂糖橘 500g in the sample) shows it last.
        RecyclerView bill = list(start(StockBillActivity.class), 3);
        assertEquals("橙汁 1L", at(bill, 2, R.id.tv_goods_name));
        assertEquals("6", at(bill, 2, R.id.tv_goods_num));
    }

    @Test
    public void laundryAllListOnFirstShowAndBackFromACategory() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_goods));
        click(main.findViewById(R.id.bga_cloth));
        // Page 2 of the goods tab is the laundry.
        View cloth = page(page(main.findViewById(R.id.vp_main), 1).getView().findViewById(R.id.view_pager), 2).getView();
        ViewPager tabs = cloth.findViewById(R.id.viewPager);
        waitUntil("categories", () -> tabs.getAdapter() != null);
        RecyclerView all = page(tabs, 0).getView().findViewById(R.id.recycler_view);
        waitUntil("all laundry goods", () -> all.getAdapter().getItemCount() == 7);
        idle();
        // Laundry needs no restock: the row's 补货 goes with its sales and stock.
        assertFalse(all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_confirm).isShown());

        tabs.setCurrentItem(2); // 洗鞋, first sub-category 运动鞋
        RecyclerView shoes = page(tabs, 2).getView().findViewById(R.id.recycler_view);
        waitUntil("sports shoes", () -> shoes.getAdapter().getItemCount() == 1);
        // Each answer lands on the tab shown when it arrives: let the spinner's own ask for 洗鞋 land first.
        settle();
        tabs.setCurrentItem(0);
        waitUntil("all laundry goods again", () -> all.getAdapter().getItemCount() == 7);
    }
}
