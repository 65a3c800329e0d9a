/*
 * Shows one parent page's goods as a scrollable tab strip of categories over a ViewPager of
 * OrderListFragment pages, with a spinner that narrows the list. initViews hands the arguments to
 * the presenter and requests the categories. setResult then builds an "all" page plus one page per
 * first-level category and sets up one of two modes: position 1 fills the spinner with the
 * selected category's sub-categories and calls getGoodsClothList, any other position offers a
 * fixed status filter and calls getGoodsList. tabPositon and spinnerPositon hold the current
 * selection, set each request's arguments and pick which page receives results.
 */
package com.galtevia.amuseadjacentbusiness.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.adapter.MFragmentStatePagerAdapter;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseFragment;
import com.galtevia.amuseadjacentbusiness.ui.presenter.OrderDetailFragmentPresent;
import com.galtevia.amuseadjacentbusiness.ui.view.OrderDetailFragmentView;
import com.galtevia.amuseadjacentbusiness.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailFragment extends BaseFragment<OrderDetailFragmentPresent> implements OrderDetailFragmentView {


    @BindView(R.id.tab)
    XTabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.view)
    View view;
    /**
     * Parent page index from the arguments; 1 selects the sub-category mode and any other value
     * the status-filter mode, and it is also passed to every OrderListFragment page.
     */
    int position;
    /**
     * Selected page index: 0 is the "全部" page, page n shows listName1 entry n - 1, and the index
     * also picks the page that receives results.
     */
    int tabPositon;
    /**
     * Selected spinner index; the status mode sends it as text ("0" to "3"), the sub-category mode
     * uses it to index listName2Id.
     */
    int spinnerPositon;

    /**
     * First-level categories from the presenter, kept so a page change can read that category's
     * second-level list.
     */
    ArrayList<BaseResultBean.DataListBean> myTabDataList;
    //分类列表
    ArrayList<String> listName1 = new ArrayList<>();
    /**
     * Ids parallel to listName1, so index n - 1 gives page n's category id.
     */
    ArrayList<String> listName1Id = new ArrayList<>();
    /**
     * Spinner entries; both spinner adapters wrap this same list object, so refilling it and
     * notifying the adapter updates the spinner.
     */
    ArrayList<String> listName2 = new ArrayList<>();
    /**
     * Second-level ids parallel to listName2, filled only in the sub-category mode.
     */
    ArrayList<String> listName2Id = new ArrayList<>();

    /**
     * Page n is paired with title n; index 0 is the all page.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public OrderDetailFragment() {

    }

    /**
     * The index goes into the arguments because initViews reads it from there.
     */
    public static Fragment newInstance(int positon) {
        OrderDetailFragment frag = new OrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", positon);
        frag.setArguments(bundle);

        return frag;
    }

    @Override
    protected OrderDetailFragmentPresent getPresenter() {
        return new OrderDetailFragmentPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shop_good_layout;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * 初始化
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The presenter reads the arguments before the category list is requested.
        presenter.getIntent(getArguments());
        presenter.getFreshList();
        // setResult branches on position, so it relies on the category reply arriving after this
        // line has run.
        position = getArguments().getInt("position");

    }

    //获取分类列表
    @Override
    public void setResult(ArrayList<BaseResultBean.DataListBean> list) {
        // Called with the first-level categories; an empty list yields only the all page.
        this.myTabDataList = list;

        // A new view or a second delivery starts the lists again, so pages and titles stay paired.
        listName1.clear();
        listName1Id.clear();
        fragments.clear();
        for (int i = 0; i < myTabDataList.size(); i++) {
            listName1.add(myTabDataList.get(i).getFirstCategoryName());
            listName1Id.add(myTabDataList.get(i).getFirstCategoryId());
        }
        if (position == 1) {
            initViewCloth();
        } else {
            initViewShopAddFruit();
        }
        //初始化tablayout
        String[] TITLES = new String[listName1.size() + 1];
        // Page 0 is the unfiltered list and each category adds one page, so three categories give
        // four pages titled "全部" and the three names.
        fragments.add(OrderListFragment.newInstance(position));
        TITLES[0] = "全部";
        for (int i = 0; i < listName1.size(); i++) {
            fragments.add(OrderListFragment.newInstance(position));
            TITLES[i + 1] = listName1.get(i);
        }
        tab.setTabMode(XTabLayout.MODE_SCROLLABLE);
        MFragmentStatePagerAdapter adapter = new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, TITLES);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps every page created while the user moves between
        // tabs.
        viewPager.setOffscreenPageLimit(TITLES.length);
        // Links the tab strip to the pager, so tab taps and swipes both reach the page listener
        // set up above.
        tab.setupWithViewPager(viewPager);

    }

    /**
     * Status-filter mode: the four entries are fixed, and their index is what the presenter
     * receives as the filter.
     */
    public void initViewShopAddFruit() {
        //初始化spinner
        listName2.clear();
        listName2.add("全部");
        listName2.add("已添加商品");
        listName2.add("未添加商品");
        listName2.add("本周上新");
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(getActivity(), R.layout.province_spinner, listName2);
        spinnerAdapter.setDropDownViewResource(R.layout.province_spinner1);
        // Here the spinner is not empty, so its first layout reports position 0 and that selection
        // sends the first goods request.
        spinner.setAdapter(spinnerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabPositon = position;
                if (tabPositon == 0) {
                    presenter.getGoodsList("", spinnerPositon + "");
                } else {
                    // Page n asks for listName1Id.get(n - 1); for example, page 2 sends the second
                    // category's id with the current filter.
                    presenter.getGoodsList(listName1Id.get(tabPositon - 1), spinnerPositon + "");
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps the current page and changes only the filter sent to the presenter.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerPositon = position;
                if (tabPositon == 0) {
                    presenter.getGoodsList("", spinnerPositon + "");
                } else {
                    presenter.getGoodsList(listName1Id.get(tabPositon - 1), spinnerPositon + "");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Forwards the three counts to the parent, so this fragment must be hosted as a child of
     * OrderFragment.
     */
    @Override
    public void setText(String shopNum, String fruitNum, String clothNum) {
        ((OrderFragment) getParentFragment()).setRedNumber(shopNum, fruitNum, clothNum);
    }

    /**
     * Passes the stop to the current page only.
     */
    @Override
    public void stopRefresh() {
        Log.e("ftd", fragments.size() + "jadfh");
        ((OrderListFragment) fragments.get(tabPositon)).stopRefresh();
    }

    /**
     * The list goes to whichever page is current when the reply arrives.
     */
    @Override
    public void setGoodsList(ArrayList<BaseResultBean.DataListBean> goodList) {
        ((OrderListFragment) fragments.get(tabPositon)).setDatalist(goodList);
    }

    /**
     * @Describe 商品信息发生改变刷新分页数据
     */
    public void refreshList() {
        // Repeats the request for the current selection. In the sub-category mode, page 0 with
        // index 0 sends an empty id; other pages send the selected sub-category id, or nothing
        // when the category has none. The status mode mirrors its page listener.
        if (position == 1) {
            if (tabPositon == 0 && spinnerPositon == 0) {
                presenter.getGoodsClothList("");
            } else if (!ListUtil.isEmpty(listName2Id)) {
                presenter.getGoodsClothList(listName2Id.get(spinnerPositon));
            }
        } else {
            if (tabPositon == 0) {
                presenter.getGoodsList("", spinnerPositon + "");
            } else {
                presenter.getGoodsList(listName1Id.get(tabPositon - 1), spinnerPositon + "");
            }
        }

    }

    /**
     * Sub-category mode: the spinner starts empty and hidden, with view shown in its place,
     * because page 0 has no sub-categories.
     */
    public void initViewCloth() {
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(getActivity(), R.layout.province_spinner, listName2);
        spinnerAdapter.setDropDownViewResource(R.layout.province_spinner1);
        spinner.setAdapter(spinnerAdapter);
        spinner.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
        // The empty spinner selects nothing, so page 0's first list is asked for here.
        presenter.getGoodsClothList("");
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The spinner is refilled on each page change from that page's category.
                listName2.clear();
                listName2Id.clear();
                //分类状态
                if (position == 0) {
                    spinner.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                } else {
                    spinner.setVisibility(View.VISIBLE);
                    view.setVisibility(View.GONE);
                    // Page position maps to first-level entry position - 1.
                    ArrayList<BaseResultBean.DataListBean.GoodsListBean> secondList = myTabDataList.get(position - 1).getSecondList();
                    if (!ListUtil.isEmpty(secondList)) {
                        for (int i = 0; i < secondList.size(); i++) {
                            listName2.add(secondList.get(i).getSecondCategoryName());
                            listName2Id.add(secondList.get(i).getSecondCategoryId());
                        }
                    }
                    // This is the adapter set in initViewCloth, which wraps listName2, so
                    // notifying it shows the refilled entries.
                    ArrayAdapter<String> spinnerAdapter = (ArrayAdapter) spinner.getAdapter();
                    spinnerAdapter.notifyDataSetChanged();
                }
                // Reset both indexes before the selection, whose listener may run at once, so a
                // new tab always starts from its first sub-category.
                spinnerPositon = 0;
                tabPositon = position;
                spinner.setSelection(0);
                //获取商品列表
                if (tabPositon == 0 && spinnerPositon == 0) {
                    presenter.getGoodsClothList("");
                } else {
                    if (!ListUtil.isEmpty(listName2Id)) {
                        presenter.getGoodsClothList(listName2Id.get(spinnerPositon));
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A pick on the shown spinner indexes the listName2Id filled for the current page.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerPositon = position;
                if (tabPositon == 0 && spinnerPositon == 0) {
                    presenter.getGoodsClothList("");
                } else {
                    presenter.getGoodsClothList(listName2Id.get(spinnerPositon));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Shows presenter messages through the base class toast helper.
     */
    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

}
