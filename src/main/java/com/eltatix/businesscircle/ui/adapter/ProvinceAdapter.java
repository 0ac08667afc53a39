/*
 * Binds Province rows with a name, a price field and an on/off toggle, writing what the user types
 * or toggles straight back into each item. The exempt value, fixed at construction, decides for
 * every row whether the money block shows. Because rows are recycled, convert detaches the
 * previous row's TextWatcher, kept in the edit text's tag, before it loads the new item's price
 * and attaches a fresh watcher.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatEditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.Province;

public class ProvinceAdapter extends BaseQuickAdapter<Province, BaseViewHolder> {

    /**
     * Only 0 shows lin_money; any other value hides it on every row.
     */
    private int exempt = 0;

    public ProvinceAdapter(int exempt) {
        super(R.layout.item_province);
        this.exempt = exempt;
    }

    public void clearAll() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final Province item) {
        if (exempt == 0) {
            helper.setVisible(R.id.lin_money, true);
        } else {
            helper.setVisible(R.id.lin_money, false);
        }
        if (item.isRevealSelect()) {
            helper.setGone(R.id.lin_all, true);
        } else {
            helper.setGone(R.id.lin_all, false);
        }
        if (item.isDistinction()) {
            helper.setVisible(R.id.lin_tog, true);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#333333"));
        } else {
            helper.setVisible(R.id.lin_tog, false);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#999999"));
        }
        helper.setText(R.id.tv_name, item.getName().trim());
        final AppCompatEditText editText = helper.getView(R.id.et_price);
        final ToggleButton toggButton = helper.getView(R.id.toggle);
        toggButton.setChecked(item.isSelected());
        // The toggle is checked from the item before this listener is set, and setChecked does not
        // fire click listeners, so only user taps write back into the item.
        toggButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelected(toggButton.isChecked());
            }
        });
        // 移除复用时之前绑定的监听
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        // 禁止以0开头
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (dstart == 0 && source.length() > 0 && Character.isDigit(source.charAt(0)) && source.charAt(0) == '0')
                    return "";
                return null;
            }
        }});
        editText.setText(!TextUtils.isEmpty(item.getMoney()) ? com.eltatix.businesscircle.util.TextUtils.subZeroAndDot(item.getMoney()) : "");
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field stores "" rather than null, matching the empty check used when
                // the row is bound.
                if (TextUtils.isEmpty(s)) {
                    item.setMoney("");
                } else {
                    item.setMoney(s.toString());
                }
            }
        };
        editText.addTextChangedListener(textWatcher);
        editText.setTag(textWatcher);

    }


}
