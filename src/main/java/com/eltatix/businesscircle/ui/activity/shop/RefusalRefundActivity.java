package com.eltatix.businesscircle.ui.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.LogisticsOrder;
import com.eltatix.businesscircle.model.NewParcel;
import com.eltatix.businesscircle.module.contract.RefundDetailContract;
import com.eltatix.businesscircle.module.presenter.RefundDetailPresenterImple;
import com.eltatix.businesscircle.ui.activity.CheckSalesScanActivity;
import com.eltatix.businesscircle.ui.adapter.GoodsJuniorTypeAdapter;
import com.eltatix.businesscircle.ui.adapter.MoreParcelAddViewAddapter;
import com.eltatix.businesscircle.util.DisplayUtil;
import com.eltatix.businesscircle.util.DividerItemDecoration;
import com.eltatix.businesscircle.util.SingleClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Screen for entering a refusal reason. When orderRefundStatus is 1 it also collects one or more
 * parcels (carrier plus tracking number). Submitting sends RefundSet, and when refundType is 1 it
 * then sends deliverGoods with the parcels.
 */
public class RefusalRefundActivity extends BaseMvpActivity<RefundDetailContract.IPresenter> implements RefundDetailContract.IView {



    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.content_et)
    AppCompatEditText content_et;
    @BindView(R.id.recy_add_view)
    RecyclerView recy_add_view;

    @BindView(R.id.lin_addparcel)
    LinearLayout lin_addparcel;

    @BindView(R.id.bm_sure)
    MaterialButton bm_sure;
    @BindView(R.id.lin_logisic)
    LinearLayout lin_logisic;

    private PopupWindow mOptionsPopupWindow;
    MoreParcelAddViewAddapter addViewAddapter;
    private String orderNo;
    private List<NewParcel> listAddV;
    private int orderRefundStatus;
    private NewParcel parcel;
    private final int REQUEST_CODE_DATE_SELECT = 1004;
    private int pos = 0;
    private int mPosition = -1;
    private int refundType;
    private HashMap<String,String> expressResult;
    @Override
    protected RefundDetailContract.IPresenter createPresenter() {
        return new RefundDetailPresenterImple();
    }



    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("拒绝原因");
        toolbarRightTv.setVisibility(View.GONE);
    }

    private int id = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_refusal;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

        // Missing extras default to 0. An id of 0 is still sent with the refusal.
        id = getIntent().getIntExtra("id",0);
        orderNo = getIntent().getStringExtra("orderNo");
        refundType = getIntent().getIntExtra("refundType", 0);
        orderRefundStatus = getIntent().getIntExtra("orderRefundStatus", 0);
        // Only status 1 shows the logistics section, and only status 1 has its parcel rows checked
        // on submit.
        if (orderRefundStatus == 1) {
            lin_logisic.setVisibility(View.VISIBLE);
        } else {
            lin_logisic.setVisibility(View.GONE);
        }
        // The list starts with one empty parcel, so the logistics section opens with a row to fill
        // in.
        listAddV = new ArrayList<>();
        parcel = new NewParcel();
        listAddV.add(parcel);
        recy_add_view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        addViewAddapter = new MoreParcelAddViewAddapter(listAddV);
        recy_add_view.setAdapter(addViewAddapter);
        // The carrier list loads asynchronously. Until it succeeds, tapping a row's carrier
        // chooser does nothing.
        presenter.getExpresslist();
        addViewAddapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Removing rows can leave the list empty. The status 1 check on submit
                        // then has no rows to reject.
                        listAddV.remove(position);
                        editRvHeight();
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_scan:
                        // pos records which row receives the scan result or the chosen carrier
                        // when they come back.
                        pos = position;
                        Intent intent = new Intent(RefusalRefundActivity.this, CheckSalesScanActivity.class);
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, REQUEST_CODE_DATE_SELECT);
                        break;
                    case R.id.lin_choose:
                        pos = position;
                        if (expressResult != null && expressResult.size() > 0) {
                            showOptionsPopupWindow(expressResult);
                        }
                        break;
                    default:
                        break;

                }
            }
        });
    }


    @OnClick({R.id.lin_addparcel, R.id.bm_sure, R.id.toolbarBack})
    public void onViewClicked(View view) {
        // This extra fast-click guard runs on top of the debouncing listener set up in the
        // binding.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.lin_addparcel:
                parcel = new NewParcel();
                listAddV.add(parcel);
                editRvHeight();
                addViewAddapter.setAddView(listAddV);
                break;
            case R.id.bm_sure:
                // Statuses other than 1 and 3 submit negotiationType 0.
                int negotiationType = 0;
                // isEmpty only checks length, so a reason made only of spaces is accepted.
                if (TextUtils.isEmpty(content_et.getText().toString())) {
                    toast("请填写拒绝原因");
                    return;
                }
                if (orderRefundStatus == 1) {
                    negotiationType = 8;
                    if (listAddV != null && listAddV.size() > 0) {
                        for (int i = 0; i < listAddV.size(); i++) {
                            // Only null counts as missing. An empty string passes this check.
                            if (listAddV.get(i).getExpressName() == null
                                    || listAddV.get(i).getExpressCode() == null
                                    || listAddV.get(i).getExpressNo() == null) {
                                toast("请完善物流信息");
                                return;
                            }
                        }
                    } else {
                        toast("请完善物流信息");
                        return;
                    }
                } else if (orderRefundStatus == 3) {
                    negotiationType = 10;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("orderNo", orderNo);
                map.put("negotiationType", negotiationType);
                map.put("reasonDescribe", content_et.getText().toString());
                map.put("id", id);
                presenter.RefundSet(map);
                break;
            case R.id.toolbarBack:
                finish();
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
    public void RemarkFail(String message) {

    }

    @Override
    public void RemarkSuccess(String message) {

    }

    @Override
    public void RefundSetSuccess(String message) {
        // The screen closes only after both requests succeed. If deliverGoods fails, it stays open
        // with a toast. This branch depends on refundType alone, not on orderRefundStatus.
        if (refundType == 1) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("orderNo", orderNo);
            map.put("expresses", listAddV);
            map.put("isRefundOrder", true);
            presenter.deliverGoods(map);
        } else {
            finish();
        }
    }

    @Override
    public void deliverGoodsSuccess(String message) {
        finish();
    }

    @Override
    public void deliverGoodsFail(String message) {
        toast(message);
    }

    @Override
    public void RefundSetFail(String message) {
        toast(message);
    }

    @Override
    public void getRefundDetailSuccess(LogisticsOrder mAfterSaleDetail) {

    }

    @Override
    public void getRefundDetailFail(String message) {

    }

    /**
     * With more than two rows, the height is capped at twice the first visible child's height so
     * the rows scroll. For example, rows 120 px high give 240 px. It runs before the adapter is
     * notified, so it uses the new row count with views from the last layout.
     */
    public void editRvHeight() {
        ViewGroup.LayoutParams layoutParams = recy_add_view.getLayoutParams();
        if (listAddV != null && listAddV.size() > 2) {
            layoutParams.height = recy_add_view.getChildAt(0).getHeight() * 2;
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            recy_add_view.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and results without data are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }

        if (requestCode == REQUEST_CODE_DATE_SELECT) {
            // A missing "result" extra writes null into the row, so the submit check then treats
            // that row as incomplete.
            String result = data.getStringExtra("result");
            if (null != listAddV && listAddV.size() > 0 && listAddV.get(pos) != null) {
                listAddV.get(pos).setExpressNo(result);
                addViewAddapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getExpresslistSuccess(HashMap<String, String> map) {
        // Keys are carrier names and values are carrier codes, as read by showOptionsPopupWindow.
        expressResult = map;
    }

    @Override
    public void getExpresslistFailed(String msg) {
        toast(msg);
    }

    /**
     * Bottom sheet for picking a carrier for row pos. Entries follow HashMap iteration order, not
     * sorted order. The row's current carrier name is preselected.
     */
    private void showOptionsPopupWindow(HashMap<String, String> data) {
        View contentView;
        List<NewParcel> list = new ArrayList<>();
        for (String mLab : data.keySet()) {
            NewParcel mName = new NewParcel();
            mName.setExpressCode(data.get(mLab));
            mName.setExpressName(mLab);
            list.add(mName);
        }
        contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_flow, null);
        RecyclerView rv_v = contentView.findViewById(R.id.rv_v);
        ImageView close = contentView.findViewById(R.id.close);
        AppCompatEditText searchEt = contentView.findViewById(R.id.searchEt);
        AppCompatImageView empty = contentView.findViewById(R.id.empty);
        rv_v.addItemDecoration(new DividerItemDecoration(this, RecyclerView.HORIZONTAL, DisplayUtil.dip2px(this, 1), Color.parseColor("#F5F5F5")));
        rv_v.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        GoodsJuniorTypeAdapter juniorTypeAdapter = new GoodsJuniorTypeAdapter(list);
        rv_v.setAdapter(juniorTypeAdapter);
        // Selection is tracked by name rather than position, so it survives filtering.
        juniorTypeAdapter.setSelectedPos(-1);
        if (listAddV.get(pos) != null) {
            juniorTypeAdapter.setSelectedName(listAddV.get(pos).getExpressName());
        }
        juniorTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lin_junior:
                        mPosition = position;
                        juniorTypeAdapter.setSelectedName(list.get(mPosition).getExpressName());
                        if (listAddV != null && listAddV.size() > 0 && listAddV.get(pos) != null) {
                            listAddV.get(pos).setExpressName(list.get(position).getExpressName());
                            listAddV.get(pos).setExpressCode(list.get(position).getExpressCode());
                            addViewAddapter.notifyDataSetChanged();
                        }
                        // Every close path pairs the dismiss with restoring alpha 1, undoing the
                        // 0.5 dim applied when the popup opened.
                        dismissOptionsPopupWindow();
                        setBackgroundAlpha(RefusalRefundActivity.this, 1f);
                        break;


                }
            }
        });
        mOptionsPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets searchEt take keyboard input. The background drawable together with
        // outside-touchable lets a tap outside dismiss the popup.
        mOptionsPopupWindow.setFocusable(true);
        mOptionsPopupWindow.setOutsideTouchable(true);
        mOptionsPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mOptionsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Calling this from onDismiss does not recurse, because dismissOptionsPopupWindow
                // returns early once the popup is no longer showing.
                dismissOptionsPopupWindow();
                setBackgroundAlpha(RefusalRefundActivity.this, 1f);

            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOptionsPopupWindow();
                setBackgroundAlpha(RefusalRefundActivity.this, 1f);
            }
        });
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEt.setText("");
                empty.setVisibility(View.GONE);
                if (null != list && list.size() > 0) {
                    juniorTypeAdapter.setNotifyAdapter(list);
                }
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !s.toString().equals("")) {
                    empty.setVisibility(View.VISIBLE);
                    if (null != list && list.size() > 0) {
                        List<NewParcel> newNearList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            // Matching is a plain case-sensitive substring test on the carrier
                            // name.
                            if (list.get(i).getExpressName().contains(s.toString())) {
                                // Copies are made so the filtered list shares no objects with
                                // list.
                                NewParcel parcel = new NewParcel();
                                parcel.setExpressCode(list.get(i).getExpressCode());
                                parcel.setExpressName(list.get(i).getExpressName());
                                newNearList.add(parcel);
                            }
                        }
                        // When nothing matches, the full list is shown rather than an empty one.
                        if (newNearList.size() > 0) {
                            juniorTypeAdapter.setNotifyAdapter(newNearList);
                        } else {
                            juniorTypeAdapter.setNotifyAdapter(list);
                        }
                    }
                } else {
                    empty.setVisibility(View.GONE);
                    if (null != list && list.size() > 0) {
                        juniorTypeAdapter.setNotifyAdapter(list);
                    }
                }
            }
        });
        // The popup is shown first, then the activity window behind it is dimmed.
        mOptionsPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        //设置背景色
        setBackgroundAlpha(this, 0.5f);
    }

    /**
     * Does nothing when no popup was created or it is already hidden, so every close path can call
     * it.
     */
    private void dismissOptionsPopupWindow() {
        if (mOptionsPopupWindow == null) {
            return;
        }
        if (!mOptionsPopupWindow.isShowing()) {
            return;
        }
        mOptionsPopupWindow.dismiss();

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param activity the activity
     * @param bgAlpha  屏幕透明度0.0-1.0 1表示完全不透明
     */
    private void setBackgroundAlpha(Activity activity, float bgAlpha) {
        // Any value other than exactly 1 adds FLAG_DIM_BEHIND; exactly 1 clears it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);

    }

    @Override
    protected boolean isRegisterWxApi() {
        return true;
    }

}
