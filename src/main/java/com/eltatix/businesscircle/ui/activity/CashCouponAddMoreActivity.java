/*
 * Form screen for creating or editing a coupon of one of six kinds, with validation before the
 * coupon moves on to the next step. A three-column label grid sets `couponType`, and each kind
 * shows or hides the name, tagline, threshold/reduction and single-amount sections. `initData`
 * reads the intent's "type" extra: 0 opens an empty form, 1 fills the form from a `CouponView`
 * extra and locks the kind. Both modes ask the presenter for the remaining count of kind-1
 * coupons. On "next", the inputs are checked in a fixed order and the free-text fields are sent as
 * a query URL through `JudgeCouponRuleDiscount`. A success callback copies the form into
 * `couponView` and jumps to the following screen.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hjq.toast.ToastUtils;
import com.jason.rxhttp.manage.RxUrlManager;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.model.CouponView;
import com.eltatix.businesscircle.module.contract.CashCouponContract;
import com.eltatix.businesscircle.module.presenter.CashCouponPresenterImple;
import com.eltatix.businesscircle.ui.adapter.CouponLabelAdapter;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.EmptyUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.KeyboardUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CashCouponAddMoreActivity extends BaseMvpActivity<CashCouponContract.IPresenter> implements CashCouponContract.IView, OnRefreshLoadMoreListener {

    @BindView(R.id.listOfTags)
    RecyclerView mListOfTags;
    @BindView(R.id.customCouponNameView)
    LinearLayout mCustomCouponNameView;
    @BindView(R.id.customCouponName)
    AppCompatEditText mCustomCouponName;
    @BindView(R.id.customTaglineView)
    LinearLayout mCustomTaglineView;
    @BindView(R.id.customTagline)
    AppCompatEditText mCustomTagline;
    @BindView(R.id.fullReductionView)
    LinearLayout mFullReductionView;
    @BindView(R.id.fullAmount)
    AppCompatEditText mFullAmount;
    @BindView(R.id.reducedAmount)
    AppCompatEditText mReducedAmount;
    @BindView(R.id.AmountView)
    LinearLayout mAmountView;
    @BindView(R.id.cashMoney)
    AppCompatEditText cashMoney;
    @BindView(R.id.cashCount)
    AppCompatEditText cashCount;
    @BindView(R.id.start_time_tv)
    AppCompatTextView startTimeTv;
    @BindView(R.id.end_time_tv)
    AppCompatTextView endTimeTv;
    @BindView(R.id.remark)
    AppCompatEditText remark;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.everyoneChangeCount)
    AppCompatEditText everyoneChangeCount;
    @BindView(R.id.everyoneDayCount)
    AppCompatEditText everyoneDayCount;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;

    /**
     * Date picker views, rebuilt on every tap of their row so their range and start date match the
     * latest selections.
     */
    TimePickerView startTimeView;
    TimePickerView endTimeView;
    @BindView(R.id.numberOfCoupons)
    AppCompatTextView mNumberOfCoupons;
    @BindView(R.id.slogan)
    AppCompatTextView mSlogan;

    /**
     * Dates as "yyyy.MM.dd" text; submit checks these fields, not the text views, for emptiness.
     */
    private String sStartTime;
    private String sEndTime;
    /**
     * Copied into `couponView` on success; new coupons keep 2, and edit mode replaces it with the
     * loaded coupon's state.
     */
    private int state = 2;

    private int couponType = 1; //1 无门槛券 2 现金券 3 满减券 4 失恋券 5 生活券 6 自定义券

    /**
     * New coupons use a fresh instance; edit mode replaces it with the intent extra, so unchanged
     * fields of an edited coupon carry through to the next screen.
     */
    private CouponView couponView = new CouponView();
    private int type = 0; //0为新增 1为编辑

    private CouponLabelAdapter mCouponLabelAdapter;

    /**
     * `startCalendar` is "now" and is the earliest date the start picker allows;
     * `selectStartCalendar` is the last picked start date and is the earliest date the end picker
     * allows; `selectEndCalendar` is the end picker's initial date.
     */
    Calendar startCalendar;
    Calendar endStartCalendar;
    Calendar selectStartCalendar;
    Calendar selectEndCalendar;

    /**
     * Intent key for the coupon passed in edit mode; `initData` reads it with the same literal.
     */
    public static final String ValueMess = "ValueMess";
    /**
     * Remaining kind-1 coupons reported by the server; it stays 0 until `CouponMaxCountSuccess`
     * runs.
     */
    private int numberOfCoupons;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_coupon_add_more_edit;
    }

    @Override
    protected CashCouponContract.IPresenter createPresenter() {
        return new CashCouponPresenterImple();
    }

    /**
     * Sets the initial layout to match the default `couponType` of 1 (grid position 0), so the
     * form is consistent before any label is tapped.
     */
    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("优惠券");
        mCustomCouponNameView.setVisibility(View.GONE);
        mCustomTaglineView.setVisibility(View.GONE);
        mFullReductionView.setVisibility(View.GONE);
        mAmountView.setVisibility(View.VISIBLE);
        mNumberOfCoupons.setVisibility(View.VISIBLE);
        mCustomTagline.setText("无需兑换 立即领取");

        // Three columns give two rows for the six labels; the list order fixes each kind's number
        // as position + 1.
        mListOfTags.setLayoutManager(new GridLayoutManager(this, 3));
        List<String> list = new ArrayList<>();
        list.add("无门槛券");
        list.add("现金券");
        list.add("满减券");
        list.add("失恋券");
        list.add("生活券");
        list.add("自定义券");
        mCouponLabelAdapter = new CouponLabelAdapter(mContext, list);
        mListOfTags.setAdapter(mCouponLabelAdapter);
        // In edit mode (`type` == 1) taps are ignored, so an existing coupon's kind cannot change.
        mCouponLabelAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (type == 1) {
                return;
            }
            mCouponLabelAdapter.setSelect(position);
            // Position to kind, for example the third label (position 2) gives kind 3, a
            // threshold/reduction coupon.
            couponType = position + 1;
            switch (position) {
                case 0:
                    mCustomCouponNameView.setVisibility(View.GONE);
                    mCustomTaglineView.setVisibility(View.GONE);
                    mFullReductionView.setVisibility(View.GONE);
                    mAmountView.setVisibility(View.VISIBLE);
                    mNumberOfCoupons.setVisibility(View.VISIBLE);
                    mCustomTagline.setText("无需兑换 立即领取");
                    break;
                case 1:
                    mCustomCouponNameView.setVisibility(View.GONE);
                    mCustomTaglineView.setVisibility(View.GONE);
                    mFullReductionView.setVisibility(View.GONE);
                    mNumberOfCoupons.setVisibility(View.GONE);
                    mAmountView.setVisibility(View.VISIBLE);
                    mCustomTagline.setText("支付立减 立即兑换");
                    break;
                case 2:
                    mCustomCouponNameView.setVisibility(View.GONE);
                    mCustomTaglineView.setVisibility(View.GONE);
                    mAmountView.setVisibility(View.GONE);
                    mFullReductionView.setVisibility(View.VISIBLE);
                    mNumberOfCoupons.setVisibility(View.GONE);
                    mCustomTagline.setText("支付立减 立即兑换");
                    break;
                case 3:
                    mCustomCouponNameView.setVisibility(View.GONE);
                    mCustomTaglineView.setVisibility(View.VISIBLE);
                    mFullReductionView.setVisibility(View.VISIBLE);
                    mAmountView.setVisibility(View.GONE);
                    mNumberOfCoupons.setVisibility(View.GONE);
                    mSlogan.setText("失恋宣言");
                    // Kinds 4 and 5 prefill the tagline with a default slogan; kind 6 clears it so
                    // the user writes one.
                    mCustomTagline.setText("以前喜欢一个人现在喜欢一个人");
                    break;
                case 4:
                    mCustomCouponNameView.setVisibility(View.GONE);
                    mCustomTaglineView.setVisibility(View.VISIBLE);
                    mFullReductionView.setVisibility(View.VISIBLE);
                    mAmountView.setVisibility(View.GONE);
                    mNumberOfCoupons.setVisibility(View.GONE);
                    mSlogan.setText("生活态度");
                    mCustomTagline.setText("生活可以将就 也可以讲究");
                    break;
                case 5:
                    mCustomCouponNameView.setVisibility(View.VISIBLE);
                    mCustomTaglineView.setVisibility(View.VISIBLE);
                    mFullReductionView.setVisibility(View.VISIBLE);
                    mAmountView.setVisibility(View.GONE);
                    mNumberOfCoupons.setVisibility(View.GONE);
                    mSlogan.setText("自定义标语");
                    mCustomTagline.setText("");
                    break;
                default:
                    break;
            }
            //选择后置空
            mCustomCouponName.setText("");
            mFullAmount.setText("");
            mReducedAmount.setText("");
            cashMoney.setText("");
            cashCount.setText("");
            everyoneChangeCount.setText("");
            everyoneDayCount.setText("");
            startTimeTv.setText("");
            endTimeTv.setText("");
            sStartTime = "";
            sEndTime = "";
            remark.setText("");
        });
    }

    /**
     * Must run after `initToolbar`, because `edit()` selects a label through
     * `mCouponLabelAdapter`.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            couponView = new CouponView();
            // Id 0 requests the remaining count for a new coupon; edit mode passes the coupon's
            // own id.
            presenter.getCouponMaxCount(0);
        } else {
            // Edit mode needs the serialized coupon under the `ValueMess` key; its state and kind
            // replace the field defaults.
            couponView = (CouponView) getIntent().getSerializableExtra("ValueMess");
            state = couponView.getState();
            couponType = couponView.getType();
            presenter.getCouponMaxCount(couponView.getId());
        }
        // The calendars must exist before any picker row is tapped, because both picker callbacks
        // write into them.
        initCalender();
        if (type == 1) edit();
    }

    /**
     * Same visibility table as the label listener, but keyed by kind (1–6) rather than grid
     * position, and taglines come from the saved slogan instead of the defaults.
     */
    private void edit() {
        switch (couponView.getType()) {
            case 1:
                mCustomCouponNameView.setVisibility(View.GONE);
                mCustomTaglineView.setVisibility(View.GONE);
                mFullReductionView.setVisibility(View.GONE);
                mAmountView.setVisibility(View.VISIBLE);
                mNumberOfCoupons.setVisibility(View.VISIBLE);
                mCustomTagline.setText("无需兑换 立即领取");
                break;
            case 2:
                mCustomCouponNameView.setVisibility(View.GONE);
                mCustomTaglineView.setVisibility(View.GONE);
                mFullReductionView.setVisibility(View.GONE);
                mNumberOfCoupons.setVisibility(View.GONE);
                mAmountView.setVisibility(View.VISIBLE);
                mCustomTagline.setText("支付立减 立即兑换");
                break;
            case 3:
                mCustomCouponNameView.setVisibility(View.GONE);
                mCustomTaglineView.setVisibility(View.GONE);
                mAmountView.setVisibility(View.GONE);
                mFullReductionView.setVisibility(View.VISIBLE);
                mNumberOfCoupons.setVisibility(View.GONE);
                mCustomTagline.setText("支付立减 立即兑换");
                break;
            case 4:
                mCustomCouponNameView.setVisibility(View.GONE);
                mCustomTaglineView.setVisibility(View.VISIBLE);
                mFullReductionView.setVisibility(View.VISIBLE);
                mAmountView.setVisibility(View.GONE);
                mNumberOfCoupons.setVisibility(View.GONE);
                mSlogan.setText("失恋宣言");
                mCustomTagline.setText(couponView.getSlogan());
                break;
            case 5:
                mCustomCouponNameView.setVisibility(View.GONE);
                mCustomTaglineView.setVisibility(View.VISIBLE);
                mFullReductionView.setVisibility(View.VISIBLE);
                mAmountView.setVisibility(View.GONE);
                mNumberOfCoupons.setVisibility(View.GONE);
                mSlogan.setText("生活态度");
                mCustomTagline.setText(couponView.getSlogan());
                break;
            case 6:
                mCustomCouponNameView.setVisibility(View.VISIBLE);
                mCustomTaglineView.setVisibility(View.VISIBLE);
                mFullReductionView.setVisibility(View.VISIBLE);
                mAmountView.setVisibility(View.GONE);
                mNumberOfCoupons.setVisibility(View.GONE);
                mSlogan.setText("自定义标语");
                mCustomTagline.setText(couponView.getSlogan());
                break;
            default:
                break;
        }

        // Kind back to grid position, for example kind 6 highlights position 5.
        if (!EmptyUtil.isEmpty(String.valueOf(couponView.getType())))
            mCouponLabelAdapter.setSelect(couponView.getType() - 1);
        if (!EmptyUtil.isEmpty(couponView.getName())) mCustomCouponName.setText(couponView.getName());
        // Kinds 1 and 2 keep their single amount in `cashMoney`; the others keep the threshold in
        // `satisfyMoney` and the reduction in `cashMoney`, which `JudgeCouponRuleSuccess` writes
        // back the same way.
        if (couponView.getType() == 1 || couponView.getType() == 2) {
            if (!EmptyUtil.isEmpty(String.valueOf(couponView.getCashMoney())))
                cashMoney.setText(DateUtil.optimizeData(String.valueOf(couponView.getCashMoney())));
        } else {
            if (!EmptyUtil.isEmpty(String.valueOf(couponView.getSatisfyMoney())))
                mFullAmount.setText(DateUtil.optimizeData(String.valueOf(couponView.getSatisfyMoney())));
            if (!EmptyUtil.isEmpty(String.valueOf(couponView.getCashMoney())))
                mReducedAmount.setText(DateUtil.optimizeData(String.valueOf(couponView.getCashMoney())));
        }
        if (!EmptyUtil.isEmpty(String.valueOf(couponView.getCashCount())))
            cashCount.setText(String.valueOf(couponView.getCashCount()));
        if (!EmptyUtil.isEmpty(String.valueOf(couponView.getEveryoneDayCount())))
            everyoneDayCount.setText(String.valueOf(couponView.getEveryoneDayCount()));
        if (!EmptyUtil.isEmpty(String.valueOf(couponView.getEveryoneChangeCount())))
            everyoneChangeCount.setText(String.valueOf(couponView.getEveryoneChangeCount()));
        if (!EmptyUtil.isEmpty(couponView.getStartTime())) {
            // Dashes become dots so the stored dates match the "yyyy.MM.dd" text the pickers write
            // and that `DateUtil.parseTimeStringToDate` reads at submit. The select calendars are
            // not set here, so the pickers still open on today's date.
            sStartTime = DateUtil.interceptionTime(couponView.getStartTime().replace("-", "."));
            startTimeTv.setText(sStartTime);
        }
        if (!EmptyUtil.isEmpty(couponView.getEndTime())) {
            sEndTime = DateUtil.interceptionTime(couponView.getEndTime().replace("-", "."));
            endTimeTv.setText(sEndTime);
        }
        if (!EmptyUtil.isEmpty(couponView.getRemark())) remark.setText(couponView.getRemark());
    }

    /**
     * All four calendars start at the current moment; `startCalendar` stays fixed and bounds the
     * start picker so it offers no earlier day.
     */
    private void initCalender() {
        startCalendar = Calendar.getInstance();
        endStartCalendar = Calendar.getInstance();
        selectStartCalendar = Calendar.getInstance();
        selectEndCalendar = Calendar.getInstance();
        startCalendar.setTime(new Date());
    }

    @OnClick({R.id.end_time_layout, R.id.start_time_layout, R.id.coupon_add_next, R.id.toolbarBack})
    public void onViewClicked(View view) {
        // A repeated tap in quick succession is dropped before any picker or request is created.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.end_time_layout:
                KeyboardUtil.hideSoftInput(this);
                // The end picker needs a start date first, because its check and its lower bound
                // both come from the start selection.
                if (EmptyUtil.isEmpty(startTimeTv.getText().toString())) {
                    ToastUtils.show("请先选择开始时间！");
                    return;
                }
                endTimeView = new TimePickerBuilder(this, (date, v) -> {
                    // A rejected end date leaves `sEndTime`, the label and `selectEndCalendar`
                    // unchanged; the picker has already closed.
                    boolean flag = DateUtil.isEffectiveDateBefore(DateUtil.parseTimeStringToDate(startTimeTv.getText().toString()), date);
                    if (!flag) {
                        ToastUtils.show("结束时间必须在开始时间之后！");
                        return;
                    }
                    sEndTime = DateUtil.getTime(date, "yyyy.MM.dd");
                    endTimeTv.setText(sEndTime);
                    selectEndCalendar.setTime(date);
                }).setTitleText(getString(R.string.account_book_screen_end_time))
                        .setTitleSize(15)
                        .setSubCalSize(15)
                        .setTitleColor(Color.parseColor("#FFA2A2A2"))//标题文字颜色
                        .setCancelColor(Color.parseColor("#FFA2A2A2"))//取消按钮文字颜色
                        .setSubmitColor(Color.parseColor("#FFCDB375"))//确定按钮文字颜色
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setRangDate(selectStartCalendar, null) //起始终止年月日设定
                        .setDate(selectEndCalendar)
                        .isDialog(false)
                        .isAlphaGradient(true).build();
                endTimeView.show();
                break;
            case R.id.start_time_layout:
                KeyboardUtil.hideSoftInput(this);
                // A new start date also becomes the end picker's lower bound through
                // `selectStartCalendar`.
                startTimeView = new TimePickerBuilder(this, (date, v) -> {
                    sStartTime = DateUtil.getTime(date, "yyyy.MM.dd");
                    startTimeTv.setText(sStartTime);
                    selectStartCalendar.setTime(date);
                    endStartCalendar.setTime(date);
                    // The end date is kept, not cleared, even if it now falls before the new
                    // start; the check at submit catches that case.
                    endTimeTv.setText(sEndTime);
                }).setTitleText(getString(R.string.account_book_screen_start_time))
                        .setTitleSize(15)
                        .setSubCalSize(15)
                        .setTitleColor(Color.parseColor("#FFA2A2A2"))//标题文字颜色
                        .setCancelColor(Color.parseColor("#FFA2A2A2"))//取消按钮文字颜色
                        .setSubmitColor(Color.parseColor("#FFCDB375"))//确定按钮文字颜色
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setRangDate(startCalendar, null) //起始终止年月日设定
                        .setDate(selectStartCalendar)
                        .isDialog(false)
                        .isAlphaGradient(true).build();
                startTimeView.show();
                break;
            // Checks run in order and stop at the first failure with a toast, so each message
            // names the first missing or invalid field.
            case R.id.coupon_add_next:
                if (couponType == 1 || couponType == 2) {
                    if (EmptyUtil.isEmpty(cashMoney.getText().toString())) {
                        toastWarning("请输入金额");
                        return;
                    }
                    // Text that is not a number, such as ".", parses to 0 and so gets the "greater
                    // than 0" message instead of a crash.
                    if (parseAmount(cashMoney.getText().toString()) <= 0) {
                        toastWarning("金额必须大于0");
                        return;
                    }
                } else {
                    if (EmptyUtil.isEmpty(mFullAmount.getText().toString())) {
                        toastWarning("请输入满金额");
                        return;
                    }
                    if (parseAmount(mFullAmount.getText().toString()) <= 0) {
                        toastWarning("满金额必须大于0");
                        return;
                    }
                    if (EmptyUtil.isEmpty(mReducedAmount.getText().toString())) {
                        toastWarning("请输入减金额");
                        return;
                    }
                    if (parseAmount(mReducedAmount.getText().toString()) <= 0) {
                        toastWarning("减金额必须大于0");
                        return;
                    }
                    // Equal amounts pass; for example threshold 100 with reduction 20 passes,
                    // while threshold 10 with reduction 20 is rejected.
                    if (Double.parseDouble(mFullAmount.getText().toString()) < Double.parseDouble(mReducedAmount.getText().toString())) {
                        toastWarning("满足金额不能低于抵现金额！");
                        return;
                    }
                }
                if (couponType == 6) {
                    if (EmptyUtil.isEmpty(mCustomCouponName.getText().toString())) {
                        toastWarning("请输入自定义劵名");
                        return;
                    }
                }
                if (couponType == 4 || couponType == 5 || couponType == 6) {
                    if (EmptyUtil.isEmpty(mCustomTagline.getText().toString())) {
                        toastWarning("请输入自定义标题");
                        return;
                    }
                }
                if (EmptyUtil.isEmpty(cashCount.getText().toString())) {
                    toastWarning("优惠券数量必须大于0");
                    return;
                }
                // Counts are whole numbers: "3" passes and "0" is rejected here.
                if (Integer.parseInt(cashCount.getText().toString()) <= 0) {
                    toastWarning("优惠券数量必须大于0");
                    return;
                }
                // Only kind 1 is limited by the server count; for example 5 remaining and 6
                // requested is rejected. Until the count response arrives, the cap is 0.
                if (couponType == 1) {
                    if (Integer.parseInt(cashCount.getText().toString()) > numberOfCoupons) {
                        toastWarning("您最多还可发放" + numberOfCoupons + "张无门槛劵");
                        return;
                    }
                }
                if (EmptyUtil.isEmpty(sStartTime)) {
                    toastWarning("请选择开始时间");
                    return;
                }
                if (EmptyUtil.isEmpty(sEndTime)) {
                    toastWarning("请选择结束时间");
                    return;
                }
                // The end date must come after the start date here as well, because changing the
                // start date may leave an earlier end date in place.
                boolean isTrue = DateUtil.isEffectiveDateBefore(DateUtil.parseTimeStringToDate(startTimeTv.getText().toString()), DateUtil.parseTimeStringToDate(endTimeTv.getText().toString()));

                if (!isTrue) {
                    ToastUtils.show("结束时间必须在开始时间之后！");
                    return;
                }
                // The usage rule is checked after trimming, so text made only of spaces counts as
                // empty.
                if (EmptyUtil.isEmpty(remark.getText().toString().trim())) {
                    toastWarning("请输入使用规则");
                    return;
                }
                // Builds repeated `remarks` and `types` query parameters that pair by position:
                // kinds 4–5 send tagline then rule, kinds 1–3 send only the rule, and kind 6 sends
                // name, tagline, rule. User text is encoded with `Uri.encode`. The local `type`
                // hides the mode field inside this block.
                String remarks = null;
                String type = null;
                if (couponType == 4 || couponType == 5) {
                    remarks = "remarks=" + Uri.encode(mCustomTagline.getText().toString()) + "&remarks=" + Uri.encode(remark.getText().toString().trim());
                    type = "&types=标语&types=使用规则";
                } else if (couponType == 1 || couponType == 2 || couponType == 3) {
                    remarks = "remarks=" + Uri.encode(remark.getText().toString());
                    type = "&types=使用规则";
                } else {
                    remarks = "remarks=" + Uri.encode(mCustomCouponName.getText().toString()) + "&remarks=" + Uri.encode(mCustomTagline.getText().toString()) + "&remarks=" + Uri.encode(remark.getText().toString().trim());
                    type = "&types=劵名&types=标语&types=使用规则";
                }
                // The server base URL from `RxUrlManager` plus the rule-check path; the result
                // comes back through `JudgeCouponRuleSuccess` or `JudgeCouponRuleFail`.
                String url = RxUrlManager.getInstance().getUrl() + "activity/preferential/JudgeCouponRule" + "?" + remarks + type;
                presenter.JudgeCouponRuleDiscount(url);
                break;
            case R.id.toolbarBack:
                finish();
                break;
        }
    }

    /**
     * The amount typed, or 0 when the text is no number.
     */
    private static double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            // Returning 0 lets callers report unparsable text through their existing "must be
            // greater than 0" check.
            return 0;
        }
    }

    /**
     * True only for values of at least 5 whose last digit is 5 or 0, for example 25 and 30 give
     * true, while 12, 7 and 3 give false. For 5–9 the first character is also the last, and any
     * value below 5, including negatives, returns false early. The `Integer` is unboxed, so null
     * throws.
     */
    public static boolean is5PCount(Integer value) {
        char endValue = '\0';
        if (value >= 10) {
            endValue = String.valueOf(value).charAt(String.valueOf(value).length() - 1);
        } else if (value >= 5 && value < 10) {
            endValue = String.valueOf(value).charAt(0);
        } else if (value < 5) {
            return false;
        }
        return endValue == '5' || endValue == '0';
    }


    /**
     * Loading callbacks from the presenter map to the base class's progress dialog.
     */
    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    /**
     * Only passes the result to the superclass; this screen reads nothing back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Runs only after the rule check passes, so the amount and count fields have already been
     * checked by the submit path. Empty per-user limits are stored as 0.
     */
    @Override
    public void JudgeCouponRuleSuccess(BaseResponse response) {
        couponView.setCouponType(couponType);
        couponView.setSlogan(mCustomTagline.getText().toString());
        if (couponType == 1 || couponType == 2) {
            couponView.setCashMoney(Double.parseDouble(cashMoney.getText().toString()));
        } else {
            if (couponType == 6) {
                couponView.setName(mCustomCouponName.getText().toString());
                // Kind 6 is the only kind that also stores the custom name; otherwise it stores
                // amounts the same way as kinds 3–5.
                couponView.setCashMoney(Double.parseDouble(mReducedAmount.getText().toString()));
                couponView.setSatisfyMoney(Double.parseDouble(mFullAmount.getText().toString()));
            } else {
                couponView.setCashMoney(Double.parseDouble(mReducedAmount.getText().toString()));
                couponView.setSatisfyMoney(Double.parseDouble(mFullAmount.getText().toString()));
            }
        }
        couponView.setCashCount(Integer.parseInt(cashCount.getText().toString()));
        couponView.setEveryoneDayCount(EmptyUtil.isEmpty(everyoneDayCount.getText().toString()) ? 0 : Integer.parseInt(everyoneDayCount.getText().toString()));
        couponView.setEveryoneChangeCount(EmptyUtil.isEmpty(everyoneChangeCount.getText().toString()) ? 0 : Integer.parseInt(everyoneChangeCount.getText().toString()));
        couponView.setStartTime(sStartTime);
        couponView.setEndTime(sEndTime);
        couponView.setState(state);
        couponView.setRemark(remark.getText().toString());
        // Passes the filled `couponView` and 0 to the next screen.
        JumpUtil.goCashCouponAddBackActivity(this, couponView, 0);
    }

    @Override
    public void JudgeCouponRuleFail(String msg) {
        toastError(msg);
    }

    @Override
    public void CouponMaxCountSuccess(BaseResponse response) {
        // The same response value is shown in the label and used as the kind-1 cap checked on
        // submit; text that is not an integer throws at the parse below.
        mNumberOfCoupons.setText("您最多还可发放" + response.data.toString() + "张无门槛劵");
        numberOfCoupons = Integer.parseInt(response.data.toString());
    }

    @Override
    public void CouponMaxCountFail(String msg) {
        toastError(msg);
    }

    private void notifyAdapter() {
    }

    /**
     * Empty refresh and load-more callbacks required by `OnRefreshLoadMoreListener`.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

}
