/*
 * Hosts a pager under a pair of tab labels taken from the activity layout, and each label carries
 * a count badge. initViews lets the presenter fill the page list, builds the pager from it and
 * styles both badges. onClick moves the selected state, text style and pager page together.
 * setRedNumber receives new counts from the pages. Label 0 is fruit and label 1 is cloth
 * throughout.
 */
package com.galtevia.amuseadjacentbusiness.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;

import cn.bingoogolapple.badgeview.BGABadgeTextView;
import cn.bingoogolapple.badgeview.BGABadgeViewHelper;

import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.ui.adapter.MFragmentStatePagerAdapter;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseFragment;
import com.galtevia.amuseadjacentbusiness.ui.presenter.HomePresent;
import com.galtevia.amuseadjacentbusiness.ui.view.HomeView;
import com.galtevia.amuseadjacentbusiness.ui.widget.ViewPagerSlide;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresent> implements HomeView, View.OnClickListener {
    @BindView(R.id.view_pager)
    ViewPagerSlide viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Two empty titles, one per expected page, handed to the pager adapter with the page list.
     */
    private String[] TITLES = {"", ""};
    /**
     * Both labels live in the activity layout, not in this fragment's view, so they are found
     * through getActivity rather than bound.
     */
    BGABadgeTextView bgaFruit;
    BGABadgeTextView bgaCloth;

    public static Fragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_layout;
    }

    @Override
    protected HomePresent getPresenter() {
        return new HomePresent(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The presenter has to fill fragments before the adapter and the offscreen limit read the
        // list. A new view of this same fragment starts the list again.
        fragments.clear();
        presenter.initFragment(fragments);
        viewPager.setSlide(false);
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, TITLES));
        // Using the page count as the limit keeps every page alive once it has been created, so
        // switching labels does not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());
        bgaFruit = (BGABadgeTextView) getActivity().findViewById(R.id.bag_fruit);
        bgaCloth = (BGABadgeTextView) getActivity().findViewById(R.id.bag_cloth);
        bgaFruit.getBadgeViewHelper().setBadgeTextSizeSp(9);
        bgaFruit.getBadgeViewHelper().setBadgePaddingDp(2);
        bgaFruit.getBadgeViewHelper().setBadgeHorizontalMarginDp(0);
        bgaCloth.getBadgeViewHelper().setBadgeTextSizeSp(9);
        bgaCloth.getBadgeViewHelper().setBadgePaddingDp(2);
        bgaCloth.getBadgeViewHelper().setBadgeHorizontalMarginDp(0);
        bgaFruit.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
        bgaCloth.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);

        // Fruit starts selected to match the pager's initial page 0; onClick relies on this flag
        // to tell which label is active.
        bgaFruit.setSelected(true);
        bgaFruit.setOnClickListener(this);
        bgaCloth.setOnClickListener(this);
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bag_fruit:
                // Clicking the label that is already selected does nothing, so the pager and text
                // styles are left as they are.
                if (!bgaFruit.isSelected()) {
                    bgaFruit.setSelected(true);
                    bgaCloth.setSelected(false);
                    // The active label is drawn at 20sp in black and the other at 13sp in text_4d.
                    bgaFruit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    bgaCloth.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    bgaFruit.setTextColor(getResources().getColor(R.color.black));
                    bgaCloth.setTextColor(getResources().getColor(R.color.text_4d));
                    viewPager.setCurrentItem(0);
                }
                break;
            case R.id.bag_cloth:
                if (!bgaCloth.isSelected()) {
                    bgaCloth.setSelected(true);
                    bgaFruit.setSelected(false);
                    bgaCloth.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    bgaFruit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    bgaCloth.setTextColor(getResources().getColor(R.color.black));
                    bgaFruit.setTextColor(getResources().getColor(R.color.text_4d));

                    viewPager.setCurrentItem(1);
                }
                break;
        }
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    /**
     * Counts arrive as strings, fruit first. Empty or "0" hides the badge, 1 to 99 shows the
     * number, and anything larger shows "99+". For example "7" shows "7" and "150" shows "99+". A
     * non-numeric string makes Integer.parseInt throw NumberFormatException.
     */
    public void setRedNumber(String fruitNum, String clothNum) {
        String s = fruitNum;
         if (TextUtils.isEmpty(s) || s.equals("0")) {
            bgaFruit.hiddenBadge();
        } else {
            bgaFruit.showCirclePointBadge();
            if(Integer.parseInt(s) <= 99){
                bgaFruit.showTextBadge(s);
            }else{
                bgaFruit.showTextBadge("99+");
            }
        }
         // The second count goes through the same rules for the cloth label.
         s = clothNum;
        if (TextUtils.isEmpty(s) || s.equals("0")) {
            bgaCloth.hiddenBadge();
        } else {
            bgaCloth.showCirclePointBadge();
            if(Integer.parseInt(s) <= 99){
                bgaCloth.showTextBadge(s);
            }else{
                bgaCloth.showTextBadge("99+");
            }
        }
    }
}
