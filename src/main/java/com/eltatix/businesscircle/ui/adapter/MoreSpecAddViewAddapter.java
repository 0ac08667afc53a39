/*
 * Binds one editable SKU row per Product.Skus item: specification text, picture, stock, minimum
 * order quantity, and original, sale and cost prices. Each bind first removes the watchers left on
 * a recycled row, then fills the fields from the item, then attaches fresh watchers that write
 * every edit straight back into that item, so the list itself holds what the user typed. Price
 * labels turn dark or red while their price is set, and gray when it is empty or zero. Taps on
 * delete and on the picture go to the adapter's child click listener.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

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

public class MoreSpecAddViewAddapter extends BaseQuickAdapter<Product.Skus, BaseViewHolder> {
    /**
     * Reassigned on every bind, so after a pass these point at the labels of whichever row was
     * bound last. The watchers below therefore look up their labels through their own holder.
     */
    private AppCompatTextView tv_1,tv_2,tv_3;

    /**
     * Replaces the adapter's data list, so both the rows shown and the delete-button count come
     * from the new list.
     */
    public void setAddView(List<Product.Skus> mListData) {
        mData = mListData;
        notifyDataSetChanged();
    }

    public MoreSpecAddViewAddapter(List<Product.Skus> data) {
        super(R.layout.layout_add_newspec, data);
    }

    /**
     * Runs both for a fresh row and for a recycled one, which is why every field, label colour and
     * watcher is set on each call.
     */
    @Override
    protected void convert(BaseViewHolder helper, Product.Skus item) {

        //这里是当只有一个布局时隐藏掉删除按钮
        if (mData.size() > 1) {
            // Computed from mData at bind time, so it changes only when rows are rebound, which
            // setAddView does for all of them.
            helper.setVisible(R.id.iv_specdelete, true);
        } else {
            helper.setVisible(R.id.iv_specdelete, false);
        }

        tv_1 = helper.getView(R.id.tv_1);
        tv_2 = helper.getView(R.id.tv_2);
        tv_3 = helper.getView(R.id.tv_3);
        AppCompatImageView iv_addpic = helper.getView(R.id.iv_addpic);
        AppCompatEditText sepc = helper.getView(R.id.inputEt);

        AppCompatEditText kc = helper.getView(R.id.et_stock);

        AppCompatEditText omoney = helper.getView(R.id.et_omoney);
        // setFilters replaces any filters the field already had, including any set in the layout.
        // The same holds for the sale and cost fields.
        omoney.setFilters(new InputFilter[]{new CashierInputFilter()});

        AppCompatEditText smoney = helper.getView(R.id.et_smoney);
        smoney.setFilters(new InputFilter[]{new CashierInputFilter()});

        AppCompatEditText cmoney = helper.getView(R.id.et_cmoney);
        cmoney.setFilters(new InputFilter[]{new CashierInputFilter()});

        AppCompatEditText minimum = helper.getView(R.id.et_minimum);
        //过滤输入，不能以0为开头
        InputFilter[] inputFilters = new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // Rejects an insertion at the very start whose first character is '0'.
                        // Typing 0 into an empty field, or pasting "05" at the start, is dropped.
                        // Typing 0 after "1" is kept, because dstart is then 1. Returning null
                        // accepts the input as typed.
                        if (dstart == 0 && source.length() > 0 && Character.isDigit(source.charAt(0)) && source.charAt(0) == '0') {
                            return "";
                        }
                        return null;
                    }
                }
        };
        // Replaces any earlier filters on this field, so only the leading-zero rule applies to it.
        minimum.setFilters(inputFilters);

        //接受点击事件并传递参数
        helper.addOnClickListener(R.id.iv_specdelete, R.id.iv_addpic);

        //初始化图片
        if (!TextUtils.isEmpty(item.getShowImage())) {
            // A full http address is loaded as is; any other value is treated as a path and
            // appended to the fixed host.
            if (GlideUtil.isHttp(item.getShowImage())) {
                GlideUtil.loadRoundedCacheCorners(mContext, item.getShowImage(), iv_addpic, RoundedCornersTransformation.CornerType.ALL);
            } else {
                GlideUtil.loadRoundedCacheCorners(mContext, "https://static.shop.example" + item.getShowImage(), iv_addpic, RoundedCornersTransformation.CornerType.ALL);
            }
        } else {
            // With no picture, the gray add image serves as both placeholder and error image, with
            // corners rounded at 10 pixels. Starting a load here also replaces the picture a
            // recycled row last showed.
            Glide.with(mContext)
                    .load("")
                    .placeholder(R.drawable.add_gray_1) //占位图
                    .error(R.drawable.add_gray_1)  // 错误显示图片
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))//圆角大小为10像素
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(iv_addpic);
        }

        //规格描述
        if (sepc.getTag() instanceof TextWatcher) {
            // The old watcher belongs to the item this recycled row showed before. It must be
            // removed before setText, or filling this row would overwrite that item's description.
            // The same order (remove, set text, add a new watcher) is kept for every field below.
            sepc.removeTextChangedListener((TextWatcher) sepc.getTag());
        }

        if (!TextUtils.isEmpty(item.getSkuDescribe())) {
            sepc.setText(item.getSkuDescribe());
        } else {
            sepc.setText("");
        }


        //原价
        if (omoney.getTag() instanceof TextWatcher) {
            omoney.removeTextChangedListener((TextWatcher) omoney.getTag());
        }

        // A zero or negative price shows as an empty field with a gray label; a positive one shows
        // with a dark #333333 label.
        if (item.getSkuOldPrice() > 0) {
            tv_1.setTextColor(Color.parseColor("#333333"));
            // BigDecimal.valueOf takes the double's shortest decimal form before rounding: 12.5
            // shows "12.50", 0.125 shows "0.13" and 1.005 shows "1.01".
            omoney.setText(BigDecimal.valueOf(item.getSkuOldPrice()).setScale(2, RoundingMode.HALF_UP).toString());
        } else {
            tv_1.setTextColor(Color.parseColor("#999999"));
            omoney.setText("");
        }

        //成本
        if (cmoney.getTag() instanceof TextWatcher) {
            cmoney.removeTextChangedListener((TextWatcher) cmoney.getTag());
        }

        // Cost follows the same rule: only a positive value is shown, rounded half up to two
        // decimals.
        if (item.getPurchasePrice() > 0) {
            tv_3.setTextColor(Color.parseColor("#333333"));
            cmoney.setText(BigDecimal.valueOf(item.getPurchasePrice()).setScale(2, RoundingMode.HALF_UP).toString());
        } else {
            tv_3.setTextColor(Color.parseColor("#999999"));
            cmoney.setText("");
        }

        //售价
        if (smoney.getTag() instanceof TextWatcher) {
            smoney.removeTextChangedListener((TextWatcher) smoney.getTag());
        }

        // The sale price label is red (#FF1900) while a positive price is set, and gray otherwise.
        if (item.getSkuPrice() > 0) {
            tv_2.setTextColor(Color.parseColor("#FF1900"));
            smoney.setText(BigDecimal.valueOf(item.getSkuPrice()).setScale(2, RoundingMode.HALF_UP).toString());
        } else {
            tv_2.setTextColor(Color.parseColor("#999999"));
            smoney.setText("");
        }

        //库存
        if (kc.getTag() instanceof TextWatcher) {
            kc.removeTextChangedListener((TextWatcher) kc.getTag());
        }

        // Stock is held as a string and shown unchanged. A null or empty value shows as an empty
        // field.
        if (!TextUtils.isEmpty(item.getSkuStockQuantity())) {
            kc.setText("" + item.getSkuStockQuantity());
        } else {
            kc.setText("");
        }

        //起购量

        if (minimum.getTag() instanceof TextWatcher) {
            minimum.removeTextChangedListener((TextWatcher) minimum.getTag());
        }

        // 0 and 1 both show an empty field, while 5 shows "5". Clearing the field stores 1, so an
        // emptied field stays empty after a rebind.
        if (item.getOriginOrderCount() != 1 && item.getOriginOrderCount() != 0) {
            minimum.setText("" + item.getOriginOrderCount());
        } else {
            minimum.setText("");
        }


        //输入框监听(起购量)
        TextWatcher textWatcher5 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //某一项输入框输入value变化时对list中的对应数据进行赋值
                if (editable != null && !editable.toString().equals("")) {
                    // While the holder has no adapter position, as after its row is removed or
                    // while a full refresh is pending, typed values are not stored. Clearing the
                    // field is stored regardless.
                    if (helper.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Integer.parseInt takes only an int-range integer; the only filter set on
                        // this field here blocks a leading 0, so a value out of range is not stored.
                        try {
                            item.setOriginOrderCount(Integer.parseInt(editable.toString()));
                        } catch (NumberFormatException ignored) {
                        }
                    }
                } else {
                    // An empty field means the default minimum of 1, which the bind above again
                    // shows as an empty field.
                    item.setOriginOrderCount(1);
                }
            }
        };

        //与输入框绑定
        minimum.addTextChangedListener(textWatcher5);
        //设置tag，可以通过这个tag判断其是否已有
        minimum.setTag(textWatcher5);


        //输入框监听(规格)
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //某一项输入框输入value变化时对list中的对应数据进行赋值
                if (editable != null && !editable.toString().equals("")) {
                    if (helper.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        item.setSkuDescribe(editable.toString());
                    }
                } else {
                    // An emptied field stores an empty string, which the bind shows as empty
                    // again.
                    item.setSkuDescribe("");
                }
            }
        };

        //与输入框绑定
        sepc.addTextChangedListener(textWatcher);
        //设置tag，可以通过这个tag判断其是否已有
        sepc.setTag(textWatcher);

        //输入框监听(库存)
        TextWatcher textWatcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Strips one leading zero per call, so "05" becomes "5"; a lone "0" is kept.
                String str = editable.toString();
                if (!str.isEmpty()) {
                    // Deleting from the Editable calls this watcher again before the current call
                    // goes on. So "007" loses one zero per nested call and ends as "7", and the
                    // outer call then stores that final text.
                    if (str.charAt(0) == '0' && str.length() > 1) {
                        editable.delete(0, 1);
                    }
                }
                //某一项输入框输入value变化时对list中的对应数据进行赋值
                if (editable != null && !editable.toString().equals("")) {
                    if (helper.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        item.setSkuStockQuantity(editable.toString());
                    }
                } else {
                    // An emptied stock field stores an empty string, the same value the bind shows
                    // as empty.
                    item.setSkuStockQuantity("");
                }

            }
        };

        //与输入框绑定
        kc.addTextChangedListener(textWatcher1);
        //设置tag，可以通过这个tag判断其是否已有
        kc.setTag(textWatcher1);


        //多布局中原价的输入框监听
        TextWatcher textWatcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //某一项输入框输入value变化时对list中的对应数据进行赋值
                if (editable != null && !editable.toString().equals("")) {
                    // The label is found through this row's holder, not the shared tv_1 field,
                    // which may belong to another row by now.
                    if (helper.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        ((AppCompatTextView) helper.getView(R.id.tv_1)).setTextColor(Color.parseColor("#333333"));
                        // Parses the field's text, so "12.5" is stored as 12.5, and the next bind
                        // shows it as "12.50".
                        item.setSkuOldPrice(Double.parseDouble(editable.toString()));
                    }
                } else {
                    ((AppCompatTextView) helper.getView(R.id.tv_1)).setTextColor(Color.parseColor("#999999"));
                    // Zero marks the price as not set, which the bind shows as an empty field with
                    // a gray label.
                    item.setSkuOldPrice(0);
                }

            }
        };

        //与输入框绑定
        omoney.addTextChangedListener(textWatcher2);
        //设置tag，可以通过这个tag判断其是否已有
        omoney.setTag(textWatcher2);


        //多布局中售价的输入框监听
        TextWatcher textWatcher3 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //某一项输入框输入value变化时对list中的对应数据进行赋值
                if (editable != null && !editable.toString().equals("")) {
                    if (helper.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        ((AppCompatTextView) helper.getView(R.id.tv_2)).setTextColor(Color.parseColor("#FF1900"));
                        // Stored like the original price, but the label turns red while a sale
                        // price is present.
                        item.setSkuPrice(Double.parseDouble(editable.toString()));
                    }
                } else {
                    ((AppCompatTextView) helper.getView(R.id.tv_2)).setTextColor(Color.parseColor("#999999"));
                    // A cleared sale price is stored as 0 and shown empty on the next bind.
                    item.setSkuPrice(0);
                }

            }
        };

        //与输入框绑定
        smoney.addTextChangedListener(textWatcher3);
        //设置tag，可以通过这个tag判断其是否已有
        smoney.setTag(textWatcher3);


        //成本
        TextWatcher textWatcher4 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //某一项输入框输入value变化时对list中的对应数据进行赋值
                if (editable != null && !editable.toString().equals("")) {
                    if (helper.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        ((AppCompatTextView) helper.getView(R.id.tv_3)).setTextColor(Color.parseColor("#333333"));
                        // Cost is parsed and stored the same way as the two prices above.
                        item.setPurchasePrice(Double.parseDouble(editable.toString()));
                    }
                } else {
                    ((AppCompatTextView) helper.getView(R.id.tv_3)).setTextColor(Color.parseColor("#999999"));
                    // A cleared cost is stored as 0, which the bind shows as an empty field with a
                    // gray label.
                    item.setPurchasePrice(0);
                }

            }
        };

        //与输入框绑定
        cmoney.addTextChangedListener(textWatcher4);
        //设置tag，可以通过这个tag判断其是否已有
        cmoney.setTag(textWatcher4);
    }

}
