/*
 * Click callback base in which only onItemClickListener must be implemented; the sub-item,
 * expandable child, long-click and check-all hooks do nothing unless overridden.
 */
package com.eltatix.businesscircle.listener;

import android.view.View;

public abstract class OnItemClickListener {
    public abstract void onItemClickListener(View view, int position);

    public void onItemSubClickListener(View view, int position) {

    }

    public void onExpandableItemSubClickListener(View view, int groupPosition, int childPosition) {

    }

    public void onItemLongClickListener(View view, int position) {

    }

    public void onItemCheckAllListener(boolean isCheck){};
}
