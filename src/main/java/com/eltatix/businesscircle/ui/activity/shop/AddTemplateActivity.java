/*
 * Presents a form for creating or editing a shipping template: a name, a free-delivery toggle,
 * and, when delivery is not free, chargeable provinces with prices, remote areas and a remote-area
 * postage. initData pre-fills the form from a Logisticstemp in the intent, and the two pickers
 * return their selections through onActivityResult into provinceChooseList and districtChooseList.
 * On save, onViewClicked validates the form, builds a parameter map and hands it to the presenter,
 * which answers through AddLogisticstempSuccess (closes the screen) or AddLogisticstempFail (shows
 * the message). The flag field, the toggle drawable and the lin_isexempt panel's visibility are
 * always changed together.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.Logisticstemp;
import com.eltatix.businesscircle.model.Province;
import com.eltatix.businesscircle.module.contract.AddTemplateContract;
import com.eltatix.businesscircle.module.presenter.AddTemplatePresenterImple;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddTemplateActivity extends BaseMvpActivity<AddTemplateContract.IPresenter> implements AddTemplateContract.IView {


    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lin_isexempt)
    LinearLayout lin_isexempt;
    @BindView(R.id.sb_exempt)
    ImageView sb_exempt;
    @BindView(R.id.tv_province)
    AppCompatTextView tv_province;
    @BindView(R.id.tv_district)
    AppCompatTextView tv_district;
    @BindView(R.id.btn_save)
    MaterialButton btn_save;
    @BindView(R.id.inputEt)
    AppCompatEditText inputEt;
    @BindView(R.id.et_postage)
    AppCompatEditText et_postage;
    /**
     * Template being edited; it stays null when the screen opens without a "logisticstemp" extra,
     * and then the save sends no id or isDefault.
     */
    private Logisticstemp temp;
    /**
     * True means free delivery, shown by toggle_on5 with the lin_isexempt panel hidden; false
     * shows toggle_off and the panel. Only false makes the save run the province, remote-area and
     * postage checks.
     */
    private boolean flag = true;
    /**
     * Request codes that tell onActivityResult which picker returned: 1004 for the chargeable
     * provinces, and 1005 on the next line for remote areas.
     */
    private final int REQUEST_CODE_DATE_SELECT = 1004;
    private final int REQUEST_CODE_DATE_SELECT2 = 1005;

    /**
     * Current selections, sent to both pickers and replaced outright by each picker's result; on
     * save the first becomes the tempValue name-to-price map and the second the tempFar name list.
     */
    private List<Province> provinceChooseList = new ArrayList<>();
    private List<Province> districtChooseList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_addtemp;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("新增快递模板");
        toolbar.setBackgroundColor(Color.parseColor("#f5f5f5"));
        toolbarRightTv.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // An intent with extras but no "logisticstemp" key still leaves temp null.
        if (getIntent().getExtras() != null) {
            temp = (Logisticstemp) getIntent().getSerializableExtra("logisticstemp");
        }
        //邮费不能以0开头
        et_postage.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Runs on every edit of the postage field. When the text is being inserted at the
                // start and its first character is '0', the whole inserted text is discarded by
                // returning "", so typing "0" or pasting "05" there adds nothing. Returning null
                // accepts the edit unchanged.
                if (dstart == 0) {
                    if (source.length() > 0 && Character.isDigit(source.charAt(0))) {
                        if (source.charAt(0) == '0') {
                            return "";
                        }
                    }
                }
                return null;
            }
        }});
        // Pre-fills the form from the template, putting the toggle and panel into the same state a
        // click would.
        if (temp != null) {
            inputEt.setText(temp.getTempName());
            if (temp.isFreeDelivery() == false) {

                sb_exempt.setBackgroundResource(R.drawable.toggle_off);
                flag = false;
                lin_isexempt.setVisibility(View.VISIBLE);

            } else {
                sb_exempt.setBackgroundResource(R.drawable.toggle_on5);
                flag = true;
                lin_isexempt.setVisibility(View.GONE);
            }
            et_postage.setText(TextUtils.subZeroAndDot(temp.getTempFarPrice()+""));
            if (temp.getTempValue() != null && temp.getTempValue().size() > 0) {
                provinceChooseList.clear();
                // Each tempValue entry becomes a selected Province whose money is the value as
                // text, e.g. 8.0 gives "8.0", which the save later parses back with
                // Double.parseDouble; the list order follows the map's key iteration.
                for (String key : temp.getTempValue().keySet()) {
                    Object value = temp.getTempValue().get(key);
                    Province province = new Province();
                    province.setName(key);
                    province.setMoney(value+"");
                    province.setSelected(true);
                    provinceChooseList.add(province);

                }
                tv_province.setText("选择了" + provinceChooseList.size() + "个省份");
                tv_province.setTextColor(Color.parseColor("#333333"));
            } else {
                tv_province.setText("请选择不包邮省份");
                tv_province.setTextColor(Color.parseColor("#999999"));

            }
            // Remote areas carry only names, with no per-area price.
            if (temp.getTempFar() != null && temp.getTempFar().size() > 0) {
                districtChooseList.clear();
                for (int i = 0; i < temp.getTempFar().size(); i++) {
                    Province province = new Province();
                    // Elements of tempFar are read as String, so a non-string element throws
                    // ClassCastException.
                    province.setName(temp.getTempFar().get(i));
                    province.setSelected(true);
                    districtChooseList.add(province);
                }
                tv_district.setText("选择了" + districtChooseList.size() + "个省份");
                tv_district.setTextColor(Color.parseColor("#333333"));
            } else {
                tv_district.setText("请选择偏远地区");
                tv_district.setTextColor(Color.parseColor("#999999"));
            }
        } else {
            // A new template starts as free delivery, and the province and remote-area labels keep
            // their layout text.
            sb_exempt.setBackgroundResource(R.drawable.toggle_on5);
            flag = true;
        }
        // Replaces the DebouncingOnClickListener set by the view binding, so toggle clicks reach
        // onViewClicked directly and are filtered only by the SingleClickUtil check.
        sb_exempt.setOnClickListener(this::onViewClicked);
    }

    @Override
    protected AddTemplateContract.IPresenter createPresenter() {
        return new AddTemplatePresenterImple();
    }

    @OnClick({R.id.toolbarBack, R.id.sb_exempt, R.id.tv_province , R.id.tv_district , R.id.btn_save})
    public void onViewClicked(View view) {
        // The click is dropped when SingleClickUtil.isFastClick reports true for this view, before
        // any branch runs.
        if (SingleClickUtil.isFastClick(view)){
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.sb_exempt:
                if (flag) {
                    sb_exempt.setBackgroundResource(R.drawable.toggle_off);
                    flag = false;
                    lin_isexempt.setVisibility(View.VISIBLE);

                } else {
                    sb_exempt.setBackgroundResource(R.drawable.toggle_on5);
                    flag = true;
                    lin_isexempt.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_province:
                // Both pickers receive both current lists; "exempt" is 0 for the
                // chargeable-province picker and 1 for the remote-area picker, and the request
                // code decides which list the result replaces.
                Intent intent = new Intent(AddTemplateActivity.this, ProvinceChooseActivity.class);
                intent.putExtra("exempt", 0);
                intent.putExtra("pChooselist", (Serializable) provinceChooseList);
                intent.putExtra("dChooselist", (Serializable) districtChooseList);
                startActivityForResult(intent, REQUEST_CODE_DATE_SELECT);

                break;
            case R.id.tv_district:
                Intent intent1 = new Intent(AddTemplateActivity.this, ProvinceChooseActivity.class);
                intent1.putExtra("exempt", 1);
                intent1.putExtra("pChooselist", (Serializable) provinceChooseList);
                intent1.putExtra("dChooselist", (Serializable) districtChooseList);
                startActivityForResult(intent1, REQUEST_CODE_DATE_SELECT2);
                break;
            case R.id.btn_save:
                // The name is always required; the three checks below apply only when delivery is
                // not free.
                if (android.text.TextUtils.isEmpty(inputEt.getText().toString())) {
                    toast("请输入快递名称");
                    return;
                }

                if (!flag) {
                    // Only an empty list is rejected; the checks run in order, and the first
                    // failure shows its message and stops the save.
                    if (provinceChooseList != null && provinceChooseList.size() == 0) {
                        toast("请选择不包邮省份");
                        return;
                    }
                    if (districtChooseList != null && districtChooseList.size() == 0) {
                        toast("请选择偏远地区");
                        return;
                    }
                    if (android.text.TextUtils.isEmpty(et_postage.getText().toString())) {
                        toast("请设置邮费");
                        return;
                    }

                }
                Map<String, Object> params = new HashMap<>();
                // id and isDefault are copied only when editing, so a new template is sent without
                // them.
                if (temp != null) {
                    params.put("id", temp.getId());
                    params.put("isDefault", temp.isDefault());
                }
                params.put("tempName", inputEt.getText().toString());
                Map<String, Double> tempValue = new HashMap<>();

                // Maps each province name to its price. Double.parseDouble throws
                // NumberFormatException for a money string that is not a number, and a repeated
                // name keeps the last price.
                if (provinceChooseList != null && provinceChooseList.size() > 0) {
                    for (int i = 0; i < provinceChooseList.size(); i++) {
                        tempValue.put(provinceChooseList.get(i).getName(), Double.parseDouble(provinceChooseList.get(i).getMoney()));
                    }
                }
                params.put("tempValue", tempValue);

                // Both lists are sent whatever the flag, so a free-delivery template still carries
                // any selection made before the toggle was switched.
                List<String> farlist = new ArrayList<>();
                if (districtChooseList != null && districtChooseList.size() > 0) {
                    for (int i = 0; i < districtChooseList.size(); i++) {
                        farlist.add(districtChooseList.get(i).getName());
                    }
                }
                params.put("tempFar", farlist);
                // An empty postage is sent as 0.0, as with free delivery and a blank field;
                // otherwise the text is parsed, so "12.5" becomes 12.5.
                params.put("tempFarPrice", android.text.TextUtils.isEmpty(et_postage.getText().toString()) ? 0.0 : Double.parseDouble(et_postage.getText().toString()));
                params.put("isFreeDelivery", flag);

                // The result comes back through AddLogisticstempSuccess or AddLogisticstempFail.
                presenter.AddLogisticstemp(params);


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
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any non-OK result leaves both lists and labels unchanged.
        if (resultCode == RESULT_OK) {

            if (data == null) return; //如果没有返回的数据，则返回

            if (requestCode == REQUEST_CODE_DATE_SELECT) {
                // The returned list replaces the old one and is null when the key is absent; null
                // and empty both bring back the placeholder text.
                provinceChooseList = (List<Province>) data.getSerializableExtra("chooseList");

                if (provinceChooseList != null && provinceChooseList.size() > 0) {
                    tv_province.setText("选择了" + provinceChooseList.size() + "个省份");
                    tv_province.setTextColor(Color.parseColor("#333333"));
                } else {
                    tv_province.setText("请选择不包邮省份");
                    tv_province.setTextColor(Color.parseColor("#999999"));
                }
            } else if (requestCode == REQUEST_CODE_DATE_SELECT2) {
                //从Intent当中根据key取得value
                districtChooseList = (List<Province>) data.getSerializableExtra("chooseList");

                if (districtChooseList != null && districtChooseList.size() > 0) {
                    tv_district.setText("选择了" + districtChooseList.size() + "个省份");
                    tv_district.setTextColor(Color.parseColor("#333333"));
                } else {
                    tv_district.setText("请选择偏远地区");
                    tv_district.setTextColor(Color.parseColor("#999999"));
                }
            }
        }
    }

    @Override
    public void AddLogisticstempSuccess(String message) {
        // The message is not shown; closing the screen is the only sign of success.
        finish();
    }

    @Override
    public void AddLogisticstempFail(String message) {
        // The presenter's failure message is shown as a toast, and the form stays open for another
        // try.
        toast(message);
    }

    @Override
    protected boolean isRegisterWxApi() {
        return true;
    }
}
