/*
 * Inflates the shop list layout with its header shown, lists shops through PopupShopListAdapter
 * and forwards a row tap to onSelected with the position and the tapped item. The selected id is
 * kept so the marking survives a later setList, whichever of the two methods is called first.
 */
package com.eltatix.businesscircle.widget.popup;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.ShopManagementModel;
import com.eltatix.businesscircle.ui.adapter.PopupShopListAdapter;

import java.util.List;

/**
 * Drop-down list of the merchant's branch shops, headed "切换门店", with the current shop marked.
 * Picking a shop reports it (a ShopManagementModel.ShopsBean) to the listener.
 */
public final class ShopListPopup {

    public static final class Builder extends ShopPopupWindow<Builder> {

        private final PopupShopListAdapter mAdapter = new PopupShopListAdapter(null);
        private String mSelectedMchId;

        public Builder(Activity activity) {
            super(activity, LayoutInflater.from(activity).inflate(R.layout.popup_shop_list, null));
            RecyclerView list = getContentView().findViewById(R.id.rv_popup_shop_list);
            list.setLayoutManager(new LinearLayoutManager(activity));
            list.setAdapter(mAdapter);
            // The item is taken from the adapter's current data at the moment of the tap.
            mAdapter.setOnItemClickListener((adapter, view, position) -> onSelected(position, mAdapter.getData().get(position)));
        }

        public Builder setList(List<ShopManagementModel.ShopsBean> list) {
            mAdapter.setNewData(list);
            // New data needs the remembered id applied again to mark the current shop in it.
            if (mSelectedMchId != null) {
                mAdapter.setSelectPos(mSelectedMchId);
            }
            return this;
        }

        public Builder setSelectedMchId(String mchId) {
            mSelectedMchId = mchId;
            // A null id clears the remembered id but does not unmark the row that is already
            // marked.
            if (mchId != null) {
                mAdapter.setSelectPos(mchId);
            }
            return this;
        }
    }
}
