/*
 * Binds each Product into a goods-library row with its image, title, prices and a status line,
 * then shows only the action buttons that fit the current selectState. The host switches tabs
 * through selectState(), which redraws every row. convert() reads that shared field on each bind,
 * so all rows follow the same state. Rows are recycled, so each bind sets every margin, visibility
 * and text it depends on. The click ids registered at the end route taps through
 * BaseQuickAdapter's item-child click listener, which also receives the row position.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.Product;
import com.eltatix.businesscircle.util.GlideUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class GoodsLibraryAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {

    //选择的状态，决定显示哪些操作按钮
    private int selectState;
    /**
     * Scratch value in dp, reused across binds; it is overwritten before each use, so nothing
     * carries over between rows.
     */
    private int bottom = 0;//设置最后一个的下边距

    /**
     * Starts in state 1, so rows use that button layout until selectState() is called.
     */
    public GoodsLibraryAdapter() {
        super(R.layout.item_goodslibrary);
        this.selectState = 1;
    }

    /**
     * Clears the adapter's own backing list in place, so any caller holding the same list
     * reference also sees it emptied, then redraws with no rows.
     */
    public void removeAll() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Values 1 to 6 each pick a button set in convert(), and 4 also switches the status line to
     * the last edit time. Every row depends on this value, so all rows are redrawn.
     */
    public void selectState(int selectState) {
        this.selectState = selectState;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, Product item) {
        if (item != null) {
            //设置底部margin
            LinearLayout lin = holder.getView(R.id.lin);
            // Only the last row gets a 30dp bottom gap. Every other row is reset to 0 because a
            // recycled holder may have been the last row before.
            if (holder.getAdapterPosition() == mData.size() - 1) {
                bottom = 30;
            } else {
                bottom = 0;
            }
            ViewGroup.LayoutParams layoutParams = lin.getLayoutParams();
            // Only margin-aware layout params can carry the gap; with any other params the margin
            // is left as it is.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                // Converts dp to pixels for the screen density, e.g. 30dp at density 2.0 gives
                // 60px; 0 stays 0.
                int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottom, mContext.getResources().getDisplayMetrics());
                marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, px);
                lin.setLayoutParams(marginLayoutParams);
            }

            AppCompatImageView image = holder.getView(R.id.itemGoodsImage);
            // Full http URLs load as they are, and any other value is treated as a path and
            // prefixed with the shop's static host. default_img shows while loading and on
            // failure, and RESOURCE caches the decoded result on disk.
            if (GlideUtil.isHttp(item.getMainImage())) {
                Glide.with(mContext).load(item.getMainImage()).placeholder(R.drawable.default_img).error(R.drawable.default_img).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(image);
            } else {
                Glide.with(mContext).load("https://static.shop.example" + item.getMainImage()).placeholder(R.drawable.default_img).error(R.drawable.default_img).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(image);
            }
            holder.setText(R.id.name, !TextUtils.isEmpty(item.getTitle()) ?
                    item.getTitle() :
                    "暂无标题");
            AppCompatTextView tvOriginalPrice = holder.getView(R.id.tv_original_price);
            // ORs the strike-through flag into the existing paint flags so other flags survive;
            // repeating it on rebinds changes nothing.
            tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //删除线
            // A price of exactly 0 hides both price labels and shows the no-price label. In
            // BaseViewHolder, setGone(id, true) makes a view visible and false makes it gone.
            if (item.getPrice() == 0) {
                holder.setGone(R.id.tv_no_price, true);
                holder.setGone(R.id.tv_money, false);
                holder.setGone(R.id.tv_original_price, false);
            } else {
                holder.setGone(R.id.tv_no_price, false);
                holder.setGone(R.id.tv_money, true);
                holder.setGone(R.id.tv_original_price, true);
                // Both prices are rounded half-up to two places, e.g. 12.345 shows as ￥12.35 and 8
                // as ￥8.00.
                holder.setText(R.id.tv_money, "￥" + BigDecimal.valueOf(item.getPrice()).setScale(2, RoundingMode.HALF_UP).toString());
                holder.setText(R.id.tv_original_price, "￥" + BigDecimal.valueOf(item.getOldPrice()).setScale(2, RoundingMode.HALF_UP).toString());
            }
            // The reason text is set on every bind but is only made visible in state 6.
            holder.setText(R.id.tv_reason, "未通过原因：" + item.getRemark());

            // Each case sets the whole button set, so a row recycled from another tab keeps no
            // stale buttons. State 1 shows only delist, 3 shows delete, copy, edit and listing, 4
            // shows delete-draft and edit2, 5 shows revocation and update, and 6 shows clear,
            // update and the reason.
            switch (selectState) {
                case 1:
                    holder.setGone(R.id.tv_delete, false);
                    holder.setGone(R.id.mb_copy, false);
                    holder.setGone(R.id.mb_edit, false);
                    holder.setGone(R.id.mb_delist, true);
                    holder.setGone(R.id.mb_listing, false);
                    holder.setGone(R.id.mb_delete_draft, false);
                    holder.setGone(R.id.mb_edit2, false);
                    holder.setGone(R.id.mb_revocation, false);
                    holder.setGone(R.id.mb_clear, false);
                    holder.setGone(R.id.mb_update, false);
                    holder.setGone(R.id.mb_delete, false);
                    holder.setGone(R.id.tv_reason, false);
                    break;
                case 2:
                    holder.setGone(R.id.tv_delete, false);
                    holder.setGone(R.id.mb_copy, false);
                    holder.setGone(R.id.mb_edit, false);
                    holder.setGone(R.id.mb_delist, false);
                    holder.setGone(R.id.mb_listing, false);
                    holder.setGone(R.id.mb_delete_draft, false);
                    holder.setGone(R.id.mb_edit2, false);
                    holder.setGone(R.id.mb_revocation, false);
                    holder.setGone(R.id.mb_clear, false);
                    holder.setGone(R.id.mb_update, false);
                    // Delete shows only when the stock is a non-empty string that parses to 0.
                    // Empty stock hides it, and parseInt expects an integer string here.
                    if (!TextUtils.isEmpty(item.getStockQuantity()) && Integer.parseInt(item.getStockQuantity()) == 0) {
                        holder.setGone(R.id.mb_delete, true);
                    } else {
                        holder.setGone(R.id.mb_delete, false);
                    }
                    holder.setGone(R.id.tv_reason, false);
                    break;
                case 3:
                    holder.setGone(R.id.tv_delete, true);
                    holder.setGone(R.id.mb_copy, true);
                    holder.setGone(R.id.mb_edit, true);
                    holder.setGone(R.id.mb_delist, false);
                    if (!item.isFlow()) {
                        item.getQuoteProductId();
                    }
                    holder.setGone(R.id.mb_listing, true);
                    holder.setGone(R.id.mb_delete_draft, false);
                    holder.setGone(R.id.mb_edit2, false);
                    holder.setGone(R.id.mb_revocation, false);
                    holder.setGone(R.id.mb_clear, false);
                    holder.setGone(R.id.mb_update, false);
                    holder.setGone(R.id.mb_delete, false);
                    holder.setGone(R.id.tv_reason, false);
                    break;
                case 4:
                    holder.setGone(R.id.tv_delete, false);
                    holder.setGone(R.id.mb_copy, false);
                    holder.setGone(R.id.mb_edit, false);
                    holder.setGone(R.id.mb_delist, false);
                    holder.setGone(R.id.mb_listing, false);
                    holder.setGone(R.id.mb_delete_draft, true);
                    holder.setGone(R.id.mb_edit2, true);
                    holder.setGone(R.id.mb_revocation, false);
                    holder.setGone(R.id.mb_clear, false);
                    holder.setGone(R.id.mb_update, false);
                    holder.setGone(R.id.mb_delete, false);
                    holder.setGone(R.id.tv_reason, false);
                    break;
                case 5:
                    holder.setGone(R.id.tv_delete, false);
                    holder.setGone(R.id.mb_copy, false);
                    holder.setGone(R.id.mb_edit, false);
                    holder.setGone(R.id.mb_delist, false);
                    holder.setGone(R.id.mb_listing, false);
                    holder.setGone(R.id.mb_delete_draft, false);
                    holder.setGone(R.id.mb_edit2, false);
                    holder.setGone(R.id.mb_revocation, true);
                    holder.setGone(R.id.mb_clear, false);
                    holder.setGone(R.id.mb_update, true);
                    holder.setGone(R.id.mb_delete, false);
                    holder.setGone(R.id.tv_reason, false);
                    break;
                case 6:
                    holder.setGone(R.id.tv_delete, false);
                    holder.setGone(R.id.mb_copy, false);
                    holder.setGone(R.id.mb_edit, false);
                    holder.setGone(R.id.mb_delist, false);
                    holder.setGone(R.id.mb_listing, false);
                    holder.setGone(R.id.mb_delete_draft, false);
                    holder.setGone(R.id.mb_edit2, false);
                    holder.setGone(R.id.mb_revocation, false);
                    holder.setGone(R.id.mb_clear, true);
                    holder.setGone(R.id.mb_update, true);
                    holder.setGone(R.id.mb_delete, false);
                    holder.setGone(R.id.tv_reason, true);
                    break;
            }
            // State 4 shows the last edit time where every other state shows stock and sales.
            if (selectState == 4) {
                holder.setText(R.id.tv_inventory, "最后编辑: " + item.getLastTime());
            } else {
                // Sales above 10000 collapse to "1万+", while exactly 10000 still prints the
                // number.
                holder.setText(R.id.tv_inventory, "库存 " + item.getStockQuantity() + "    销售 " + (item.getOutQuantity() > 10000 ? "1万+" : item.getOutQuantity()));
            }

            // Registers every action id on each bind so taps reach the adapter's item-child
            // listener; views that are gone receive no taps.
            holder.addOnClickListener(R.id.tv_delete, R.id.mb_copy, R.id.mb_edit,
                    R.id.mb_delist, R.id.mb_drainage, R.id.mb_listing, R.id.mb_delete_draft,
                    R.id.mb_edit2, R.id.mb_revocation, R.id.mb_clear, R.id.mb_update, R.id.mb_delete);
        }
    }
}
