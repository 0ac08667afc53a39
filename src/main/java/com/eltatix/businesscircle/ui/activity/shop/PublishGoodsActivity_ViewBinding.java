/*
 * Connects the publish-goods screen's views to fields of PublishGoodsActivity and sends taps on
 * eleven of those views to the activity's single onViewClicked method. The constructor does every
 * lookup against one root view. For each clickable view it stores the view in a private field and
 * attaches a debouncing listener. unbind later uses those stored views to detach the listeners and
 * null the activity's fields. The object is meant to be unbound at most once: it keeps `target`
 * non-null only between construction and the first unbind call.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.SwitchButton;

public class PublishGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private PublishGoodsActivity target;

  /**
   * Each of the eleven view fields holds a view that got a click listener, so unbind can remove
   * that listener later. view7f090215 is the only reference kept to its view, because that view
   * has no matching field in the activity.
   */
  private View view7f09023b;

  private View view7f090226;

  private View view7f090146;

  private View view7f090059;

  private View view7f0901b0;

  private View view7f0902c4;

  private View view7f090046;

  private View view7f0902c5;

  private View view7f090201;

  private View view7f090245;

  private View view7f090215;

  public PublishGoodsActivity_ViewBinding(PublishGoodsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    // Otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns every bound field before returning. A missing view or a view of the wrong class throws
   * here, and the string argument names the field in that error message.
   */
  public PublishGoodsActivity_ViewBinding(final PublishGoodsActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so the raw View can get a listener after it
    // has been cast into the activity's typed field.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightImg = Utils.findRequiredViewAsType(source, R.id.toolbarRightImg, "field 'toolbarRightImg'", AppCompatImageView.class);
    target.tv_imgnum = Utils.findRequiredViewAsType(source, R.id.tv_imgnum, "field 'tv_imgnum'", AppCompatTextView.class);
    target.pic_rv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'pic_rv'", RecyclerView.class);
    target.tv_detailnum = Utils.findRequiredViewAsType(source, R.id.tv_detailnum, "field 'tv_detailnum'", AppCompatTextView.class);
    target.pic_detail_rv = Utils.findRequiredViewAsType(source, R.id.pic_detail_rv, "field 'pic_detail_rv'", RecyclerView.class);
    // Clickable views are looked up once as plain Views and then cast. The uncast reference goes
    // into a view field and receives the listener.
    view = Utils.findRequiredView(source, R.id.single_spec, "field 'single_spec' and method 'onViewClicked'");
    target.single_spec = Utils.castView(view, R.id.single_spec, "field 'single_spec'", AppCompatCheckBox.class);
    view7f09023b = view;
    // DebouncingOnClickListener drops a click that arrives before its reset after an earlier
    // click. A rapid double tap on this or another bound view therefore reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the tapped view. The activity must tell the
        // cases apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_spec, "field 'more_spec' and method 'onViewClicked'");
    target.more_spec = Utils.castView(view, R.id.more_spec, "field 'more_spec'", AppCompatCheckBox.class);
    view7f090226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goodstype, "field 'tv_goodstype' and method 'onViewClicked'");
    target.tv_goodstype = Utils.castView(view, R.id.tv_goodstype, "field 'tv_goodstype'", AppCompatTextView.class);
    view7f090146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up without a listener. Only the views bound through findRequiredView plus castView
    // react to taps here.
    target.recy_add_view = Utils.findRequiredViewAsType(source, R.id.recy_add_view, "field 'recy_add_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_addspec, "field 'lin_addspec' and method 'onViewClicked'");
    target.lin_addspec = Utils.castView(view, R.id.lin_addspec, "field 'lin_addspec'", LinearLayout.class);
    view7f090059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_single = Utils.findRequiredViewAsType(source, R.id.lin_single, "field 'lin_single'", LinearLayout.class);
    target.lin_more = Utils.findRequiredViewAsType(source, R.id.lin_more, "field 'lin_more'", LinearLayout.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.inputEt, "field 'inputEt'", AppCompatEditText.class);
    target.et_oprice = Utils.findRequiredViewAsType(source, R.id.et_oprice, "field 'et_oprice'", AppCompatEditText.class);
    target.et_sprice = Utils.findRequiredViewAsType(source, R.id.et_sprice, "field 'et_sprice'", AppCompatEditText.class);
    target.et_cprice = Utils.findRequiredViewAsType(source, R.id.et_cprice, "field 'et_cprice'", AppCompatEditText.class);
    target.et_inventory = Utils.findRequiredViewAsType(source, R.id.et_inventory, "field 'et_inventory'", AppCompatEditText.class);
    target.et_minnum = Utils.findRequiredViewAsType(source, R.id.et_minnum, "field 'et_minnum'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_choosetemp, "field 'tv_choosetemp' and method 'onViewClicked'");
    target.tv_choosetemp = Utils.castView(view, R.id.tv_choosetemp, "field 'tv_choosetemp'", AppCompatTextView.class);
    view7f0901b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_save, "field 'lin_save' and method 'onViewClicked'");
    target.lin_save = Utils.castView(view, R.id.lin_save, "field 'lin_save'", LinearLayout.class);
    view7f0902c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btn_publish' and method 'onViewClicked'");
    target.btn_publish = Utils.castView(view, R.id.btn_publish, "field 'btn_publish'", MaterialButton.class);
    view7f090046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_index, "field 'btn_index' and method 'onViewClicked'");
    target.btn_index = Utils.castView(view, R.id.btn_index, "field 'btn_index'", MaterialButton.class);
    view7f0902c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // push_message_switch is only assigned, while logics_switch just below also gets a click
    // listener.
    target.push_message_switch = Utils.findRequiredViewAsType(source, R.id.push_message_switch, "field 'push_message_switch'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.logics_switch, "field 'logics_switch' and method 'onViewClicked'");
    target.logics_switch = Utils.castView(view, R.id.logics_switch, "field 'logics_switch'", SwitchButton.class);
    view7f090201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_logisic = Utils.findRequiredViewAsType(source, R.id.lin_logisic, "field 'lin_logisic'", LinearLayout.class);
    target.lin_goodtype = Utils.findRequiredViewAsType(source, R.id.lin_goodtype, "field 'lin_goodtype'", LinearLayout.class);
    // tv_goodtype is a different id and field from tv_goodstype bound earlier. Both route to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_goodtype, "field 'tv_goodtype' and method 'onViewClicked'");
    target.tv_goodtype = Utils.castView(view, R.id.tv_goodtype, "field 'tv_goodtype'", AppCompatTextView.class);
    view7f090245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbarBack is bound only for its click. No activity field is set, so unbind clears just its
    // listener.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    view7f090215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishGoodsActivity target = this.target;
    // A second call finds `target` already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so even a call that fails partway through is treated as
    // unbound.
    this.target = null;

    // Nulls every bound field, so code in the activity that runs after unbind sees null views
    // rather than stale ones.
    target.toolbarTitle = null;
    target.toolbarRightImg = null;
    target.tv_imgnum = null;
    target.pic_rv = null;
    target.tv_detailnum = null;
    target.pic_detail_rv = null;
    target.single_spec = null;
    target.more_spec = null;
    target.tv_goodstype = null;
    target.recy_add_view = null;
    target.lin_addspec = null;
    target.lin_single = null;
    target.lin_more = null;
    target.inputEt = null;
    target.et_oprice = null;
    target.et_sprice = null;
    target.et_cprice = null;
    target.et_inventory = null;
    target.et_minnum = null;
    target.tv_choosetemp = null;
    target.lin_save = null;
    target.btn_publish = null;
    target.btn_index = null;
    target.push_message_switch = null;
    target.logics_switch = null;
    target.lin_logisic = null;
    target.lin_goodtype = null;
    target.tv_goodtype = null;

    // Removes each listener before dropping the stored view. This order matters because the stored
    // view is the only handle to the listener, including for toolbarBack.
    view7f09023b.setOnClickListener(null);
    view7f09023b = null;
    view7f090226.setOnClickListener(null);
    view7f090226 = null;
    view7f090146.setOnClickListener(null);
    view7f090146 = null;
    view7f090059.setOnClickListener(null);
    view7f090059 = null;
    view7f0901b0.setOnClickListener(null);
    view7f0901b0 = null;
    view7f0902c4.setOnClickListener(null);
    view7f0902c4 = null;
    view7f090046.setOnClickListener(null);
    view7f090046 = null;
    view7f0902c5.setOnClickListener(null);
    view7f0902c5 = null;
    view7f090201.setOnClickListener(null);
    view7f090201 = null;
    view7f090245.setOnClickListener(null);
    view7f090245 = null;
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
  }
}
