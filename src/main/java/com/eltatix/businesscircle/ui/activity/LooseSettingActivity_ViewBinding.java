/*
 * Looks up the views of a LooseSettingActivity layout, stores them in the activity's fields, and
 * sends clicks on seven of those views to the activity's single onViewClicked method. The
 * constructor finds each required view by id in a source view, casts it to the type of its field
 * and keeps a private reference to every clickable view. unbind undoes this. It clears the
 * activity fields, removes each click listener and drops the held views. It may run only once for
 * each instance.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class LooseSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and that null is how a second unbind
   * call is detected.
   */
  private LooseSettingActivity target;

  /**
   * Each of these private View fields exists only so unbind can later remove that view's click
   * listener.
   */
  private View toolbarRightImgView;

  private View sbExemptView;

  private View linMode1View;

  private View linMode2View;

  private View linBindView;

  private View toolbarBackView;

  private View linMode3View;

  public LooseSettingActivity_ViewBinding(LooseSettingActivity target) {
    // Searches the whole window through its decor view, so the activity's content must already be
    // set. Otherwise the required lookups throw because the ids are not found.
    this(target, target.getWindow().getDecorView());
  }

  public LooseSettingActivity_ViewBinding(final LooseSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted description names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    // The description names both the field and the handler method, so an error for a missing view
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.toolbarRightImg, "field 'toolbarRightImg' and method 'onViewClicked'");
    target.toolbarRightImg = Utils.castView(view, R.id.toolbarRightImg, "field 'toolbarRightImg'", AppCompatImageView.class);
    toolbarRightImgView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap reaches the
    // handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler. onViewClicked has to tell the views apart
        // by the id of p0.
        target.onViewClicked(p0);
      }
    });
    // These views are display-only: they are stored in fields and get no listeners.
    target.offline_scale = Utils.findRequiredViewAsType(source, R.id.offline_scale, "field 'offline_scale'", AppCompatTextView.class);
    target.on_scale = Utils.findRequiredViewAsType(source, R.id.on_scale, "field 'on_scale'", AppCompatTextView.class);
    target.order_sill = Utils.findRequiredViewAsType(source, R.id.order_sill, "field 'order_sill'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.sb_exempt, "field 'sb_exempt' and method 'onViewClicked'");
    target.sb_exempt = Utils.castView(view, R.id.sb_exempt, "field 'sb_exempt'", ImageView.class);
    sbExemptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rel_offline = Utils.findRequiredViewAsType(source, R.id.rel_offline, "field 'rel_offline'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_mode1, "field 'lin_mode1' and method 'onViewClicked'");
    target.lin_mode1 = Utils.castView(view, R.id.lin_mode1, "field 'lin_mode1'", LinearLayout.class);
    linMode1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mode2, "field 'lin_mode2' and method 'onViewClicked'");
    target.lin_mode2 = Utils.castView(view, R.id.lin_mode2, "field 'lin_mode2'", LinearLayout.class);
    linMode2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three checkboxes and three mode texts have fields only. Clicks are handled on the
    // lin_mode containers instead.
    target.mode1Cb = Utils.findRequiredViewAsType(source, R.id.mode1Cb, "field 'mode1Cb'", AppCompatCheckBox.class);
    target.mode2Cb = Utils.findRequiredViewAsType(source, R.id.mode2Cb, "field 'mode2Cb'", AppCompatCheckBox.class);
    target.mode3Cb = Utils.findRequiredViewAsType(source, R.id.mode3Cb, "field 'mode3Cb'", AppCompatCheckBox.class);
    target.mode1 = Utils.findRequiredViewAsType(source, R.id.mode1, "field 'mode1'", AppCompatTextView.class);
    target.mode2 = Utils.findRequiredViewAsType(source, R.id.mode2, "field 'mode2'", AppCompatTextView.class);
    target.mode3 = Utils.findRequiredViewAsType(source, R.id.mode3, "field 'mode3'", AppCompatTextView.class);
    target.mBindState = Utils.findRequiredViewAsType(source, R.id.bindState, "field 'mBindState'", AppCompatTextView.class);
    target.mBindBtn = Utils.findRequiredViewAsType(source, R.id.bindBtn, "field 'mBindBtn'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.lin_bind, "field 'lin_bind' and method 'onViewClicked'");
    target.lin_bind = Utils.castView(view, R.id.lin_bind, "field 'lin_bind'", LinearLayout.class);
    linBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_t = Utils.findRequiredViewAsType(source, R.id.lin_t, "field 'lin_t'", LinearLayout.class);
    // toolbarBack and lin_mode3 have no field in the activity, only a listener. The local
    // reference is the only handle unbind has to detach it.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mode3, "method 'onViewClicked'");
    linMode3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LooseSettingActivity target = this.target;
    // A second call fails here instead of causing a null dereference on the already cleared view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the bound state is marked gone even if a later step
    // throws.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightImg = null;
    target.offline_scale = null;
    target.on_scale = null;
    target.order_sill = null;
    target.sb_exempt = null;
    target.rel_offline = null;
    target.lin_mode1 = null;
    target.lin_mode2 = null;
    target.mode1Cb = null;
    target.mode2Cb = null;
    target.mode3Cb = null;
    target.mode1 = null;
    target.mode2 = null;
    target.mode3 = null;
    target.mBindState = null;
    target.mBindBtn = null;
    target.lin_bind = null;
    target.lin_t = null;

    // Removing the listeners stops a retained view from calling onViewClicked on an activity whose
    // fields are now null.
    toolbarRightImgView.setOnClickListener(null);
    toolbarRightImgView = null;
    sbExemptView.setOnClickListener(null);
    sbExemptView = null;
    linMode1View.setOnClickListener(null);
    linMode1View = null;
    linMode2View.setOnClickListener(null);
    linMode2View = null;
    linBindView.setOnClickListener(null);
    linBindView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    linMode3View.setOnClickListener(null);
    linMode3View = null;
  }
}
