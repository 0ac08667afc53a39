/*
 * Ship-order screen. On start it reads the order number from the launching intent and asks the
 * presenter for the courier list. The presenter's reply fills a list shown in a wheel picker.
 * Choosing an entry stores the courier code and name, and the submit button checks that a courier
 * is chosen and a tracking number entered. It then sends all four values to the presenter. A
 * successful delivery closes the screen, and failures only show a toast.
 */
package com.eltatix.businesscircle.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.IndustryModel;
import com.eltatix.businesscircle.model.Logisticstemp;
import com.eltatix.businesscircle.module.contract.GoodsMangerContract;
import com.eltatix.businesscircle.module.presenter.GoodsMangerImple;
import com.eltatix.businesscircle.util.SingleClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class GoodsShipActivity extends BaseMvpActivity<GoodsMangerContract.IPresenter> implements GoodsMangerContract.IView {

    @BindView(R.id.toolbarBack)
    AppCompatImageView toolbarBack;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.courierCompany)
    TextView mCourierCompany;
    @BindView(R.id.orderNo)
    AppCompatEditText mOrderNo;
    @BindView(R.id.submit_btn)
    MaterialButton mSubmitBtn;
    /**
     * Read from the "orderNo" extra in initData. It stays null when the intent carries no extras.
     */
    private String orderNo; //订单编号
    /**
     * Set only from the picker selection. Until a courier is picked it is null and cannot reach
     * the request, because submit first requires courier text.
     */
    private String expressCode; //快递编码
    private String expressName; //快递名称

    // 上次选中的快递公司位置
    private int optionsItem1 = 0;
    /**
     * A new picker is built on every tap of the courier field, so it always shows the current
     * list.
     */
    private OptionsPickerView industryPicker;

    /**
     * Filled only by getExpresslistSuccess. Each item's name is shown in the picker and its id
     * becomes the express code.
     */
    private ArrayList<IndustryModel> industryOneList = new ArrayList<IndustryModel>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_ship;
    }


    @Nullable
    @Override
    protected GoodsMangerContract.IPresenter createPresenter() {
        return new GoodsMangerImple();
    }

    /**
     * Requests the courier list right away, so it is usually loaded by the time the user taps the
     * courier field.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getIntent().getExtras() != null) {
            orderNo = getIntent().getExtras().getString("orderNo");
        }
        presenter.getExpresslist();
    }

    //=================================== 解析快递类型列表 ===================================
    @Override
    public void getExpresslistSuccess(HashMap<String, String> map) {
        // Clearing first keeps entries from being duplicated if the list arrives more than once.
        industryOneList.clear();
        // Each map entry becomes one item: the key is the display name and the value is the code.
        // The picker order follows HashMap iteration, which does not guarantee any fixed order.
        Iterator ite2 = map.keySet().iterator();
        while (ite2.hasNext()) {
            IndustryModel model1 = new IndustryModel();
            String key = ite2.next().toString();
            model1.setId(map.get(key));
            model1.setName(key);
            industryOneList.add(model1);
            System.out.println("key= " + key + " and value= " + map.get(key));
        }
    }

    @Override
    public void getExpresslistFailed(String message) {
        // On failure the list keeps whatever it held before, possibly nothing, and the picker then
        // opens empty.
        toast(message);
    }

    /**
     * Required by GoodsMangerContract.IView. The body is empty, so this callback does nothing on
     * this screen.
     */
    @Override
    public void getProduceGroupFail(String message) {

    }

    /**
     * Also required by the contract and also empty here.
     */
    @Override
    public void getProduceGroupSuccess(List<Logisticstemp> list) {

    }

    @Override
    public void showLoading() {
        showDialog();
    }


    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("订单发货");
    }

    @OnClick({R.id.toolbarBack, R.id.courierCompany, R.id.submit_btn})
    public void onViewClicked(View view) {
        // Returns early on rapid repeated taps, so a double tap cannot open two pickers or send
        // two delivery requests.
        if (SingleClickUtil.isFastClick(view))
            return;
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.courierCompany:
                //选择运输公司
                industryPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int option3, View v) {
                        // Guards the index before reading the list. For example, an empty list
                        // with option1 = 0 returns here instead of throwing.
                        if (option1 < 0 || option1 >= industryOneList.size()) {
                            return;
                        }
                        mCourierCompany.setText(industryOneList.get(option1).getName());
                        expressCode = industryOneList.get(option1).getId();
                        expressName = industryOneList.get(option1).getName();
                        // Remembered only after a valid pick, so a cancelled or out-of-range
                        // selection keeps the earlier default.
                        optionsItem1 = option1;

                    }
                })
                        .setTitleText("快递公司") //标题
                        .setTitleSize(15) //标题文字大小
                        .setSubCalSize(15) //确定和取消文字大小
                        .setTitleColor(Color.parseColor("#FFA2A2A2")) //标题文字颜色
                        .setCancelColor(Color.parseColor("#FFA2A2A2")) //取消按钮颜色
                        .setSubmitColor(Color.parseColor("#FFCDB375")) //确定按钮颜色
                        .setContentTextSize(14) //滚轮文字大小
                        .setLineSpacingMultiplier(3) //行高
                        .setSelectOptions(optionsItem1) //默认选中项
                        .isDialog(false) //是否显示为对话框样式
                        .isRestoreItem(true) //切换时是否还原，设置默认选中第一项
                        .isAlphaGradient(true) //透明度渐变
                        .build();
                //一级
                industryPicker.setPicker(industryOneList);

                industryPicker.show();
                break;
            case R.id.submit_btn:
                //订单发货
                if (TextUtils.isEmpty(mCourierCompany.getText().toString())) {
                    toast("请选择快递公司");
                } else if (TextUtils.isEmpty(mOrderNo.getText().toString())) {
                    toast("请输入运单号");
                } else {
                    // These four keys make up the request the presenter sends; the tracking number
                    // is trimmed of surrounding spaces.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("orderNo", orderNo);
                    map.put("expressNo", mOrderNo.getText().toString().trim());
                    map.put("expressCode", expressCode);
                    map.put("expressName", expressName);
                    presenter.delivery(map);
                }
                break;
        }
    }

    //=================================== 订单发货 ===================================
    @Override
    public void getDeliverySuccess(String message) {
        // Closing on success returns the user to the previous screen after the toast.
        toast(message);
        finish();
    }

    @Override
    public void getDeliveryFailed(String message) {
        // The screen stays open with the entered values, so the user can submit again.
        toast(message);
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

}
