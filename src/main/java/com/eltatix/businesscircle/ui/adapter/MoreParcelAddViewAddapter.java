/*
 * Binds editable parcel rows, each with a tracking-number field, a courier name and delete, choose
 * and scan buttons. Typing writes the number straight back into the bound NewParcel. The delete
 * button shows only when the list passed to setAddView holds more than one entry.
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

public class MoreParcelAddViewAddapter extends BaseQuickAdapter<NewParcel, BaseViewHolder> {

    /**
     * Used only to count rows for the delete button. Until setAddView is called it is this empty
     * list, so the delete button stays hidden.
     */
    private List<NewParcel> listdata = new ArrayList<>();

    public MoreParcelAddViewAddapter(List<NewParcel> data) {
        super(R.layout.layout_add_parcel, data);

    }

    /**
     * Only this count list changes; the rows shown still come from the adapter's own data. The
     * redraw recomputes delete visibility for every row.
     */
    public void setAddView(List<NewParcel> mListData) {
        listdata = mListData;
        notifyDataSetChanged();
    }

    /**
     * Clicks on the delete, choose and scan views are forwarded to the adapter's item-child click
     * listener.
     */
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
        // The tag holds the watcher added on the previous bind of this recycled field. It must be
        // removed before the setText calls below, or that old watcher would copy the new row's
        // text into the previously bound item.
        if (inputEt.getTag() instanceof TextWatcher) {
            inputEt.removeTextChangedListener((TextWatcher) inputEt.getTag());
        }
        //初始化EditText
        if (item != null) {
            // The new watcher is added only after these setText calls, so filling the field here
            // does not itself write back into the item.
            helper.setText(R.id.inputEt, item.getExpressNo());
            helper.setText(R.id.tv_company, item.getExpressName());
        }

        //接受点击事件并传递参数
        helper.addOnClickListener(R.id.iv_delete, R.id.lin_choose, R.id.iv_scan);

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
