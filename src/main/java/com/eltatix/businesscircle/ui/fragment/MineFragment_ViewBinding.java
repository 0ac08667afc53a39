/*
 * Connects the views of a MineFragment layout to that fragment: the constructor looks up each view
 * by resource id, stores typed references in the fragment's fields, and routes every click
 * listener it installs to the fragment's single onViewClicked method, which then tells the clicked
 * view apart. Views that only need a click handler are kept in this object's own fields instead of
 * the fragment's. unbind reverses the work once: it clears the fragment's view fields, detaches
 * each listener and drops the stored views, and a second call fails.
 */
package com.eltatix.businesscircle.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.CircleImageView;

/**
 * Pairs one fragment instance with one inflated view tree; the tree passed in must already contain
 * every id looked up below, and unbind must run before that tree is discarded.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses the null value to detect a repeated
   * call.
   */
  private MineFragment target;

  /**
   * Each View field below holds a view that received a click listener, whether or not the fragment
   * also has a field for it, so that unbind can remove that listener later; they are written only
   * by the constructor and nulled only by unbind.
   */
  private View headImageView;

  private View creditBusinessTvView;

  private View alRevenueLayoutView;

  private View fuliAmountLayoutView;

  private View withdrawalView;

  private View mineShopManagementTvView;

  private View mineGoodsManagerView;

  private View linDetailView;

  private View toolbarCenterImageView;

  private View toolbarSettingImgView;

  private View toolbarQrcodeImgView;

  private View totalAssetsTvView;

  private View discountLayoutView;

  private View mineAdvertPositionLayoutView;

  private View mineCashierManageTvView;

  private View mineSharedEarnTvView;

  private View mineBusinessCooperationTvView;

  private View mineAboutusTvView;

  private View mineCollectionToolTvView;

  private View mineFeedbackTvView;

  private View mineMemberDetailsView;

  private View mineInvitationCodeView;

  private View mineMemberRankView;

  private View mineCheckSalesView;

  private View mineContractTvView;

  /**
   * target is final because every anonymous listener captures this parameter directly, not the
   * target field; clearing the field in unbind therefore does not stop those listeners, which is
   * why unbind detaches them one by one. Any id absent from source makes a lookup throw partway
   * through, leaving the fields assigned up to that point set.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is found into it, stored, and then given its
    // listener.
    View view;
    // findRequiredView throws IllegalStateException when the id is missing; the quoted text names
    // the field and method that needed the view, so it appears in that error message.
    view = Utils.findRequiredView(source, R.id.head_image, "field 'headImage' and method 'onViewClicked'");
    // castView checks the found view against CircleImageView and throws with the id and field name
    // if the layout declares another type, so a type change in the layout fails at bind time
    // rather than at first use.
    target.headImage = Utils.castView(view, R.id.head_image, "field 'headImage'", CircleImageView.class);
    // Keeping the view here lets unbind clear its listener even after the fragment's own headImage
    // field is nulled.
    headImageView = view;
    // DebouncingOnClickListener ignores clicks that arrive before a re-enable posted to the main
    // thread has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so the fragment can branch on its id; all twenty-five
        // listeners in this constructor call this same method.
        target.onViewClicked(clicked);
      }
    });
    // Display-only views get no listener, so findRequiredViewAsType does the lookup and type check
    // in one step and nothing is stored in this class for them.
    target.nickTv = Utils.findRequiredViewAsType(source, R.id.nick_tv, "field 'nickTv'", AppCompatTextView.class);
    target.identityTv = Utils.findRequiredViewAsType(source, R.id.identity_tv, "field 'identityTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.credit_business_tv, "field 'creditBusinessTv' and method 'onViewClicked'");
    target.creditBusinessTv = Utils.castView(view, R.id.credit_business_tv, "field 'creditBusinessTv'", AppCompatTextView.class);
    creditBusinessTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These six text views are bound without listeners; the clickable counterparts for alRevenue
    // and fuliAmount are the separate layout ids that follow.
    target.assets = Utils.findRequiredViewAsType(source, R.id.assets, "field 'assets'", AppCompatTextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", AppCompatTextView.class);
    target.actAmount = Utils.findRequiredViewAsType(source, R.id.actAmount, "field 'actAmount'", AppCompatTextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", AppCompatTextView.class);
    target.alRevenue = Utils.findRequiredViewAsType(source, R.id.alRevenue, "field 'alRevenue'", AppCompatTextView.class);
    target.fuliAmount = Utils.findRequiredViewAsType(source, R.id.fuliAmount, "field 'fuliAmount'", AppCompatTextView.class);
    // The container is cast to LinearLayout, so a layout that turns it into another ViewGroup type
    // fails here at bind time.
    view = Utils.findRequiredView(source, R.id.alRevenue_layout, "field 'alRevenue_layout' and method 'onViewClicked'");
    target.alRevenue_layout = Utils.castView(view, R.id.alRevenue_layout, "field 'alRevenue_layout'", LinearLayout.class);
    alRevenueLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fuliAmount_layout, "field 'fuliAmount_layout' and method 'onViewClicked'");
    target.fuliAmount_layout = Utils.castView(view, R.id.fuliAmount_layout, "field 'fuliAmount_layout'", LinearLayout.class);
    fuliAmountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawal, "field 'withdrawal' and method 'onViewClicked'");
    target.withdrawal = Utils.castView(view, R.id.withdrawal, "field 'withdrawal'", AppCompatTextView.class);
    withdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mineAdvertPositionTv = Utils.findRequiredViewAsType(source, R.id.mine_advert_position_tv, "field 'mineAdvertPositionTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.mine_shop_management_tv, "field 'mineShopManagementTv' and method 'onViewClicked'");
    target.mineShopManagementTv = Utils.castView(view, R.id.mine_shop_management_tv, "field 'mineShopManagementTv'", AppCompatTextView.class);
    mineShopManagementTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The id mine_goods_manager fills a field named mineGoodsManagerTv; the description string
    // uses the field name, so error messages about this view name mineGoodsManagerTv rather than
    // the id.
    view = Utils.findRequiredView(source, R.id.mine_goods_manager, "field 'mineGoodsManagerTv' and method 'onViewClicked'");
    target.mineGoodsManagerTv = Utils.castView(view, R.id.mine_goods_manager, "field 'mineGoodsManagerTv'", AppCompatTextView.class);
    mineGoodsManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // head_image_1 is bound as a LinearLayout with no click listener, unlike head_image above, so
    // taps on it are not routed to onViewClicked.
    target.head_image_1 = Utils.findRequiredViewAsType(source, R.id.head_image_1, "field 'head_image_1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_detail, "field 'lin_detail' and method 'onViewClicked'");
    target.lin_detail = Utils.castView(view, R.id.lin_detail, "field 'lin_detail'", LinearLayout.class);
    linDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on the views exist only as click targets: the description names no field, no cast
    // is made, and the reference lives only in this class, yet the lookup is still required, so a
    // missing id still throws.
    view = Utils.findRequiredView(source, R.id.toolbar_center_image, "method 'onViewClicked'");
    toolbarCenterImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_setting_img, "method 'onViewClicked'");
    toolbarSettingImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_qrcode_img, "method 'onViewClicked'");
    toolbarQrcodeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.total_assets_tv, "method 'onViewClicked'");
    totalAssetsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.discount_layout, "method 'onViewClicked'");
    discountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_advert_position_layout, "method 'onViewClicked'");
    mineAdvertPositionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_cashier_manage_tv, "method 'onViewClicked'");
    mineCashierManageTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_shared_earn_tv, "method 'onViewClicked'");
    mineSharedEarnTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_business_cooperation_tv, "method 'onViewClicked'");
    mineBusinessCooperationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_aboutus_tv, "method 'onViewClicked'");
    mineAboutusTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_collection_tool_tv, "method 'onViewClicked'");
    mineCollectionToolTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_feedback_tv, "method 'onViewClicked'");
    mineFeedbackTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_member_details, "method 'onViewClicked'");
    mineMemberDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_invitation_code, "method 'onViewClicked'");
    mineInvitationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_member_rank, "method 'onViewClicked'");
    mineMemberRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_check_sales, "method 'onViewClicked'");
    mineCheckSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Last click target; its stored view is the final one detached in unbind, and any new
    // clickable view added here needs a matching field and a matching pair of lines there.
    view = Utils.findRequiredView(source, R.id.mine_contract_tv, "method 'onViewClicked'");
    mineContractTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Call at most once; it leaves the fragment with null view fields, so the fragment must not
   * touch those views afterwards.
   */
  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared first while the rest of the method still
    // reaches the fragment.
    MineFragment target = this.target;
    // A second call finds the field already null and fails here instead of running the clearing
    // steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Exactly the eighteen fields the constructor assigned are cleared; views bound only for
    // clicks never reached the fragment, so they are handled in the next block.
    target.headImage = null;
    target.nickTv = null;
    target.identityTv = null;
    target.creditBusinessTv = null;
    target.assets = null;
    target.balance = null;
    target.actAmount = null;
    target.discount = null;
    target.alRevenue = null;
    target.fuliAmount = null;
    target.alRevenue_layout = null;
    target.fuliAmount_layout = null;
    target.withdrawal = null;
    target.mineAdvertPositionTv = null;
    target.mineShopManagementTv = null;
    target.mineGoodsManagerTv = null;
    target.head_image_1 = null;
    target.lin_detail = null;

    // Each listener is removed before the stored reference is dropped, since every listener
    // captures the fragment and detaching it leaves no view with a path back to it; the pairs
    // follow the constructor's order.
    headImageView.setOnClickListener(null);
    headImageView = null;
    creditBusinessTvView.setOnClickListener(null);
    creditBusinessTvView = null;
    alRevenueLayoutView.setOnClickListener(null);
    alRevenueLayoutView = null;
    fuliAmountLayoutView.setOnClickListener(null);
    fuliAmountLayoutView = null;
    withdrawalView.setOnClickListener(null);
    withdrawalView = null;
    mineShopManagementTvView.setOnClickListener(null);
    mineShopManagementTvView = null;
    mineGoodsManagerView.setOnClickListener(null);
    mineGoodsManagerView = null;
    linDetailView.setOnClickListener(null);
    linDetailView = null;
    toolbarCenterImageView.setOnClickListener(null);
    toolbarCenterImageView = null;
    toolbarSettingImgView.setOnClickListener(null);
    toolbarSettingImgView = null;
    toolbarQrcodeImgView.setOnClickListener(null);
    toolbarQrcodeImgView = null;
    totalAssetsTvView.setOnClickListener(null);
    totalAssetsTvView = null;
    discountLayoutView.setOnClickListener(null);
    discountLayoutView = null;
    mineAdvertPositionLayoutView.setOnClickListener(null);
    mineAdvertPositionLayoutView = null;
    mineCashierManageTvView.setOnClickListener(null);
    mineCashierManageTvView = null;
    mineSharedEarnTvView.setOnClickListener(null);
    mineSharedEarnTvView = null;
    mineBusinessCooperationTvView.setOnClickListener(null);
    mineBusinessCooperationTvView = null;
    mineAboutusTvView.setOnClickListener(null);
    mineAboutusTvView = null;
    mineCollectionToolTvView.setOnClickListener(null);
    mineCollectionToolTvView = null;
    mineFeedbackTvView.setOnClickListener(null);
    mineFeedbackTvView = null;
    mineMemberDetailsView.setOnClickListener(null);
    mineMemberDetailsView = null;
    mineInvitationCodeView.setOnClickListener(null);
    mineInvitationCodeView = null;
    mineMemberRankView.setOnClickListener(null);
    mineMemberRankView = null;
    mineCheckSalesView.setOnClickListener(null);
    mineCheckSalesView = null;
    mineContractTvView.setOnClickListener(null);
    mineContractTvView = null;
  }
}
