/*
 * Runs the order screen. Three badge text views from the host activity act as tabs for a pager of
 * pages the presenter supplies. A badge click selects its page, restyles the three labels and
 * shows or hides the stock button. Child pages call setRedNumber to put counts on the badges. The
 * search and stock-bill screens open for a result, and matching result codes make child
 * OrderDetailFragment pages reload their lists.
 */
package com.galtevia.amuseadjacentbusiness.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.bingoogolapple.badgeview.BGABadgeTextView;
import cn.bingoogolapple.badgeview.BGABadgeViewHelper;

import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.ui.activity.SearchGoodsActivity;
import com.galtevia.amuseadjacentbusiness.ui.activity.StockBillActivity;
import com.galtevia.amuseadjacentbusiness.ui.adapter.MFragmentStatePagerAdapter;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseFragment;
import com.galtevia.amuseadjacentbusiness.ui.presenter.OrderPresent;
import com.galtevia.amuseadjacentbusiness.ui.view.OrderView;
import com.galtevia.amuseadjacentbusiness.ui.widget.ViewPagerSlide;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment<OrderPresent> implements OrderView, View.OnClickListener {

    @BindView(R.id.view_pager)
    ViewPagerSlide viewPager;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.fab)
    ImageView fab;
    /**
     * Found in the activity's layout, not this fragment's, so initViews needs the activity view to
     * contain these ids.
     */
    BGABadgeTextView bagFruit;
    BGABadgeTextView bagShop;
    BGABadgeTextView bagCloth;
    /**
     * Three empty titles for the pager adapter; the badges carry the visible labels.
     */
    private String[] TITLES = {"", "", ""};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected OrderPresent getPresenter() {
        return new OrderPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_layout;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initBag();
        // The presenter fills fragments. onActivityResult casts every entry to OrderDetailFragment
        // and indexes 0 and 1, so there must be at least two entries, all of that type. A new view
        // of this same fragment starts the list again.
        fragments.clear();
        presenter.initFragment(fragments);
        viewPager.setSlide(false);
        MFragmentStatePagerAdapter adapter = new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, TITLES);
        viewPager.setAdapter(adapter);
        // Keeps every page created rather than rebuilt when switching.
        viewPager.setOffscreenPageLimit(fragments.size());
        iv_search.setOnClickListener(this);
        fab.setOnClickListener(this);
    }

    /**
     * Gives the three badges the same 9sp text, 2dp padding and top-right badge, and marks shop
     * selected to match the pager's first page.
     */
    public void initBag() {
        bagShop = (BGABadgeTextView) getActivity().findViewById(R.id.bga_shop);
        bagFruit = (BGABadgeTextView) getActivity().findViewById(R.id.bga_fruit);
        bagCloth = (BGABadgeTextView) getActivity().findViewById(R.id.bga_cloth);
        bagFruit.getBadgeViewHelper().setBadgeTextSizeSp(9);
        bagFruit.getBadgeViewHelper().setBadgePaddingDp(2);
        bagFruit.getBadgeViewHelper().setBadgeHorizontalMarginDp(0);
        bagCloth.getBadgeViewHelper().setBadgeTextSizeSp(9);
        bagCloth.getBadgeViewHelper().setBadgePaddingDp(2);
        bagCloth.getBadgeViewHelper().setBadgeHorizontalMarginDp(0);
        bagShop.getBadgeViewHelper().setBadgeTextSizeSp(9);
        bagShop.getBadgeViewHelper().setBadgePaddingDp(2);
        bagShop.getBadgeViewHelper().setBadgeHorizontalMarginDp(0);

        bagFruit.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
        bagCloth.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
        bagShop.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
        bagShop.setSelected(true);
        bagFruit.setSelected(false);
        bagCloth.setSelected(false);
        bagShop.setOnClickListener(this);
        bagFruit.setOnClickListener(this);
        bagCloth.setOnClickListener(this);
    }

    /**
     * @param shopNum
     * @Describe 设置带数据提示角标
     */
    public void setRedNumber(String shopNum, String fruitNum, String clothNum) {
        // Each count follows one rule: empty or "0" hides the badge, up to 99 shows the number,
        // and above 99 shows "99+"; for example, "7" shows 7 and "150" shows 99+. A count that is
        // not an integer makes parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(shopNum) && !shopNum.equals("0")) {
            bagShop.showCirclePointBadge();
            if (Integer.parseInt(shopNum) <= 99) {
                bagShop.showTextBadge(shopNum);
            } else {
                bagShop.showTextBadge("99+");
            }
        } else {
            bagShop.hiddenBadge();
        }
        if (!TextUtils.isEmpty(fruitNum) && !fruitNum.equals("0")) {
            bagFruit.showCirclePointBadge();
            if (Integer.parseInt(fruitNum) <= 99) {
                bagFruit.showTextBadge(fruitNum);
            } else {
                bagFruit.showTextBadge("99+");
            }
        } else {
            bagFruit.hiddenBadge();
        }
        if (!TextUtils.isEmpty(clothNum) && !clothNum.equals("0")) {
            bagCloth.showCirclePointBadge();
            if (Integer.parseInt(clothNum) <= 99) {
                bagCloth.showTextBadge(clothNum);
            } else {
                bagCloth.showTextBadge("99+");
            }
        } else {
            bagCloth.hiddenBadge();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                //查询
                Intent intent = new Intent(getActivity(), SearchGoodsActivity.class);
                // 300 is matched in onActivityResult.
                startActivityForResult(intent, 300);
                break;
            case R.id.fab:
                Intent intent1 = new Intent(getActivity(), StockBillActivity.class);
                // 200 is matched in onActivityResult.
                startActivityForResult(intent1, 200);
                break;
            case R.id.bga_shop:
                // Each badge case works the same way: if not already selected, it selects itself,
                // gets 20sp black text while the others get 13sp text_4d, and moves the pager to
                // its page (shop 0, fruit 1, cloth 2).
                if (!bagShop.isSelected()) {
                    bagShop.setSelected(true);
                    bagFruit.setSelected(false);
                    bagCloth.setSelected(false);
                    bagShop.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    bagShop.setTextColor(getResources().getColor(R.color.black));
                    bagFruit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    bagFruit.setTextColor(getResources().getColor(R.color.text_4d));
                    bagCloth.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    bagCloth.setTextColor(getResources().getColor(R.color.text_4d));
                    viewPager.setCurrentItem(0);
                    fab.setVisibility(View.VISIBLE);

                }
                break;
            case R.id.bga_fruit:
                if (!bagFruit.isSelected()) {
                    bagFruit.setSelected(true);
                    bagCloth.setSelected(false);
                    bagShop.setSelected(false);
                    bagFruit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    bagFruit.setTextColor(getResources().getColor(R.color.black));
                    bagShop.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    bagShop.setTextColor(getResources().getColor(R.color.text_4d));
                    bagCloth.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    bagCloth.setTextColor(getResources().getColor(R.color.text_4d));
                    viewPager.setCurrentItem(1);
                    fab.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bga_cloth:
                if (!bagCloth.isSelected()) {
                    bagCloth.setSelected(true);
                    bagFruit.setSelected(false);
                    bagShop.setSelected(false);
                    bagCloth.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    bagCloth.setTextColor(getResources().getColor(R.color.black));
                    bagShop.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    bagShop.setTextColor(getResources().getColor(R.color.text_4d));
                    bagFruit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    bagFruit.setTextColor(getResources().getColor(R.color.text_4d));
                    viewPager.setCurrentItem(2);
                    // The stock button is hidden only on the cloth page.
                    fab.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Takes no arguments, unlike the child pages.
     */
    public static Fragment newInstance() {
        return new OrderFragment();
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A search that returns 300 reloads every child page.
        if (requestCode == 300 && resultCode == 300) {
            for (int i = 0; i < fragments.size(); i++) {
                ((OrderDetailFragment) fragments.get(i)).refreshList();
            }
        }
        // A stock bill that returns 200 reloads pages 0 and 1 only, the pages where the stock
        // button is visible.
        if (requestCode == 200 && resultCode == 200) {
            ((OrderDetailFragment) fragments.get(0)).refreshList();
            ((OrderDetailFragment) fragments.get(1)).refreshList();
        }
    }
}
