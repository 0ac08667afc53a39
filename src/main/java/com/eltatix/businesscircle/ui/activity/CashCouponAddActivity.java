/*
 * Runs the screen for filling in a cash coupon. The "type" intent extra picks create mode (0) or
 * edit mode (any other value), in which a ContractCouponBean is read from the intent. Validity
 * dates default to today through twelve months on. Tapping next requires a non-empty usage rule
 * and sends it to the server through the presenter. On success, JudgeCouponRuleSuccess turns the
 * form into a CouponView and passes it on through JumpUtil.
 */
package com.eltatix.businesscircle.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jason.rxhttp.manage.RxUrlManager;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.model.ContractCouponBean;
import com.eltatix.businesscircle.model.CouponView;
import com.eltatix.businesscircle.module.contract.CashCouponContract;
import com.eltatix.businesscircle.module.presenter.CashCouponPresenterImple;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.EmptyUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;

import java.util.Calendar;
import java.util.Date;

public class CashCouponAddActivity extends BaseMvpActivity< CashCouponContract.IPresenter> implements CashCouponContract.IView{
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.start_time_tv)
    AppCompatTextView startTimeTv;
    @BindView(R.id.end_time_tv)
    AppCompatTextView endTimeTv;
    @BindView(R.id.cashMoney)
    AppCompatTextView cashMoney;
    @BindView(R.id.cashCount)
    AppCompatTextView cashCount;
    @BindView(R.id.everyoneDayCount)
    AppCompatTextView everyoneDayCount;
    @BindView(R.id.everyoneChangeCount)
    AppCompatTextView everyoneChangeCount;
    @BindView(R.id.remark)
    AppCompatEditText remark;
    /**
     * Intent extra key under which the serialized ContractCouponBean arrives when type is not 0.
     */
    public static final String ValueMess = "ValueMess";
    Calendar startCalendar;
    Calendar endStartCalendar;
    Calendar selectStartCalendar;
    Calendar selectEndCalendar;
    private int state=2;
    /**
     * Pre-built so create mode has a non-null bean; its product and contract ids are copied into
     * the CouponView on success.
     */
    private ContractCouponBean contractCouponBean = new ContractCouponBean();
    /**
     * 0 creates a new coupon, 1 also pre-fills price and count, and any other non-zero value loads
     * the bean without pre-filling.
     */
    private int type = 0;

    @Override
    protected CashCouponContract.IPresenter createPresenter() {
        return new CashCouponPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("现金券");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra yields 0, so the screen falls back to create mode.
        type = getIntent().getIntExtra("type",0);
        if (type==0){
            contractCouponBean = new ContractCouponBean();
        }else {
            contractCouponBean = (ContractCouponBean) getIntent().getSerializableExtra(ValueMess);
        }
        // Runs in both modes, so an edited coupon still shows the default date range; edit() only
        // touches price and count.
        initCalender();
        if (type ==1){
            edit();
        }
    }

    /**
     * 编辑初始化数据
     */
    private  void edit(){
        if (!EmptyUtil.isEmpty(String.valueOf(contractCouponBean.getCouponPrice()))){
            cashMoney.setText(String.valueOf(contractCouponBean.getCouponPrice()));
        }
        if (!EmptyUtil.isEmpty(String.valueOf(contractCouponBean.getCouponNum()))){
            cashCount.setText(String.valueOf(contractCouponBean.getCouponNum()));
        }
    }

    private void initCalender() {
        startCalendar  = Calendar.getInstance();
        endStartCalendar = Calendar.getInstance();
        selectStartCalendar = Calendar.getInstance();
        selectEndCalendar = Calendar.getInstance();

        startCalendar.setTime(new Date());
        // Twelve months after now; Calendar.add keeps the day of month and clamps it only when the
        // target month is shorter.
        endStartCalendar.add(Calendar.MONTH,12);

        // These dot-separated strings are later sent unchanged as the coupon's start and end
        // times.
        startTimeTv.setText(DateUtil.getTime(startCalendar.getTime(),"yyyy.MM.dd"));
        endTimeTv.setText(DateUtil.getTime(endStartCalendar .getTime(),"yyyy.MM.dd"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_coupon_add_edit;
    }

    @OnClick({R.id.toolbarBack, R.id.coupon_add_next})
    public void onViewClicked(View view) {
        // Extra guard against repeated taps, on top of the debouncing listener installed by the
        // binding class.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.coupon_add_next:
                // The remark is the only field checked here; empty money or count fields become 0
                // on success.
                if (EmptyUtil.isEmpty(remark.getText().toString().trim())) {
                    toastWarning("请输入使用规则");
                    return;
                }
                // Uri.encode percent-escapes the remark so spaces, '&' or '=' inside it cannot
                // split the query string.
                String parm = "remarks="+Uri.encode(remark.getText().toString().trim());
                String url = RxUrlManager.getInstance().getUrl()+"activity/preferential/JudgeCouponRule?"+parm +"&types="+"使用规则";
                // The answer arrives asynchronously through JudgeCouponRuleSuccess or
                // JudgeCouponRuleFail, and the loading dialog is driven by showLoading and
                // hideLoading.
                presenter.JudgeCouponRuleDiscount(url);
                break;
        }
    }


    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void JudgeCouponRuleSuccess(BaseResponse response) {
        // Apart from the two ids taken from the bean, every value comes from what the widgets show
        // at the moment of success.
        CouponView couponView = new CouponView();
        couponView.setSignProductId(contractCouponBean.getProductId());
        couponView.setContractId(contractCouponBean.getContractId());
        // Empty text is replaced by "0" before parsing, so "" gives 0.0 and "12.5" gives 12.5.
        couponView.setCashMoney(Double.parseDouble(cashMoney.getText().toString().equalsIgnoreCase("")?"0":cashMoney.getText().toString()));
        couponView.setCashCount(Integer.parseInt(!cashCount.getText().toString().equalsIgnoreCase("") ? cashCount.getText().toString(): "0"));
        // Same empty-to-zero rule as the money and count fields, but checked through EmptyUtil, so
        // "" gives 0 and "3" gives 3.
        couponView.setEveryoneDayCount(EmptyUtil.isEmpty(everyoneDayCount.getText().toString())?0:Integer.parseInt(everyoneDayCount.getText().toString()));
        couponView.setEveryoneChangeCount(!EmptyUtil.isEmpty(everyoneChangeCount.getText().toString())? Integer.parseInt(everyoneChangeCount.getText().toString()):0);
        couponView.setStartTime(startTimeTv.getText().toString());
        couponView.setEndTime(endTimeTv.getText().toString());
        // Fixed values for this screen, independent of the activity's own state field and of the
        // bean.
        couponView.setState(1);
        couponView.setCouponType(2);
        couponView.setSlogan("支付立减  立即兑换");
        couponView.setRemark(remark.getText().toString());
        JumpUtil.goCashCouponAddBackActivity(this, couponView,1);

    }

    @Override
    public void JudgeCouponRuleFail(String s) {
        // Shows the presenter's failure message; the form stays as entered so the user can correct
        // it.
        toastError(s);
    }
}
