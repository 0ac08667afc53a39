/*
 * Connects a LoginActivity to its layout with Butter Knife. The constructor looks up each view by
 * id and writes it into the activity's fields. It also hooks seven of those views to the
 * activity's one onViewClicked handler, and keeps each hooked view so unbind can detach it. The
 * calls must come in order: construct after the layout is set, then unbind at most once, because a
 * second unbind throws.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.ClearEditText;
import com.eltatix.businesscircle.widget.PasswordEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null target marks the binding as already cleared.
   */
  private LoginActivity target;

  /**
   * These hold each view that got a click listener, so unbind can remove exactly the listeners
   * this binding installed.
   */
  private View loginBtnClickView;
  private View forgetPsdClickView;
  private View experienceAccountClickView;
  private View applyOpenClickView;
  private View payAgreementClickView;
  private View loginToggleLinarClickView;
  private View contactClickView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so lookups cover the whole activity layout. The
    // content view must already be set, or the first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // view is reused for each clickable widget: it is found untyped, then cast to the field type,
    // so one lookup serves both the field and the listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type; the quoted text names the field in that message.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", ClearEditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'passwordEt'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", AppCompatButton.class);
    loginBtnClickView = view;
    // DebouncingOnClickListener drops clicks that follow one another too closely, then passes the
    // clicked view to onViewClicked, so the activity tells the seven sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only as a field: no listener is attached to this checkbox here.
    target.rememberPsdCb = Utils.findRequiredViewAsType(source, R.id.rememberPsdCb, "field 'rememberPsdCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.forgetPsdTv, "field 'forgetPsdTv' and method 'onViewClicked'");
    target.forgetPsdTv = Utils.castView(view, R.id.forgetPsdTv, "field 'forgetPsdTv'", TextView.class);
    forgetPsdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.experienceAccountTv, "field 'experienceAccountTv' and method 'onViewClicked'");
    target.experienceAccountTv = Utils.castView(view, R.id.experienceAccountTv, "field 'experienceAccountTv'", TextView.class);
    experienceAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyOpenTv, "field 'applyOpenTv' and method 'onViewClicked'");
    target.applyOpenTv = Utils.castView(view, R.id.applyOpenTv, "field 'applyOpenTv'", TextView.class);
    applyOpenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payAgreementTv, "field 'payAgreementTv' and method 'onViewClicked'");
    target.payAgreementTv = Utils.castView(view, R.id.payAgreementTv, "field 'payAgreementTv'", TextView.class);
    payAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // c_view and login_toggle are bound as fields with no listener; clicks are wired on
    // login_toggle_linar instead, below.
    target.c_view = Utils.findRequiredViewAsType(source, R.id.c_view, "field 'c_view'", CardView.class);
    target.login_toggle = Utils.findRequiredViewAsType(source, R.id.login_toggle, "field 'login_toggle'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.login_toggle_linar, "field 'login_toggle_linar' and method 'onViewClicked'");
    target.login_toggle_linar = Utils.castView(view, R.id.login_toggle_linar, "field 'login_toggle_linar'", LinearLayout.class);
    loginToggleLinarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact, "field 'contact' and method 'onViewClicked'");
    target.contact = Utils.castView(view, R.id.contact, "field 'contact'", TextView.class);
    contactClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before nulling the field, so the null check makes a second call
    // fail fast with IllegalStateException instead of clearing twice.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twelve view fields so the activity no longer points at views after unbinding.
    target.phoneEt = null;
    target.passwordEt = null;
    target.loginBtn = null;
    target.rememberPsdCb = null;
    target.forgetPsdTv = null;
    target.experienceAccountTv = null;
    target.applyOpenTv = null;
    target.payAgreementTv = null;
    target.c_view = null;
    target.login_toggle = null;
    target.login_toggle_linar = null;
    target.contact = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener that captured the
    // activity; otherwise the views would keep the activity reachable. All seven holders are
    // non-null here because the constructor set every one of them before returning.
    loginBtnClickView.setOnClickListener(null);
    loginBtnClickView = null;
    forgetPsdClickView.setOnClickListener(null);
    forgetPsdClickView = null;
    experienceAccountClickView.setOnClickListener(null);
    experienceAccountClickView = null;
    applyOpenClickView.setOnClickListener(null);
    applyOpenClickView = null;
    payAgreementClickView.setOnClickListener(null);
    payAgreementClickView = null;
    loginToggleLinarClickView.setOnClickListener(null);
    loginToggleLinarClickView = null;
    contactClickView.setOnClickListener(null);
    contactClickView = null;
  }
}
