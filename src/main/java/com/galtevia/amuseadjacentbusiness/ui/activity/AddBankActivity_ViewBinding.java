/*
 * The short constructor passes the window's decor view to the full one, which assigns all five
 * fields in one pass or fails. unbind() runs once and leaves the activity with no view references.
 */
package com.galtevia.amuseadjacentbusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtevia.amuseadjacentbusiness.R;

/**
 * Fills the view fields of AddBankActivity from its layout, and unbind() clears them again.
 */
public class AddBankActivity_ViewBinding implements Unbinder {
  private AddBankActivity target;

  @UiThread
  public AddBankActivity_ViewBinding(AddBankActivity target) {
    // The decor view holds the layout only after the activity's content view is set, so binding
    // any earlier makes every required lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankActivity_ViewBinding(AddBankActivity target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the field's type. A missing id
    // or a view of another type fails with an error naming the field.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before the fields are cleared makes a second unbind() hit the check
    // above and throw.
    this.target = null;

    target.toolBar = null;
    target.etName = null;
    target.etCardNum = null;
    target.spinner = null;
    target.tvSubmit = null;
  }
}
