/*
 * Lets an implementer register itself as the click listener for many views by id, using its own
 * findViewById; onClick does nothing unless it is overridden.
 */
package com.eltatix.businesscircle.base.action;

import android.view.View;

import androidx.annotation.IdRes;

public interface ClickAction extends View.OnClickListener {

    /**
     * view 可以点击
     *
     * @param ids
     */
    default void setOnClickListener(@IdRes int... ids) {
        for (int id : ids) {
            // Every id passed must name a view that findViewById can reach, because the result is
            // used without a null check.
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    default void onClick(View v) {
    }
    <V extends View> V findViewById(@IdRes int id);
}
