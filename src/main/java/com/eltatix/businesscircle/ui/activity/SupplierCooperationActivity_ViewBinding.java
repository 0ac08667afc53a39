/*
 * Binds a SupplierCooperationActivity to its layout: the constructor finds each view by id, checks
 * its type, writes it into the matching field, and routes taps on toolbarBack and authorize_btn to
 * onViewClicked(View). Both click targets are kept in fields, so unbind() can remove their
 * listeners after nulling every bound field. unbind() may run only once; a second call throws
 * because target is already null.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SupplierCooperationActivity_ViewBinding implements Unbinder {
  private SupplierCooperationActivity target;

  /**
   * These two views are stored apart from the activity's fields because unbind() clears the fields
   * first and still needs the views to detach their listeners.
   */
  private View toolbarBackView;

  private View authorizeBtnView;

  @UiThread
  public SupplierCooperationActivity_ViewBinding(SupplierCooperationActivity target) {
    // With no explicit root, the lookups search the window's decor view, so the layout must
    // already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierCooperationActivity_ViewBinding(final SupplierCooperationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each view is both a bound field and a click target, so it is looked up once and then cast. A
    // missing id or a wrong view type fails here with an error that names the field.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbarBack, "field 'mToolbarBack'", AppCompatImageView.class);
    toolbarBackView = view;
    // The clicked view is passed through as p0, so onViewClicked can tell the back button from the
    // authorize button by id; the debouncing listener filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mToolbarTitle'", AppCompatTextView.class);
    target.mNotASupplierView = Utils.findRequiredViewAsType(source, R.id.notASupplierView, "field 'mNotASupplierView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.authorize_btn, "field 'mAuthorizeBtn' and method 'onViewClicked'");
    target.mAuthorizeBtn = Utils.castView(view, R.id.authorize_btn, "field 'mAuthorizeBtn'", MaterialButton.class);
    authorizeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPendingAuthorizationSupplierView = Utils.findRequiredViewAsType(source, R.id.pendingAuthorizationSupplierView, "field 'mPendingAuthorizationSupplierView'", LinearLayout.class);
    target.mAuthorizationSupplierView = Utils.findRequiredViewAsType(source, R.id.AuthorizationSupplierView, "field 'mAuthorizationSupplierView'", LinearLayout.class);
    target.mContractRecyclerView = Utils.findRequiredViewAsType(source, R.id.contractRecyclerView, "field 'mContractRecyclerView'", RecyclerView.class);
    target.mContractListView = Utils.findRequiredViewAsType(source, R.id.contractListView, "field 'mContractListView'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mContactHotline = Utils.findRequiredViewAsType(source, R.id.contactHotline, "field 'mContactHotline'", TextView.class);
    target.mAuthContactHotLine = Utils.findRequiredViewAsType(source, R.id.authContactHotLine, "field 'mAuthContactHotLine'", TextView.class);
    target.mContractClassification = Utils.findRequiredViewAsType(source, R.id.contractClassification, "field 'mContractClassification'", LinearLayout.class);
    target.mRushManagerBg = Utils.findRequiredViewAsType(source, R.id.rushManagerBg, "field 'mRushManagerBg'", LinearLayout.class);
    target.mRedPacketExchangeRB = Utils.findRequiredViewAsType(source, R.id.redPacketExchangeRB, "field 'mRedPacketExchangeRB'", AppCompatRadioButton.class);
    target.mRushRB = Utils.findRequiredViewAsType(source, R.id.rushRB, "field 'mRushRB'", AppCompatRadioButton.class);
  }

  @Override
  public void unbind() {
    SupplierCooperationActivity target = this.target;
    // After this check target is null, so any later unbind() throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mNotASupplierView = null;
    target.mAuthorizeBtn = null;
    target.mPendingAuthorizationSupplierView = null;
    target.mAuthorizationSupplierView = null;
    target.mContractRecyclerView = null;
    target.mContractListView = null;
    target.mRefreshLayout = null;
    target.mContactHotline = null;
    target.mAuthContactHotLine = null;
    target.mContractClassification = null;
    target.mRushManagerBg = null;
    target.mRedPacketExchangeRB = null;
    target.mRushRB = null;

    // Removing the listeners ends the views' references to the activity through the anonymous
    // click handlers.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    authorizeBtnView.setOnClickListener(null);
    authorizeBtnView = null;
  }
}
