/*
 * Runs the screen where a seller ships an order. The screen loads the order's receiver and
 * products and the express company list through the presenter, and edits a list of parcels, each
 * holding an express company name, its code and a tracking number. Company choice comes from a
 * searchable bottom popup, and tracking numbers can be scanned. Both write back into the parcel
 * whose row was tapped, which the shared field pos records. Submitting checks every parcel and
 * sends the whole list; the presenter reports back through the Success and Fail callbacks.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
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
import com.eltatix.businesscircle.module.contract.DeliverContract;
import com.eltatix.businesscircle.module.presenter.DeliverPresenterImple;
import com.eltatix.businesscircle.ui.activity.CheckSalesScanActivity;
import com.eltatix.businesscircle.ui.adapter.GoodsJuniorTypeAdapter;
import com.eltatix.businesscircle.ui.adapter.MoreParcelAddViewAddapter;
import com.eltatix.businesscircle.ui.adapter.WlGoodsAdapter;
import com.eltatix.businesscircle.util.DisplayUtil;
import com.eltatix.businesscircle.util.DividerItemDecoration;
import com.eltatix.businesscircle.util.SingleClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The presenter built in createPresenter calls back into the IView methods below: deliverGoods,
 * getExpresslist and getLogisticsDetail each report to a Success or Fail method.
 */
