/*
 * Shows the available shop themes, marking the one that is applied and giving each card a
 * background chosen by its theme type. next_btn clicks are passed to the adapter's child-click
 * listener.
 */
package com.eltatix.businesscircle.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.ThemeListModel;

import java.util.List;

public class ShopManagementBeautifulAdapter extends BaseQuickAdapter<ThemeListModel, BaseViewHolder> {

    public ShopManagementBeautifulAdapter(List<ThemeListModel> data) {
        super(R.layout.item_shop_management_beautiful, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeListModel item) {

        // The used marker is shown only for the applied theme. The button label switches between
        // editing the applied theme and applying an unapplied one.
        helper.setGone(R.id.used,item.isIsApply());
        if (item.isIsApply()){
            helper.setText(R.id.next_btn,"编辑");
        }else {
            helper.setText(R.id.next_btn,"去应用");
        }

        // Theme types 1 to 4 map to model, model_2, model_3 and model_4. Any other type sets no
        // background on bg.
        if (item.getThemeType()==1){
            helper.setBackgroundRes(R.id.bg,R.drawable.model);
        }
        else if (item.getThemeType()==2){
            helper.setBackgroundRes(R.id.bg,R.drawable.model_2);
        } else if (item.getThemeType()==3){
            helper.setBackgroundRes(R.id.bg,R.drawable.model_3);
        } else if (item.getThemeType()==4){
            helper.setBackgroundRes(R.id.bg,R.drawable.model_4);
        }

        helper.addOnClickListener(R.id.next_btn);

    }
}
