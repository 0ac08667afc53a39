/*
 * Lists members filtered by the phone text in a search field, with pull-to-refresh and paging
 * handled through base-class helpers. initToolbar builds the adapter and sends the first request.
 * initData then attaches the search triggers, and each of them resets mPageNum to 1, clears the
 * adapter data and asks again. Results come back in memberUserListSuccess, which sets the
 * total-count display and gives the page to updatePullToRefreshRecyclerView. Tapping a row opens
 * MemberDetailActivity with that member's id as a string.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.MemberNumberModel;
import com.eltatix.businesscircle.module.contract.MemberDetailsContract;
import com.eltatix.businesscircle.module.presenter.MemberDetailsPresenterImple;
import com.eltatix.businesscircle.ui.adapter.MemberNumberAdapter;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.KeyboardUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberNumberActivity extends BaseMvpActivity<MemberDetailsContract.IPresenter> implements MemberDetailsContract.IView {
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.personNumber)
    TextView personNumber;
    @BindView(R.id.filer_phone)
    ClearEditText mFilerPhone;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.totalPersonNum)
    LinearLayout totalPersonNum;

    private MemberNumberAdapter mMemberNumberAdapter;

    @Override
    protected MemberDetailsContract.IPresenter createPresenter() {
        return new MemberDetailsPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("我的会员");

        // The base class wires pull and load-more on this layout and routes them to the refresh
        // and loadMore overrides below.
        setOnPullLoadMoreListener(refreshLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMemberNumberAdapter = new MemberNumberAdapter();
        mRecyclerView.setAdapter(mMemberNumberAdapter);

        // The first request is sent here rather than in initData. initData in turn expects
        // mMemberNumberAdapter to exist already, so initToolbar must run first.
        presenter.memberUserList(mFilerPhone.getText().toString().trim(),"","",mPageNum);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The clear button restarts the search at page 1. It reads the field's text again here, so
        // after a clear the query uses whatever text is then left.
        mFilerPhone.setClearClickListener(new ClearEditText.ClearClickListener() {
            @Override
            public void clearClick() {
                mPageNum=1;
                mMemberNumberAdapter.getData().clear();
                presenter.memberUserList(mFilerPhone.getText().toString().trim(),"","",mPageNum);
            }
        });

        // The lambda's parameters are the text view, the action id and the key event.
        mFilerPhone.setOnEditorActionListener((p0, actionId, p2) -> {
            boolean handled = false;
            // Send, search and unspecified IME actions all count as a submit. The action id is
            // also compared with KEYCODE_ENTER.
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                    actionId == KeyEvent.KEYCODE_ENTER ||
                    actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {

                // The keyboard is hidden before the new query so that the results are not covered.
                KeyboardUtil.hideSoftInput(this);

                mPageNum = 1;
                mMemberNumberAdapter.getData().clear();
                presenter.memberUserList(mFilerPhone.getText().toString().trim(),"","",mPageNum);
                handled = true;
            }
            return handled;
        });

        // Each time the delete key is released, the list is queried again with the text as it
        // stands.
        mFilerPhone.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_UP) {//判断删除键
                    mPageNum = 1;
                    mMemberNumberAdapter.getData().clear();
                    presenter.memberUserList(mFilerPhone.getText().toString().trim(),"","",mPageNum);
                }
                // Returning false lets the key event carry on to the field's default handling.
                return false;
            }
        });

        // The row id is passed as a string. MemberDetailActivity later parses its id extra with
        // Integer.parseInt.
        mMemberNumberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JumpUtil.goActivity(MemberNumberActivity.this, MemberDetailActivity.class,
                        String.valueOf(mMemberNumberAdapter.getData().get(position).getUserId()));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_number;
    }

    @OnClick(R.id.toolbarBack)
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) return;

        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
        }
    }

    /**
     * The base refresh is called first, then the page resets and the list is cleared so the new
     * first page replaces it.
     */
    @Override
    public void refresh() {
        super.refresh();
        mPageNum = 1;
        mMemberNumberAdapter.getData().clear();
        presenter.memberUserList(mFilerPhone.getText().toString().trim(),"","",mPageNum);
    }

    @Override
    public void loadMore() {
        super.loadMore();
        presenter.memberUserList(mFilerPhone.getText().toString().trim(),"","",mPageNum);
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
    public void memberUserListSuccess(MemberNumberModel data) {
        // The total-count row is shown only for an unfiltered list. A non-empty filter hides it,
        // while personNumber is still updated.
        if(TextUtils.isEmpty(mFilerPhone.getText().toString())){
            totalPersonNum.setVisibility(View.VISIBLE);
        }else {
            totalPersonNum.setVisibility(View.GONE);
        }
        personNumber.setText(String.valueOf(data.getTotalCount()));
        // Appending, the empty-data layout and ending the refresh are all left to the base-class
        // helper, which is given this page's member list.
        updatePullToRefreshRecyclerView(refreshLayout, R.layout.layout_empty_data, mMemberNumberAdapter, data.getMemberList());
    }

    @Override
    public void memberUserListFail(String msg) {
        toast(msg);
    }
}
