/*
 * Shows a merchant turnover ranking. The first three entries of the list from the presenter fill
 * three fixed slots, each with a logo, a name and a turnover, and any entries past the third go
 * into a RecyclerView. initData asks the presenter for the ranking with the current area and date
 * keys, then wires two spinners. Picking an item in either spinner stores that spinner's key and
 * requests the ranking again. getRankSuccess stores each returned list in mainData and calls
 * notifyAdapter to redraw the slots and the list. AreaRange and DateRange are shared state, and
 * every request sends both, so a change in one spinner keeps the other spinner's last choice.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.MchAmountRankViewListResult;
import com.eltatix.businesscircle.model.SpecModel;
import com.eltatix.businesscircle.module.contract.LastedWaterRunningContract;
import com.eltatix.businesscircle.module.presenter.LastedWaterRunningPresenterImple;
import com.eltatix.businesscircle.ui.adapter.LastedWaterRunningAdapter;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.EmptyUtil;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.XLog;
import com.eltatix.businesscircle.widget.nicespinner.MyNiceSpinner;
import com.eltatix.businesscircle.widget.nicespinner.OnSpinnerItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：最新流水
 */

public class LastedWaterRunningActivity extends BaseMvpActivity<LastedWaterRunningContract.IPresenter> implements LastedWaterRunningContract.IView {

    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;

