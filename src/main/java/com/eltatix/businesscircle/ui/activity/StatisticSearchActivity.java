/*
 * Lets the user type a keyword and fetch one shop statistic list, in pages of
 * CommonTools.COMMON_PAGESIZE_10, through the screen-result presenter. The intent extra "type" is
 * read in initToolbar, picks the title, and is passed unchanged to the adapter and to every
 * request, so it must already be read when initData builds the adapter. The search button,
 * pull-to-refresh and load-more share keyword, pageIndex and the adapter's rows, and all three
 * call the same presenter method. Results and failures come back through getScreenResultSuccess
 * and getScreenResultFail, which clear old rows on page 1 or roll the page back.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.Turnover;
import com.eltatix.businesscircle.module.contract.ScreenResultContract;
import com.eltatix.businesscircle.module.presenter.ScreenResultPresenterImple;
import com.eltatix.businesscircle.ui.adapter.ScreenResultAdapter;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.KeyboardUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：店铺统计搜索
 */
public class StatisticSearchActivity extends BaseMvpActivity<ScreenResultContract.IPresenter>
        implements ScreenResultContract.IView {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty)
    AppCompatImageView empty;
    @BindView(R.id.searchEt)
    AppCompatEditText mSearchEt;
    @BindView(R.id.btn_search)
    MaterialButton btn_search;

    private ScreenResultAdapter adapter;
    private List<Turnover.Records> modelList = new ArrayList<>();
    /**
     * 1-based page number: reset to 1 by a new search or refresh, incremented by loadMore, and
     * decremented again when a later page fails.
     */
    private int pageIndex = 1;
    /**
     * 0 when the extra is absent; any value other than 1 or 2 gets the third title.
     */
    private int type;

    /**
     * Last text seen in the search field. It is only sent when a search, refresh or load-more
     * request is made, so typing alone fetches nothing.
     */
    private String keyword = "";

    @Override
    protected ScreenResultContract.IPresenter createPresenter() {
        return new ScreenResultPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_static_search;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        type = getIntent().getIntExtra("type", 0);

        if (type == 1) {
            toolbarTitle.setText("店铺实收统计");
        } else if (type == 2) {
            toolbarTitle.setText("店铺营业额统计");
        } else {
            toolbarTitle.setText("店铺退款统计");
        }
        toolbarRightTv.setVisibility(View.GONE);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setOnPullLoadMoreListener(refreshLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ScreenResultAdapter(modelList, type);
        mRecyclerView.setAdapter(adapter);
        // Hands the still-empty list and the empty-layout id to the base helper before any request
        // is made.
        updatePullToRefreshRecyclerView(refreshLayout, R.layout.layout_library_empty, adapter, modelList);

        // Hides the empty layout's publish button and replaces its image and hint;
        // getScreenResultSuccess repeats the same restyling after each result.
        if (adapter.getEmptyView() != null) {
            AppCompatImageView img = adapter.getEmptyView().findViewById(R.id.img);
            AppCompatTextView hint = adapter.getEmptyView().findViewById(R.id.hint);
            MaterialButton btn_publish = adapter.getEmptyView().findViewById(R.id.btn_publish);
            btn_publish.setVisibility(View.GONE);
            img.setBackgroundResource(R.drawable.logistics_empty);
            hint.setText("暂无统计记录~");
        }
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable text) {
                // The clear icon (the view bound as empty) is shown only while the field has text,
                // and keyword follows the text; an emptied field sets keyword to an empty string.
                if (text == null || text.toString().equals("")) {
                    keyword = "";
                    empty.setVisibility(View.GONE);
                } else {
                    empty.setVisibility(View.VISIBLE);
                    keyword = text.toString();
                }
            }
        });
        mSearchEt.setFocusable(true);
        mSearchEt.setFocusableInTouchMode(true);
        // Focus is requested before onFocusChange reads isFocused, so the keyboard decision uses
        // the focus just requested.
        mSearchEt.requestFocus();
        onFocusChange(mSearchEt.isFocused());

    }

    @OnClick({R.id.toolbarBack, R.id.empty, R.id.btn_search})
    public void onViewClicked(View view) {
        // Clicks that the fast-click check rejects are ignored for all three views.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.empty:
                // Clearing the text also fires afterTextChanged, which empties keyword; the list
                // itself stays as it was until the next search.
                mSearchEt.setText("");
                empty.setVisibility(View.GONE);
                break;
            case R.id.btn_search:
                KeyboardUtil.hideSoftInput(this);
                // A new search always starts at page 1, so getScreenResultSuccess clears the old
                // rows before showing the new ones.
                pageIndex = 1;
                presenter.getScreenResult(type, 0, 0, 0, 0,
                        pageIndex, CommonTools.COMMON_PAGESIZE_10, "", "", keyword);
                break;
            case R.id.toolbarBack:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onFocusChange(boolean b) {
        // The keyboard call runs 100 ms later on a Handler for the current thread's looper instead
        // of at once. true toggles the soft input; false hides it from the search field's window.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (b) {
                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    inputManager.hideSoftInputFromWindow(mSearchEt.getWindowToken(), 0);
                }
            }
        }, 100);
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // The page is advanced before the request. If that request fails, getScreenResultFail
        // steps it back: page 3 failing leaves pageIndex at 2, so the next load-more asks for page
        // 3 again.
        pageIndex++;
        presenter.getScreenResult(type, 0, 0, 0, 0,
                pageIndex, CommonTools.COMMON_PAGESIZE_10, "", "", keyword);
    }

    @Override
    public void refresh() {
        super.refresh();
        // Refresh reloads from page 1 with whatever keyword the field holds now, even if search
        // was never pressed for it.
        pageIndex = 1;
        presenter.getScreenResult(type, 0, 0, 0, 0,
                pageIndex, CommonTools.COMMON_PAGESIZE_10, "", "", keyword);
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
    public void getScreenResultSuccess(Turnover bean) {
        // Old rows are dropped before the first page is handed to the list helper; later pages
        // are appended.
        if (pageIndex == 1) {
            adapter.getData().clear();
        }
        updatePullToRefreshRecyclerView(refreshLayout, R.layout.layout_library_empty, adapter, bean.getRecords());

        if (adapter.getEmptyView() != null) {
            AppCompatImageView img = adapter.getEmptyView().findViewById(R.id.img);
            AppCompatTextView hint = adapter.getEmptyView().findViewById(R.id.hint);
            MaterialButton btn_publish = adapter.getEmptyView().findViewById(R.id.btn_publish);
            btn_publish.setVisibility(View.GONE);
            img.setBackgroundResource(R.drawable.logistics_empty);
            hint.setText("暂无统计记录~");
        }
    }

    @Override
    public void getScreenResultFail(String s) {
        // Page 1 is never decremented, so pageIndex stays at least 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        toast(s);
        onPauseRefreshLayout(refreshLayout);
    }

}
