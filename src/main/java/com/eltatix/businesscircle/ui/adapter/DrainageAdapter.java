/*
 * Binds each SKU of a product into an editable row showing an image, a description, the price and
 * a struck-through old price. The row also has fields for a special price, a stock count and a
 * minimum order count, and their edits are written straight back into that row's Skus item.
 * Because rows are recycled, each field keeps its current TextWatcher in its tag: every bind
 * removes the old watcher, sets the text from the item, then adds and tags a fresh watcher bound
 * to the new item. The two count fields refuse a leading zero.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.Product;
import com.eltatix.businesscircle.util.CashierInputFilter;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.transformations.RoundedCornersTransformation;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class DrainageAdapter extends BaseQuickAdapter<Product.Skus, BaseViewHolder> {
    public DrainageAdapter(List<Product.Skus> data) {
        super(R.layout.item_drainage, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, Product.Skus item) {
        AppCompatImageView itemImage = helper.getView(R.id.itemImage);
        // A value GlideUtil.isHttp accepts is loaded as is; anything else is treated as a path and
        // prefixed with a fixed static host. RESOURCE keeps the decoded, rounded result on disk
        // rather than the original download.
        if (GlideUtil.isHttp(item.getShowImage())) {
            Glide.with(mContext).load(item.getShowImage())
                    .placeholder(R.drawable.default_img)
                    .error(R.drawable.default_img)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(itemImage);
        } else {
            Glide.with(mContext).load("https://static.example" + item.getShowImage())
                    .placeholder(R.drawable.default_img)
                    .error(R.drawable.default_img)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(itemImage);
        }
        helper.setText(R.id.name, item.getSkuDescribe());
        // Prices are rounded half up to two places, so 12.345 shows as ￥12.35 and 8 shows as
        // ￥8.00.
        helper.setText(R.id.tv_price, "￥" + BigDecimal.valueOf(item.getSkuPrice()).setScale(2, RoundingMode.HALF_UP).toString());
        helper.setText(R.id.tv_price2, "￥" + BigDecimal.valueOf(item.getSkuOldPrice()).setScale(2, RoundingMode.HALF_UP).toString());
        AppCompatTextView tv2 = helper.getView(R.id.tv_price2);
        // OR-ing keeps the paint's other flags; on a recycled view the flag is already set and
        // stays set.
        tv2.getPaint().setFlags(tv2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Only the last data row hides its divider; the else branch restores the divider on a
        // recycled view that was last before.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setVisible(R.id.line, false);
        } else {
            helper.setVisible(R.id.line, true);
        }

        AppCompatEditText et_special = helper.getView(R.id.et_special);
        // Detach the watcher from this view's previous bind before setText; otherwise setting the
        // text would fire it and write this row's value into the earlier item.
        if (et_special.getTag() instanceof TextWatcher) {
            et_special.removeTextChangedListener((TextWatcher) et_special.getTag());
        }
        // A zero price counts as unset, so the field is cleared and the label colour is greyed.
        if (item.getFlowPrice() != 0) {
            helper.setTextColor(R.id.tv_2, Color.parseColor("#FF1900"));
            et_special.setText(item.getFlowPrice() + "");
        } else {
            helper.setTextColor(R.id.tv_2, Color.parseColor("#999999"));
            et_special.setText("");
        }

        AppCompatEditText et_num = helper.getView(R.id.et_num);
        if (et_num.getTag() instanceof TextWatcher) {
            et_num.removeTextChangedListener((TextWatcher) et_num.getTag());
        }
        // A stock of zero shows an empty field.
        if (item.getFlowSkuStockQuantity() != 0) {
            et_num.setText(item.getFlowSkuStockQuantity() + "");
        } else {
            et_num.setText("");
        }

        AppCompatEditText et_minimum = helper.getView(R.id.et_minimum);
        if (et_minimum.getTag() instanceof TextWatcher) {
            et_minimum.removeTextChangedListener((TextWatcher) et_minimum.getTag());
        }
        // Values 0 and 1 both show an empty field, and an empty field writes 1 back through the
        // watcher below, so 1 acts as the default.
        if (item.getOriginOrderCount() != 0 && item.getOriginOrderCount() != 1) {
            et_minimum.setText(item.getOriginOrderCount() + "");
        } else {
            et_minimum.setText("");
        }


        // setFilters replaces the field's whole filter list on each bind. Text inserted at the
        // start whose first character is 0 is refused by returning an empty string, while null
        // keeps the input. So typing 0 into an empty field does nothing, but 10 is allowed because
        // its 0 goes in at index 1.
        et_num.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (dstart == 0 && source.length() > 0 && Character.isDigit(source.charAt(0))) {
                    if (source.charAt(0) == '0') {
                        return "";
                    }
                }
                return null;
            }
        }});
        // Same leading-zero rule for the minimum order count.
        et_minimum.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (dstart == 0 && source.length() > 0 && Character.isDigit(source.charAt(0))) {
                    if (source.charAt(0) == '0') {
                        return "";
                    }
                }

                return null;
            }
        }});
        et_special.setFilters(new InputFilter[]{new CashierInputFilter()});

        // The whole text parsed as an int sets the minimum. Text that fails parseInt, such as a
        // value above the int range, is dropped and the item keeps its last value, while empty
        // text resets it to 1.
        TextWatcher textWatcher3 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !s.toString().equals("")) {
                    try {
                        item.setOriginOrderCount(Integer.parseInt(s.toString()));
                    } catch (NumberFormatException ignored) {
                    }
                } else {
                    item.setOriginOrderCount(1);
                }
            }
        };
        et_minimum.addTextChangedListener(textWatcher3);
        // The tag is how the next bind of this recycled view finds and removes the watcher.
        et_minimum.setTag(textWatcher3);
        // An emptied stock field leaves the item's last quantity unchanged, since there is no
        // branch for empty text.
        TextWatcher textWatcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !s.toString().equals("")) {
                    try {
                        item.setFlowSkuStockQuantity(Integer.parseInt(s.toString()));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        };
        et_num.addTextChangedListener(textWatcher2);
        et_num.setTag(textWatcher2);
        // Non-empty text turns the label red and stores the parsed price; empty text greys the
        // label but leaves the stored price as it was.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !s.toString().equals("")) {
                    helper.setTextColor(R.id.tv_2, Color.parseColor("#FF1900"));
                    item.setFlowPrice(Double.parseDouble(s.toString()));
                } else {
                    helper.setTextColor(R.id.tv_2, Color.parseColor("#999999"));
                }

            }
        };
        et_special.addTextChangedListener(textWatcher);
        et_special.setTag(textWatcher);

    }
}