    //主数据
    LastedWaterRunningAdapter mainAdapter;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.lasted_1_logo)
    ImageView lasted_1_logo;
    @BindView(R.id.lasted_1_name)
    AppCompatTextView lasted_1_name;
    @BindView(R.id.lasted_1_turnover)
    AppCompatTextView lasted_1_turnover;
    @BindView(R.id.lasted_2_logo)
    ImageView lasted_2_logo;
    @BindView(R.id.lasted_2_name)
    AppCompatTextView lasted_2_name;
    @BindView(R.id.lasted_2_turnover)
    AppCompatTextView lasted_2_turnover;
    @BindView(R.id.lasted_3_logo)
    ImageView lasted_3_logo;
    @BindView(R.id.lasted_3_name)
    AppCompatTextView lasted_3_name;
    @BindView(R.id.lasted_3_turnover)
    AppCompatTextView lasted_3_turnover;

    @BindView(R.id.lasted_3_lin)
    LinearLayout lasted_3_lin;
    @BindView(R.id.lasted_2_lin)
    LinearLayout lasted_2_lin;
    @BindView(R.id.lasted_1_lin)
    LinearLayout lasted_1_lin;

    /**
     * These spinners are not bound with the other views; initSpinnerTuple looks them up with
     * findViewById, so they stay null until initData has run.
     */
    MyNiceSpinner lasted_AreaRange, lasted_DateRange;

    private List<Double> modelList = new ArrayList<Double>();
    private double mMaxInput = 100000;
    List<SpecModel> listAreaRange = new ArrayList<>();
    List<SpecModel> listDateRange = new ArrayList<>();

    /**
     * These keys go out with every rank request. They start as 1 and 4 for the first request in
     * initData, and each is replaced by the key of the item picked in its spinner.
     */
    private int AreaRange = 1, DateRange = 4;

    /**
     * mainData holds the latest full list from getRankSuccess. mainDataAdapter is the list the
     * adapter shows: notifyAdapter clears it when there are zero to two entries, or sets it to the
     * tail from index 3 on when there are three or more.
     */
    List<MchAmountRankViewListResult> mainData = new ArrayList<>();
    List<MchAmountRankViewListResult> mainDataAdapter = new ArrayList<>();

    @Override
    protected LastedWaterRunningContract.IPresenter createPresenter() {
        return new LastedWaterRunningPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lasted_water_running;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.mine_20);
        appbar.setBackgroundResource(R.color.white);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The first ranking is requested with the starting keys before the spinners are wired, so
        // the listeners only handle later choices.
        presenter.getRank(AreaRange, DateRange);
        initSpinnerTuple();

        // A white status bar with dark icons matches the white app bar set in initToolbar, so the
        // icons stay readable.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).keyboardEnable(true).init();
    }

    /**
     * Loads the area and date options from SpecModel and attaches each list to its spinner with
     * the first item shown. It also installs the listeners that turn a picked position into a key
     * and a new request.
     */
    private void initSpinnerTuple() {
        listAreaRange = SpecModel.getAreaRange();
        listDateRange = SpecModel.getDateRange();

        lasted_AreaRange = (MyNiceSpinner) findViewById(R.id.lasted_AreaRange);
        lasted_DateRange = (MyNiceSpinner) findViewById(R.id.lasted_DateRange);

        lasted_AreaRange.attachDataSource(listAreaRange);
        lasted_AreaRange.setSelectedIndex(0);
        lasted_AreaRange.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(MyNiceSpinner parent, View view, int position, long id) {
                // The position indexes the same list that was attached, so the key matches the
                // picked option. For example, picking position 2 sends
                // listAreaRange.get(2).getKey() together with the current DateRange.
                AreaRange = listAreaRange.get(position).getKey();
                presenter.getRank(AreaRange, DateRange);
                XLog.d("点击事件出");
                // This only repaints the rows already held; the new ranking arrives later through
                // getRankSuccess, which rebuilds the view.
                if (mainAdapter != null) {
                    mainAdapter.notifyDataSetChanged();
                }
            }
        });

        lasted_DateRange.attachDataSource(listDateRange);
        lasted_DateRange.setSelectedIndex(0);
        lasted_DateRange.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(MyNiceSpinner parent, View view, int position, long id) {
                // Works like the area listener: the key of the picked date option replaces
                // DateRange, and the ranking is requested again with the current AreaRange.
                DateRange = listDateRange.get(position).getKey();
                presenter.getRank(AreaRange, DateRange);
                XLog.d("点击事件出");
                if (mainAdapter != null) {
                    mainAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.toolbarBack})
    public void onViewClicked(View view) {
        // isFastClick drops a repeated tap on the same view, so one quick double tap cannot call
        // finish twice.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
        }
    }

    @Override
    public void getRankSuccess(List<MchAmountRankViewListResult> model) {
        // notifyAdapter calls size() on this list straight away, so the list passed in must be
        // non-null.
        mainData = model;
        notifyAdapter();
    }

    //刷新adapter
    private void notifyAdapter() {
        // Branches on the result count. Zero hides all three slots. One fills slot one, two fill
        // slots one and two, and three or more fill all three and list the rest. Logos and names
        // use INVISIBLE, so the slots keep their space, while turnover views use GONE.
        if (mainData.size() == 0) {
            lasted_1_logo.setVisibility(View.INVISIBLE);
            lasted_1_name.setVisibility(View.INVISIBLE);
            lasted_1_turnover.setVisibility(View.GONE);
            lasted_2_logo.setVisibility(View.INVISIBLE);
            lasted_2_name.setVisibility(View.INVISIBLE);
            lasted_2_turnover.setVisibility(View.GONE);
            lasted_3_logo.setVisibility(View.INVISIBLE);
            lasted_3_name.setVisibility(View.INVISIBLE);
            lasted_3_turnover.setVisibility(View.GONE);

            //销量
            mRecyclerView.setVisibility(View.GONE);
            // Clearing the list the adapter holds and then notifying empties the rows. The adapter
            // is created on first use so that later results can reuse it.
            mainDataAdapter.clear();

            if (mainAdapter == null) {
                mainAdapter = new LastedWaterRunningAdapter(LastedWaterRunningActivity.this, mainDataAdapter);
                mRecyclerView.setAdapter(mainAdapter);
                mainAdapter.setOnItemChildClickListener(onItemChildClickListener);
            } else {
                mainAdapter.notifyDataSetChanged();
            }

        } else if (mainData.size() == 1) {
            lasted_1_logo.setVisibility(View.VISIBLE);
            lasted_1_name.setVisibility(View.VISIBLE);
            lasted_1_turnover.setVisibility(View.GONE);

            // A logo is chosen the same way for every slot. An empty value loads the bundled logo
            // drawable, and a value GlideUtil.isHttp accepts is loaded as it is. Any other value
            // is treated as a path and prefixed with the fixed base address before loading as a
            // circle.
            if (EmptyUtil.isEmpty(mainData.get(0).getLogo())) {
                GlideUtil.loadCircle(LastedWaterRunningActivity.this, R.drawable.logo, lasted_1_logo);
            } else {
                if (GlideUtil.isHttp(mainData.get(0).getLogo())) {
                    //网络请求
                    GlideUtil.loadCircle(LastedWaterRunningActivity.this, mainData.get(0).getLogo(), lasted_1_logo);
                } else {
                    //路径请求
                    GlideUtil.loadCircle(LastedWaterRunningActivity.this, "https://cdn.example" + mainData.get(0).getLogo(), lasted_1_logo);
                }
            }
            lasted_1_name.setText(mainData.get(0).getName());
            // The turnover is formatted by DecimalFormatUtil and set here, while its view was set
            // to GONE above, so the text only shows if that visibility changes.
            lasted_1_turnover.setText(DecimalFormatUtil.format(mainData.get(0).getTurnover()));

            lasted_2_logo.setVisibility(View.INVISIBLE);
            lasted_2_name.setVisibility(View.INVISIBLE);
            lasted_2_turnover.setVisibility(View.GONE);
            lasted_3_logo.setVisibility(View.INVISIBLE);
            lasted_3_name.setVisibility(View.INVISIBLE);
            lasted_3_turnover.setVisibility(View.GONE);

            //销量
            mRecyclerView.setVisibility(View.GONE);
            mainDataAdapter.clear();

            if (mainAdapter == null) {
                mainAdapter = new LastedWaterRunningAdapter(LastedWaterRunningActivity.this, mainDataAdapter);
                mRecyclerView.setAdapter(mainAdapter);
                mainAdapter.setOnItemChildClickListener(onItemChildClickListener);
            } else {
                mainAdapter.notifyDataSetChanged();
            }

        } else if (mainData.size() == 2) {
            // Two results fill slots one and two and leave slot three blank; nothing remains for
            // the list, so the RecyclerView is hidden.
            lasted_1_logo.setVisibility(View.VISIBLE);
            lasted_1_name.setVisibility(View.VISIBLE);
            lasted_1_turnover.setVisibility(View.GONE);

            lasted_2_logo.setVisibility(View.VISIBLE);
            lasted_2_name.setVisibility(View.VISIBLE);
            lasted_2_turnover.setVisibility(View.GONE);

            //销量
            mRecyclerView.setVisibility(View.GONE);
            if (EmptyUtil.isEmpty(mainData.get(0).getLogo())) {
                GlideUtil.loadCircle(LastedWaterRunningActivity.this, R.drawable.logo, lasted_1_logo);
            } else {
                if (GlideUtil.isHttp(mainData.get(0).getLogo())) {
                    //网络请求
                    GlideUtil.loadCircle(LastedWaterRunningActivity.this, mainData.get(0).getLogo(), lasted_1_logo);
                } else {
                    //路径请求
                    GlideUtil.loadCircle(LastedWaterRunningActivity.this, "https://cdn.example" + mainData.get(0).getLogo(), lasted_1_logo);
                }
            }
            lasted_1_name.setText(mainData.get(0).getName());
            lasted_1_turnover.setText(DecimalFormatUtil.format(mainData.get(0).getTurnover()));

            if (EmptyUtil.isEmpty(mainData.get(1).getLogo())) {
                GlideUtil.loadCircle(LastedWaterRunningActivity.this, R.drawable.logo, lasted_2_logo);
            } else {
                if (GlideUtil.isHttp(mainData.get(1).getLogo())) {
                    //网络请求
                    GlideUtil.loadCircle(LastedWaterRunningActivity.this, mainData.get(1).getLogo(), lasted_2_logo);
                } else {
                    //路径请求
                    GlideUtil.loadCircle(LastedWaterRunningActivity.this, "https://cdn.example" + mainData.get(1).getLogo(), lasted_2_logo);
                }
            }
            lasted_2_name.setText(mainData.get(1).getName());
            lasted_2_turnover.setText(DecimalFormatUtil.format(mainData.get(1).getTurnover()));

            lasted_3_logo.setVisibility(View.INVISIBLE);
            lasted_3_name.setVisibility(View.INVISIBLE);
            lasted_3_turnover.setVisibility(View.GONE);

            mainDataAdapter.clear();

            if (mainAdapter == null) {
                mainAdapter = new LastedWaterRunningAdapter(LastedWaterRunningActivity.this, mainDataAdapter);
                mRecyclerView.setAdapter(mainAdapter);
                mainAdapter.setOnItemChildClickListener(onItemChildClickListener);
            } else {
                mainAdapter.notifyDataSetChanged();
            }

        } else if (mainData.size() >= 3) {
            // Three or more results fill all three slots, and the RecyclerView is shown for any
            // entries after the third.
            lasted_1_logo.setVisibility(View.VISIBLE);
            lasted_1_name.setVisibility(View.VISIBLE);
            lasted_1_turnover.setVisibility(View.GONE);

            lasted_2_logo.setVisibility(View.VISIBLE);
            lasted_2_name.setVisibility(View.VISIBLE);
            lasted_2_turnover.setVisibility(View.GONE);

            lasted_3_logo.setVisibility(View.VISIBLE);
            lasted_3_name.setVisibility(View.VISIBLE);
            lasted_3_turnover.setVisibility(View.GONE);

            //销量
            mRecyclerView.setVisibility(View.VISIBLE);
            if (EmptyUtil.isEmpty(mainData.get(0).getLogo())) {
                GlideUtil.loadCircle(LastedWaterRunningActivity.this, R.drawable.logo, lasted_1_logo);
            } else {
                if (GlideUtil.isHttp(mainData.get(0).getLogo())) {
                    //网络请求
                    GlideUtil.loadCircle(LastedWaterRunningActivity.this, mainData.get(0).getLogo(), lasted_1_logo);
                } else {
                    //路径请求
                    GlideUtil.loadCircle(LastedWaterRunningActivity.this, "https://cdn.example" + mainData.get(0).getLogo(), lasted_1_logo);
                }
            }
            lasted_1_name.setText(mainData.get(0).getName());
            lasted_1_turnover.setText(DecimalFormatUtil.format(mainData.get(0).getTurnover()));

            if (EmptyUtil.isEmpty(mainData.get(1).getLogo())) {
                GlideUtil.loadCircle(LastedWaterRunningActivity.this, R.drawable.logo, lasted_2_logo);
            } else {
                if (GlideUtil.isHttp(mainData.get(1).getLogo())) {
                    //网络请求
                    GlideUtil.loadCircle(LastedWaterRunningActivity.this, mainData.get(1).getLogo(), lasted_2_logo);
                } else {
                    //路径请求
                    GlideUtil.loadCircle(LastedWaterRunningActivity.this, "https://cdn.example" + mainData.get(1).getLogo(), lasted_2_logo);
                }
            }
            lasted_2_name.setText(mainData.get(1).getName());
            lasted_2_turnover.setText(DecimalFormatUtil.format(mainData.get(1).getTurnover()));

            if (EmptyUtil.isEmpty(mainData.get(2).getLogo())) {
                GlideUtil.loadCircle(LastedWaterRunningActivity.this, R.drawable.logo, lasted_3_logo);
            } else {
                if (GlideUtil.isHttp(mainData.get(2).getLogo())) {
                    //网络请求
                    GlideUtil.loadCircle(LastedWaterRunningActivity.this, mainData.get(2).getLogo(), lasted_3_logo);
                } else {
                    //路径请求
                    GlideUtil.loadCircle(LastedWaterRunningActivity.this, "https://cdn.example" + mainData.get(2).getLogo(), lasted_3_logo);
                }
            }
            lasted_3_name.setText(mainData.get(2).getName());
            lasted_3_turnover.setText(DecimalFormatUtil.format(mainData.get(2).getTurnover()));

            // subList(3, size) is a view that shares storage with mainData. With 5 results it
            // holds indices 3 and 4, so the list shows two rows; with exactly 3 results it is
            // empty.
            List<MchAmountRankViewListResult> mainDataTmp = mainData.subList(3, mainData.size());
            mainDataAdapter = mainDataTmp;

            // Unlike the other branches, this branch builds and sets a new adapter each time and
            // attaches the item listener to it again.
            mainAdapter = new LastedWaterRunningAdapter(LastedWaterRunningActivity.this, mainDataTmp);
            mRecyclerView.setAdapter(mainAdapter);
            mainAdapter.setOnItemChildClickListener(onItemChildClickListener);

        }
    }

    // 滑动监听事件
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return false;
        }
    };

    /**
     * Every adapter built in notifyAdapter shares this listener, which drops repeat taps through
     * isFastClick.
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (SingleClickUtil.isFastClick(view)) {
                return;
            }
        }
    };

    @Override
    public void getRankFail(String msg) {

    }

    @Override
    public void showLoading() {
        // Maps the contract's loading calls onto the dialog helpers of the base activity;
        // hideLoading dismisses the same dialog.
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

}
