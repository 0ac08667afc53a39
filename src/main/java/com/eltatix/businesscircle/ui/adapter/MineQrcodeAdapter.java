/*
 * Binds one QR code card per item and records the holder that last bound each adapter position, so
 * callers can reach a card's views through getViewHolderMap. Each bind also puts an 80-pixel icon
 * to the left of the three payment labels.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.MineQrcodeModel;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MineQrcodeAdapter extends BaseQuickAdapter<MineQrcodeModel, BaseViewHolder> {

    /**
     * Keyed by adapter position. TreeMap keeps the keys in ascending order, so iterating it walks
     * the cards top to bottom. Entries are only ever added or overwritten here.
     */
    private Map<Integer, BaseViewHolder> viewHolderMap = new TreeMap<>();

    public MineQrcodeAdapter(List<MineQrcodeModel> data) {
        super(R.layout.item_mine_qrcode, data);
    }

    /**
     * Returns the live map itself, so later binds are visible to the caller and any change the
     * caller makes is seen by the adapter.
     */
    public Map<Integer, BaseViewHolder> getViewHolderMap() {
        return viewHolderMap;
    }

    @Override
    protected void convert(BaseViewHolder mHelper, MineQrcodeModel mMineQrcodeModel) {


        // Runs on every bind and replaces any holder stored earlier under the same position.
        viewHolderMap.put(mHelper.getAdapterPosition(), mHelper);
        // A number 3 is shown as NO.3.
        mHelper.setText(R.id.number_tv, String.format("NO.%s",mMineQrcodeModel.getNo()));
                mHelper.setImageBitmap(R.id.qrcodeImage, mMineQrcodeModel.getQrcodeBit());

        mHelper.setText(R.id.mchName, mMineQrcodeModel.getName());


        AppCompatTextView wechatTv = mHelper.getView(R.id.tv_wx);
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_qrcode_wechat);
        // setCompoundDrawables draws with whatever bounds the drawable already has. A freshly
        // loaded drawable has empty bounds, so without this call the icon would not show.
        drawable.setBounds(0, 0, 80, 80);//第一0是距左边距离，第二0是距上边距离，80分别是长宽
        wechatTv.setCompoundDrawables(drawable, null, null, null);//只放左边

        AppCompatTextView alipayTv = mHelper.getView(R.id.tv_zfb);
        Drawable drawable2 = mContext.getResources().getDrawable(R.drawable.ic_qrcode_alipay2);
        drawable2.setBounds(0, 0, 80, 80);//第一0是距左边距离，第二0是距上边距离，80分别是长宽
        alipayTv.setCompoundDrawables(drawable2, null, null, null);//只放左边

        AppCompatTextView creditcardTv = mHelper.getView(R.id.tv_ysf);
        Drawable drawable3 = mContext.getResources().getDrawable(R.drawable.ic_qrcode_creditcard);
        drawable3.setBounds(0, 0, 80, 80);//第一0是距左边距离，第二0是距上边距离，80分别是长宽
        creditcardTv.setCompoundDrawables(drawable3, null, null, null);//只放左边
    }
}
