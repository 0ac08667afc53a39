/*
 * Connects ProvinceChooseActivity to its layout. The constructor fills the activity's toolbar,
 * list, search box, clear icon and two button fields from a root view. It routes clicks on the
 * clear icon, reset, save and toolbar back views into the single onViewClicked switch. Each
 * clickable view is also kept in a private field here so unbind can remove its listener. unbind
 * clears all eight activity fields and the four listeners, and throws if the bindings are already
 * cleared.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;

public class ProvinceChooseActivity_ViewBinding implements Unbinder {
  private ProvinceChooseActivity target;

  /**
   * These four references exist only for unbind. empty shares its name with the activity field but
   * is this class's own reference to the same view.
   */
  private View empty;
  private View btnReset;
  private View btnSave;
  private View toolbarBackView;

  @UiThread
  public ProvinceChooseActivity_ViewBinding(ProvinceChooseActivity target) {
    // Looks views up from the window's decor view, so the activity must have set its content view
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProvinceChooseActivity_ViewBinding(final ProvinceChooseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has another type, naming the field
    // from the description string.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'mSearchEt'", AppCompatEditText.class);
    View view;
    // A view that is both a field and a click target is looked up once, cast for the field, then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.empty, "field 'empty' and method 'onViewClicked'");
    target.empty = Utils.castView(view, R.id.empty, "field 'empty'", AppCompatImageView.class);
    empty = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before onViewClicked, which also
    // applies its own SingleClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btn_reset' and method 'onViewClicked'");
    target.btn_reset = Utils.castView(view, R.id.btn_reset, "field 'btn_reset'", MaterialButton.class);
    btnReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onViewClicked'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", MaterialButton.class);
    btnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no activity field, so only its listener is bound.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackView = view;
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
    ProvinceChooseActivity target = this.target;
    // target is nulled first so that a second unbind fails on this check rather than on views that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.toolbarRightTv = null;
    target.mRecyclerView = null;
    target.mSearchEt = null;
    target.empty = null;
    target.btn_reset = null;
    target.btn_save = null;

    // Detaching the listeners drops the reference to the activity that each view holds through its
    // anonymous listener.
    empty.setOnClickListener(null);
    empty = null;
    btnReset.setOnClickListener(null);
    btnReset = null;
    btnSave.setOnClickListener(null);
    btnSave = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
