/*
 * Binds each cashier account to a row with its name and an enabled or disabled label, its phone,
 * an on/off switch and a swipe delete action. Switch changes reach an optional
 * OnItemSwitchListener. Delete clicks go through the base adapter's child-click listener.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.CashierManagementModel;
import com.eltatix.businesscircle.widget.SwitchButton;
import com.eltatix.businesscircle.widget.swipemenu.BGASwipeItemLayout;

import java.util.List;

public class CashierManagementAdapter extends BaseQuickAdapter<CashierManagementModel, BaseViewHolder> {

    private OnItemSwitchListener onItemSwitchListener;

    public void setOnItemSwitchListener(OnItemSwitchListener onItemSwitchListener) {
        this.onItemSwitchListener = onItemSwitchListener;
    }

    public CashierManagementAdapter(List<CashierManagementModel> datas) {
        super(R.layout.item_cashier_management, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashierManagementModel item) {
        helper.setText(R.id.item_name_tv, String.format("%s【%s】", item.getName(), item.isDisable() ? "账号已禁用" : "账号已开启"))
                .setText(R.id.item_phone_tv, item.getPhone());
        SwitchButton switchButton = helper.getView(R.id.state_switch);
        // The switch is on exactly when the account is not disabled.
        switchButton.setOpened(!item.isDisable());

        // Both callbacks do nothing when no listener is set. Otherwise they pass the position at
        // toggle time from getAdapterPosition, with true for on and false for off.
        switchButton.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchButton view) {
                if (onItemSwitchListener != null) {
                    onItemSwitchListener.onSwitchStatus(switchButton, helper.getAdapterPosition(), true);
                }
            }

            @Override
            public void toggleToOff(SwitchButton view) {
                if (onItemSwitchListener != null) {
                    onItemSwitchListener.onSwitchStatus(switchButton, helper.getAdapterPosition(), false);
                }
            }
        });
        // A recycled row may arrive with its swipe menu open, so it is closed with animation on
        // bind.
        BGASwipeItemLayout swipeItemLayout = helper.getView(R.id.swipLayout);
        if (swipeItemLayout.isOpened()) {
            swipeItemLayout.closeWithAnim();
        }
        helper.addOnClickListener(R.id.item_swipe_delete_tv);
    }

    public interface OnItemSwitchListener {
        void onSwitchStatus(View view, int position, boolean Status);
    }

}
