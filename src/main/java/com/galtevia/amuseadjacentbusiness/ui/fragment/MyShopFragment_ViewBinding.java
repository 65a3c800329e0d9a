/*
 * Copies the five views of the shop detail layout into the fragment's fields and later nulls them,
 * keeping the target between the two calls. The constructor runs on the UI thread against an
 * already inflated source view.
 */
package com.galtevia.amuseadjacentbusiness.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtevia.amuseadjacentbusiness.R;

/**
 * Binds the shop detail fields when the view is created and clears them on unbind.
 */
public class MyShopFragment_ViewBinding implements Unbinder {
  private MyShopFragment target;

  @UiThread
  public MyShopFragment_ViewBinding(MyShopFragment target, View source) {
    this.target = target;

    // Throws if et_name is missing from source or is not an EditText. The other four lookups
    // follow the same rule, so the first failing one stops the rest from being assigned.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check above, so the fields are
    // cleared only once.
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvSubmit = null;
  }
}
