/*
 * Backs an editable list of option texts in which each row has an edit field and a delete control.
 * Once setData or addDataSingle has run, each bound row carries a TextWatcher that reports the
 * row's adapter position and new text to the registered TextChangedListener. Before that, rows
 * show their text without reporting edits. Delete is enabled only while more than two options
 * exist, and its taps go to the adapter's child click listener.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;

import java.util.List;

public class CollectionOrderSelectOptionsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Stays true until setData or addDataSingle is called. While it is true, no watchers are
     * attached, so the first rows bound do not report edits.
     */
    boolean isFirst=true;
    public CollectionOrderSelectOptionsAdapter(Context context, List<String> list) {
        super(R.layout.item_add_option, list);
    }
    public void setTextChangedListener(TextChangedListener mTextChangedListener) {
        this.mTextChangedListener = mTextChangedListener;
    }

    private TextChangedListener mTextChangedListener;

    public void setData(){
        isFirst=false;
    }

    public void addDataSingle(String item){
        mData.add(item);
        this.notifyDataSetChanged();
        // Switching isFirst off means rows bound from now on start reporting edits.
        isFirst=false;

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Checks the size at bind time: with 3 options every delete control is enabled, and with 2
        // none is. Rows only pick up a change when they are rebound.
        if(mData.size()>2){
            helper.setTextColor(R.id.delete, Color.parseColor("#EF4646"));
            helper.setEnabled(R.id.delete,true);
        }else{
            helper.setTextColor(R.id.delete, Color.parseColor("#FFC5C5C5"));
            helper.setEnabled(R.id.delete,false);
        }
        // The previous watcher is removed and the text is set before this bind's watcher is added,
        // so this setText does not trigger any watcher.
        AppCompatEditText editText=helper.getView(R.id.option);
        // The watcher is stored in the tag under R.id.option, so a recycled row can remove the
        // watcher from its previous item. Without this, watchers would pile up and one edit would
        // be reported for several positions.
        Object oldWatcher=editText.getTag(R.id.option);
        if(oldWatcher instanceof TextWatcher){
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
            editText.setTag(R.id.option,null);
        }
        helper.setText(R.id.option,item);
        if(!isFirst){
            TextWatcher watcher=new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (mTextChangedListener != null) {
                        // The position is read when the edit happens, not at bind time, so it
                        // follows the row. It can be -1 if the row is no longer in the adapter.
                        mTextChangedListener.addTextChangedListener(helper.getAdapterPosition(), s.toString());
                    }
                }
            };
            editText.addTextChangedListener(watcher);
            editText.setTag(R.id.option,watcher);
        }
        // Delete taps reach the adapter's item-child click listener, where the caller removes the
        // option.
        helper.addOnClickListener(R.id.delete);

    }
    public interface TextChangedListener {
        void addTextChangedListener(int position, String text);
    }
    public void clearAll(){
        mData.clear();
        this.notifyDataSetChanged();
    }
}
