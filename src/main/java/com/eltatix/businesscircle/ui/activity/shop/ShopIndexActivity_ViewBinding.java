/*
 * Binds the shop index screen's widgets to a ShopIndexActivity. The constructor finds each view by
 * resource id under a root view, checks and casts it to the expected widget type, and stores it in
 * the activity's matching field. For each clickable view it also keeps the view in a private field
 * and attaches a click listener that passes the clicked view to target.onViewClicked. unbind
 * reverses this: it nulls the activity's view fields, removes every listener it attached, and
 * drops its own references. The constructor must run first, and unbind may run only once, because
 * a second call finds target already null and throws.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.CircleImageView;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and release all bindings
 * later with a single unbind call.
 */
public class ShopIndexActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value means the bindings have already
   * been released, and it makes any later unbind call throw instead of repeating the cleanup.
   */
  private ShopIndexActivity target;

  /**
   * Holds the toolbar_back view. Each view7f… field below likewise holds exactly one clickable
   * view, found in the constructor, so unbind can detach its listener without searching the
   * hierarchy again. Views bound without a listener get no such field.
   */
  private View view7f0907b4;

  private View view7f0907bd;

  private View view7f090088;

  private View view7f090089;

  private View view7f0902c5;

  private View view7f0902c4;

  private View view7f0902cd;

  private View view7f0902ce;

  private View view7f0902cc;

  private View view7f09008a;

  private View view7f0902c8;

  private View view7f0902c9;

  private View view7f0902cb;

  private View view7f0902ca;

  private View view7f09042c;

  private View view7f09043a;

  private View view7f090413;

  private View view7f09042a;

  private View view7f09043e;

  private View view7f09087c;

  private View view7f090635;

  private View view7f090575;

  private View view7f09005b;

  private View view7f09062b;

  private View view7f09060f;

  private View view7f0907f3;

  /**
   * Searches from the window's decor view, so every id is looked up across the whole window. The
   * activity's layout must already be set when this runs, or the required lookups fail.
   */
  public ShopIndexActivity_ViewBinding(ShopIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous click listener below captures it. source is the root
   * under which each id must be found.
   */
  public ShopIndexActivity_ViewBinding(final ShopIndexActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source. The description string names the
    // field and method, so that error says what the binding needed.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'onViewClicked'");
    // castView checks the found view against the given class and throws on a mismatch. The field
    // therefore always holds the declared widget type.
    target.toolbar_back = Utils.castView(view, R.id.toolbar_back, "field 'toolbar_back'", AppCompatImageView.class);
    // Keeps the raw view so unbind can later call setOnClickListener(null) on it.
    view7f0907b4 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while another debounced click
    // is still being handled in the same frame. Quick taps on two bound views therefore produce
    // only one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this class routes to this same method with the clicked view. The
        // handler tells them apart by the view's id, so a newly bound clickable view also needs
        // handling there.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_setting_img, "field 'toolbar_setting_img' and method 'onViewClicked'");
    target.toolbar_setting_img = Utils.castView(view, R.id.toolbar_setting_img, "field 'toolbar_setting_img'", AppCompatImageView.class);
    view7f0907bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. No listener is
    // attached here, so no view7f… field is kept for head_image or shop_name.
    target.head_image = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'head_image'", CircleImageView.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", AppCompatTextView.class);
    // all_goodmanage must be an ImageView, or a subclass of one, in the layout for the cast to
    // succeed.
    view = Utils.findRequiredView(source, R.id.all_goodmanage, "field 'all_goodmanage' and method 'onViewClicked'");
    target.all_goodmanage = Utils.castView(view, R.id.all_goodmanage, "field 'all_goodmanage'", ImageView.class);
    view7f090088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three text views are looked up and typed only. Any text in them comes from the
    // activity, not from this class.
    target.tv_good_invent = Utils.findRequiredViewAsType(source, R.id.tv_good_invent, "field 'tv_good_invent'", AppCompatTextView.class);
    target.tv_good_normal = Utils.findRequiredViewAsType(source, R.id.tv_good_normal, "field 'tv_good_normal'", AppCompatTextView.class);
    target.tv_good_special = Utils.findRequiredViewAsType(source, R.id.tv_good_special, "field 'tv_good_special'", AppCompatTextView.class);
    // all_logistics is a text view that is also clickable. It is stored both as the typed field
    // and as view7f090089 for unbind.
    view = Utils.findRequiredView(source, R.id.all_logistics, "field 'all_logistics' and method 'onViewClicked'");
    target.all_logistics = Utils.castView(view, R.id.all_logistics, "field 'all_logistics'", AppCompatTextView.class);
    view7f090089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, each clickable FrameLayout (fl_dfk, fl_dfh, fl_yfh, fl_ywc, fl_sh) is bound
    // with a listener. Each one is followed by a plain text view, tv_dot1 through tv_dot5 in
    // order.
    view = Utils.findRequiredView(source, R.id.fl_dfk, "field 'fl_dfk' and method 'onViewClicked'");
    target.fl_dfk = Utils.castView(view, R.id.fl_dfk, "field 'fl_dfk'", FrameLayout.class);
    view7f0902c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_dot1 = Utils.findRequiredViewAsType(source, R.id.tv_dot1, "field 'tv_dot1'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.fl_dfh, "field 'fl_dfh' and method 'onViewClicked'");
    target.fl_dfh = Utils.castView(view, R.id.fl_dfh, "field 'fl_dfh'", FrameLayout.class);
    view7f0902c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_dot2 = Utils.findRequiredViewAsType(source, R.id.tv_dot2, "field 'tv_dot2'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.fl_yfh, "field 'fl_yfh' and method 'onViewClicked'");
    target.fl_yfh = Utils.castView(view, R.id.fl_yfh, "field 'fl_yfh'", FrameLayout.class);
    view7f0902cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_dot3 = Utils.findRequiredViewAsType(source, R.id.tv_dot3, "field 'tv_dot3'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.fl_ywc, "field 'fl_ywc' and method 'onViewClicked'");
    target.fl_ywc = Utils.castView(view, R.id.fl_ywc, "field 'fl_ywc'", FrameLayout.class);
    view7f0902ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_dot4 = Utils.findRequiredViewAsType(source, R.id.tv_dot4, "field 'tv_dot4'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.fl_sh, "field 'fl_sh' and method 'onViewClicked'");
    target.fl_sh = Utils.castView(view, R.id.fl_sh, "field 'fl_sh'", FrameLayout.class);
    view7f0902cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_dot5 = Utils.findRequiredViewAsType(source, R.id.tv_dot5, "field 'tv_dot5'", AppCompatTextView.class);
    // all_reach starts a second group: four clickable fl_reach_* frames, each followed by tv_dot6
    // through tv_dot9. They are wired exactly like the first group.
    view = Utils.findRequiredView(source, R.id.all_reach, "field 'all_reach' and method 'onViewClicked'");
    target.all_reach = Utils.castView(view, R.id.all_reach, "field 'all_reach'", AppCompatTextView.class);
    view7f09008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_reach_dfk, "field 'fl_reach_dfk' and method 'onViewClicked'");
    target.fl_reach_dfk = Utils.castView(view, R.id.fl_reach_dfk, "field 'fl_reach_dfk'", FrameLayout.class);
    view7f0902c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_dot6 = Utils.findRequiredViewAsType(source, R.id.tv_dot6, "field 'tv_dot6'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.fl_reach_dsy, "field 'fl_reach_dsy' and method 'onViewClicked'");
    target.fl_reach_dsy = Utils.castView(view, R.id.fl_reach_dsy, "field 'fl_reach_dsy'", FrameLayout.class);
    view7f0902c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_dot7 = Utils.findRequiredViewAsType(source, R.id.tv_dot7, "field 'tv_dot7'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.fl_reach_ywc, "field 'fl_reach_ywc' and method 'onViewClicked'");
    target.fl_reach_ywc = Utils.castView(view, R.id.fl_reach_ywc, "field 'fl_reach_ywc'", FrameLayout.class);
    view7f0902cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_dot8 = Utils.findRequiredViewAsType(source, R.id.tv_dot8, "field 'tv_dot8'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.fl_reach_sh, "field 'fl_reach_sh' and method 'onViewClicked'");
    target.fl_reach_sh = Utils.castView(view, R.id.fl_reach_sh, "field 'fl_reach_sh'", FrameLayout.class);
    view7f0902ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_dot9 = Utils.findRequiredViewAsType(source, R.id.tv_dot9, "field 'tv_dot9'", AppCompatTextView.class);
    // lin_publish and lin_temp are cast to ImageView, not LinearLayout. The layout must declare
    // image views for these ids, or castView throws.
    view = Utils.findRequiredView(source, R.id.lin_publish, "field 'lin_publish' and method 'onViewClicked'");
    target.lin_publish = Utils.castView(view, R.id.lin_publish, "field 'lin_publish'", ImageView.class);
    view7f09042c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_temp, "field 'lin_temp' and method 'onViewClicked'");
    target.lin_temp = Utils.castView(view, R.id.lin_temp, "field 'lin_temp'", ImageView.class);
    view7f09043a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lin_goodslibrary, lin_ptgoods and lin_tmgoods are clickable LinearLayouts, and each keeps
    // its own view7f… field.
    view = Utils.findRequiredView(source, R.id.lin_goodslibrary, "field 'lin_goodslibrary' and method 'onViewClicked'");
    target.lin_goodslibrary = Utils.castView(view, R.id.lin_goodslibrary, "field 'lin_goodslibrary'", LinearLayout.class);
    view7f090413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_ptgoods, "field 'lin_ptgoods' and method 'onViewClicked'");
    target.lin_ptgoods = Utils.castView(view, R.id.lin_ptgoods, "field 'lin_ptgoods'", LinearLayout.class);
    view7f09042a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_tmgoods, "field 'lin_tmgoods' and method 'onViewClicked'");
    target.lin_tmgoods = Utils.castView(view, R.id.lin_tmgoods, "field 'lin_tmgoods'", LinearLayout.class);
    view7f09043e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lin_shopinfo and lin_publicity are bound without listeners, so unbind only nulls the
    // activity fields for them.
    target.lin_shopinfo = Utils.findRequiredViewAsType(source, R.id.lin_shopinfo, "field 'lin_shopinfo'", LinearLayout.class);
    target.lin_publicity = Utils.findRequiredViewAsType(source, R.id.lin_publicity, "field 'lin_publicity'", LinearLayout.class);
    // tv_message_confirm must be a MaterialButton in the layout. Its clicks go to the same
    // onViewClicked handler as every other view.
    view = Utils.findRequiredView(source, R.id.tv_message_confirm, "field 'tv_message_confirm' and method 'onViewClicked'");
    target.tv_message_confirm = Utils.castView(view, R.id.tv_message_confirm, "field 'tv_message_confirm'", MaterialButton.class);
    view7f09087c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_tips, tv_hint and scrollview are typed lookups only. They have no click handling here.
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", AppCompatTextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", AppCompatTextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    // The four clickable layouts starting here (rel_turnover, ordernum_layout,
    // actual_money_layout, refund_money_layout) are each stored twice: once in the activity and
    // once in a private view field.
    view = Utils.findRequiredView(source, R.id.rel_turnover, "field 'rel_turnover' and method 'onViewClicked'");
    target.rel_turnover = Utils.castView(view, R.id.rel_turnover, "field 'rel_turnover'", RelativeLayout.class);
    view7f090635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ordernum_layout, "field 'ordernum_layout' and method 'onViewClicked'");
    target.ordernum_layout = Utils.castView(view, R.id.ordernum_layout, "field 'ordernum_layout'", LinearLayout.class);
    view7f090575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.actual_money_layout, "field 'actual_money_layout' and method 'onViewClicked'");
    target.actual_money_layout = Utils.castView(view, R.id.actual_money_layout, "field 'actual_money_layout'", LinearLayout.class);
    view7f09005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_money_layout, "field 'refund_money_layout' and method 'onViewClicked'");
    target.refund_money_layout = Utils.castView(view, R.id.refund_money_layout, "field 'refund_money_layout'", LinearLayout.class);
    view7f09062b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six revenue and order text views are looked up and type-checked only. Whatever values
    // they show are set outside this class.
    target.tv_todayRevenue = Utils.findRequiredViewAsType(source, R.id.tv_todayRevenue, "field 'tv_todayRevenue'", AppCompatTextView.class);
    target.tv_yesterdayRevenue = Utils.findRequiredViewAsType(source, R.id.tv_yesterdayRevenue, "field 'tv_yesterdayRevenue'", AppCompatTextView.class);
    target.tv_accumulatedRevenue = Utils.findRequiredViewAsType(source, R.id.tv_accumulatedRevenue, "field 'tv_accumulatedRevenue'", AppCompatTextView.class);
    target.tv_todayOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_todayOrderCount, "field 'tv_todayOrderCount'", AppCompatTextView.class);
    target.tv_actualAmountReceivedToday = Utils.findRequiredViewAsType(source, R.id.tv_actualAmountReceivedToday, "field 'tv_actualAmountReceivedToday'", AppCompatTextView.class);
    target.tv_todayRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_todayRefundAmount, "field 'tv_todayRefundAmount'", AppCompatTextView.class);
    // receipt_tips and turnover_tips are the last two clickable views, both text views. Each
    // lookup in this constructor runs in order. A failure partway through has already assigned the
    // earlier fields and listeners before it throws.
    view = Utils.findRequiredView(source, R.id.receipt_tips, "field 'receipt_tips' and method 'onViewClicked'");
    target.receipt_tips = Utils.castView(view, R.id.receipt_tips, "field 'receipt_tips'", AppCompatTextView.class);
    view7f09060f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.turnover_tips, "field 'turnover_tips' and method 'onViewClicked'");
    target.turnover_tips = Utils.castView(view, R.id.turnover_tips, "field 'turnover_tips'", AppCompatTextView.class);
    view7f0907f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the bindings made in the constructor. After this the activity holds no references to
   * these views, and none of the bound views holds a listener that reaches the activity.
   */
  @Override
  public void unbind() {
    // Reads target into a local first, so the instance field can be cleared at once and the rest
    // of the method still has the activity to work on.
    ShopIndexActivity target = this.target;
    // A second unbind on the same instance ends here with IllegalStateException, because the first
    // call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned on the activity, including those bound without
    // listeners. Code in the activity that touches these fields after unbind will see null.
    target.toolbar_back = null;
    target.toolbar_setting_img = null;
    target.head_image = null;
    target.shop_name = null;
    target.all_goodmanage = null;
    target.tv_good_invent = null;
    target.tv_good_normal = null;
    target.tv_good_special = null;
    target.all_logistics = null;
    target.fl_dfk = null;
    target.tv_dot1 = null;
    target.fl_dfh = null;
    target.tv_dot2 = null;
    target.fl_yfh = null;
    target.tv_dot3 = null;
    target.fl_ywc = null;
    target.tv_dot4 = null;
    target.fl_sh = null;
    target.tv_dot5 = null;
    target.all_reach = null;
    target.fl_reach_dfk = null;
    target.tv_dot6 = null;
    target.fl_reach_dsy = null;
    target.tv_dot7 = null;
    target.fl_reach_ywc = null;
    target.tv_dot8 = null;
    target.fl_reach_sh = null;
    target.tv_dot9 = null;
    target.lin_publish = null;
    target.lin_temp = null;
    target.lin_goodslibrary = null;
    target.lin_ptgoods = null;
    target.lin_tmgoods = null;
    target.lin_shopinfo = null;
    target.lin_publicity = null;
    target.tv_message_confirm = null;
    target.tv_tips = null;
    target.tv_hint = null;
    target.scrollview = null;
    target.rel_turnover = null;
    target.ordernum_layout = null;
    target.actual_money_layout = null;
    target.refund_money_layout = null;
    target.tv_todayRevenue = null;
    target.tv_yesterdayRevenue = null;
    target.tv_accumulatedRevenue = null;
    target.tv_todayOrderCount = null;
    target.tv_actualAmountReceivedToday = null;
    target.tv_todayRefundAmount = null;
    target.receipt_tips = null;
    target.turnover_tips = null;

    // Each listener captured the activity, so removing it breaks the view-to-activity reference.
    // The field is then nulled so this object no longer holds the view. Any clickable view added
    // later needs its own pair of lines here.
    view7f0907b4.setOnClickListener(null);
    view7f0907b4 = null;
    view7f0907bd.setOnClickListener(null);
    view7f0907bd = null;
    view7f090088.setOnClickListener(null);
    view7f090088 = null;
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
    view7f0902c5.setOnClickListener(null);
    view7f0902c5 = null;
    view7f0902c4.setOnClickListener(null);
    view7f0902c4 = null;
    view7f0902cd.setOnClickListener(null);
    view7f0902cd = null;
    view7f0902ce.setOnClickListener(null);
    view7f0902ce = null;
    view7f0902cc.setOnClickListener(null);
    view7f0902cc = null;
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
    view7f0902c8.setOnClickListener(null);
    view7f0902c8 = null;
    // The fl_reach_* views are released in the same order they were bound. Each is detached from
    // its listener before its field is dropped.
    view7f0902c9.setOnClickListener(null);
    view7f0902c9 = null;
    view7f0902cb.setOnClickListener(null);
    view7f0902cb = null;
    view7f0902ca.setOnClickListener(null);
    view7f0902ca = null;
    view7f09042c.setOnClickListener(null);
    view7f09042c = null;
    view7f09043a.setOnClickListener(null);
    view7f09043a = null;
    view7f090413.setOnClickListener(null);
    view7f090413 = null;
    view7f09042a.setOnClickListener(null);
    view7f09042a = null;
    view7f09043e.setOnClickListener(null);
    view7f09043e = null;
    // The MaterialButton gets the same treatment as the plain views: setOnClickListener(null)
    // removes its debounced listener.
    view7f09087c.setOnClickListener(null);
    view7f09087c = null;
    view7f090635.setOnClickListener(null);
    view7f090635 = null;
    view7f090575.setOnClickListener(null);
    view7f090575 = null;
    view7f09005b.setOnClickListener(null);
    view7f09005b = null;
    view7f09062b.setOnClickListener(null);
    view7f09062b = null;
    // receipt_tips and turnover_tips, the last bound views, are released last. After this line
    // every view7f… field is null.
    view7f09060f.setOnClickListener(null);
    view7f09060f = null;
    view7f0907f3.setOnClickListener(null);
    view7f0907f3 = null;
  }
}
