/*
 * Previews form questions the same way as CollectionOrderOptionsAdapter, picking one of five
 * registered layouts from each item's formType and numbering titles from the 1-based adapter
 * position. Types 1 and 2 toggle single and multiply, and types 3 and 4 nest their option list.
 * Type 5 differs here: its select field is not touched, so its hint stays as the layout defines
 * it. Every type passes delete and edit taps to the host as child clicks.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.MchFormCreateModel;

import java.util.List;

public class CollectionOrderOptionsSchoolAdapter extends BaseQuickAdapter<MchFormCreateModel.FormListBean, BaseViewHolder> {

    public CollectionOrderOptionsSchoolAdapter(Context context, List<MchFormCreateModel.FormListBean> list) {
        super(list);
        // 第一步：创建多种多选扩展接口的实现类对象
        setMultiTypeDelegate(new MultiTypeDelegate<MchFormCreateModel.FormListBean>() {
            @Override
            protected int getItemType(MchFormCreateModel.FormListBean s) {
                // 根据实际需求，返回对应的 type 值
                return s.getFormType();
            }
        });

        // 第二步：绑定 layout 与 type 的关系
        getMultiTypeDelegate().registerItemType(ONE, R.layout.item_form_option_input)// 填空
                .registerItemType(TWO, R.layout.item_form_option_input)//填空
                .registerItemType(THREE, R.layout.item_form_option_select)//单选题
                .registerItemType(FOUR, R.layout.item_form_option_select)// 多选题
                .registerItemType(FIVE, R.layout.item_form_option_pull_select);//下拉选择


    }

    /**
     * Final with literal initializers, these are compile-time constants, which the switch in
     * convert needs to use them as case labels.
     */
    private final int ONE = 1;
    private final int TWO = 2;
    private final int THREE = 3;
    private final int FOUR = 4;
    private final int FIVE = 5;


    @Override
    protected void convert(BaseViewHolder helper, MchFormCreateModel.FormListBean item) {
        switch (helper.getItemViewType()) {
            case ONE:
                // Position 2 with title Q shows as 3.Q.
                helper.setText(R.id.title, (helper.getAdapterPosition() + 1) + "." + item.getTitle());
                // Type 1 shows single and hides multiply; type 2 below does the reverse.
                helper.setGone(R.id.single, true);
                helper.setGone(R.id.multiply, false);
                // The isMaster marker is visible exactly when isIsMaster is true.
                helper.setGone(R.id.isMaster, item.isIsMaster());
                helper.addOnClickListener(R.id.delete, R.id.edit);
                break;
            case TWO:
                helper.setText(R.id.title, (helper.getAdapterPosition() + 1) + "." + item.getTitle());
                helper.setGone(R.id.single, false);
                helper.setGone(R.id.multiply, true);
                helper.setGone(R.id.isMaster, item.isIsMaster());
                helper.addOnClickListener(R.id.delete, R.id.edit);
                break;
            case THREE:
            case FOUR:
                helper.setText(R.id.title, (helper.getAdapterPosition() + 1) + "." + item.getTitle());
                RecyclerView optionList = helper.getView(R.id.optionList);
                // A new layout manager and nested adapter are made on each bind, so a recycled
                // holder never keeps another item's options.
                optionList.setLayoutManager(new LinearLayoutManager(mContext));
                helper.setGone(R.id.isMaster, item.isIsMaster());
                optionList.setAdapter(new CollectionOrderSelectOptionAdapter(mContext, item.getOptions()));
                helper.addOnClickListener(R.id.delete, R.id.edit);
                break;
            case FIVE:
                // Only the title, the master marker and the click targets are bound for this type.
                helper.setText(R.id.title, (helper.getAdapterPosition() + 1) + "." + item.getTitle());
                helper.setGone(R.id.isMaster, item.isIsMaster());
                helper.addOnClickListener(R.id.delete, R.id.edit);
                break;
        }
    }

    /**
     * Clears the backing list in place and redraws.
     */
    public void clearAll() {
        mData.clear();
        notifyDataSetChanged();
    }

}
