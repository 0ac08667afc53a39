/*
 * Shows the details of one user coupon passed in through the launching intent and, for coupons in
 * state 1, asks the presenter for the matching order figures. Almost all work happens in
 * initToolbar. It reads the CouponViewForReco once into userCouponBean, then fills the toolbar
 * title, code number, state label, amount badge background, type description, validity period and
 * the remaining text fields from it. The presenter's results arrive through getCoupDetailSuccess,
 * which writes the order total, discount and paid amounts, or through getCoupDetailFailed, which
 * shows the message as a toast. showLoading and hideLoading map the view's loading hooks onto the
 * base class dialog.
 */
package com.eltatix.businesscircle.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.jason.rxhttp.utils.ToastUtils;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.CouponViewForReco;
import com.eltatix.businesscircle.module.contract.CashCouponContract;
import com.eltatix.businesscircle.module.presenter.CashCouponPresenterImple;
import com.eltatix.businesscircle.util.DateUtil;

import java.util.HashMap;

public class CouponDetailsActivity extends BaseMvpActivity<CashCouponContract.IPresenter> implements CashCouponContract.IView {

    @BindView(R.id.cash_money)
    TextView mCashMoney;
    @BindView(R.id.mchName)
    TextView mMchName;
    @BindView(R.id.userCouponState)
    TextView mUserCouponState;
    @BindView(R.id.coupon_num)
    TextView mCouponNum;
    @BindView(R.id.orderAmount)
    TextView mOrderAmount;
    @BindView(R.id.orderAmountView)
    LinearLayout mOrderAmountView;
    @BindView(R.id.discountedPrice)
    TextView mDiscountedPrice;
    @BindView(R.id.discountedPriceView)
    LinearLayout mDiscountedPriceView;
    @BindView(R.id.theAmountActuallyPaid)
    TextView mTheAmountActuallyPaid;
    @BindView(R.id.theAmountActuallyPaidView)
    LinearLayout mTheAmountActuallyPaidView;
    @BindView(R.id.usageTime)
    TextView mUsageTime;
    @BindView(R.id.usageTimeView)
    LinearLayout mUsageTimeView;
    /**
     * Container for the order-related rows; it is made visible only when the coupon state is 1,
     * the only state for which the detail request is sent.
     */
    @BindView(R.id.usageDetailsView)
    LinearLayout mUsageDetailsView;
    @BindView(R.id.couponTypeTitle)
    TextView mCouponTypeTitle;
    @BindView(R.id.couponTypeContent)
    TextView mCouponTypeContent;
    @BindView(R.id.username)
    TextView mUsername;
    @BindView(R.id.couponType)
    LinearLayout mCouponType;
    @BindView(R.id.validityPeriod)
    TextView mValidityPeriod;
    @BindView(R.id.validityPeriodView)
    LinearLayout mValidityPeriodView;
    @BindView(R.id.taskMoney)
    TextView mTaskMoney;
    @BindView(R.id.taskMoney_lin)
    LinearLayout mTaskMoneyLin;
    @BindView(R.id.createTime)
    TextView mCreateTime;
    @BindView(R.id.createTime_lin)
    LinearLayout mCreateTimeLin;
    @BindView(R.id.remark)
    TextView mRemark;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarBack)
    AppCompatImageView toolbarBack;
    /**
     * The coupon being displayed, deserialized from the "bean" intent extra in initToolbar; every
     * text and background on the screen is derived from it.
     */
    private CouponViewForReco userCouponBean;
    /**
     * Id of the displayed coupon, copied from userCouponBean.getId() when the extra is present.
     */
    private int recordId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_details;
    }

    @Override
    protected CashCouponContract.IPresenter createPresenter() {
        return new CashCouponPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("劵码详情");
        // Expects the coupon under the key "bean"; the code after this block reads userCouponBean
        // unconditionally, so the activity must be launched with that extra.
        if (getIntent().getExtras()!=null){
            userCouponBean = (CouponViewForReco) getIntent().getSerializableExtra("bean");
            recordId = userCouponBean.getId();
        }
        // State 1 shows the usage details section and a code number wrapped in a line-through
        // span, rendered through Html.fromHtml; any other state hides the section and shows the
        // code as plain text.
        if (userCouponBean.getUserCouponState() == 1) {
            mUsageDetailsView.setVisibility(View.VISIBLE);
            String strHtml= "<font>券码编号：</font><span style=text-decoration:line-through>" + userCouponBean.getCodeNum() + "</span>";
            mCouponNum.setText(Html.fromHtml(strHtml));
        }else {
            mUsageDetailsView.setVisibility(View.GONE);
            mCouponNum.setText("券码编号：" + userCouponBean.getCodeNum());
        }
        mCashMoney.setText(DateUtil.optimizeData(String.valueOf(userCouponBean.getCashMoney())));
        // State 0 gives the state label the first color; every other state, including 1, gets the
        // second.
        if (userCouponBean.getUserCouponState() == 0) {
            mUserCouponState.setTextColor(Color.parseColor("#FA5251"));
        } else {
            mUserCouponState.setTextColor(Color.parseColor("#666666"));
        }
        // Only state 1 triggers the detail request; its results land in getCoupDetailSuccess,
        // which fills the rows inside mUsageDetailsView made visible above.
        if (userCouponBean.getUserCouponState() == 1){
            presenter.UserCouponDetail(userCouponBean.getCouponId(),userCouponBean.getId());
        }
        mUserCouponState.setText(userCouponBean.getUserCouponStateStr());

        // Ticket colors 0 to 4 select bg_coupon_1_r to bg_coupon_5_r, shifted by one, unless the
        // state string equals "已过期", which gives bg_coupon_6_r; colors outside 0 to 4 also get
        // bg_coupon_6_r without checking the state. For example, color 2 on a coupon not in that
        // state gives bg_coupon_3_r, and color 7 gives bg_coupon_6_r whatever the state.
        switch (userCouponBean.getTicketColor()) {
            case 0:
                if ( userCouponBean.getUserCouponStateStr().equalsIgnoreCase("已过期")){
                    mCashMoney.setBackgroundResource(R.drawable.bg_coupon_6_r);
                }else {
                    mCashMoney.setBackgroundResource(R.drawable.bg_coupon_1_r);
                }
                break;
            case 1:
                if ( userCouponBean.getUserCouponStateStr().equalsIgnoreCase("已过期")){
                    mCashMoney.setBackgroundResource(R.drawable.bg_coupon_6_r);
                }else {
                    mCashMoney.setBackgroundResource(R.drawable.bg_coupon_2_r);
                }
                break;
            case 2:
                if ( userCouponBean.getUserCouponStateStr().equalsIgnoreCase("已过期")){
                    mCashMoney.setBackgroundResource(R.drawable.bg_coupon_6_r);
                }else {
                    mCashMoney.setBackgroundResource(R.drawable.bg_coupon_3_r);
                }
                break;
            case 3:
                if ( userCouponBean.getUserCouponStateStr().equalsIgnoreCase("已过期")){
                    mCashMoney.setBackgroundResource(R.drawable.bg_coupon_6_r);
                }else {
                    mCashMoney.setBackgroundResource(R.drawable.bg_coupon_4_r);
                }
                break;
            case 4:
                if ( userCouponBean.getUserCouponStateStr().equalsIgnoreCase("已过期")){
                    mCashMoney.setBackgroundResource(R.drawable.bg_coupon_6_r);
                }else {
                    mCashMoney.setBackgroundResource(R.drawable.bg_coupon_5_r);
                }
                break;
            default:
                mCashMoney.setBackgroundResource(R.drawable.bg_coupon_6_r);
                break;
        }
        // Types 1 and 2 describe a flat amount; types 3 to 6 describe a threshold in the form
        // 满<satisfyMoney>可用<cashMoney>元, and type 6 takes its title from the coupon's own name.
        // Any other type leaves the title, content and mMchName texts as the layout defines them.
        switch (userCouponBean.getType()) {
            case 1:
                mCouponTypeTitle.setText("无门槛劵: ");
                mCouponTypeContent.setText(DateUtil.optimizeData(String.valueOf(userCouponBean.getCashMoney())) + "元");
                // Reads back the content text set on the previous line, so that line must run
                // first; the label repeats whatever the content view then holds.
                mMchName.setText("无门槛劵  " + mCouponTypeContent.getText().toString());
                break;
            case 2:
                mCouponTypeTitle.setText("现金劵: ");
                mCouponTypeContent.setText(DateUtil.optimizeData(String.valueOf(userCouponBean.getCashMoney())) + "元");
                mMchName.setText("现金劵  " + mCouponTypeContent.getText().toString());
                break;
            case 3:
                mCouponTypeTitle.setText("满减劵: ");
                mCouponTypeContent.setText("满" + DateUtil.optimizeData(String.valueOf(userCouponBean.getSatisfyMoney())) + "可用" + DateUtil.optimizeData(String.valueOf(userCouponBean.getCashMoney())) + "元");
                // Unlike the content line, the mMchName label stops after 可用 and leaves out the
                // cash amount.
                mMchName.setText("满减劵  " + "满" + DateUtil.optimizeData(String.valueOf(userCouponBean.getSatisfyMoney())) + "可用");
                break;
            case 4:
                mCouponTypeTitle.setText("失恋劵: ");
                mCouponTypeContent.setText("满" + DateUtil.optimizeData(String.valueOf(userCouponBean.getSatisfyMoney())) + "可用" + DateUtil.optimizeData(String.valueOf(userCouponBean.getCashMoney())) + "元");
                mMchName.setText("失恋劵  " + "满" + DateUtil.optimizeData(String.valueOf(userCouponBean.getSatisfyMoney())) + "可用");
                break;
            case 5:
                mCouponTypeTitle.setText("生活劵: ");
                mCouponTypeContent.setText("满" + DateUtil.optimizeData(String.valueOf(userCouponBean.getSatisfyMoney())) + "可用" + DateUtil.optimizeData(String.valueOf(userCouponBean.getCashMoney())) + "元");
                mMchName.setText("生活劵  " + "满" + DateUtil.optimizeData(String.valueOf(userCouponBean.getSatisfyMoney())) + "可用");
                break;
            case 6:
                mCouponTypeTitle.setText(userCouponBean.getName()+":");
                mCouponTypeContent.setText("满" + DateUtil.optimizeData(String.valueOf(userCouponBean.getSatisfyMoney())) + "可用" + DateUtil.optimizeData(String.valueOf(userCouponBean.getCashMoney())) + "元");
                mMchName.setText(userCouponBean.getName()+ "  " + "满" + DateUtil.optimizeData(String.valueOf(userCouponBean.getSatisfyMoney())) + "可用");
                break;
            default:
                break;
        }

        // Each timestamp needs at least ten characters: dashes become dots and the first ten
        // characters are kept, so a value shaped yyyy-MM-dd HH:mm:ss yields yyyy.MM.dd, and start
        // and end are joined with a dash. A shorter string makes subSequence throw
        // StringIndexOutOfBoundsException.
        mValidityPeriod.setText(userCouponBean.getStartTime().replace("-",".").subSequence(0,10).toString() + "-" + userCouponBean.getEndTime().replace("-",".").subSequence(0,10).toString());
        mTaskMoney.setText(DateUtil.optimizeData(String.valueOf(userCouponBean.getTaskMoney()))+"红包");
        mCreateTime.setText(userCouponBean.getCreateTime());
        mRemark.setText(userCouponBean.getRemark());
        mUsageTime.setText(userCouponBean.getUseTime());
        mUsername.setText(userCouponBean.getUserName());

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The back arrow only finishes the activity; no result is set for the caller.
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Shows the base class progress dialog; hideLoading below dismisses the same dialog.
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
     * Each of the keys totalAmount, couponDisAmount and transAmount must map to a non-null value,
     * because toString is called on it directly; each value is passed through
     * DateUtil.optimizeData and suffixed with 元.
     */
    @Override
    public void getCoupDetailSuccess(HashMap<String, Object> userCoupDetail) {

        mOrderAmount.setText(DateUtil.optimizeData(userCoupDetail.get("totalAmount").toString()) + "元");

        mDiscountedPrice.setText(DateUtil.optimizeData(userCoupDetail.get("couponDisAmount").toString()) + "元");

        mTheAmountActuallyPaid.setText(DateUtil.optimizeData(userCoupDetail.get("transAmount").toString()) + "元");

    }

    /**
     * The failure message is shown as a toast; the usage detail rows keep whatever text they
     * already had.
     */
    @Override
    public void getCoupDetailFailed(String message) {
        ToastUtils.showToast(message);
    }
}
