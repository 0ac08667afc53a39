/*
 * Connects CashCouponReFilterResultActivity's annotated fields and click handler to views in its
 * layout. The constructor looks up each id in the source view and assigns it to the matching
 * activity field, and unbind reverses this. The required lookups fail when an id is missing or has
 * the wrong type, so the layout must contain every bound id. unbind may run only once; a second
 * call throws because target is already null.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CashCouponReFilterResultActivity_ViewBinding implements Unbinder {

    private CashCouponReFilterResultActivity target;
    private View toolbarBackView;

    public CashCouponReFilterResultActivity_ViewBinding(CashCouponReFilterResultActivity activity) {
        // Uses the window's decor view as the lookup root, so the activity's content view must be
        // set before binding.
        this(activity, activity.getWindow().getDecorView());
    }

    public CashCouponReFilterResultActivity_ViewBinding(CashCouponReFilterResultActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.noDataView = Utils.findRequiredView(source, R.id.tv_empty, "field 'noDataView'");

        //筛选结果
        target.mFilterType = Utils.findRequiredViewAsType(source, R.id.filterType, "field 'mFilterType'", AppCompatTextView.class);
        target.mDiscountedPrices = Utils.findRequiredViewAsType(source, R.id.discountedPrices, "field 'mDiscountedPrices'", AppCompatTextView.class);
        target.mNumberOfCoupons = Utils.findRequiredViewAsType(source, R.id.numberOfCoupons, "field 'mNumberOfCoupons'", AppCompatTextView.class);

        // Only toolbarBack gets a listener; ButterKnife's DebouncingOnClickListener drops clicks
        // that arrive in quick succession before forwarding to onViewClicked.
        View view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
        // Kept so that unbind can detach the listener.
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CashCouponReFilterResultActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind call fail fast.
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarRightTv = null;
        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.noDataView = null;

        //筛选结果
        target.mFilterType = null;
        target.mDiscountedPrices = null;
        target.mNumberOfCoupons = null;

        // Removing the listener stops the back view from calling into the activity after
        // unbinding.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
