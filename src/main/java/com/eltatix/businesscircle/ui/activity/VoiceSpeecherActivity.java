/*
 * Shows a fixed, non-refreshing list of voice choices built from two parallel string-array
 * resources and lets the user pick one. initData pairs each Chinese name with the pinyin name at
 * the same index. It marks as in use the entry whose index equals the voice stored in
 * UserInfoUtil. Tapping an item's user_tv child updates the adapter's in-use marker and stores the
 * tapped position as the new voice, so the stored value is a list index. The toolbar back button
 * closes the screen.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseActivity;
import com.eltatix.businesscircle.model.VoiceSpeecherModel;
import com.eltatix.businesscircle.ui.adapter.VoiceSpeecherAdapter;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * description:选择播放声音
 */
public class VoiceSpeecherActivity extends BaseActivity {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Parallel arrays: index i in both names the same voice, and that index is what gets stored as
     * the user's choice.
     */
    String[] localVoicersChinese;
    String[] localVoicersPinyin;
    private List<VoiceSpeecherModel> modelList = new ArrayList<VoiceSpeecherModel>();
    private VoiceSpeecherAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_speecher;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_voice_speecher);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Pull-to-refresh and load-more are switched off because the whole list comes from local
        // resources.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        localVoicersChinese = getResources().getStringArray(R.array.speaks_chinese);
        localVoicersPinyin = getResources().getStringArray(R.array.speaks_pinyin);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Loops over the Chinese array, so speaks_pinyin must have at least as many entries or the
        // lookup throws ArrayIndexOutOfBoundsException. One row is marked in use when the stored
        // voice lies in 0..length-1, and none otherwise; e.g. a stored 2 with five names marks
        // only the third row.
        for (int i = 0; i < localVoicersChinese.length; i++) {
            VoiceSpeecherModel model = new VoiceSpeecherModel();
            model.setNameChinese(localVoicersChinese[i]);
            model.setNamePinyin(localVoicersPinyin[i]);
            model.setUsing(UserInfoUtil.getInstance().getVoiceSpeecher() == i);
            modelList.add(model);
        }
        notifyAdapter();
    }

    @OnClick(R.id.toolbarBack)
    public void onViewClicked() {
        finish();
    }

    /**
     * The first call creates and attaches the adapter and registers the child-click listener once;
     * later calls only refresh the existing adapter over the same modelList.
     */
    private void notifyAdapter() {
        if (adapter == null) {
            adapter = new VoiceSpeecherAdapter(modelList);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(mOnItemChildClickListener);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private BaseQuickAdapter.OnItemChildClickListener mOnItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Ignores a tap that SingleClickUtil reports as coming too soon after the previous
            // one.
            if (SingleClickUtil.isFastClick(view)) return;
            switch (view.getId()) {
                case R.id.user_tv:
                    // Uses the activity's adapter field rather than the callback parameter because
                    // only VoiceSpeecherAdapter has updateUsingState; the list is updated before
                    // the position is saved.
                    VoiceSpeecherActivity.this.adapter.updateUsingState(position);
                    UserInfoUtil.getInstance().setVoiceSpeecher(position);
                    break;
            }
        }
    };
}
