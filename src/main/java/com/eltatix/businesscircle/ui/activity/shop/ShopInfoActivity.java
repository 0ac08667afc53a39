/*
 * Shows a read-only summary of a shop: its name, rating text and circular logo, all taken from the
 * launching Intent's "name", "logo" and "rate" extras. The base activity drives setup through
 * createPresenter, getLayoutId, initToolbar and initData. initData writes straight into the bound
 * views, so they must be bound before it runs. The only interaction is the toolbar back button,
 * which closes the screen.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.module.contract.LiberalShopContract;
import com.eltatix.businesscircle.module.presenter.LiberalShopPresenterImple;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.CircleImageView;

public class ShopInfoActivity extends BaseMvpActivity<LiberalShopContract.IPresenter> {
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.rel_head)
    RelativeLayout rel_head;
    @BindView(R.id.head_image)
    CircleImageView head_image;
    @BindView(R.id.tv_name)
    AppCompatTextView tv_name;
    @BindView(R.id.tv_rate)
    AppCompatTextView tv_rate;
    /**
     * Copies of the Intent extras; each is null when the caller left that key out.
     */
    private String name;
    private String logo;
    private String rate;

    @Override
    protected LiberalShopContract.IPresenter createPresenter() {
        return new LiberalShopPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopinfo;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("店铺信息");
        toolbarRightTv.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        name = getIntent().getStringExtra("name");
        logo = getIntent().getStringExtra("logo");
        rate = getIntent().getStringExtra("rate");
        tv_name.setText(name);
        // A missing or empty rate clears the label explicitly, so no stale or null text is shown.
        if (!TextUtils.isEmpty(rate)) {
            tv_rate.setText(rate);
        } else {
            tv_rate.setText("");
        }
        // Logos that GlideUtil.isHttp accepts load as given. Any other non-null value is appended
        // to the fixed host prefix, so a path "/a.png" becomes prefix + "/a.png". A null logo
        // leaves head_image untouched.
        if (GlideUtil.isHttp(logo)) {
            GlideUtil.loadCircle(ShopInfoActivity.this, logo, head_image);
        } else if (logo != null) {
            // relative logo paths are served from the static image host
            GlideUtil.loadCircle(ShopInfoActivity.this, "https://static.example" + logo, head_image);
        }
    }

    @Override
    protected boolean isRegisterWxApi() {
        return true;
    }

    @OnClick({R.id.toolbarBack})
    public void onViewClicked(View view) {
        // Clicks that SingleClickUtil flags as too quick are dropped before the id switch.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
        }
    }

    /**
     * Loading callbacks map onto the base activity's dialog helpers.
     */
    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }
}
