/*
 * Lists QR codes as checkable "NO.x" rows whose checked state lives in each MineQrcodeModel, not
 * in the adapter. updateCheckedStatus checks one position, clears all the others and redraws.
 * getCheckedPos scans the models to find the selection.
 */
package com.eltatix.businesscircle.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.MineQrcodeModel;

import java.util.List;

/**
 * @Description: 绑定二维码数据适配器
 */
public class BindQRCodeAdapter extends BaseQuickAdapter<MineQrcodeModel, BaseViewHolder> {
    public BindQRCodeAdapter(List<MineQrcodeModel> data) {
        super(R.layout.item_dialog_bind_qrcode, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineQrcodeModel item) {
        helper.setText(R.id.txt_cb, String.format("NO.%s", item.getNo()))
                .setChecked(R.id.txt_cb, item.isChecked());
    }

    /**
     * Passing a position outside the list range leaves every item unchecked.
     */
    public void updateCheckedStatus(int pos) {
        List<MineQrcodeModel> list = getData();
        for (int i = 0; i < list.size(); i++) {
            if (i == pos) {
                list.get(i).setChecked(true);
            } else {
                list.get(i).setChecked(false);
            }
        }
        this.notifyDataSetChanged();
    }

    public int getCheckedPos() {
        // Returns -1 when nothing is checked. The loop does not stop at a match, so if several
        // items are checked the last one wins.
        int pos = -1;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isChecked()) {
                pos = i;
            }
        }
        return pos;
    }
}
