/*
 * Lets the user edit the parcels of an order and then ship it, where each parcel carries an
 * express company name, code and tracking number shown as a row in a RecyclerView backed by
 * listAddV. initData reads the parcel list and order number from the intent and asks the presenter
 * for logistics details and for the express company map, and the presenter answers through the
 * IView callbacks. A row click first records the row in pos, then either opens a company picker
 * popup or starts a scan activity whose result writes the tracking number into that row.
 * Submitting checks the parcels and sends the order number and list to the presenter's
 * deliverGoods.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
import android.widget.TextView;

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
import com.eltatix.businesscircle.ui.activity.WebCommonActivity;
import com.eltatix.businesscircle.ui.adapter.GoodsJuniorTypeAdapter;
import com.eltatix.businesscircle.ui.adapter.MoreParcelAddViewAddapter2;
import com.eltatix.businesscircle.ui.adapter.WlGoodsAdapter;
import com.eltatix.businesscircle.util.DisplayUtil;
import com.eltatix.businesscircle.util.DividerItemDecoration;
import com.eltatix.businesscircle.util.SingleClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class UpdateDeliverActivity extends BaseMvpActivity<DeliverContract.IPresenter> implements DeliverContract.IView {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.btn_submit)
    MaterialButton  btn_submit;
    @BindView(R.id.tv_moretips)
    TextView tv_moretips;
    @BindView(R.id.recy_add_view)
    RecyclerView recy_add_view;
    @BindView(R.id.lin_addparcel)
    LinearLayout lin_addparcel;

    /**
     * The adapter is built on this list, and edits change these parcel objects in place before the
     * adapter is notified, so it must stay the same instance.
     */
    private List<NewParcel> listAddV;
    MoreParcelAddViewAddapter2 addViewAddapter;
    private String orderNo;
    private boolean flag = false;
    /**
     * Request code for the scan activity; onActivityResult matches it to write the scanned number
     * into the row at pos.
     */
    private final int REQUEST_CODE_DATE_SELECT = 1004;
    private NewParcel parcel;
    /**
     * Express company names mapped to their codes, filled by getExpresslistSuccess; while null or
     * empty, tapping a row's chooser opens nothing.
     */
    private HashMap<String,String> expressResult;
    /**
     * Index of the last tapped item in the picker's currently shown list, which is either the full
     * list or the search matches.
     */
    private  int mPosition=-1;
    private WlGoodsAdapter adapter;
    private PopupWindow mOptionsPopupWindow;
    private int orderStatues;
    /**
     * Index of the parcel row that the picker or the scanner writes to; set on each lin_choose or
     * iv_scan tap and starts at 0.
     */
    private int pos = 0;
    private LogisticsOrder logisticsOrder;

    @Override
    protected DeliverContract.IPresenter createPresenter() {
        return new DeliverPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updatedeliver;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("发货信息");
        toolbarRightTv.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle bundle) {
        // Without extras listAddV starts empty, and the adapter is built with it.
        if (getIntent().getExtras() != null) {
            // The extra may be absent, giving null, which the check after this block replaces with
            // an empty list.
            listAddV = (List<NewParcel>) getIntent().getExtras().getSerializable("parcelist");

            orderNo = getIntent().getStringExtra("orderno");
            // The reply fills logisticsOrder and orderStatues through LogisticsDetailSuccess.
            presenter.getLogisticsDetail(orderNo);
            // The hint shows only when more than one parcel arrived; for example 2 parcels make it
            // visible, while 1 or none hide it.
            if (listAddV != null && listAddV.size() > 1) {
                tv_moretips.setVisibility(View.VISIBLE);
            } else {
                tv_moretips.setVisibility(View.GONE);
            }
        }
        if (listAddV == null) {
            listAddV = new ArrayList<>();
        }
        recy_add_view.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));
        addViewAddapter = new MoreParcelAddViewAddapter2(listAddV);
        recy_add_view.setAdapter(addViewAddapter);
        // Requested after the adapter is set; until the reply arrives expressResult is null and
        // the chooser does nothing.
        presenter.getExpresslist();
        addViewAddapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_detail:
                        startActivity(new Intent(UpdateDeliverActivity.this,WebCommonActivity.class)
                        .putExtra("wab-title","物流信息")
                        .putExtra("wab-url","https://app.example/logistics?orderNo="+orderNo+"&expressNo="+ listAddV.get(position).getExpressNo()+"&expressName=" + listAddV.get(position).getExpressName()));
                        break;
                    case R.id.lin_choose:
                        // Saved before the popup opens because the popup's item listener later
                        // writes to listAddV.get(pos).
                        pos=position;
                        if (expressResult!=null&&expressResult.size()>0)
                            showOptionsPopupWindow(expressResult);
                        break;
                    case R.id.iv_scan:
                        pos=position;
                        Intent intentOne = new Intent(UpdateDeliverActivity.this, CheckSalesScanActivity.class);
                        intentOne.putExtra("type", 1);
                        // The scan result comes back in onActivityResult under
                        // REQUEST_CODE_DATE_SELECT and is written to the row at pos.
                        startActivityForResult(intentOne, REQUEST_CODE_DATE_SELECT);
                        break;
                    case R.id.iv_delete:
                        // The row is removed from listAddV itself, the list the row adapter was
                        // built on.
                        listAddV.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });

    }


    @OnClick({R.id.toolbarBack, R.id.btn_submit, R.id.lin_addparcel})
    public void onViewClicked(View view) {
        // Returns before any branch runs when SingleClickUtil reports a fast click on this view.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.btn_submit:
                // Every parcel needs a name, a code and a number. Only null counts as missing, so
                // empty strings pass. An empty list is rejected as well.
                if (listAddV!=null&&listAddV.size()>0){
                    for (int i=0;i<listAddV.size();i++){
                        if (listAddV.get(i).getExpressName()==null||listAddV.get(i).getExpressCode()==null||listAddV.get(i).getExpressNo()==null){
                            toast("请完善物流信息");
                            return;
                        }
                    }
                }else {
                    toast("请完善物流信息");
                    return;
                }
                // The request map carries the order number, the parcel objects themselves under
                // "expresses", and isRefundOrder set to false.
                HashMap<String, Object> parameter = new HashMap<>();
                parameter.put("orderNo", orderNo);
                parameter.put("expresses", listAddV);
                parameter.put("isRefundOrder", false);
                // The result arrives through deliverGoodsSuccess, which closes the screen, or
                // deliverGoodsFail, which only shows the message so the user can try again.
                presenter.deliverGoods(parameter);
                break;
            case R.id.lin_addparcel:
                parcel = new NewParcel();
                // Appended at the end, so the indices of existing rows, and pos, keep pointing at
                // the same parcels.
                listAddV.add(parcel);
                addViewAddapter.setAddView(listAddV);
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
    public void deliverGoodsSuccess(String msg) {
        toast("发货成功");
        finish();
    }

    @Override
    public void deliverGoodsFail(String errorMessage) {
        toast(errorMessage);
    }

    @Override
    public void getExpresslistSuccess(HashMap<String, String> result) {
        // Only stored here; the picker reads it when a chooser is tapped.
        expressResult=result;
    }

    @Override
    public void getExpresslistFailed(String msg) {
        toast(msg);
    }

    @Override
    public void LogisticsDetailSuccess(LogisticsOrder logisticsDetail) {
        logisticsOrder=logisticsDetail;
        orderStatues=logisticsDetail.getOrderStatus();

    }

    @Override
    public void LogisticsDetailFail(String msg) {
        toast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or a result without data changes nothing.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case REQUEST_CODE_DATE_SELECT:
                    // 获取扫描条码成功
                    String address = data.getStringExtra("result");
                    // The scanned text becomes the express number of the row at pos; the checks
                    // cover an empty list, while get(pos) still needs pos below the list size.
                    if (listAddV!=null&&listAddV.size()>0&&listAddV.get(pos)!=null) {
                        listAddV.get(pos).setExpressNo(address);
                        addViewAddapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }


    /**
     * 快递公司选择弹框
     *
     */
    private void showOptionsPopupWindow(HashMap<String,String> result) {
        // The picker works on new objects: each map entry becomes a NewParcel with the key as
        // express name and the value as express code, in HashMap iteration order, and selectlist
        // holds copies of the matches while a search is active.
        final List<NewParcel> list = new ArrayList<>();
        final List<NewParcel> selectlist = new ArrayList<>();
        Iterator<String> iterator = result.keySet().iterator();
        while(iterator.hasNext()){
            String key = iterator.next();
            NewParcel newParcel = new NewParcel();
            newParcel.setExpressCode(result.get(key));
            newParcel.setExpressName( key);
            list.add(newParcel);
        }
        final View inflate = LayoutInflater.from(this).inflate(R.layout.popwindow_flow, null);
        final RecyclerView rv_flow = inflate.findViewById(R.id.rv_v);
        final ImageView close = inflate.findViewById(R.id.close);
        final AppCompatEditText searchEt = inflate.findViewById(R.id.searchEt);
        final AppCompatImageView empty = inflate.findViewById(R.id.empty);
        rv_flow.addItemDecoration(new DividerItemDecoration(
                this, 0, DisplayUtil.dip2px(this, 1), Color.parseColor("#F5F5F5")));
        rv_flow.setLayoutManager(new LinearLayoutManager(this));
        final GoodsJuniorTypeAdapter juniorTypeAdapter = new GoodsJuniorTypeAdapter(list);
        rv_flow.setAdapter(juniorTypeAdapter);
        // No row is marked by position; the parcel's current company name is passed instead so the
        // adapter can mark the matching row.
        juniorTypeAdapter.setSelectedPos(-1);
        if (listAddV.get(pos)!=null)
            juniorTypeAdapter.setSelectedName(listAddV.get(pos).getExpressName());
        juniorTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lin_junior) {
                    mPosition = position;
                    // With search matches present, position indexes selectlist, otherwise list;
                    // for example if a search matches 2 of 10 companies, tapping position 1 picks
                    // the second match, not the second company overall.
                    juniorTypeAdapter.setSelectedName((selectlist.size()>0?selectlist:list).get(mPosition).getExpressName());
                    if (listAddV!=null&&listAddV.size()>0&&listAddV.get(pos)!=null)
                    {
                        // Name and code are copied into the parcel at pos, each taken from the
                        // list chosen by the same selectlist-size rule.
                        listAddV.get(pos).setExpressName((selectlist.size()>0?selectlist.get(position):list.get(mPosition)).getExpressName());
                        listAddV.get(pos).setExpressCode((selectlist.size()>0?selectlist:list).get(mPosition).getExpressCode());
                        addViewAddapter.notifyDataSetChanged();
                    }
                    dismissOptionsPopupWindow();
                    // Restores the full window opacity that showOptionsPopupWindow lowered to 0.5.
                    setBackgroundAlpha(UpdateDeliverActivity.this, 1f);
                }
            }
        });
        mOptionsPopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mOptionsPopupWindow.setFocusable(true);
        // Being focusable and outside-touchable lets a tap outside or the back key close the
        // popup, after which the dismiss listener restores opacity.
        mOptionsPopupWindow.setOutsideTouchable(true);
        mOptionsPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mOptionsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every close path ends here as well; dismissOptionsPopupWindow returns early once
                // the popup is no longer showing, so the repeated call does nothing more.
                dismissOptionsPopupWindow();
                setBackgroundAlpha(UpdateDeliverActivity.this, 1f);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOptionsPopupWindow();
                setBackgroundAlpha(UpdateDeliverActivity.this, 1f);
            }
        });
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text also fires afterTextChanged with an empty value, which clears
                // selectlist and shows the full list again.
                searchEt.setText("");
                empty.setVisibility(View.GONE);
                if (list != null && list.size() > 0) {
                    juniorTypeAdapter.setNotifyAdapter(list);
                }
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Matching is a plain case-sensitive substring test on the express name, so typing
                // a fragment keeps every company whose name contains it.
                if (editable != null && !editable.toString().equals("")) {
                    empty.setVisibility(View.VISIBLE);
                    if (list != null && list.size() > 0) {
                        selectlist.clear();
                        for (int m = 0; m < list.size(); m++) {
                            if (list.get(m).getExpressName().contains(editable.toString())) {
                                NewParcel newParcel = new NewParcel();
                                newParcel.setExpressCode(list.get(m).getExpressCode());
                                newParcel.setExpressName(list.get(m).getExpressName());
                                selectlist.add(newParcel);
                            }
                        }
                        // When nothing matches, the full list is shown while selectlist stays
                        // empty, so taps then index list.
                        if (selectlist.size() > 0) {
                            juniorTypeAdapter.setNotifyAdapter(selectlist);
                        } else {
                            juniorTypeAdapter.setNotifyAdapter(list);
                        }
                    }
                } else {
                    empty.setVisibility(View.GONE);
                    // the full list is shown again, so item positions refer to it
                    selectlist.clear();
                    if (list != null && list.size() > 0) {
                        juniorTypeAdapter.setNotifyAdapter(list);
                    }
                }
            }
        });

        // Shown at the bottom of the window; the activity window stays at half opacity until a
        // close path sets it back to 1.
        mOptionsPopupWindow.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(this, 0.5f);
    }

    private void dismissOptionsPopupWindow() {
        // Returns without doing anything when no popup was ever created or it is already closed.
        if (mOptionsPopupWindow == null) {
            return;
        }
        if(!mOptionsPopupWindow.isShowing()){
            return;
        }
        mOptionsPopupWindow.dismiss();
    }

    /**
     * Sets the window alpha and toggles FLAG_DIM_BEHIND: exactly 1 clears the flag, and any other
     * value such as 0.5 adds it; the change only takes effect once the attributes are written back
     * with setAttributes.
     */
    private void setBackgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }

    @Override
    protected boolean isRegisterWxApi() {
        return true;
    }
}
