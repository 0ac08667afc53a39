/*
 * Binds AuthenRealNameActivity to a root view, filling its title, name and ID-number fields.
 * Clicks on the back and confirm views both go to the activity's onViewClicked, which tells them
 * apart by view id. unbind nulls the fields and detaches both listeners, and a second call throws.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

/** 身份认证--实名认证 */
public class AuthenRealNameActivity_ViewBinding implements Unbinder {
  private AuthenRealNameActivity target;

  /**
   * Both click views are held only so unbind can detach their listeners.
   */
  private View viewToolbarBack;

  private View viewConfirmBtn;

  public AuthenRealNameActivity_ViewBinding(AuthenRealNameActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenRealNameActivity_ViewBinding(final AuthenRealNameActivity target, View source) {
    this.target = target;

    View view;
    // Any missing or wrongly typed view throws here, so the layout must contain all three ids.
    target.toolbarTitle =
        Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.realNameEt = Utils.findRequiredViewAsType(source, R.id.real_name_et, "field 'realNameEt'", AppCompatEditText.class);
    target.idcardBumberEt =
        Utils.findRequiredViewAsType(source, R.id.idcard_bumber_et, "field 'idcardBumberEt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm view reuses the same onViewClicked handler as back.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
    viewConfirmBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenRealNameActivity target = this.target;
    // target doubles as the bound flag, and a null value means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.realNameEt = null;
    target.idcardBumberEt = null;

    // Removing the listeners drops the references they hold to the activity.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;
  }
}
