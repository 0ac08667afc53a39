/*
 * Shows a preview of an existing coupon passed in through the intent and lets the user pick one of
 * five color styles for it before saving. initData reads the CouponView and a type flag, fills the
 * preview texts, then applies the coupon's stored color through the same style steps the radio
 * listener uses. Every color change updates sPayType. Pressing next writes sPayType into the
 * coupon's ticket color and hands the coupon to the presenter's editCoupon, whose success callback
 * closes an earlier screen chosen by the type flag and then this one. The title, color prompt and
 * tag text all branch on couponType 1 to 6.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.model.CouponView;
import com.eltatix.businesscircle.module.contract.CashCouponContract;
import com.eltatix.businesscircle.module.presenter.CashCouponPresenterImple;
import com.eltatix.businesscircle.util.ActivityCollector;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.EmptyUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.SpannableStringUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.widget.DividerView;
import com.eltatix.businesscircle.widget.dialog.CouponCashDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xiaozhiguang.views.TagTextView;

import java.util.List;

import me.grantland.widget.AutofitHelper;

/**
 * 现金券颜色
 */
public class CashCouponAddBackActivity extends BaseMvpActivity<CashCouponContract.IPresenter>
        implements CashCouponContract.IView, OnRefreshLoadMoreListener {

    /**
     * Intent extra key under which the caller puts the serialized CouponView that initData reads.
     */
    public static final String ValueMess = "ValueMess";

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;

    @BindView(R.id.coupon_bg)
    RelativeLayout coupon_bg;
    @BindView(R.id.states_get)
    LinearLayout states_get;
    @BindView(R.id.states_money)
    AppCompatTextView states_money;
    @BindView(R.id.states_time)
    AppCompatTextView states_time;
    @BindView(R.id.states_)
    AppCompatTextView states_;
    @BindView(R.id.slogan)
    TextView slogan;
    @BindView(R.id.fullReduction)
    TextView fullReduction;
    @BindView(R.id.executionStatus)
    TextView executionStatus;
    @BindView(R.id.colorTitle)
    TextView colorTitle;


    @BindView(R.id.line)
    DividerView line;
    @BindView(R.id.states_title)
    TagTextView states_title;

    /**
     * Index 0 to 4 of the chosen color style, matching the ticketColor values and the five radio
     * buttons in order. It starts at 0, so a stored ticketColor outside 0 to 4 applies no style
     * and still saves 0; for example, ticketColor 7 ends up saved as 0.
     */
    private int sPayType = 0;

    @BindView(R.id.coupon_1)
    AppCompatRadioButton mCoupon1;
    @BindView(R.id.coupon_2)
    AppCompatRadioButton mCoupon2;
    @BindView(R.id.coupon_3)
    AppCompatRadioButton mCoupon3;
    @BindView(R.id.coupon_4)
    AppCompatRadioButton mCoupon4;
    @BindView(R.id.coupon_5)
    AppCompatRadioButton mCoupon5;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;

    /**
     * Replaced in initData by the intent's coupon; this same object is styled, shown in the rules
     * dialog and sent to editCoupon.
     */
    private CouponView couponView = new CouponView();
    /**
     * Read from the "type" extra; Bundle.getInt gives 0 when the key is absent, and 0 selects the
     * add-more screen to close after a successful edit.
     */
    private int type = 0;

    @Override
    protected CashCouponContract.IPresenter createPresenter() {
        // Supplies the presenter through which the next button's editCoupon call goes.
        return new CashCouponPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Attaches autofit sizing to the amount view, whose text initData builds with an enlarged
        // span.
        AutofitHelper.create(states_money);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        couponView = (CouponView) getIntent().getSerializableExtra(ValueMess);
        // getExtras is called on the same intent that carried the coupon, so the caller supplies
        // the coupon and the type value together.
        type = getIntent().getExtras().getInt("type");

        // Only couponType 1 to 6 set a title and color prompt; any other value leaves the layout's
        // texts as they are.
        switch (couponView.getCouponType()) {
            case 1:
                toolbarTitle.setText("无门槛券");
                colorTitle.setText("请选择无门槛券颜色");
                break;
            case 2:
                toolbarTitle.setText("现金券");
                colorTitle.setText("请选择现金券颜色");
                break;
            case 3:
                toolbarTitle.setText("满减券");
                colorTitle.setText("请选择满减券颜色");
                break;
            case 4:
                toolbarTitle.setText("失恋券");
                colorTitle.setText("请选择失恋券颜色");
                break;
            case 5:
                toolbarTitle.setText("生活券");
                colorTitle.setText("请选择生活券颜色");
                break;
            case 6:
                toolbarTitle.setText("自定义券");
                colorTitle.setText("请选择自定义券颜色");
                break;
        }

        //颜色
        radio_group.setOnCheckedChangeListener(mOnCheckedChangeListener);

        // Types 1 and 2 show no spend threshold. Every other type builds the threshold text from
        // satisfyMoney, passed through DateUtil.optimizeData as a string.
        if (!EmptyUtil.isEmpty(couponView)) {
            if (couponView.getCouponType() == 1) {
                executionStatus.setText("立即领取");
                fullReduction.setText("无使用门槛");
            } else if (couponView.getCouponType() == 2) {
                executionStatus.setText("立即兑换");
                fullReduction.setText("无使用门槛");
            } else {
                executionStatus.setText("立即兑换");
                fullReduction.setText("满" + DateUtil.optimizeData(String.valueOf(couponView.getSatisfyMoney())) + "可用");
            }

            // The amount is the currency sign followed by the optimized cash amount, with a
            // proportion of 1.5 passed to the span builder.
            states_money.setText(SpannableStringUtil.getBuilder("¥").append(DateUtil.optimizeData(String.valueOf(couponView.getCashMoney()))).setProportion(1.5f).create());
            slogan.setText(couponView.getSlogan());
            // Every dash in the start and end values becomes a dot, so the only dash left in the
            // shown range is the one joining them.
            states_time.setText(couponView.getStartTime().toString().replace("-", ".") + "-" + couponView.getEndTime().toString().replace("-", "."));
            // Shows the remaining count from cashCount between the fixed prefix and suffix.
            states_.setText("剩余" + couponView.getCashCount() + "张");
        }

        // Applies the stored ticketColor with the same steps as the radio listener. Because the
        // listener is attached above, the check call can fire it and repeat the same styling,
        // which gives the same result.
        if (couponView != null) {
            //按券已有颜色初始化样式
            switch (couponView.getTicketColor()) {
                case 0:
                    sPayType = 0;
                    states_get.setBackgroundResource(R.drawable.bg_coupon_1_1);
                    spliceMachName(states_title, couponView, R.drawable.bg_coupon_1);
                    // The divider uses the same RGB as the texts in eight-digit form, where the
                    // leading 2A is the alpha byte, giving a translucent line.
                    states_.setTextColor(Color.parseColor("#FA4E4D"));
                    states_money.setTextColor(Color.parseColor("#FA4E4D"));
                    line.setBgColor(Color.parseColor("#2AFA4E4D"));

                    //颜色
                    radio_group.check(mCoupon1.getId());
                    break;
                case 1:
                    sPayType = 1;
                    states_get.setBackgroundResource(R.drawable.bg_coupon_2_2);
                    spliceMachName(states_title, couponView, R.drawable.bg_coupon_2);
                    states_.setTextColor(Color.parseColor("#71D8C3"));
                    states_money.setTextColor(Color.parseColor("#71D8C3"));
                    line.setBgColor(Color.parseColor("#2A71D8C3"));

                    //颜色
                    radio_group.check(mCoupon2.getId());
                    break;
                case 2:
                    sPayType = 2;
                    states_get.setBackgroundResource(R.drawable.bg_coupon_3_3);
                    spliceMachName(states_title, couponView, R.drawable.bg_coupon_3);
                    states_.setTextColor(Color.parseColor("#79CDF2"));
                    states_money.setTextColor(Color.parseColor("#79CDF2"));
                    line.setBgColor(Color.parseColor("#2A79CDF2"));

                    //颜色
                    radio_group.check(mCoupon3.getId());
                    break;
                case 3:
                    sPayType = 3;
                    states_get.setBackgroundResource(R.drawable.bg_coupon_4_4);
                    spliceMachName(states_title, couponView, R.drawable.bg_coupon_4);
                    states_.setTextColor(Color.parseColor("#FF9572"));
                    states_money.setTextColor(Color.parseColor("#FF9572"));
                    line.setBgColor(Color.parseColor("#2AFF9572"));

                    //颜色
                    radio_group.check(mCoupon4.getId());
                    break;
                case 4:
                    sPayType = 4;
                    states_get.setBackgroundResource(R.drawable.bg_coupon_5_5);
                    spliceMachName(states_title, couponView, R.drawable.bg_coupon_5);
                    states_.setTextColor(Color.parseColor("#FF447F"));
                    states_money.setTextColor(Color.parseColor("#FF447F"));
                    line.setBgColor(Color.parseColor("#2AFF447F"));

                    //颜色
                    radio_group.check(mCoupon5.getId());
                    break;
            }
        }
    }

    /**
     * Styles the tag on the title view and sets its text to a padded type label followed by the
     * merchant shop name. The span 0 to 7 equals the length of each fixed label: two spaces, three
     * characters and two spaces. For custom type 6 the label is the coupon name padded the same
     * way, so a three-character name gives an end of 3 + 4 = 7. Other types set only the tag style
     * and leave the text unchanged.
     */
    private void spliceMachName(TagTextView tagTextView, CouponView couponView, int bg) {
        tagTextView.setTagsBackgroundStyle(bg);
        tagTextView.setTagTextColor("#ffffff");
        tagTextView.setTagTextSize(10);

        switch (couponView.getCouponType()) {
            case 1:
                //无门槛券
                tagTextView.setTagAnyway(0, 7, "  无门槛  " + UserInfoUtil.getInstance().getMechantShopName());
                break;
            case 2:
                //现金券
                tagTextView.setTagAnyway(0, 7, "  现金劵  " + UserInfoUtil.getInstance().getMechantShopName());
                break;
            case 3:
                //满减券
                tagTextView.setTagAnyway(0, 7, "  满减劵  " + UserInfoUtil.getInstance().getMechantShopName());
                break;
            case 4:
                //失恋券
                tagTextView.setTagAnyway(0, 7, "  失恋劵  " + UserInfoUtil.getInstance().getMechantShopName());
                break;
            case 5:
                //生活券
                tagTextView.setTagAnyway(0, 7, "  生活劵  " + UserInfoUtil.getInstance().getMechantShopName());
                break;
            case 6:
                //自定义券
                String ticketName = "  " + couponView.getName() + "  " + UserInfoUtil.getInstance().getMechantShopName();
                tagTextView.setTagAnyway(0, couponView.getName().length() + 4, ticketName);
                break;
        }

    }

    /**
     * 颜色选择
     */
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            // Maps each radio button to color index 0 to 4, its drawable pair and its text color.
            // These values must stay in step with the matching switch in initData, or a restored
            // coupon and a freshly picked one would look different.
            switch (checkedId) {
                case R.id.coupon_1:
                    sPayType = 0;
                    states_get.setBackgroundResource(R.drawable.bg_coupon_1_1);
                    spliceMachName(states_title, couponView, R.drawable.bg_coupon_1);
                    states_.setTextColor(Color.parseColor("#FA4E4D"));
                    states_money.setTextColor(Color.parseColor("#FA4E4D"));
                    line.setBgColor(Color.parseColor("#2AFA4E4D"));
                    break;
                case R.id.coupon_2:
                    sPayType = 1;
                    states_get.setBackgroundResource(R.drawable.bg_coupon_2_2);
                    spliceMachName(states_title, couponView, R.drawable.bg_coupon_2);
                    states_.setTextColor(Color.parseColor("#71D8C3"));
                    states_money.setTextColor(Color.parseColor("#71D8C3"));
                    line.setBgColor(Color.parseColor("#2A71D8C3"));
                    break;
                case R.id.coupon_3:
                    sPayType = 2;
                    states_get.setBackgroundResource(R.drawable.bg_coupon_3_3);
                    spliceMachName(states_title, couponView, R.drawable.bg_coupon_3);
                    states_.setTextColor(Color.parseColor("#79CDF2"));
                    states_money.setTextColor(Color.parseColor("#79CDF2"));
                    line.setBgColor(Color.parseColor("#2A79CDF2"));
                    break;
                case R.id.coupon_4:
                    sPayType = 3;
                    states_get.setBackgroundResource(R.drawable.bg_coupon_4_4);
                    spliceMachName(states_title, couponView, R.drawable.bg_coupon_4);
                    states_.setTextColor(Color.parseColor("#FF9572"));
                    states_money.setTextColor(Color.parseColor("#FF9572"));
                    line.setBgColor(Color.parseColor("#2AFF9572"));
                    break;
                case R.id.coupon_5:
                    sPayType = 4;
                    states_get.setBackgroundResource(R.drawable.bg_coupon_5_5);
                    spliceMachName(states_title, couponView, R.drawable.bg_coupon_5);
                    states_.setTextColor(Color.parseColor("#FF447F"));
                    states_money.setTextColor(Color.parseColor("#FF447F"));
                    line.setBgColor(Color.parseColor("#2AFF447F"));
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_coupon_add_back;
    }

    @OnClick({R.id.toolbarBack, R.id.coupon_lin_rules, R.id.coupon_add_next})
    public void onViewClicked(View view) {
        // Drops a click that isFastClick reports as too soon after the last one.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            // Shows the coupon's remark in a dialog, with a fixed fallback text when the remark is
            // empty. Only the cancel callback dismisses the dialog here.
            case R.id.coupon_lin_rules:
                //使用规则
                new CouponCashDialog.Builder(this)
                        .setTitle("使用规则")
                        .setMessage(EmptyUtil.isEmpty(couponView.getRemark()) ? "无" : couponView.getRemark())
                        // 确定按钮文本
                        .setConfirm("我知道了")
                        .setTextCenter(0)
                        .setListener(new CouponCashDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                            }

                            @Override
                            public void onCancle(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.coupon_add_next:
                // The chosen color is written into the coupon before the edit request, so the
                // saved coupon carries the current selection. The outcome arrives through
                // editCouponSuccess or editCouponFail.
                couponView.setTicketColor(sPayType);
                presenter.editCoupon(couponView);
                break;
        }
    }

    @Override
    public void getCouponListSuccess(List<CouponView> list) {

    }

    @Override
    public void getCouponListFail(String errMsg) {

    }

    @Override
    public void showLoading() {
        // Shows the base class's progress dialog while the presenter works.
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the base class; this screen handles no results itself.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * After a successful edit, closes an earlier screen picked by the type extra: the add-more
     * screen for 0 and the add screen otherwise. It then finishes this one.
     */
    @Override
    public void editCouponSuccess(BaseResponse baseResponse) {
        //修改成功
        if (type == 0) {
            ActivityCollector.closeActivityExist(CashCouponAddMoreActivity.class);
        } else {
            ActivityCollector.closeActivityExist(CashCouponAddActivity.class);
        }
        finish();
    }

    @Override
    public void editCouponFail(String errMsg) {
        // Leaves the screen open and shows the error text, so the user can retry with the same
        // selection.
        toastError(errMsg);
    }
}
