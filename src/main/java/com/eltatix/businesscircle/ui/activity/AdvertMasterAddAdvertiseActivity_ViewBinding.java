/*
 * Binds the add-advertise screen's views to the activity's fields and sends their clicks to the
 * activity. The constructor looks up each view by id inside a root view and stores it in the
 * matching field on AdvertMasterAddAdvertiseActivity. It attaches a DebouncingOnClickListener to
 * eight views, and each of those listeners calls target.onViewClicked(View) with the clicked view.
 * Those eight views are also kept in private fields, so unbind() can later remove their listeners
 * after clearing the activity's view fields. Call unbind() once only: a second call finds target
 * null and throws IllegalStateException.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;

public class AdvertMasterAddAdvertiseActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private AdvertMasterAddAdvertiseActivity target;

  /**
   * The view fields hold the clickable views so unbind() can detach their listeners. Three of them
   * (toolbarBack, put_in_industry_layout, put_in_range_type_layout) have no field on the activity,
   * so these are the only references to those views.
   */
  private View view7f09006c;

  private View view7f0905be;

  private View view7f09039c;

  private View view7f0905f0;

  private View view7f09073b;

  private View view7f0907a7;

  private View view7f0905ee;

  private View view7f0905f2;

  public AdvertMasterAddAdvertiseActivity_ViewBinding(AdvertMasterAddAdvertiseActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public AdvertMasterAddAdvertiseActivity_ViewBinding(final AdvertMasterAddAdvertiseActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not in the tree below source. The quoted text names
    // the field in that error, and the AsType form also casts the view to the given class.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", AppCompatEditText.class);
    // Clickable views that are also fields follow one pattern: find the view once, cast it into
    // the activity's field, keep it for unbind(), then attach a listener.
    view = Utils.findRequiredView(source, R.id.advert_type_tv, "field 'advertTypeTv' and method 'onViewClicked'");
    target.advertTypeTv = Utils.castView(view, R.id.advert_type_tv, "field 'advertTypeTv'", AppCompatTextView.class);
    view7f09006c = view;
    // The debouncing listener drops a click that follows another too quickly. It passes the
    // clicked view on, so a single onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.pic_layout, "field 'picLayout'", FrameLayout.class);
    target.mode_layout = Utils.findRequiredViewAsType(source, R.id.mode_layout, "field 'mode_layout'", LinearLayout.class);
    target.linkLayout = Utils.findRequiredViewAsType(source, R.id.link_layout, "field 'linkLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pic_image, "field 'picImage' and method 'onViewClicked'");
    target.picImage = Utils.castView(view, R.id.pic_image, "field 'picImage'", AppCompatImageView.class);
    view7f0905be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view7f09039c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.advertLinkEd = Utils.findRequiredViewAsType(source, R.id.advert_link_ed, "field 'advertLinkEd'", AppCompatEditText.class);
    target.clickCostEt = Utils.findRequiredViewAsType(source, R.id.click_cost_et, "field 'clickCostEt'", AppCompatEditText.class);
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.click_layout, "field 'clickLayout'", LinearLayout.class);
    target.showCostEt = Utils.findRequiredViewAsType(source, R.id.show_cost_et, "field 'showCostEt'", AppCompatEditText.class);
    target.lowPutInEt = Utils.findRequiredViewAsType(source, R.id.low_put_in_et, "field 'lowPutInEt'", AppCompatEditText.class);
    target.putInIndustryTv = Utils.findRequiredViewAsType(source, R.id.put_in_industry_tv, "field 'putInIndustryTv'", AppCompatTextView.class);
    target.putInRangeTypeTv = Utils.findRequiredViewAsType(source, R.id.put_in_range_type_tv, "field 'putInRangeTypeTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.put_in_range_layout, "field 'putInRangeLayout' and method 'onViewClicked'");
    target.putInRangeLayout = Utils.castView(view, R.id.put_in_range_layout, "field 'putInRangeLayout'", LinearLayout.class);
    view7f0905f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.putInRangeTv = Utils.findRequiredViewAsType(source, R.id.put_in_range_tv, "field 'putInRangeTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.submit_report_btn, "field 'submitReportBtn' and method 'onViewClicked'");
    target.submitReportBtn = Utils.castView(view, R.id.submit_report_btn, "field 'submitReportBtn'", MaterialButton.class);
    view7f09073b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbarBack and the two layouts below are bound for their clicks only and are not stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    view7f0907a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.put_in_industry_layout, "method 'onViewClicked'");
    view7f0905ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.put_in_range_type_layout, "method 'onViewClicked'");
    view7f0905f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the rest of the method can
    // still use it while any later call throws.
    AdvertMasterAddAdvertiseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding on to views after unbind.
    target.toolbarTitle = null;
    target.nameEt = null;
    target.advertTypeTv = null;
    target.picLayout = null;
    target.mode_layout = null;
    target.linkLayout = null;
    target.picImage = null;
    target.iv_close = null;
    target.advertLinkEd = null;
    target.clickCostEt = null;
    target.clickLayout = null;
    target.showCostEt = null;
    target.lowPutInEt = null;
    target.putInIndustryTv = null;
    target.putInRangeTypeTv = null;
    target.putInRangeLayout = null;
    target.putInRangeTv = null;
    target.submitReportBtn = null;

    // Each listener is an inner class that captures target, so it is removed before the view
    // reference is dropped. Otherwise a view that outlives the binding would keep the activity
    // alive.
    view7f09006c.setOnClickListener(null);
    view7f09006c = null;
    view7f0905be.setOnClickListener(null);
    view7f0905be = null;
    view7f09039c.setOnClickListener(null);
    view7f09039c = null;
    view7f0905f0.setOnClickListener(null);
    view7f0905f0 = null;
    view7f09073b.setOnClickListener(null);
    view7f09073b = null;
    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
    view7f0905ee.setOnClickListener(null);
    view7f0905ee = null;
    view7f0905f2.setOnClickListener(null);
    view7f0905f2 = null;
  }
}
