/*
 * Connects WxBindActivity's annotated fields and its onViewClicked handler to the views of a
 * layout. The constructor looks up each id under source, throwing through Utils if a view is
 * missing or of the wrong type, and routes clicks on toolbarBack, tv_anew and tv_save to
 * onViewClicked through DebouncingOnClickListener. It keeps those three views so unbind can detach
 * their listeners; unbind clears every field and can run only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.square.SquareImageView;

public class WxBindActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes this field the marker for bindings already cleared.
   */
  private WxBindActivity target;

  private View toolbarBackView;

  private View tvAnewView;

  private View tvSaveView;

  @UiThread
  public WxBindActivity_ViewBinding(WxBindActivity target) {
    // Uses the window's decor view as the root, so each id is searched for in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxBindActivity_ViewBinding(final WxBindActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    // toolbarBack is both a field and a click target, so it is looked up once, cast to its field
    // type, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbarBack, "field 'toolbarBack'", AppCompatImageView.class);
    toolbarBackView = view;
    // Every click goes to the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", SquareImageView.class);
    target.tv_mchname = Utils.findRequiredViewAsType(source, R.id.tv_mchname, "field 'tv_mchname'", AppCompatTextView.class);
    target.lin_code = Utils.findRequiredViewAsType(source, R.id.lin_code, "field 'lin_code'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_anew, "method 'onViewClicked'");
    tvAnewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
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
    WxBindActivity target = this.target;
    // A second call to unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarBack = null;
    target.toolbar = null;
    target.iv_code = null;
    target.tv_mchname = null;
    target.lin_code = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity as target.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    tvAnewView.setOnClickListener(null);
    tvAnewView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