public class DeliverActivity extends BaseMvpActivity<DeliverContract.IPresenter> implements DeliverContract.IView {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.btn_deliver)
    MaterialButton btn_deliver;//去发货
    @BindView(R.id.goods_rv)
    RecyclerView goods_rv;//订单商品
    @BindView(R.id.tv_more)
    AppCompatTextView tv_more;
    @BindView(R.id.recy_add_view)
    RecyclerView recy_add_view;
    @BindView(R.id.lin_addparcel)
    LinearLayout lin_addparcel;//添加包裹
    @BindView(R.id.orderno)
    AppCompatTextView orderno;//订单编号
    @BindView(R.id.name)
    AppCompatTextView name;//联系人
    @BindView(R.id.btn_copy)
    MaterialButton btn_copy;//复制
    /**
     * Stays null until LogisticsDetailSuccess creates it once the order detail arrives; the
     * tv_more toggle uses it.
     */
    private WlGoodsAdapter adapter;
    private LogisticsOrder logisticsOrder;
    MoreParcelAddViewAddapter addViewAddapter;//多个运单视图
    private NewParcel parcel;
    /**
     * The same list instance is handed to the parcel adapter, so changes made here appear after a
     * notify, and it is sent unchanged as "expresses" on submit.
     */
    private List<NewParcel> listAddV; //运单属性集合 包裹
    private String orderNo;
    /**
     * Keys are company names and values are their codes, as showOptionsPopupWindow reads them.
     * Null until getExpresslistSuccess stores the result, so the company picker cannot open before
     * then.
     */
    private HashMap<String, String> expressResult;//物流公司列表
    private boolean flag = false;//是否展开订单商品，true展开，false收起
    private int orderStatues;
    private PopupWindow mOptionsPopupWindow;
    private final int REQUEST_CODE_DATE_SELECT = 1004;//扫描码识别
    private int pos = 0; //记录当前item位置 便于替换当前运单号或者快递公司
    private int mPosition = -1;//弹窗中选中的物流公司位置

    @Override
    protected DeliverContract.IPresenter createPresenter() {
        return new DeliverPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("发货");
        toolbarRightTv.setVisibility(View.GONE);
    }

    @SuppressWarnings("ALL")
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The detail is fetched only when extras exist; LogisticsDetailSuccess later replaces
        // orderNo with the number the server returns.
        if (getIntent().getExtras() != null) {
            orderNo = getIntent().getStringExtra("orderno");
            presenter.getLogisticsDetail(orderNo);
        }

        // Starts with one empty parcel so the form shows a row straight away.
        listAddV = new ArrayList<>();
        parcel = new NewParcel();
        listAddV.add(parcel);
        recy_add_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        addViewAddapter = new MoreParcelAddViewAddapter(listAddV);
        recy_add_view.setAdapter(addViewAddapter);
        // Runs asynchronously; the result lands in expressResult through getExpresslistSuccess.
        presenter.getExpresslist();
        addViewAddapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // notifyDataSetChanged rebinds every row, so later rows shift down to
                        // their new positions. With every row removed, the list is empty and the
                        // deliver check rejects it.
                        listAddV.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_scan:
                        // Saved before the scanner starts so onActivityResult knows which parcel
                        // receives the scanned number.
                        pos = position;
                        //启动二维码扫描功能
                        Intent intent = new Intent(DeliverActivity.this, CheckSalesScanActivity.class);
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, REQUEST_CODE_DATE_SELECT);
                        break;
                    case R.id.lin_choose:
                        pos = position;
                        // With no company list loaded yet, or an empty one, the tap does nothing.
                        if (expressResult != null && expressResult.size() > 0) {
                            showOptionsPopupWindow(expressResult);
                        }
                        break;
                }
            }
        });
    }

    //获取展开的不一样图标
    public Drawable setDrawableEnd(int id) {
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to the
        // intrinsic size here; with no bounds set, the icon would have zero size.
        Drawable drawable = getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    //点击
    @OnClick({R.id.toolbarBack, R.id.btn_deliver, R.id.lin_addparcel, R.id.tv_more, R.id.btn_copy})
    public void onViewClicked(View view) {
        // Drops a repeated quick tap before any branch runs, on top of the debounce in the
        // generated binding.
        if (SingleClickUtil.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.toolbarBack://返回
                finish();
                break;
            case R.id.btn_deliver://去发货
                // Every parcel must have a non-null express name, code and number; the loop stops
                // at the first incomplete one. A parcel just added with "add parcel" has all three
                // null until it is filled in.
                if (listAddV != null && listAddV.size() > 0) {
                    for (int i = 0; i < listAddV.size(); i++) {
                        if (listAddV.get(i).getExpressName() == null ||
                                listAddV.get(i).getExpressCode() == null ||
                                listAddV.get(i).getExpressNo() == null) {
                            toast("请完善物流信息");
                            return;
                        }
                    }
                } else {
                    toast("请完善物流信息");
                    return;
                }
                // The request carries the order number, the full parcel list and isRefundOrder set
                // to false; deliverGoodsSuccess then closes the screen.
                HashMap<String, Object> map = new HashMap<>();
                map.put("orderNo", orderNo);
                map.put("expresses", listAddV);
                map.put("isRefundOrder", false);
                presenter.deliverGoods(map);

                break;
            case R.id.lin_addparcel://添加包裹
                //添加一个新item
                parcel = new NewParcel();
                listAddV.add(parcel);
                addViewAddapter.setAddView(listAddV);
                break;
            case R.id.tv_more://展开订单商品
                // flag true means every product is shown, so this branch collapses back to the
                // first three. tv_more is only visible when there are more than three products, so
                // subList(0, 3) stays in range. Example: with 5 products, collapsing shows 3 and
                // the label gives the count 5.
                if (flag) {
                    adapter.setNotifyAdapter(logisticsOrder.getProducts().subList(0, 3), orderStatues);
                    flag = false;
                    tv_more.setText("展开（共" + logisticsOrder.getProducts().size() + "件）");
                    tv_more.setCompoundDrawables(null, null, setDrawableEnd(R.drawable.more_bottom_gray_small), null);
                } else {
                    adapter.setNotifyAdapter(logisticsOrder.getProducts(), orderStatues);
                    flag = true;
                    tv_more.setText("收起（共" + logisticsOrder.getProducts().size() + "件）");
                    tv_more.setCompoundDrawables(null, null, setDrawableEnd(R.drawable.more_top_gray_small), null);
                }

                break;
            case R.id.btn_copy://复制
                // Copies the receiver line, built as "name,phone,address" in
                // LogisticsDetailSuccess, to the clipboard.
                if (name.getText().toString() != null) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", name.getText().toString());
                    cm.setPrimaryClip(mClipData);
                    toast("复制成功~");
                }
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


    //接收扫码返回的数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, or a result with no data, leaves every parcel unchanged.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            if (requestCode == REQUEST_CODE_DATE_SELECT) {
                String orderno = data.getStringExtra("result");
                // The scanned text becomes the tracking number of the row saved in pos;
                // notifyDataSetChanged redraws every row so that row shows the new number.
                if (listAddV != null && listAddV.size() > 0 && listAddV.get(pos) != null) {
                    listAddV.get(pos).setExpressNo(orderno);
                    addViewAddapter.notifyDataSetChanged();
                }

            }
        }
    }

    //物流类型选择框
    private void showOptionsPopupWindow(HashMap<String, String> map) {
        // Turns the map into a list with the key as name and the value as code. Iteration follows
        // HashMap order, so the list order is not fixed between runs.
        List<NewParcel> list = new ArrayList<>();
        for (String mapKey : map.keySet()) {
            NewParcel parcel = new NewParcel();
            parcel.setExpressCode(map.get(mapKey));
            parcel.setExpressName(mapKey);
            list.add(parcel);
        }
        View popView = LayoutInflater.from(this).inflate(R.layout.popwindow_flow, null);
        RecyclerView recyclerView = popView.findViewById(R.id.rv_v);
        ImageView closeView = popView.findViewById(R.id.close);
        AppCompatEditText searchEt = popView.findViewById(R.id.searchEt);
        AppCompatImageView empty = popView.findViewById(R.id.empty);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 0,
                DisplayUtil.dip2px(this, 1), Color.parseColor("#F5F5F5")));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        GoodsJuniorTypeAdapter juniorTypeAdapter = new GoodsJuniorTypeAdapter(list);
        recyclerView.setAdapter(juniorTypeAdapter);
        // No index is preselected; the highlight comes from the name of the company already set on
        // the parcel at pos, which is null for a new parcel.
        juniorTypeAdapter.setSelectedPos(-1);
        if (listAddV.get(pos) != null) {
            juniorTypeAdapter.setSelectedName(listAddV.get(pos).getExpressName());
        }

        juniorTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Choosing a company copies its name and code into the parcel at pos, closes the
                // popup and restores the window's opacity.
                if (view.getId() == R.id.lin_junior) {
                    mPosition = position;
                    juniorTypeAdapter.setSelectedName(list.get(mPosition).getExpressName());
                    if (listAddV != null && listAddV.size() > 0 && listAddV.get(pos) != null) {
                        listAddV.get(pos).setExpressName(list.get(position).getExpressName());
                        listAddV.get(pos).setExpressCode(list.get(position).getExpressCode());
                        addViewAddapter.notifyDataSetChanged();
                    }
                    dismissOptionsPopupWindow();
                    setBackgroundAlpha(DeliverActivity.this, 1f);
                }
            }
        });
        // A focusable window that is touchable outside and has a background closes on a touch
        // outside it or on back; onDismiss then restores full opacity however it closed.
        mOptionsPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mOptionsPopupWindow.setFocusable(true);
        mOptionsPopupWindow.setOutsideTouchable(true);
        mOptionsPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mOptionsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissOptionsPopupWindow();
                setBackgroundAlpha(DeliverActivity.this, 1f);
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOptionsPopupWindow();
                setBackgroundAlpha(DeliverActivity.this, 1f);
            }
        });
        // Clearing the search text also fires afterTextChanged, which hides this button again and
        // restores the full list.
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEt.setText("");
                empty.setVisibility(View.GONE);
                if (list != null && list.size() > 0) {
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
                // The filter keeps companies whose name contains the typed text and shows copies
                // of them. When nothing matches, the full list is shown rather than an empty one;
                // for example, text that no name contains brings back every company.
                if (s != null && !s.toString().equals("")) {
                    empty.setVisibility(View.VISIBLE);
                    if (list != null && list.size() > 0) {
                        List<NewParcel> list1 = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getExpressName().contains(s.toString())) {
                                NewParcel newParcel = new NewParcel();
                                newParcel.setExpressCode(list.get(i).getExpressCode());
                                newParcel.setExpressName(list.get(i).getExpressName());
                                list1.add(newParcel);
                            }
                        }
                        if (list1.size() > 0) {
                            juniorTypeAdapter.setNotifyAdapter(list1);
                        } else {
                            juniorTypeAdapter.setNotifyAdapter(list);
                        }

                    }
                } else {
                    empty.setVisibility(View.GONE);
                    if (list != null && list.size() > 0) {
                        juniorTypeAdapter.setNotifyAdapter(list);
                    }
                }
            }
        });
        // The popup sits at the bottom of the screen while the activity window behind it is dimmed
        // to half opacity.
        mOptionsPopupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(this, 0.5f);
    }

    private void dismissOptionsPopupWindow() {
        // Returns quietly when the popup was never created or is already closed, so each close
        // path can call it without checking first.
        if (mOptionsPopupWindow == null) return;
        if (!mOptionsPopupWindow.isShowing()) return;
        mOptionsPopupWindow.dismiss();
    }

    /**
     * Sets the alpha of the activity's whole window. Any value other than 1 also adds the
     * blur-behind flag, and 1 clears it. The popup calls it with 0.5 when it opens and 1 on every
     * close path.
     */
    private void setBackgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }


    @Override
    public void deliverGoodsSuccess(String data) {
        toast("发货成功");
        finish();
    }

    @Override
    public void deliverGoodsFail(String s) {
        toast(s);
    }

    @Override
    public void getExpresslistSuccess(HashMap<String, String> data) {
        expressResult = data;
    }

    @Override
    public void getExpresslistFailed(String s) {
        toast(s);
    }

    @Override
    public void LogisticsDetailSuccess(LogisticsOrder data) {
        // Shows the order number from the server and the receiver as "name,phone,address", which
        // the copy button later puts on the clipboard.
        logisticsOrder = data;
        orderStatues = data.getOrderStatus();
        if (logisticsOrder != null) {
            orderNo = logisticsOrder.getOrderNo();
            orderno.setText(orderNo);
            name.setText(logisticsOrder.getReceiverName() + "," + logisticsOrder.getReceiverPhone() + "," + logisticsOrder.getReceiverAddress());

            goods_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            adapter = new WlGoodsAdapter();
            goods_rv.setAdapter(adapter);

            // More than three products shows the first three and the expand toggle; otherwise all
            // of them are shown and the toggle hidden. Example: 4 products shows 3 rows and a
            // label with the count 4.
            if (logisticsOrder.getProducts().size() > 3) {
                tv_more.setVisibility(View.VISIBLE);
                goods_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                adapter.setNotifyAdapter(logisticsOrder.getProducts().subList(0, 3), orderStatues);
                tv_more.setText("展开（共" + logisticsOrder.getProducts().size() + "件）");
                tv_more.setCompoundDrawables(null, null, setDrawableEnd(R.drawable.more_bottom_gray_small), null);
            } else {
                tv_more.setVisibility(View.GONE);
                goods_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                adapter.setNotifyAdapter(logisticsOrder.getProducts(), orderStatues);
            }

        }
    }

    @Override
    public void LogisticsDetailFail(String s) {
        toast(s);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_deliver;
    }

    @Override
    protected boolean isRegisterWxApi() {
        return true;
    }
}
