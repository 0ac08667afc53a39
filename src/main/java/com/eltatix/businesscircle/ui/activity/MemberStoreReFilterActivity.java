/*
 * Filter form for a member's records: the user picks a start and end time with minute pickers, one
 * of four record types, and a shop. Query then forwards these with the phone and user id from the
 * launch extras to MemberStoreReFilterResultActivity. The shop list is loaded from the presenter
 * on start, and the signed-in merchant's own shop is placed first as the default choice. A start
 * time passed in at launch pre-fills the range from that day's midnight to now. Reset clears the
 * times and type but keeps the chosen shop.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.ShopStateManagementModel;
import com.eltatix.businesscircle.module.contract.MemberDetailsContract;
import com.eltatix.businesscircle.module.presenter.MemberDetailsPresenterImple;
import com.eltatix.businesscircle.ui.adapter.CouponLableFilterAdapter;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.EmptyUtil;
import com.eltatix.businesscircle.util.KeyboardUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.StatusBarUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.widget.popup.ShopListNoHeaderPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MemberStoreReFilterActivity extends BaseMvpActivity<MemberDetailsContract.IPresenter> implements MemberDetailsContract.IView {


    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.start_time_tv)
    AppCompatTextView mStartTimeTv;
    @BindView(R.id.end_time_tv)
    AppCompatTextView mEndTimeTv;

    @BindView(R.id.memberTypeRecyclerView)
    RecyclerView memberTypeRecyclerView;

    @BindView(R.id.mchName)
    AppCompatTextView mchName;

    /**
     * Pickers are rebuilt on every tap, so each one opens at the last date picked.
     */
    TimePickerView startTimeView, endTimeView;
    private CouponLableFilterAdapter mCouponLabelAdapter1;

    // 显示 时间
    Calendar selectStartCalendar, startCalendar;
    /**
     * The select* calendars seed the pickers' initial dates. endStartCalendar is only written, and
     * startCalendar only feeds the default end time.
     */
    Calendar selectEndCalendar, endStartCalendar;

    private int UserId;
    private String sStartTime;
    private String sEndTime;
    private String phone;
    /**
     * Index of the chosen type chip: 0 all, 1 stored value, 2 consumption, 3 refund, as added in
     * initData.
     */
    private int type;

    private List<ShopStateManagementModel> shopOfBranchList = new ArrayList<>();


    /**
     * Shop id sent with the query. It is null until the shop list loads or a shop is picked.
     */
    private String mechantId;

    @Override
    protected MemberDetailsContract.IPresenter createPresenter() {
        return new MemberDetailsPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_store_filter;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        StatusBarUtil.setColor(this, Color.WHITE, 0);

        toolbarTitle.setText("筛选");

        if (getIntent().getExtras() != null) {
            phone = getIntent().getExtras().getString("EXTRA_MODEL");
            // getInt returns 0 when "userId" is absent.
            UserId = getIntent().getExtras().getInt("userId");
            sStartTime = getIntent().getExtras().getString("startTime");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reads sStartTime, so it depends on initToolbar having already pulled it from the extras.
        initCalender();
        // The list order defines the type index stored in type, so reordering these labels changes
        // the state sent to the result screen.
        List<String> classifyLists = new ArrayList<>();
        classifyLists.add("全部");
        classifyLists.add("储值");
        classifyLists.add("消费");
        classifyLists.add("退款");
        mCouponLabelAdapter1 = new CouponLableFilterAdapter(mContext, classifyLists);
        memberTypeRecyclerView.setAdapter(mCouponLabelAdapter1);

        mCouponLabelAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mCouponLabelAdapter1.setSelect(position);
                type = position;
            }
        });


        // 获取全部门店列表
        presenter.obtainAllShopList();
    }

    /**
     * Only when a start day was passed in does it pre-fill both fields; otherwise both stay empty
     * and sStartTime and sEndTime stay as read (possibly null).
     */
    private void initCalender() {
        startCalendar = Calendar.getInstance();
        endStartCalendar = Calendar.getInstance();

        selectStartCalendar = Calendar.getInstance();
        selectEndCalendar = Calendar.getInstance();

        startCalendar.setTime(new Date());

        if (!TextUtils.isEmpty(sStartTime)) {
            // A day string gets " 00:00" appended so that it matches the yyyy-MM-dd HH:mm text the
            // pickers write and DateUtil parses.
            sStartTime = sStartTime + " 00:00";
            // The default end is the current time formatted to the minute.
            sEndTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(startCalendar.getTime());
            mStartTimeTv.setText(sStartTime);
            mEndTimeTv.setText(sEndTime);
        }
    }

    @OnClick({R.id.toolbarBack, R.id.start_time_tv, R.id.end_time_tv, R.id.reset_tv, R.id.query_tv, R.id.selectMchView})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.selectMchView:
                // 显示所有门店的弹窗
                showAllShopPopMenu(view);
                break;
            case R.id.start_time_tv:
                KeyboardUtil.hideSoftInput(this);
                startTimeView = new TimePickerBuilder(this, (date, v) -> {
                    String endText = mEndTimeTv.getText().toString();
                    // Compared to the minute, as the fields show them.
                    Date start = DateUtil.parseTimeStringToDate1(DateUtil.getTime(date, "yyyy-MM-dd HH:mm"));
                    // An empty end field means nothing to compare against, so any start is
                    // accepted.
                    if (!TextUtils.isEmpty(endText) && !DateUtil.isEffectiveDateBefore(start, DateUtil.parseTimeStringToDate1(endText))) {
                        ToastUtils.show("结束时间必须在开始时间之后！");
                        return;
                    }
                    sStartTime = DateUtil.getTime(date, "yyyy-MM-dd HH:mm");
                    mStartTimeTv.setText(sStartTime);

                    // The start picker's date is reused as its next initial date.
                    selectStartCalendar.setTime(date);
                    endStartCalendar.setTime(date);
                    // This rewrites the end field from sEndTime, so the end text always reflects
                    // the last stored value.
                    mEndTimeTv.setText(sEndTime);

                })
                        .setTitleText(getString(R.string.account_book_screen_start_time))
                        .setTitleSize(15)
                        .setSubCalSize(15)
                        .setTitleColor(Color.parseColor("#FFA2A2A2"))
                        .setCancelColor(Color.parseColor("#FFA2A2A2"))
                        .setSubmitColor(Color.parseColor("#FFCDB375"))
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .setDate(selectStartCalendar)
                        .isDialog(false)
                        .isAlphaGradient(true)
                        .build();
                startTimeView.show();
                break;
            case R.id.end_time_tv:
                // The end picker opens only after a start exists, since its check parses the start
                // field's text.
                if (EmptyUtil.isEmpty(mStartTimeTv.getText().toString())) {
                    ToastUtils.show("请先选择开始时间！");
                    return;
                }
                endTimeView = new TimePickerBuilder(this, (date, v) -> {
                    // A picked end is stored only when DateUtil.isEffectiveDateBefore(start, end)
                    // is true; otherwise the toast shows and the fields are left unchanged.
                    if (!DateUtil.isEffectiveDateBefore(DateUtil.parseTimeStringToDate1(mStartTimeTv.getText().toString()), date)) {
                        ToastUtils.show("结束时间必须在开始时间之后！");
                        return;
                    }
                    sEndTime = DateUtil.getTime(date, "yyyy-MM-dd HH:mm");
                    mEndTimeTv.setText(sEndTime);
                    selectEndCalendar.setTime(date);

                })
                        .setTitleText(getString(R.string.account_book_screen_end_time))
                        .setTitleSize(15)
                        .setSubCalSize(15)
                        .setTitleColor(Color.parseColor("#FFA2A2A2"))
                        .setCancelColor(Color.parseColor("#FFA2A2A2"))
                        .setSubmitColor(Color.parseColor("#FFCDB375"))
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .setDate(selectEndCalendar)
                        .isDialog(false)
                        .isAlphaGradient(true)
                        .build();
                endTimeView.show();
                break;
            case R.id.reset_tv:
                mStartTimeTv.setText("");
                mEndTimeTv.setText("");
                sStartTime = "";
                sEndTime = "";
                // Selection returns to index 0 (all); mechantId and the shop label are left as
                // they are.
                mCouponLabelAdapter1.setSelect(0);
                type = 0;
                break;
            case R.id.query_tv:
                Intent intent = new Intent(this, MemberStoreReFilterResultActivity.class);
                // Any string not yet set is sent as null.
                intent.putExtra("state", type);
                intent.putExtra("phone", phone);
                intent.putExtra("UserId", UserId);
                intent.putExtra("startTime", sStartTime);
                intent.putExtra("endTime", sEndTime);
                intent.putExtra("SupportMchId", mechantId);
                startActivity(intent);
                break;
        }
    }

    // 显示所有门店的弹窗
    private void showAllShopPopMenu(View anchorView) {
        // The popup shows the same list the listener indexes, so the position maps straight to a
        // shop.
        new ShopListNoHeaderPopup.Builder(this)
                .setAutoDismiss(true)
                .setList(shopOfBranchList)
                .setSelectedMchId(mechantId)
                .setAnimStyle(R.style.PopAnimTopStyle)
                .setBackgroundDimAmount(0.6f)
                .setListener((window, position, model) -> {
                    mchName.setText(shopOfBranchList.get(position).getName());
                    // The shop name and id are updated together, so the label always matches the
                    // id sent by the query.
                    mechantId = shopOfBranchList.get(position).getMchId();
                })
                .showAsDropDown(anchorView);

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
    public void obtainAllShopListSuccess(List<ShopStateManagementModel> shopList) {
        // Clears the list before rebuilding it, so a repeated callback does not duplicate entries.
        shopOfBranchList.clear();
        ShopStateManagementModel model = new ShopStateManagementModel();
        model.setMchId(UserInfoUtil.getInstance().getMechantId());
        model.setName(UserInfoUtil.getInstance().getMechantShopName());
        // Prepending the signed-in merchant's shop makes index 0 safe below even when shopList is
        // empty.
        shopOfBranchList.add(model);
        shopOfBranchList.addAll(shopList);
        mchName.setText(shopOfBranchList.get(0).getName());
        mechantId = shopOfBranchList.get(0).getMchId();
    }

    @Override
    public void obtainAllShopListFail(String msg) {
        toast(msg);
    }

}
