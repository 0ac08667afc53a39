/*
 * Collects a recipient's name, phone, region and detailed address and hands them to the presenter.
 * initData starts an Rx chain that reads lkl_area.json, splits it into province, city and area
 * lists that share index positions, and sets isLoadCity once that completes. Tapping the region
 * field opens a three-column picker over those lists and writes the chosen names back. Tapping
 * submit validates the four fields and sends region and detail joined as one address. On success
 * the screen calls ActivityCollector.removeAll with MainActivity and CollectionToolsActivity, then
 * finishes.
 */
package com.eltatix.businesscircle.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.ProvinceCityModel;
import com.eltatix.businesscircle.module.contract.FillinReceiveDeviceInfoContract;
import com.eltatix.businesscircle.module.presenter.FillinReceiveDeviceInfoPresenterImple;
import com.eltatix.businesscircle.ui.MainActivity;
import com.eltatix.businesscircle.util.ActivityCollector;
import com.eltatix.businesscircle.util.AnalysisXmlUtil;
import com.eltatix.businesscircle.util.CommonSchedulers;
import com.eltatix.businesscircle.util.KeyboardUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

public class FillinReceiveDeviceInfoActivity extends BaseMvpActivity<FillinReceiveDeviceInfoContract.IPresenter> implements FillinReceiveDeviceInfoContract.IView {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.receive_name_et)
    AppCompatEditText receiveNameEt;
    @BindView(R.id.receive_phone_et)
    AppCompatEditText receivePhoneEt;
    @BindView(R.id.receive_area_tv)
    AppCompatTextView receiveAreaTv;
    @BindView(R.id.receive_details_address_et)
    AppCompatEditText receiveDetailsAddressEt;
    @BindView(R.id.submit_btn)
    MaterialButton submitBtn;


    /**
     * Snapshot of the four inputs, refreshed by noEmpty on each submit tap.
     */
    private String sReceiveName, sReceivePhone, sReceiveArea, sReceiveDetailAddress;
    /**
     * False until the region lists are fully built; the picker will not open while false, and a
     * parse failure keeps it false.
     */
    boolean isLoadCity;
    /**
     * Flat parsed entries. The three lists below are built from it by distribution and are indexed
     * in parallel: cityList.get(i) holds the cities of provinceList.get(i), and
     * areaList.get(i).get(j) holds the areas of cityList.get(i).get(j), the shape setPicker takes.
     */
    ArrayList<ProvinceCityModel> provinceCityList = new ArrayList<>();
    ArrayList<ProvinceCityModel> provinceList = new ArrayList<>();
    ArrayList<ArrayList<ProvinceCityModel>> cityList = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<ProvinceCityModel>>> areaList = new ArrayList<>();


    /**
     * Last confirmed picker indices, starting at 0, passed to setSelectOptions so the picker
     * reopens on the previous choice.
     */
    private int tempOptions1, tempOptions2, tempOptions3;
    OptionsPickerView cityPicker;

    @Override
    protected FillinReceiveDeviceInfoContract.IPresenter createPresenter() {
        return new FillinReceiveDeviceInfoPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_receive_info);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fillin_receive_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        analysisCity();
    }


    @OnClick({R.id.toolbarBack, R.id.receive_area_tv, R.id.submit_btn})
    public void onViewClicked(View view) {
        // Taps that SingleClickUtil.isFastClick flags are dropped before any branch runs.
        if (SingleClickUtil.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.receive_area_tv:
                KeyboardUtil.hideSoftInput(this);
                // The keyboard is hidden first; if the region data is not loaded yet, nothing else
                // happens.
                if (!isLoadCity) break;
                cityPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                    ArrayList<ProvinceCityModel> areas = areaList.get(options1).get(option2);
                    // A city with no areas has an empty list, so the text drops the third name.
                    // For province P, city C, areas [X, Y] and third index 1, the text is "P C Y";
                    // a city without areas gives "P C".
                    receiveAreaTv.setText(areas.isEmpty()
                            ? String.format("%s %s",
                            provinceList.get(options1).getName(),
                            cityList.get(options1).get(option2).getName())
                            : String.format("%s %s %s",
                            provinceList.get(options1).getName(),
                            cityList.get(options1).get(option2).getName(),
                            areas.get(options3).getName()));

                    tempOptions1 = options1;
                    tempOptions2 = option2;
                    tempOptions3 = options3;

                })
                        .setTitleText(getString(R.string.advert_master_add_13_hint))
                        .setTitleSize(15)
                        .setSubCalSize(15)
                        .setTitleColor(Color.parseColor("#FFA2A2A2"))
                        .setCancelColor(Color.parseColor("#FFA2A2A2"))
                        .setSubmitColor(Color.parseColor("#FFCDB375"))
                        .setSelectOptions(tempOptions1, tempOptions2, tempOptions3)
                        .isDialog(false)
                        .isAlphaGradient(true)
                        .build();
                cityPicker.setPicker(provinceList, cityList, areaList);
                cityPicker.show();

                break;
            case R.id.submit_btn:
                if (noEmpty()) {
                    // Region and detail are joined by one space, so "P C Y" and "No. 5" become "P
                    // C Y No. 5".
                    presenter.submitInfo(sReceiveName, sReceivePhone, String.format("%s %s", sReceiveArea, sReceiveDetailAddress));
                }
                break;
        }
    }

    /**
     * Reads all four inputs into the snapshot fields, then checks name, phone, region and detail
     * in that order. The first empty one shows its own toast and returns false, so only one
     * message appears per tap. TextUtils.isEmpty does not trim, so spaces alone count as filled.
     */
    private boolean noEmpty() {
        sReceiveName = receiveNameEt.getText().toString();
        sReceivePhone = receivePhoneEt.getText().toString();
        sReceiveArea = receiveAreaTv.getText().toString();
        sReceiveDetailAddress = receiveDetailsAddressEt.getText().toString();
        if (TextUtils.isEmpty(sReceiveName)) {
            toast(R.string.device_receive_info_1_hint);
            return false;
        } else if (TextUtils.isEmpty(sReceivePhone)) {
            toast(R.string.device_receive_info_2_hint);
            return false;
        } else if (TextUtils.isEmpty(sReceiveArea)) {
            toast(R.string.device_receive_info_3_hint);
            return false;
        } else if (TextUtils.isEmpty(sReceiveDetailAddress)) {
            toast("请填写详细地址");
            return false;
        }
        return true;
    }


    @SuppressLint("CheckResult")
    private void analysisCity() {
        // The emitter never calls onNext; it only completes. Observable.create routes an exception
        // thrown while reading or splitting the data to onError, which leaves isLoadCity false.
        Observable.<String>create(mySubscribe -> {
            provinceCityList.addAll(AnalysisXmlUtil.getJsonArrrayToList(AnalysisXmlUtil.xmlToJson(mContext, "lkl_area.json"), ProvinceCityModel[].class));
            distribution();
            mySubscribe.onComplete();
        })
                .compose(CommonSchedulers.io_main())
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoadCity = false;
                    }

                    @Override
                    public void onComplete() {
                        isLoadCity = true;
                    }
                });

    }

    /**
     * Builds the three levels by parent ID. Entries whose parent ID is "0" are provinces; an entry
     * whose parent ID equals a province's code is its city; one whose parent ID equals a city's
     * code is its area. Entries with parent "0" never enter the lower levels. For example, code
     * "A" with parent "0" is a province, and an entry with parent "A" is its city. Each level
     * rescans the whole flat list.
     */
    private void distribution() {
        for (int i = 0; i < provinceCityList.size(); i++) {
            if ("0".equals(provinceCityList.get(i).getParentID())) {
                provinceList.add(provinceCityList.get(i));
            }
        }
        for (int i = 0; i < provinceList.size(); i++) {
            ArrayList<ProvinceCityModel> cityListTemp = new ArrayList<>();
            for (int j = 0; j < provinceCityList.size(); j++) {
                if (provinceList.get(i).getCode().equals(provinceCityList.get(j).getParentID()) && !"0".equals(provinceCityList.get(j).getParentID())) {
                    cityListTemp.add(provinceCityList.get(j));
                }
            }
            // The list is added even when empty, so index i still matches provinceList.get(i).
            cityList.add(cityListTemp);
        }

        for (int i = 0; i < cityList.size(); i++) {
            ArrayList<ArrayList<ProvinceCityModel>> areaListTemp = new ArrayList<>();
            for (int j = 0; j < cityList.get(i).size(); j++) {
                ArrayList<ProvinceCityModel> areaTemp = new ArrayList<>();
                for (int k = 0; k < provinceCityList.size(); k++) {
                    if (cityList.get(i).get(j).getCode().equals(provinceCityList.get(k).getParentID()) && !"0".equals(provinceCityList.get(k).getParentID())) {
                        areaTemp.add(provinceCityList.get(k));
                    }
                }
                // Empty area lists are kept for the same reason, which is what lets the picker
                // callback test areas.isEmpty().
                areaListTemp.add(areaTemp);
            }
            areaList.add(areaListTemp);
        }
    }

    @Override
    public void submitInfoSuccess(String message) {
        ActivityCollector.removeAll(MainActivity.class, CollectionToolsActivity.class);
        finish();
    }

    @Override
    public void submitInfoFail(String message) {

    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }
}
