/*
 * The full constructor assigns six fields by id, three of which the activity reads on each submit.
 * tvGetCode is also changed later by the countdown. unbind() clears every field once, so the
 * countdown must not touch tvGetCode after that.
 */
package com.galtevia.amuseadjacentbusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtevia.amuseadjacentbusiness.R;

/**
 * Fills the view fields of ForgetPassActivity from its layout, and unbind() clears them again.
 */
public class ForgetPassActivity_ViewBinding implements Unbinder {
  private ForgetPassActivity target;

  @UiThread
  public ForgetPassActivity_ViewBinding(ForgetPassActivity target) {
    // Searches the window's decor view, so the activity's content view has to be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassActivity_ViewBinding(ForgetPassActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    // ForgetPassActivity reads the phone, code and password fields on every click, so all three
    // must resolve here.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // This field is re-enabled and relabelled by setCodeText on each countdown tick, so it must
    // really be a TextView.
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the target gone, a repeated unbind() fails at the check above.
    this.target = null;

    target.toolBar = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etPassword = null;
    target.tvSubmit = null;
  }
}
