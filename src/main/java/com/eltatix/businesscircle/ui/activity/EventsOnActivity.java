/*
 * Shows a page built from a WxIndex and a model type passed in the launch intent, and lets the
 * merchant confirm it. initData fills the banner image, the tip line, and the rate and threshold
 * lines. It picks the text by the merchant collection type and, for type 0, by whether modelType
 * is 2. Tapping onBtn opens a confirmation dialog, and confirming sends the online rate, offline
 * rate and model to the presenter's WxCreate. On success the page closes and
 * LooseChangeOpenActivity opens; on failure the message is toasted. The title bar turns from
 * transparent to a solid color once the page scrolls.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.ModeInfo;
import com.eltatix.businesscircle.model.WxIndex;
import com.eltatix.businesscircle.module.contract.EventsOnContract;
import com.eltatix.businesscircle.module.presenter.EventsOnPresenterImple;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.SpannableStringUtil;
import com.eltatix.businesscircle.widget.dialog.EventsOnDialog;

import java.util.HashMap;

public class EventsOnActivity extends BaseMvpActivity<EventsOnContract.IPresenter> implements EventsOnContract.IView {

    @BindView(R.id.toolbarBack)
    LinearLayout toolbarBack;
    @BindView(R.id.titleView)
    RelativeLayout titleView;
    @BindView(R.id.tv_tips)
    AppCompatTextView tv_tips;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.tv_online)
    AppCompatTextView tv_online;
    @BindView(R.id.tv_offline)
    AppCompatTextView tv_offline;
    @BindView(R.id.tv_order)
    AppCompatTextView tv_order;
    @BindView(R.id.onBtn)
    AppCompatButton onBtn;

    /**
     * Its scroll position drives the title bar color set up in initToolbar.
     */
    @BindView(R.id.scrollview)
    NestedScrollView mScrollview;

    /**
     * Stays null when the intent has no "bean" extra; then initData leaves the layout's own text
     * and onBtn does nothing.
     */
    private WxIndex bean;
    /**
     * Read from the "modelType" extra, default 0. Only the value 2 changes the display, and only
     * when mchCollectionType is 0; the value is sent unchanged as "model" in WxCreate.
     */
    private int modelType = 0;

    @Override
    protected EventsOnContract.IPresenter createPresenter() {
        return new EventsOnPresenterImple();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without any extras neither field is read, so modelType stays 0 and bean stays null.
        if (getIntent().getExtras() != null) {
            modelType = getIntent().getIntExtra("modelType", 0);
            bean = (WxIndex)getIntent().getSerializableExtra("bean");
            if(bean != null){
                if(bean.getMchCollectionType() == 0){ //0：聚商户 1：优商户
                    // modelType 2 swaps in the eventon_bg_top2 banner and its own tip text; any
                    // other value gets the same banner and tip as the non-zero collection types.
                    if(modelType == 2){
                        iv_top.setImageResource(R.drawable.eventon_bg_top2);
                        tv_tips.setText(SpannableStringUtil.getBuilder("商家贡献流量，平台产生收益进行补贴，")
                                .setForegroundColor(Color.parseColor("#000000")).setProportion(1.5f).setBold()
                                .append("最高让利补贴双倍").setForegroundColor(Color.parseColor("#FF2A2A")).setProportion(1.7f).setBold()
                                .append("。").setForegroundColor(Color.parseColor("#000000")).setProportion(1.3f).create());

                    }else {
                        iv_top.setImageResource(R.drawable.eventon_bg_top);
                        tv_tips.setText(SpannableStringUtil.getBuilder("助力“能消费、敢消费、愿消费”,实现")
                                .setForegroundColor(Color.parseColor("#000000")).setProportion(1.5f).setBold()
                                .append("门店业绩倍增").setForegroundColor(Color.parseColor("#FF2A2A")).setProportion(1.7f).setBold()
                                .append("。").setForegroundColor(Color.parseColor("#000000")).setProportion(1.3f).create());
                    }
                    // The offline line is shown only for collection type 0. It shows the rate's
                    // String.valueOf form, passed through DateUtil.removeZeros, with a % suffix.
                    tv_offline.setVisibility(View.VISIBLE);
                    tv_offline.setText(SpannableStringUtil.getBuilder("线下让利比例：").setForegroundColor(Color.parseColor("#333333")).setProportion(1.2f)
                            .append(DateUtil.removeZeros(String.valueOf(bean.getOfflineRate()))+"%").setForegroundColor(Color.parseColor("#FF2A2A")).setProportion(1.4f).create());

                }else {
                    iv_top.setImageResource(R.drawable.eventon_bg_top);
                    tv_tips.setText(SpannableStringUtil.getBuilder("助力“能消费、敢消费、愿消费”,实现")
                            .setForegroundColor(Color.parseColor("#000000")).setProportion(1.5f).setBold()
                            .append("门店业绩倍增").setForegroundColor(Color.parseColor("#FF2A2A")).setProportion(1.7f).setBold()
                            .append("。").setForegroundColor(Color.parseColor("#000000")).setProportion(1.3f).create());
                    // Other collection types hide the offline line, though the confirm payload
                    // still carries offlineRate.
                    tv_offline.setVisibility(View.GONE);
                }
                // An empty or null online rate string clears the line to "" but leaves the view
                // visible.
                tv_online.setText(!TextUtils.isEmpty(bean.getOnlineRateStr()) ? SpannableStringUtil.getBuilder("线上让利比例：").setForegroundColor(Color.parseColor("#333333")).setProportion(1.2f)
                        .append(bean.getOnlineRateStr()).setForegroundColor(Color.parseColor("#FF2A2A")).setProportion(1.4f).create():"");
                // The threshold line is set whenever bean exists, using getThresholdInAmount
                // through the same removeZeros step as the offline rate.
                tv_order.setText(SpannableStringUtil.getBuilder("订单参与门槛：").setForegroundColor(Color.parseColor("#333333")).setProportion(1.2f).append(DateUtil.removeZeros(String.valueOf(bean.getThresholdInAmount()))+"元")
                        .setForegroundColor(Color.parseColor("#FF2A2A")).setProportion(1.4f).create());

            }
        }
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Starts transparent so the banner shows through the title bar until the page scrolls.
        titleView.setBackgroundColor(getResources().getColor(R.color.transparent));
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the title
        // bar stays transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Compares against 10 px of scroll: scrollY 11 paints the solid color, and
                    // scrolling back to 10 or less restores transparency. The color is set again
                    // on every scroll event, not just when the threshold is crossed.
                    if (scrollY > 10){
                        titleView.setBackgroundColor(Color.parseColor("#FF454D"));
                    }else {
                        titleView.setBackgroundColor(getResources().getColor(R.color.transparent));
                    }
                }
            });
        }
    }


    /**
     * Only toolbarBack and onBtn are routed here; a tap that SingleClickUtil judges too fast is
     * dropped before the switch.
     */
    @OnClick({R.id.toolbarBack, R.id.onBtn})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()){
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.onBtn:
                // A null bean or a null description makes the button do nothing; an empty
                // description still opens the dialog, with an empty message.
                if(bean != null && bean.getDescription() != null){
                    // Both branches build the same non-cancelable dialog and send the same
                    // payload; only the greeting line before the description differs.
                    if(bean.getMchCollectionType() == 0){ //0：聚商户 1：优商户
                        new EventsOnDialog.Builder(this)
                                .setTitle("提示")
                                .setMessage(!TextUtils.isEmpty(bean.getDescription()) ?
                                        SpannableStringUtil.getBuilder("尊敬的聚商商户：\n")
                                                .setForegroundColor(Color.parseColor("#000000"))
                                                .append(bean.getDescription())
                                                .create() :"")
                                .setConfirm("确认")
                                .setCancel("取消")
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setListener(new EventsOnDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        // The dialog is dismissed before the request; the map
                                        // values are read from bean and modelType at the moment
                                        // confirm is tapped.
                                        dialog.dismiss();
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("onlineRate",bean.getOnlineRate());
                                        map.put("offlineRate",bean.getOfflineRate());
                                        map.put("model",modelType);
                                        presenter.WxCreate(map);
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }else {
                        // Same dialog and payload as above, for non-zero collection types.
                        new EventsOnDialog.Builder(this)
                                .setTitle("提示")
                                .setMessage(!TextUtils.isEmpty(bean.getDescription()) ?
                                        SpannableStringUtil.getBuilder("尊敬的优商商户：\n")
                                                .setForegroundColor(Color.parseColor("#000000"))
                                                .append(bean.getDescription())
                                                .create() :"")
                                .setConfirm("确认")
                                .setCancel("取消")
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setListener(new EventsOnDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        dialog.dismiss();
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("onlineRate",bean.getOnlineRate());
                                        map.put("offlineRate",bean.getOfflineRate());
                                        map.put("model",modelType);
                                        presenter.WxCreate(map);
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }





                }
                break;
        }


    }

    /**
     * The contract's loading hooks map onto the base activity's progress dialog.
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
     * finish is called first, so the new screen replaces this one and pressing back from it does
     * not return here.
     */
    @Override
    public void WxCreateSuccess(String message) {
        finish();
        startActivity(new Intent(EventsOnActivity.this, LooseChangeOpenActivity.class));
    }

    /**
     * Failure only toasts, leaving the page open so the merchant can tap the button again.
     */
    @Override
    public void WxCreateFail(String msg) {
        toast(msg);
    }

    @Override
    public void VerifyCodeMoneySuccess(String message) {

    }

    @Override
    public void VerifyCodeMoneyFail(String message) {

    }

    @Override
    public void sendCodeMoneySuccess(String message) {

    }

    @Override
    public void sendCodeMoneyFail(String message) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_eventson;
    }

    @Override
    protected boolean isRegisterWxApi() {
        return true;
    }

    @Override
    public void getWxIndexSuccess(WxIndex wxIndex) {

    }

    @Override
    public void getWxIndexFail(String message) {

    }

    @Override
    public void getWxSettingSuccess(WxIndex wxSetting) {

    }

    @Override
    public void getWxSettingFail(String message) {

    }

    @Override
    public void ModeInfoSuccess(ModeInfo info) {

    }

    @Override
    public void ModeInfoFail(String message) {

    }
}
