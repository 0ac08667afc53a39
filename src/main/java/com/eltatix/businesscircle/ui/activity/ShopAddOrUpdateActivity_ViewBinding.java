/*
 * Wires the views of ShopAddOrUpdateActivity. It looks up each id under the source view and writes
 * the typed view into the activity's package-visible fields. For seven clickable ids it installs a
 * DebouncingOnClickListener that forwards to the one onViewClicked, which then branches on the
 * view id. The clickable views are also kept here so that unbind can detach their listeners.
 * Binding and unbinding work as a pair: unbind may run only once, and afterwards target is null.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the @BindView fields of ShopAddOrUpdateActivity and routes its @OnClick ids to the
 * annotated method. A missing id or a view of another type throws as soon as the binding is
 * created.
 */
public class ShopAddOrUpdateActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  private ShopAddOrUpdateActivity target;

  /**
   * Held only so that unbind can clear the click listener; there is one such field for each
   * clickable id.
   */
  private View viewClassificationLayout;

  private View viewBusinessHoursLayout;

  private View viewSubmitBtn;

  private View viewAreaLayout;

  private View viewShopLogoImage;

  private View viewMapPointLayout;

  /**
   * The back button is bound for its click only and has no field on the activity, so this
   * reference is the only handle to it.
   */
  private View viewToolbarBack;

  public ShopAddOrUpdateActivity_ViewBinding(ShopAddOrUpdateActivity target) {
    // Uses the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root that every id is searched under. Each description string names the field or
   * method, and it appears in the exception message when an id is missing or has the wrong type.
   */
  public ShopAddOrUpdateActivity_ViewBinding(final ShopAddOrUpdateActivity target, View source) {
    this.target = target;

    // Reused for each clickable id; it holds the untyped view so the same object can both be cast
    // into the field and receive the listener.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.classificationTv = Utils.findRequiredViewAsType(source, R.id.classification_tv, "field 'classificationTv'", AppCompatTextView.class);
    target.businessHoursTv = Utils.findRequiredViewAsType(source, R.id.businessHours_tv, "field 'businessHoursTv'", AppCompatTextView.class);
    // An id that has both a field and a click method is found untyped first and then cast, so a
    // single lookup serves both.
    view = Utils.findRequiredView(source, R.id.classification_layout, "field 'classificationLlayout' and method 'onViewClicked'");
    target.classificationLlayout = Utils.castView(view, R.id.classification_layout, "field 'classificationLlayout'", LinearLayout.class);
    viewClassificationLayout = view;
    // Every listener forwards to the same onViewClicked; the debouncing base class drops repeated
    // clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.businessHours_layout, "field 'businessHoursLayout' and method 'onViewClicked'");
    target.businessHoursLayout = Utils.castView(view, R.id.businessHours_layout, "field 'businessHoursLayout'", LinearLayout.class);
    viewBusinessHoursLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", MaterialButton.class);
    viewSubmitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.area_layout, "field 'areaLayout' and method 'onViewClicked'");
    target.areaLayout = Utils.castView(view, R.id.area_layout, "field 'areaLayout'", LinearLayout.class);
    viewAreaLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_logo_image, "field 'shopLogoImage' and method 'onViewClicked'");
    target.shopLogoImage = Utils.castView(view, R.id.shop_logo_image, "field 'shopLogoImage'", AppCompatImageView.class);
    viewShopLogoImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click are looked up and cast in one call.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", AppCompatEditText.class);
    target.contactTelEt = Utils.findRequiredViewAsType(source, R.id.contact_tel_et, "field 'contactTelEt'", AppCompatEditText.class);
    target.addressDetailsEt = Utils.findRequiredViewAsType(source, R.id.address_details_et, "field 'addressDetailsEt'", AppCompatEditText.class);
    target.mapPointTv = Utils.findRequiredViewAsType(source, R.id.map_point_tv, "field 'mapPointTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.map_point_layout, "field 'mapPointLayout' and method 'onViewClicked'");
    target.mapPointLayout = Utils.castView(view, R.id.map_point_layout, "field 'mapPointLayout'", LinearLayout.class);
    viewMapPointLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A click-only binding: the message names just the method, because the activity has no field
    // for this view.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    viewToolbarBack = view;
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
    ShopAddOrUpdateActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first one set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so any use of them after
    // unbind throws NullPointerException in the activity.
    target.toolbarTitle = null;
    target.classificationTv = null;
    target.businessHoursTv = null;
    target.classificationLlayout = null;
    target.businessHoursLayout = null;
    target.submitBtn = null;
    target.areaTv = null;
    target.areaLayout = null;
    target.shopLogoImage = null;
    target.nameEt = null;
    target.contactTelEt = null;
    target.addressDetailsEt = null;
    target.mapPointTv = null;
    target.mapPointLayout = null;

    // Each listener is removed before its reference is dropped, so a view that outlives the
    // binding no longer calls into the activity.
    viewClassificationLayout.setOnClickListener(null);
    viewClassificationLayout = null;
    viewBusinessHoursLayout.setOnClickListener(null);
    viewBusinessHoursLayout = null;
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
    viewAreaLayout.setOnClickListener(null);
    viewAreaLayout = null;
    viewShopLogoImage.setOnClickListener(null);
    viewShopLogoImage = null;
    viewMapPointLayout.setOnClickListener(null);
    viewMapPointLayout = null;
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
  }
}
