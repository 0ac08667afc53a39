/*
 * Attaches the ship-order screen's five views to the activity's fields. Three of them, the back
 * icon, the courier field and the submit button, get a click listener that forwards to the
 * activity's onViewClicked, which branches on the view id. The clickable views are also kept here
 * so unbind() can remove their listeners and release everything, which may happen only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;

/**
 * The three view fields exist only so unbind() can reach the listener-bearing views after the
 * activity's own fields are cleared.
 */
public class GoodsShipActivity_ViewBinding implements Unbinder {
  private GoodsShipActivity target;

  private View view2131296762;

  private View view2131298106;

  private View view2131298215;

  @UiThread
  public GoodsShipActivity_ViewBinding(GoodsShipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsShipActivity_ViewBinding(final GoodsShipActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view and casts it in two steps because the untyped view is also needed to store it
    // and attach the listener.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbarBack, "field 'toolbarBack'", AppCompatImageView.class);
    view2131298215 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly. The activity then
    // applies its own fast-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    // Same pattern as the back icon: the courier field opens the picker through the shared
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.courierCompany, "field 'mCourierCompany' and method 'onViewClicked'");
    target.mCourierCompany = Utils.castView(view, R.id.courierCompany, "field 'mCourierCompany'", TextView.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOrderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'mOrderNo'", AppCompatEditText.class);
    // The submit button goes through the same handler, which checks the fields and sends the
    // delivery request.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'onViewClicked'");
    target.mSubmitBtn = Utils.castView(view, R.id.submit_btn, "field 'mSubmitBtn'", MaterialButton.class);
    view2131298106 = view;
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
    GoodsShipActivity target = this.target;
    // A second unbind() throws here instead of failing later on already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.mCourierCompany = null;
    target.mOrderNo = null;
    target.mSubmitBtn = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener classes.
    view2131298215.setOnClickListener(null);
    view2131298215 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131298106.setOnClickListener(null);
    view2131298106 = null;
  }
}
