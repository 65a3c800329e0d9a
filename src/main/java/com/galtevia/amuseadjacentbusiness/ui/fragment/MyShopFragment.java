/*
 * Shows and edits one shop record. lazyLoad asks the presenter for the shop of the stored type,
 * and setResult fills the name, phone and two time fields from the reply. The two times are chosen
 * through a time picker dialog. Submit passes type, the trimmed name and phone and the time texts
 * to the presenter's save. type is read only in initViews, so any request sends whatever type
 * holds at that moment: 0 if initViews has not yet run.
 */
package com.galtevia.amuseadjacentbusiness.ui.fragment;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;

import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseFragment;
import com.galtevia.amuseadjacentbusiness.ui.presenter.MyShopFragmentPresent;
import com.galtevia.amuseadjacentbusiness.ui.view.MyShopFragmentView;

/**
 * Details of one shop type: name, phone and opening hours, saved together.
 */
public class MyShopFragment extends BaseFragment<MyShopFragmentPresent> implements MyShopFragmentView, View.OnClickListener {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Shop type sent with both requests, from the "position" argument.
     */
    int type;

    /**
     * Stores position under "position", the key initViews reads back into type, so the fragment
     * needs to be created through this method for those arguments to exist.
     */
    public static Fragment newInstance(int position) {
        MyShopFragment fragment = new MyShopFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_shop_fragment_layout;
    }

    @Override
    protected MyShopFragmentPresent getPresenter() {
        return new MyShopFragmentPresent(this);
    }

    @Override
    protected void lazyLoad() {
        presenter.getShop(type);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        type = getArguments().getInt("position");
        tvStart.setOnClickListener(this);
        tvEnd.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                pickTime(tvStart, "start");
                break;
            case R.id.tv_end:
                pickTime(tvEnd, "end");
                break;
            case R.id.tv_submit:
                // Name and phone are trimmed but the time texts go as shown, so a time never
                // picked is sent as whatever text the view already held.
                presenter.save(type, etName.getText().toString().trim(), tvStart.getText().toString(),
                        tvEnd.getText().toString(), etPhone.getText().toString().trim());
                break;
        }
    }

    /**
     * Opens the time picker; the chosen time is written into the given view as HH:mm.
     */
    private void pickTime(final TextView textView, String tag) {
        TimePickerFragment fragment = new TimePickerFragment();
        fragment.setListener(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                // Hour and minute are zero-padded to two digits, e.g. 9 h 5 min becomes "09:05".
                textView.setText(String.format("%02d:%02d", hourOfDay, minute));
            }
        });
        // TimePickerFragment is a framework DialogFragment, so it takes the activity's framework
        // fragment manager.
        fragment.show(getActivity().getFragmentManager(), tag);
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    public void setResult(BaseResultBean bean) {
        // A reply without an object leaves all four fields as they are, including anything typed
        // so far.
        if (bean.getObiect() == null)
            return;
        etName.setText(bean.getObiect().getShopname());
        etPhone.setText(bean.getObiect().getShopphone());
        tvStart.setText(bean.getObiect().getShoptime1());
        tvEnd.setText(bean.getObiect().getShoptime2());
    }
}
