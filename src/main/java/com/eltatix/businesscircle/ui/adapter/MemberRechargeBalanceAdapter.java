/*
 * Edits a list of recharge rules, each with a recharge amount and a bonus (practical) amount typed
 * into two EditTexts. convert writes the model values into the fields and then attaches watchers
 * that write every edit back into that same model object. addView and removeView change the list
 * given at construction and refresh the whole list.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.json.AddMemberJson;
import com.eltatix.businesscircle.util.DecimalFormatUtil;

import java.util.List;

public class MemberRechargeBalanceAdapter extends BaseQuickAdapter<AddMemberJson.RulesBean, BaseViewHolder> {

    private List<AddMemberJson.RulesBean> modelList;

    public MemberRechargeBalanceAdapter(List<AddMemberJson.RulesBean> modelList) {
        super(R.layout.item_member_recharge_balance, modelList);
        // This is the same list object handed to the base adapter, so addView and removeView edit
        // the list the adapter displays.
        this.modelList = modelList;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddMemberJson.RulesBean model) {
        View deleteView = helper.getView(R.id.delete_tv);
        // The first row shows no delete button, while every later row shows one.
        deleteView.setVisibility(helper.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
        EditText recharge = helper.getView(R.id.ed_Recharge);
        EditText give = helper.getView(R.id.ed_Give);

        // The watcher from the previous bind is kept in the tag and removed before setText.
        // Without this, rebinding a recycled row would fire the old watcher and write this row's
        // text into the model of the item the row showed before.
        if (recharge.getTag() instanceof TextWatcher) {
            recharge.removeTextChangedListener((TextWatcher) recharge.getTag());
        }
        // A zero amount is shown as an empty field rather than "0". So typing 0 stores 0, and the
        // next bind shows blank.
        if (model.getRechargeAmount() == 0) {
            recharge.setText("");
        } else {
            recharge.setText(DecimalFormatUtil.format(model.getRechargeAmount()));
        }
        // The watcher captures this bind's model, so edits go only to the item now shown in the
        // row. It is attached after setText so the initial fill does not write back.
        TextWatcher rechargeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // An empty field, or text that is not a number such as a lone ".", counts as zero.
                double amount = 0;
                if (!str.isEmpty()) {
                    try {
                        amount = Double.parseDouble(str);
                    } catch (NumberFormatException e) {
                        amount = 0;
                    }
                }
                model.setRechargeAmount(amount);
            }
        };
        recharge.addTextChangedListener(rechargeWatcher);
        // The tag keeps the watcher so the next bind of this view can remove it.
        recharge.setTag(rechargeWatcher);

        if (give.getTag() instanceof TextWatcher) {
            give.removeTextChangedListener((TextWatcher) give.getTag());
        }
        if (model.getPracticalAmount() == 0) {
            give.setText("");
        } else {
            give.setText(DecimalFormatUtil.format(model.getPracticalAmount()));
        }
        // Works like the recharge watcher, but writes into the practical (bonus) amount.
        TextWatcher giveWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                double amount = 0;
                if (!str.isEmpty()) {
                    try {
                        amount = Double.parseDouble(str);
                    } catch (NumberFormatException e) {
                        amount = 0;
                    }
                }
                model.setPracticalAmount(amount);
            }
        };
        give.addTextChangedListener(giveWatcher);
        give.setTag(giveWatcher);

        // Delete taps reach the base adapter's child click listener, whose handler is expected to
        // call removeView with the position.
        helper.addOnClickListener(R.id.delete_tv);
    }

    public void addView() {
        // A blank rule is added at the end. Its zero amounts show as empty fields.
        modelList.add(new AddMemberJson.RulesBean());
        notifyDataSetChanged();
    }

    public void removeView(int pos) {
        modelList.remove(pos);
        notifyDataSetChanged();
    }
}
