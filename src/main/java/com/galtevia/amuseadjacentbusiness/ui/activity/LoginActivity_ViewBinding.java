/*
 * The full constructor assigns four fields, and no toolbar is bound for this screen. Any view that
 * is missing or of the wrong type ends binding with an error naming its field, and unbind() runs
 * once.
 */
package com.galtevia.amuseadjacentbusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtevia.amuseadjacentbusiness.R;

/**
 * Fills the view fields of LoginActivity from its layout, and unbind() clears them again.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The lookups need the content view already set, since they search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    // Like the other lookups, this one requires the id under source and a TextView, or it throws.
    target.tvForgetPass = Utils.findRequiredViewAsType(source, R.id.tv_forget_pass, "field 'tvForgetPass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once the target is cleared, a second unbind() throws instead of running again.
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.tvLogin = null;
    target.tvForgetPass = null;
  }
}
