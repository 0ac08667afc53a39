/*
 * Keeps its own copy of the SpecModel list and shows the selected item's value as its text. Each
 * click builds a new modal ListPopupWindow from the current values, anchored under the view. A
 * tapped row updates the text through setSelectedIndex, closes the popup and then calls the
 * listener with the row's position.
 */
package com.eltatix.businesscircle.widget.nicespinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ListPopupWindow;

import com.eltatix.businesscircle.model.SpecModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Text view acting as a drop-down: it shows the value of the selected SpecModel, and a click
 * opens the list of values under it. Picking a row selects it and tells the listener.
 */
public class MyNiceSpinner extends AppCompatTextView {

    /**
     * A copy of the caller's list, so later changes to that list are not seen until
     * attachDataSource is called again.
     */
    private final List<SpecModel> mItems = new ArrayList<>();
    private ListPopupWindow mPopup;
    private OnSpinnerItemSelectedListener mListener;

    public MyNiceSpinner(Context context) {
        this(context, null);
    }

    public MyNiceSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MyNiceSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(v -> showDropDown());
    }

    public void attachDataSource(List<SpecModel> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        // Shows the first value. An empty or null list leaves the previous text in place, because
        // setSelectedIndex ignores an index that is out of range.
        setSelectedIndex(0);
    }

    public void setSelectedIndex(int position) {
        // Out-of-range indexes are ignored rather than clearing the text; the chosen index itself
        // is not stored anywhere.
        if (position >= 0 && position < mItems.size()) {
            setText(mItems.get(position).getValue());
        }
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        mListener = listener;
    }

    private void showDropDown() {
        // With no items, no popup opens.
        if (mItems.isEmpty()) {
            return;
        }
        List<String> values = new ArrayList<>();
        for (SpecModel item : mItems) {
            values.add(item.getValue());
        }
        mPopup = new ListPopupWindow(getContext());
        mPopup.setAnchorView(this);
        mPopup.setModal(true);
        mPopup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, values));
        mPopup.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            setSelectedIndex(position);
            mPopup.dismiss();
            if (mListener != null) {
                // position is the index in mItems, so a listener can read the chosen SpecModel
                // from its own list if that list matches the attached one.
                mListener.onItemSelected(this, view, position, id);
            }
        });
        mPopup.show();
    }
}
