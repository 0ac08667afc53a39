/*
 * Works like the single-list parcel adapter, but adds a numbered title and a detail button, and
 * its count list starts as the constructor's list. Each row's tracking number is written back to
 * its NewParcel as it is typed. The delete button appears only while the count list has more than
 * one entry.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.NewParcel;

import java.util.ArrayList;
import java.util.List;

public class MoreParcelAddViewAddapter2 extends BaseQuickAdapter<NewParcel, BaseViewHolder> {

    private List<NewParcel> listdata = new ArrayList<>();

    public MoreParcelAddViewAddapter2(List<NewParcel> data) {
        super(R.layout.layout_add_parcel2, data);
        // Shares the constructor's list, so delete visibility is right from the first bind,
        // without waiting for setAddView.
        this.listdata = data;
    }

    /**
     * Replaces only the list used for the delete-button count; the rows shown still come from the
     * adapter's data.
     */
    public void setAddView(List<NewParcel> mListData) {
        listdata = mListData;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, NewParcel item) {


        //这里是当只有一个布局时隐藏掉删除按钮
        if (listdata.size() > 1) {
            helper.setVisible(R.id.iv_delete, true);
        } else {
            helper.setVisible(R.id.iv_delete, false);
        }


        //从多布局中获取EditText，给textWatche进行移除
        AppCompatEditText inputEt = helper.getView(R.id.inputEt);
        // Removes the watcher left by the previous bind of this recycled field before setText.
        // Otherwise the new text would be copied into the item that this row showed before.
        if (inputEt.getTag() instanceof TextWatcher) {
            inputEt.removeTextChangedListener((TextWatcher) inputEt.getTag());
        }
        //初始化EditText
        if (item != null) {
            // Titles count from 1: position 0 shows 包裹1 and position 3 shows 包裹4. The title is set
            // only at bind time, so after a removal the rows are renumbered only when they are
            // rebound.
            helper.setText(R.id.tv_title, "包裹"+(helper.getAdapterPosition()+1));
            helper.setText(R.id.inputEt, item.getExpressNo());
            helper.setText(R.id.tv_company, item.getExpressName());
        }

        //接受点击事件并传递参数
        helper.addOnClickListener(R.id.iv_delete, R.id.lin_choose, R.id.iv_scan,R.id.tv_detail);

        //输入框监听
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
                if (editable != null) {

                    // Clearing the field clears the item's number, so submitting asks for it again.
                    item.setExpressNo(editable.length() == 0 ? null : editable.toString());
                }
            }
        };

        //与输入框绑定
        inputEt.addTextChangedListener(textWatcher);
        //设置tag，可以通过这个tag判断其是否已有
        inputEt.setTag(textWatcher);
    }
}
