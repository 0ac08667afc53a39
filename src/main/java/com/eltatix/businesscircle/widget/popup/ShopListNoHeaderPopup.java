/*
 * Reuses the shop list layout with its header hidden, fills a RecyclerView with
 * PopupShopListNoHeaderAdapter and turns a row tap into a call to onSelected with the row's
 * position and model. setList and setSelectedMchId may be called in either order, because the
 * remembered id is applied again whenever a new list arrives.
 */
package com.eltatix.businesscircle.widget.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.ShopStateManagementModel;
import com.eltatix.businesscircle.ui.adapter.PopupShopListNoHeaderAdapter;

import java.util.List;

/**
 * Drop-down list of shops (ShopStateManagementModel) without the header line, the current shop
 * marked. Picking a shop reports it to the listener.
 */
public final class ShopListNoHeaderPopup {

    public static final class Builder extends ShopPopupWindow<Builder> {

        private final PopupShopListNoHeaderAdapter mAdapter = new PopupShopListNoHeaderAdapter(null);
        private String mSelectedMchId;

        public Builder(Activity activity) {
            super(activity, LayoutInflater.from(activity).inflate(R.layout.popup_shop_list, null));
            getContentView().findViewById(R.id.tv_popup_shop_header).setVisibility(View.GONE);
            RecyclerView list = getContentView().findViewById(R.id.rv_popup_shop_list);
            list.setLayoutManager(new LinearLayoutManager(activity));
            list.setAdapter(mAdapter);
            // The item is read from the adapter at the moment of the tap, so it is the row from
            // the latest setList.
            mAdapter.setOnItemClickListener((adapter, view, position) -> onSelected(position, mAdapter.getData().get(position)));
        }

        public Builder setList(List<ShopStateManagementModel> list) {
            mAdapter.setNewData(list);
            // Applies the remembered id again, because the new data replaces the rows the earlier
            // marking referred to.
            if (mSelectedMchId != null) {
                mAdapter.setSelectPos(mSelectedMchId);
            }
            return this;
        }

        public Builder setSelectedMchId(String mchId) {
            mSelectedMchId = mchId;
            // A null id is stored, but the adapter's current marking is left unchanged.
            if (mchId != null) {
                mAdapter.setSelectPos(mchId);
            }
            return this;
        }
    }
}
