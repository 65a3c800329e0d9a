/*
 * Lets the shop enter a holder name, a card number and a bank, then hands them to AddBankPresent.
 * initViews picks add or edit mode from the extra, seeds the spinner with its prompt, pre-fills
 * the text fields of an edited card and asks the presenter for the banks. The presenter answers
 * through setResult, which rebuilds the spinner entries and, when editing, selects the card's
 * bank. A submit tap sends the trimmed texts, the raw spinner position and the card, or null, to
 * presenter.AddBank.
 */
package com.galtevia.amuseadjacentbusiness.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseActivity;
import com.galtevia.amuseadjacentbusiness.ui.presenter.AddBankPresent;
import com.galtevia.amuseadjacentbusiness.ui.view.AddBankView;

import java.util.ArrayList;

/**
 * Adds a bank card, or edits the one passed as "dataListBean".
 */
public class AddBankActivity extends BaseActivity<AddBankPresent> implements AddBankView, View.OnClickListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * The card being edited, or null when a new card is added.
     */
    BaseResultBean.DataListBean card;
    /**
     * Spinner entries. Index 0 is the prompt, so index i names bank i - 1 of the presenter's list.
     */
    ArrayList<String> bankNames = new ArrayList<>();
    ArrayAdapter<String> bankAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.add_bank_layout;
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    protected AddBankPresent getPresenter() {
        return new AddBankPresent(this);
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {

        // A missing extra gives null, which puts the screen into add mode.
        card = (BaseResultBean.DataListBean) getIntent().getSerializableExtra("dataListBean");
        initToolbar(toolBar, card == null ? "添加银行卡" : "编辑银行卡");

        // The prompt goes in before the banks arrive, so the spinner is never empty and position 0
        // is always the prompt.
        bankNames.add("请选择开户行");
        bankAdapter = new ArrayAdapter<String>(this, R.layout.province_spinner, bankNames);
        bankAdapter.setDropDownViewResource(R.layout.province_spinner1);
        spinner.setAdapter(bankAdapter);

        if (card != null) {
            etName.setText(card.getCardUsername());
            etCardNum.setText(card.getCardNum());
        }

        tvSubmit.setOnClickListener(this);

        presenter.getBankItem();
    }

    @Override
    public void setResult(ArrayList<BaseResultBean.DataListBean> list) {
        // Clearing and re-adding the prompt keeps the entries from growing when setResult is
        // called again.
        bankNames.clear();
        bankNames.add("请选择开户行");
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                bankNames.add(list.get(i).getBankName());
            }
        }
        bankAdapter.notifyDataSetChanged();
        // When editing, the card's bank is selected if it is still in the list.
        if (card != null) {
            // For banks A and B the entries are [prompt, A, B]; a card named B gives index 2 and
            // is selected, an unknown name gives -1 and the prompt stays, and index 0 is excluded
            // so only a real bank is chosen.
            int index = bankNames.indexOf(card.getCardName());
            if (index > 0) {
                spinner.setSelection(index);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                //提交
                presenter.AddBank(etName.getText().toString().trim(), spinner.getSelectedItemPosition(),
                        etCardNum.getText().toString().trim(), card);
                break;
        }
    }
}
