/*
 * Lists shops by merchant name in swipe-menu rows. Taps on the edit icon, the delete text and the
 * whole row are sent to the adapter's child-click listener.
 */
package com.eltatix.businesscircle.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.ShopManagementModel;
import com.eltatix.businesscircle.widget.swipemenu.BGASwipeItemLayout;

import java.util.List;

public class ShopManagementAdapter extends BaseQuickAdapter<ShopManagementModel.ShopsBean, BaseViewHolder> {

    public ShopManagementAdapter(List<ShopManagementModel.ShopsBean> data) {
        super(R.layout.item_shop_management, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopManagementModel.ShopsBean item) {

         helper.setText(R.id.item_name_tv,item.getMchName());

        BGASwipeItemLayout swipLayout = helper.getView(R.id.swipLayout);
        // Swiping is turned off, and a layout that is still open is closed with animation, so a
        // view recycled from an opened row does not appear open for this shop.
        swipLayout.setSwipeAble(false);
        if (swipLayout.isOpened()){
            swipLayout.closeWithAnim();
        }

        helper.addOnClickListener(R.id.item_edit_image, R.id.item_swipe_delete_tv,R.id.swipLayout);
    }
}
