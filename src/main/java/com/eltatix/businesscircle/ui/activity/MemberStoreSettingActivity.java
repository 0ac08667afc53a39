/*
 * Lets the user tick shops in a list and submit the ticked shop ids. initToolbar sets up the list
 * with an empty adapter. initData asks the presenter for all shops and records each checkbox
 * change in that row's model. The submit button gathers the ids of checked models and sends them
 * through setAllShopStateList. On success the screen closes and shows the message.
 */
package com.eltatix.businesscircle.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.ShopStateManagementModel;
import com.eltatix.businesscircle.module.contract.MemberDetailsContract;
import com.eltatix.businesscircle.module.presenter.MemberDetailsPresenterImple;
import com.eltatix.businesscircle.ui.adapter.MemberStoreInformationAdapter;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberStoreSettingActivity extends BaseMvpActivity<MemberDetailsContract.IPresenter> implements MemberDetailsContract.IView {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightImg)
    AppCompatImageView toolbarRightImg;
    @BindView(R.id.storeInformationList)
    RecyclerView storeInformationList;
    @BindView(R.id.submit_btn)
    MaterialButton submitBtn;
    /**
     * Created in initToolbar and used in initData, so initToolbar must run first or initData would
     * dereference null.
     */
    private MemberStoreInformationAdapter mMemberStoreInformationAdapter;


    //创建Presenter对象
    @Override
    protected MemberDetailsContract.IPresenter createPresenter() {
        return new MemberDetailsPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_store_setting;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        toolbarTitle.setText("设置");
        // Starts with null data; the rows arrive later in obtainAllShopListSuccess.
        mMemberStoreInformationAdapter = new MemberStoreInformationAdapter(null);
        storeInformationList.setLayoutManager(new LinearLayoutManager(this));
        storeInformationList.setAdapter(mMemberStoreInformationAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter.obtainAllShopList();
        // The check state is kept on the model at that position rather than in the row view, so it
        // survives recycling and is what the submit loop reads.
        mMemberStoreInformationAdapter.setOnCheckBoxListener((isChecked, position) -> mMemberStoreInformationAdapter.getData().get(position).setCheck(isChecked));
    }

    @OnClick({R.id.toolbarBack, R.id.submit_btn})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.submit_btn:
                // Only models whose isCheck is true add their getMchId; if none are checked, an
                // empty array is sent.
                List<String> mChecks = new ArrayList<>();
                List<ShopStateManagementModel> mList = mMemberStoreInformationAdapter.getData();
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isCheck()) {
                        mChecks.add(mList.get(i).getMchId());
                    }
                }
                Map<String, Object> map = new HashMap<>();
                // The ids go in as a String array under "mchIds". For example, rows checked at
                // positions 0 and 2 give an array of those two ids, in list order.
                map.put("mchIds", mChecks.toArray(new String[mChecks.size()]));
                presenter.setAllShopStateList(map);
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
    public void setShopListSuccess(String msg) {
        // The message is toasted after finish; the activity keeps its context until it is
        // destroyed, so the toast still shows.
        finish();
        toast(msg);
    }

    @Override
    public void setShopListFail(String msg) {
        toast(msg);
    }

    @Override
    public void obtainAllShopListSuccess(List<ShopStateManagementModel> mCheckModels) {
        // Passes null for the refresh layout because this list has no pull-to-refresh; an empty
        // result shows the empty-data layout.
        updatePullToRefreshRecyclerView(null, R.layout.layout_empty_data, mMemberStoreInformationAdapter, mCheckModels);
    }

    @Override
    public void obtainAllShopListFail(String msg) {

    }


}
