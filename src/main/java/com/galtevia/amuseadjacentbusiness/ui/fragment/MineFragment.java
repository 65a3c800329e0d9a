/*
 * Shows the account's profile, day totals and a menu of links, and badges the message icon in the
 * activity layout. lazyLoad asks the presenter for the info, which comes back through setResult
 * and is kept in resultBean. The profile and wallet links read that kept bean, while the other
 * links are handed to the presenter. When the profile or wallet screen returns with its matching
 * result code, the info is loaded again.
 */
package com.galtevia.amuseadjacentbusiness.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.badgeview.BGABadgeTextView;
import cn.bingoogolapple.badgeview.BGABadgeViewHelper;

import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.activity.MineInfoActivity;
import com.galtevia.amuseadjacentbusiness.ui.activity.MyWalletActivity;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseFragment;
import com.galtevia.amuseadjacentbusiness.ui.presenter.MinePresent;
import com.galtevia.amuseadjacentbusiness.ui.view.MineView;
import com.galtevia.amuseadjacentbusiness.util.PicassoUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment extends BaseFragment<MinePresent> implements MineView, View.OnClickListener {
    @BindView(R.id.ll_info)
    RelativeLayout llInfo;
    @BindView(R.id.iv_image)
    CircleImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_has_get)
    TextView tvHasGet;
    @BindView(R.id.tv_wait_get)
    TextView tvWaitGet;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_stock_record)
    TextView tvStockRecord;
    @BindView(R.id.tv_stock_bill)
    TextView tvStockBill;
    @BindView(R.id.tv_shop_detail)
    TextView tvShopDetail;
    @BindView(R.id.tv_shop_evaluate)
    TextView tvShopEvaluate;
    @BindView(R.id.tv_suggest)
    TextView tvSuggest;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    /**
     * Last result from setResult. It is null until the first load, and the profile and wallet
     * clicks do nothing while it or its object is null.
     */
    BaseResultBean resultBean;
    /**
     * Found in the activity layout rather than this fragment's view, so it is looked up through
     * getActivity and not bound.
     */
    BGABadgeTextView iv_message;


    public static Fragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected void lazyLoad() {
        presenter.getInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_layout;
    }

    @Override
    protected MinePresent getPresenter() {
        return new MinePresent(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        iv_message = (BGABadgeTextView) getActivity().findViewById(R.id.iv_message);
        iv_message.setOnClickListener(this);
        llInfo.setOnClickListener(this);
        tvWallet.setOnClickListener(this);
        tvOrder.setOnClickListener(this);
        tvStockRecord.setOnClickListener(this);
        tvStockBill.setOnClickListener(this);
        tvShopDetail.setOnClickListener(this);
        tvShopEvaluate.setOnClickListener(this);
        tvSuggest.setOnClickListener(this);
        tvHelp.setOnClickListener(this);
        tvSetting.setOnClickListener(this);
        tvAbout.setOnClickListener(this);

    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    /**
     * Assumes getObiect is non-null; a result without it throws NullPointerException on the first
     * getter.
     */
    @Override
    public void setResult(BaseResultBean resultBean) {
        this.resultBean = resultBean;
        BaseResultBean.ObjectInfo obiect = resultBean.getObiect();
        PicassoUtil.showPhoto(getActivity(), obiect.getIcon(), ivImage);
        tvName.setText(obiect.getNickname());
        tvPhone.setText(obiect.getLoginname());
        tvAddress.setText(obiect.getAddress());
        tvOrderNumber.setText(obiect.getDayordernum());
        tvHasGet.setText(obiect.getDayordermoney());
        tvWaitGet.setText(obiect.getAccountmoney());
        // The message count follows the same rule as the home badges. Empty or "0" hides the
        // badge, up to 99 is shown as is, and more shows "99+", so "120" becomes "99+". A
        // non-numeric count makes parseInt throw.
        String s = obiect.getMessagenum();
        if (TextUtils.isEmpty(s) || s.equals("0")) {
            iv_message.hiddenBadge();
        } else {
            iv_message.showCirclePointBadge();
            // Badge styling is applied each time a count is shown, as this class sets it nowhere
            // else.
            iv_message.getBadgeViewHelper().setBadgeTextSizeSp(9);
            iv_message.getBadgeViewHelper().setBadgePaddingDp(2);
            iv_message.getBadgeViewHelper().setBadgeHorizontalMarginDp(0);
            iv_message.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
            if(Integer.parseInt(s) <= 99){
                iv_message.showTextBadge(s);
            }else{
                iv_message.showTextBadge("99+");
            }

        }

    }

    @Override
    public void onClick(View view) {
        // Apart from the profile and wallet links, each click is passed straight to a presenter
        // method.
        switch (view.getId()) {
            case R.id.iv_message:
                presenter.goMessage();
                break;
            case R.id.tv_suggest:
                presenter.goSuggest();
                break;
            case R.id.tv_shop_evaluate:
                presenter.goShopEvaluate();
                break;
            case R.id.tv_shop_detail:
                presenter.goShopDetail();
                break;
            case R.id.tv_stock_bill:
                presenter.goStockBill();
                break;
            case R.id.tv_stock_record:
                presenter.goStockRecode();
                break;
            case R.id.tv_order:
                presenter.goOrder();
                break;
            case R.id.ll_info:
                // Nothing opens until the profile has loaded. The whole bean goes along as an
                // extra, so BaseResultBean must be Serializable or Parcelable.
                if (resultBean == null || resultBean.getObiect() == null) return;
                Intent intent = new Intent(getActivity(), MineInfoActivity.class);
                intent.putExtra("resultBean", resultBean);
                // Request code 100 pairs with the first check in onActivityResult.
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_wallet:
                if (resultBean != null && resultBean.getObiect() != null) {
                    // Reuses the intent variable declared in the ll_info case. That variable is in
                    // scope for later cases of the switch but must be assigned here.
                    intent = new Intent(getActivity(), MyWalletActivity.class);
                    intent.putExtra("balance", resultBean.getObiect().getBalance());
                    // Request code 200 pairs with the second check in onActivityResult.
                    startActivityForResult(intent, 200);
                }
                break;
            case R.id.tv_help:
                presenter.goHelp();
                break;
            case R.id.tv_setting:
                presenter.goSetting();
                break;
            case R.id.tv_about:
                presenter.goAbout();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each screen must return the same code it was started with. Either match reloads the
        // profile, wallet balance and badge through getInfo.
        if (requestCode == 100 && resultCode == 100) {
            presenter.getInfo();
        }
        if (requestCode == 200 && resultCode == 200) {
            presenter.getInfo();
        }

    }
}
