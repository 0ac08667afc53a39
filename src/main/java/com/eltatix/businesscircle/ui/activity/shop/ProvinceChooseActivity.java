/*
 * Lets the user pick provinces for one of two shipping lists, with the mode chosen by the int
 * extra exempt. initData loads every province from a bundled JSON file, merges in the selections
 * passed as the pChooselist and dChooselist extras by matching names, and hands the list to
 * ProvinceAdapter. A search box then flags which entries match instead of removing any. Reset
 * clears every selection and amount. Save returns the selected entries as the chooseList result
 * and, in mode 0, requires a positive amount for each entry.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.Province;
import com.eltatix.businesscircle.module.contract.ProvinceChooseContract;
import com.eltatix.businesscircle.module.presenter.ProvinceChoosePresenterImple;
import com.eltatix.businesscircle.ui.adapter.ProvinceAdapter;
import com.eltatix.businesscircle.util.AnalysisXmlUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProvinceChooseActivity extends BaseMvpActivity<ProvinceChooseContract.IPresenter> {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.searchEt)
    AppCompatEditText mSearchEt;
    @BindView(R.id.empty)
    AppCompatImageView empty;

    @BindView(R.id.btn_reset)
    MaterialButton btn_reset;
    @BindView(R.id.btn_save)
    MaterialButton btn_save;

    /**
     * provinceList is the single shared list: initData fills it, the search watcher and the
     * buttons change its flags, and the adapter is given it for display.
     */
    private ProvinceAdapter adapter;
    private List<Province> provinceList;
    /**
     * These hold the incoming selections during initData and are replaced by fresh lists when save
     * is pressed.
     */
    private List<Province> pchooseList,dchooseList;
    private int exempt = 0;//0 不包邮省份 1 偏远地区

    @Override
    protected ProvinceChooseContract.IPresenter createPresenter() {
        return new ProvinceChoosePresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarRightTv.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        provinceList=new ArrayList<>();

        // Reads the file through AnalysisXmlUtil and converts the JSON array into Province
        // objects, so provinceList starts with the full set in file order.
        String json = AnalysisXmlUtil.xmlToJson(mContext, "lkl_province.json");// 解析xml文件，返回json
        List<Province> jsonList = AnalysisXmlUtil.getJsonArrrayToList(json, Province[].class);
        provinceList.addAll(jsonList);

        exempt = getIntent().getIntExtra("exempt",0);
        // These are unchecked casts. Either extra may be absent; a missing one leaves its list
        // null and skips its merge loop below.
        pchooseList = (List<Province>) getIntent().getSerializableExtra("pChooselist");
        dchooseList = (List<Province>) getIntent().getSerializableExtra("dChooselist");

        if (exempt==0){
            toolbarTitle.setText("选择不包邮省份");
        }else {
            toolbarTitle.setText("选择偏远地区");
        }

        // Nested name match whose cost is the list size times the province count. In mode 0 a
        // matched province copies selected and money and is flagged distinction true; in mode 1 it
        // is only flagged false. Example: with exempt 0, a passed entry that matches a province by
        // name, is selected and has money "5" makes that province selected with "5".
        if (pchooseList != null && pchooseList.size() > 0) {
            for (int i = 0; i < pchooseList.size(); i++) {
                for (int j = 0; j < provinceList.size(); j++) {
                    if (pchooseList.get(i).getName().equals(provinceList.get(j).getName())) {
                        if (exempt==0){
                            provinceList.get(j).setSelected(pchooseList.get(i).isSelected());
                            provinceList.get(j).setMoney(pchooseList.get(i).getMoney());
                            provinceList.get(j).setDistinction(true);
                        }else {
                            provinceList.get(j).setDistinction(false);
                        }
                    }
                }
            }
        }

        // Mirror of the loop above with the modes swapped. It runs second, so in mode 0 a name
        // present in both lists ends with distinction false, even though its selection and amount
        // came from pChooselist.
        if (dchooseList != null && dchooseList.size() > 0) {
            for (int i = 0; i < dchooseList.size(); i++) {
                for (int j = 0; j < provinceList.size(); j++) {
                    if (dchooseList.get(i).getName().equals(provinceList.get(j).getName())) {
                        if (exempt==1){
                            provinceList.get(j).setSelected(dchooseList.get(i).isSelected());
                            provinceList.get(j).setMoney(dchooseList.get(i).getMoney());
                            provinceList.get(j).setDistinction(true);
                        }else {
                            provinceList.get(j).setDistinction(false);
                        }
                    }
                }
            }
        }



        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter gets the mode value; the list itself reaches it through
        // updatePullToRefreshRecyclerView, with temp_empty as the empty layout.
        adapter = new ProvinceAdapter(exempt);
        mRecyclerView.setAdapter(adapter);
        updatePullToRefreshRecyclerView(null, R.layout.temp_empty, adapter, provinceList);



        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty search hides the clear icon and sets revealSelect on every province.
                if (editable == null || editable.toString().equals("")) {
                    empty.setVisibility(View.GONE);
                    if (provinceList != null && provinceList.size() > 0) {
                        for (int i = 0; i < provinceList.size(); i++) {

                            provinceList.get(i).setRevealSelect(true);

                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Any text shows the clear icon, and revealSelect becomes a case-sensitive
                    // substring test on the name. For example, typing one character flags every
                    // province whose name contains it and unflags the rest. No entry is removed
                    // from the list.
                    empty.setVisibility(View.VISIBLE);
                    if (provinceList != null && provinceList.size() > 0) {
                        for (int i = 0; i < provinceList.size(); i++) {

                            if (provinceList.get(i).getName().contains(editable.toString())) {
                                provinceList.get(i).setRevealSelect(true);
                            } else {
                                provinceList.get(i).setRevealSelect(false);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    @OnClick({R.id.toolbarBack,R.id.empty,R.id.btn_save,R.id.btn_reset})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.empty:
                // Setting empty text fires afterTextChanged, which restores revealSelect on all
                // provinces.
                mSearchEt.setText("");
                empty.setVisibility(View.GONE);
                break;
            case R.id.btn_reset:
                // Reset clears selection and amount but leaves revealSelect and distinction as
                // they are, so the current search flags still apply.
                for (int i = 0; i < provinceList.size(); i++) {
                    provinceList.get(i).setSelected(false);
                    provinceList.get(i).setMoney("");
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.btn_save:
                // The guard checks that provinces were loaded, not that any is selected; with
                // nothing selected the result is an empty chooseList.
                if (provinceList!=null&&provinceList.size()>0){
                    pchooseList = new ArrayList<>();
                    dchooseList = new ArrayList<>();
                    boolean isNull=true;
                    for (int i = 0; i <provinceList.size() ; i++) {
                        if (provinceList.get(i).isSelected()){
                            if (exempt==0){
                                // Mode 0 needs a positive amount. "12.5" is kept, while an empty
                                // or "0" amount sets isNull to false and blocks saving. Text that
                                // is not a number makes parseDouble throw NumberFormatException.
                                if (!TextUtils.isEmpty(provinceList.get(i).getMoney())&&Double.parseDouble(provinceList.get(i).getMoney())>0){
                                    pchooseList.add(provinceList.get(i));
                                }else {
                                    isNull=false;
                                }
                            }else {
                                // Mode 1 keeps every selected entry, whatever its amount.
                                dchooseList.add(provinceList.get(i));
                            }
                        }
                    }
                    // isNull false means some selected province lacked a valid amount; the screen
                    // stays open and nothing is returned.
                    if (!isNull){
                        toast("请输入选择省份的金额");
                        return;
                    }

                    // Only the list for the current mode is returned, under the key chooseList,
                    // with RESULT_OK.
                    Intent intent = new Intent();
                    if (exempt==0) {
                        intent.putExtra("chooseList", (Serializable) pchooseList);
                    }else {
                        intent.putExtra("chooseList", (Serializable) dchooseList);
                    }
                    setResult(RESULT_OK,intent);
                    finish();
                }else {
                    toast("请选择省份");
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

    @Override
    protected boolean isRegisterWxApi() {
        return true;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_provincechoose;
    }
}
