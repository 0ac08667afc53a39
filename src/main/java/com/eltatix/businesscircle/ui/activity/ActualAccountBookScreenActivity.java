/*
 * Collects filter choices for a transaction list and opens the results screen with them. initData
 * asks the presenter for the merchant's QR codes, wires both radio groups to one shared listener,
 * and fills three label lists whose tap handlers turn a tapped position into a filter code string.
 * Picker callbacks and listeners write into the activity's fields; reset_tv puts most of them back
 * to defaults, and query_tv passes them, with the chosen QR key and label, to JumpUtil. The QR
 * list arrives later through getQrSelectSuccess, so the code picker opens only after that callback
 * has filled codeQrList with at least one entry.
 */
package com.eltatix.businesscircle.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.ActualAccountBookDetailsModel;
import com.eltatix.businesscircle.model.CodeQr;
import com.eltatix.businesscircle.model.IndustryModel;
import com.eltatix.businesscircle.module.contract.ActualAccountBookDetailsContract;
import com.eltatix.businesscircle.module.presenter.ActualAccountBookDetailsPresenterImple;
import com.eltatix.businesscircle.ui.adapter.CouponLableFilterAdapter;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 交易明细筛选
 */

public class ActualAccountBookScreenActivity extends BaseMvpActivity<ActualAccountBookDetailsContract.IPresenter>
    implements ActualAccountBookDetailsContract.IView {
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.type_all_rb)
    AppCompatRadioButton typeAllRb;
    @BindView(R.id.type_wechat_rb)
    AppCompatRadioButton typeWechatRb;
    @BindView(R.id.type_alipay_rb)
    AppCompatRadioButton typeAlipayRb;
    @BindView(R.id.type_unionpay_rb)
    AppCompatRadioButton typeUnionpayRb;
    @BindView(R.id.type_rg)
    RadioGroup typeRg;
    @BindView(R.id.result_success_rb)
    AppCompatRadioButton resultSuccessRb;
    @BindView(R.id.result_fail_rb)
    AppCompatRadioButton resultFailRb;
    @BindView(R.id.result_rg)
    RadioGroup resultRg;
    @BindView(R.id.end_time_tv)
    AppCompatTextView endTimeTv;
    @BindView(R.id.start_time_tv)
    AppCompatTextView startTimeTv;
    @BindView(R.id.couponTypeRecyclerView)
    RecyclerView mCouponTypeRecyclerView;
    @BindView(R.id.collectionEquipmentRecyclerView)
    RecyclerView mCollectionEquipmentRecyclerView;
    @BindView(R.id.TransactionTypeRecyclerView)
    RecyclerView mTransactionTypeRecyclerView;
    @BindView(R.id.code_tv)
    AppCompatTextView code_tv;


    /**
     * A new picker is built on every tap of its row, so these hold only the most recently built
     * instance.
     */
    TimePickerView startTimeView;
    TimePickerView endTimeView;
    /**
     * startCalendar is moved six months back in initCalender; selectStartCalendar and
     * endStartCalendar receive the chosen start date, and selectEndCalendar receives the chosen
     * end date.
     */
    Calendar startCalendar;
    Calendar endStartCalendar;
    Calendar selectStartCalendar;
    Calendar selectEndCalendar;
    /**
     * Formatted as yyyy-MM-dd HH:mm by the pickers; null until a time is picked, empty strings
     * after reset, and passed to the results screen in either state.
     */
    private String sStartTime, sEndTime;
    /**
     * 0 to 3 for the four pay-type buttons, with 0 for the first button; it changes only through
     * mOnCheckedChangeListener and reset.
     */
    private int sPayType = 0;
    /**
     * -1 until a result button is checked and again after reset; 1 for the success button and 0
     * for the fail button.
     */
    private int sTransStatus = -1;
    /**
     * Each of these three is the empty string while its list's first entry is selected; otherwise
     * it holds the code string set by that list's tap handler.
     */
    private String type = ""; // 卡券类型
    private String equipmentType = "";  // 收款设备
    private String orderType = ""; // 交易类型
    private OptionsPickerView industryPicker;
    private CouponLableFilterAdapter mCouponLabelAdapter1;
    private CouponLableFilterAdapter mCollectionEquipmentLableFilterAdapter;
    private CouponLableFilterAdapter mTransactionTypeLableFilterAdapter;
    private String mchid;
    /**
     * Index of the last chosen QR entry, used to preselect that row the next time the code picker
     * is built.
     */
    private int optionsItem1 = 0;
    /**
     * Key and label of the chosen QR entry; they keep these starting values if the picker is never
     * used, are sent to the results screen either way, and reset_tv leaves them unchanged.
     */
    private String key = "0";
    private String value = "全部";
    /**
     * Rebuilt from codeQrList on each tap of code_layout; the picker callback indexes into it with
     * the chosen position.
     */
    private ArrayList<IndustryModel> industryOneList = new ArrayList<>();
    /**
     * Empty until getQrSelectSuccess replaces it with the presenter's list.
     */
    private List<CodeQr> codeQrList = new ArrayList<>();

    @Override
    protected ActualAccountBookDetailsContract.IPresenter createPresenter() {
        return new ActualAccountBookDetailsPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_actual_accountbook_screen;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_screen);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The merchant id comes from the starting intent and is null if the extra is absent; it is
        // both the QR query argument and a value passed on by query_tv.
        mchid = getIntent().getStringExtra("mchid");
        // Starts the QR code load; the result comes back through getQrSelectSuccess or
        // getQrSelectFail.
        presenter.getQrSelect(mchid);
        //初始化单选事件
        typeRg.setOnCheckedChangeListener(mOnCheckedChangeListener);
        // Both groups share one listener, which tells them apart by the checked button id.
        resultRg.setOnCheckedChangeListener(mOnCheckedChangeListener);
        //初始化开始结束时间
        initCalender();

        //卡券类型
        List<String> couponStr = new ArrayList<>();
        couponStr.add("全部");
        couponStr.add("无门槛券");
        couponStr.add("现金券");
        couponStr.add("满减券");
        couponStr.add("失恋券");
        couponStr.add("生活券");
        couponStr.add("自定义券");
        couponStr.add("随机减");
        couponStr.add("抵扣券");
        // The adapter's setSelect marks the tapped label; position 0 is the first label of the
        // list.
        mCouponLabelAdapter1 = new CouponLableFilterAdapter(mContext, couponStr);
        mCouponTypeRecyclerView.setAdapter(mCouponLabelAdapter1);
        mCouponLabelAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mCouponLabelAdapter1.setSelect(position);
                // Positions map to codes as follows: 0 gives the empty string, 7 gives "0", 8
                // gives "7", and 1 to 6 give their own number, so tapping position 3 sets type to
                // "3".
                if (position == 0) {
                    type = "";
                } else if (position == 7) {
                    type = "0";
                } else if (position == 8) {
                    type = "7";
                } else {
                    type = String.valueOf(position);
                }
            }
        });
        //收款设备
        List<String> collectionEquipmentSType = new ArrayList<>();
        collectionEquipmentSType.add("全部");
        collectionEquipmentSType.add("APP");
        collectionEquipmentSType.add("二维码牌");
        collectionEquipmentSType.add("音箱4G版");
        collectionEquipmentSType.add("扫码王2");
        collectionEquipmentSType.add("收款单");
        collectionEquipmentSType.add("扫码王3");
        mCollectionEquipmentLableFilterAdapter = new CouponLableFilterAdapter(mContext, collectionEquipmentSType);
        mCollectionEquipmentRecyclerView.setAdapter(mCollectionEquipmentLableFilterAdapter);
        mCollectionEquipmentLableFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mCollectionEquipmentLableFilterAdapter.setSelect(position);
                // Positions 1 and 2 give "1" and "2", positions 3 to 6 give "4" to "7", and 0
                // gives the empty string; for example, position 4 sets "5".
                if (position == 0) {
                    equipmentType = "";
                } else if (position == 3) {
                    equipmentType = "4";
                } else if (position == 4) {
                    equipmentType = "5";
                } else if (position == 5) {
                    equipmentType = "6";
                } else if (position == 6) {
                    equipmentType = "7";
                } else {
                    equipmentType = String.valueOf(position);
                }
            }
        });
        //交易类型
        List<String> TransactionTypeSType = new ArrayList<>();
        TransactionTypeSType.add("全部");
        TransactionTypeSType.add("充值");
        TransactionTypeSType.add("消费");
        mTransactionTypeLableFilterAdapter = new CouponLableFilterAdapter(mContext, TransactionTypeSType);
        mTransactionTypeRecyclerView.setAdapter(mTransactionTypeLableFilterAdapter);
        mTransactionTypeLableFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mTransactionTypeLableFilterAdapter.setSelect(position);
                // Position 1 sets "1" and position 2 sets "0"; the list has three entries, so
                // these branches cover every position.
                if (position == 0) {
                    orderType = "";
                } else if (position == 1) {
                    orderType = "1";
                } else if (position == 2) {
                    orderType = "0";
                }
            }
        });
    }

    /**
     * Pay-type ids set sPayType and result ids set sTransStatus. RadioGroup.clearCheck reports id
     * -1, which matches no case, so clearing a group leaves both fields unchanged.
     */
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            switch (i) {
                case R.id.type_all_rb:
                    sPayType = 0;
                    break;
                case R.id.type_wechat_rb:
                    sPayType = 1;
                    break;
                case R.id.type_alipay_rb:
                    sPayType = 2;
                    break;
                case R.id.type_unionpay_rb:
                    sPayType = 3;
                    break;
                case R.id.result_success_rb:
                    sTransStatus = 1;
                    break;
                case R.id.result_fail_rb:
                    sTransStatus = 0;
                    break;
            }
        }
    };

    /**
     * Runs from initData before any picker exists, so every calendar field is non-null by the time
     * a picker callback runs.
     */
    private void initCalender() {
        startCalendar = Calendar.getInstance();
        endStartCalendar = Calendar.getInstance();
        selectStartCalendar = Calendar.getInstance();
        selectEndCalendar = Calendar.getInstance();
        //开始选择为半年前
        startCalendar.setTime(new Date());
        startCalendar.add(Calendar.MONTH, -6);
    }

    @OnClick({R.id.toolbarBack, R.id.start_time_layout, R.id.end_time_layout, R.id.reset_tv, R.id.query_tv, R.id.code_layout})
    public void onViewClicked(View view) {
        // Returns early when SingleClickUtil.isFastClick reports a rapid repeat tap on the same
        // view.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack://返回
                finish();
                break;
            case R.id.start_time_layout: {
                // The picker has no preset range or date. The type array shows year through minute
                // and hides seconds, which matches the yyyy-MM-dd HH:mm format. The callback both
                // shows the formatted time and stores it for the query.
                startTimeView = new TimePickerBuilder(this, (date, v) -> {
                    sStartTime = DateUtil.getTime(date, "yyyy-MM-dd HH:mm");
                    startTimeTv.setText(sStartTime);
                    selectStartCalendar.setTime(date);
                    endStartCalendar.setTime(date);

                }).setTitleText(getString(R.string.account_book_screen_start_time))
                    .setTitleSize(15).setSubCalSize(15)
                    .setTitleColor(Color.parseColor("#FFA2A2A2"))
                    .setCancelColor(Color.parseColor("#FFA2A2A2"))
                    .setSubmitColor(Color.parseColor("#FFCDB375"))
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .isDialog(false).isAlphaGradient(true).build();
                startTimeView.show();
            }
            break;
            case R.id.end_time_layout: {
                // Same picker setup as the start time; only sEndTime, the end label and
                // selectEndCalendar change here.
                endTimeView = new TimePickerBuilder(this, (date, v) -> {
                    sEndTime = DateUtil.getTime(date, "yyyy-MM-dd HH:mm");
                    endTimeTv.setText(sEndTime);
                    selectEndCalendar.setTime(date);
                }).setTitleText(getString(R.string.account_book_screen_end_time))
                    .setTitleSize(15).setSubCalSize(15)
                    .setTitleColor(Color.parseColor("#FFA2A2A2"))
                    .setCancelColor(Color.parseColor("#FFA2A2A2"))
                    .setSubmitColor(Color.parseColor("#FFCDB375"))
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .isDialog(false).isAlphaGradient(true).build();
                endTimeView.show();
            }
            break;
            case R.id.reset_tv:
                // Clearing the groups and then checking typeAllRb fires the shared listener, which
                // sets sPayType to 0; resultRg is left with nothing checked. key, value,
                // optionsItem1 and the code_tv label keep their chosen values.
                startTimeTv.setText("");
                endTimeTv.setText("");
                typeRg.clearCheck();
                resultRg.clearCheck();
                typeAllRb.setChecked(true);
                sStartTime = "";
                sEndTime = "";
                sPayType = 0;
                sTransStatus = -1;
                mCouponLabelAdapter1.setSelect(0);
                mCollectionEquipmentLableFilterAdapter.setSelect(0);
                mTransactionTypeLableFilterAdapter.setSelect(0);
                type = "";
                equipmentType = "";
                orderType = "";
                break;
            case R.id.query_tv: //跳转到交易流水结果页
                // The times are read back from the labels, so the date order is checked only when
                // both are filled. With one or neither filled, the query goes ahead and passes a
                // null or empty string for each missing time.
                if (!TextUtils.isEmpty(startTimeTv.getText().toString())
                    && !TextUtils.isEmpty(endTimeTv.getText().toString())) {
                    // DateUtil parses each label back into a date and isEffectiveDateBefore
                    // decides whether the order is accepted; otherwise a toast is shown and no
                    // navigation happens.
                    if (DateUtil.isEffectiveDateBefore(DateUtil.parseTimeStringToDate(startTimeTv.getText().toString()), DateUtil.parseTimeStringToDate(endTimeTv.getText().toString()))) {
                        JumpUtil.goActualAccountBookScreenResultActivity(this, mchid, sStartTime, sEndTime, sPayType, sTransStatus, type, equipmentType, orderType, key, value);
                    } else {
                        ToastUtils.show("结束时间必须在开始时间之后！");
                    }
                } else {
                    JumpUtil.goActualAccountBookScreenResultActivity(this, mchid, sStartTime, sEndTime, sPayType, sTransStatus, type, equipmentType, orderType, key, value);
                }
                break;
            case R.id.code_layout: {
                // The list is cleared before refilling so that repeated taps don't append
                // duplicate entries.
                if (industryOneList != null && industryOneList.size() > 0) {
                    industryOneList.clear();
                }
                // With no QR codes loaded, either before the presenter answers or after it fails,
                // the tap does nothing.
                if (codeQrList != null && codeQrList.size() > 0) {
                    for (int i = 0; i < codeQrList.size(); i++) {
                        IndustryModel industryOne = new IndustryModel();
                        industryOne.setId(String.valueOf(codeQrList.get(i).getKey()));
                        // Key 0 uses the value alone as its label; any other key is prefixed to
                        // the value, so key 12 with value "A" becomes "12A".
                        if (codeQrList.get(i).getKey() == 0) {
                            industryOne.setName(codeQrList.get(i).getValue());
                        } else {
                            industryOne.setName(codeQrList.get(i).getKey() + codeQrList.get(i).getValue());
                        }
                        industryOneList.add(industryOne);
                    }
                    //选项选择器
                    industryPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                        key = industryOneList.get(options1).getId();
                        value = industryOneList.get(options1).getName();
                        code_tv.setText(value);
                        optionsItem1 = options1;
                    }).setTitleText("二维码编号").setTitleSize(15).setSubCalSize(15).setTitleColor(Color.parseColor("#FFA2A2A2"))
                        .setCancelColor(Color.parseColor("#FFA2A2A2")).setSubmitColor(Color.parseColor("#FFCDB375"))
                        .setContentTextSize(14).setLineSpacingMultiplier(3).setSelectOptions(optionsItem1)
                        .isDialog(false).isRestoreItem(true).isAlphaGradient(true).build();
                    // The freshly rebuilt list is handed to the new picker before it is shown.
                    industryPicker.setPicker(industryOneList);
                    industryPicker.show();
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Checks the stored start string and then the end string, toasting for the first empty one and
     * returning false; it returns true only when both are non-empty.
     */
    private boolean noEmpty() {
        if (TextUtils.isEmpty(sStartTime)) {
            toast("请选择开始日期");
            return false;
        }
        if (TextUtils.isEmpty(sEndTime)) {
            toast("请选择结束日期");
            return false;
        }
        return true;
    }

    @Override
    public void getQrSelectSuccess(List<CodeQr> codeQrList) {
        // Replaces the list reference rather than copying into it; the code picker reads it on the
        // next code_layout tap.
        this.codeQrList = codeQrList;

    }

    @Override
    public void getQrSelectFail(String error) {
        // Shows the presenter's error message; codeQrList keeps its earlier contents, so the code
        // picker stays unavailable if nothing was loaded before.
        toast(error);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void obtainAccountBookDetailsSuccess(ActualAccountBookDetailsModel model) {

    }

    @Override
    public void obtainAccountBookDetailsFail(String error) {

    }
}
