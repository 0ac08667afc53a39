/*
 * MyNiceSpinner calls this callback after a popup row is chosen and its text has been updated.
 */
package com.eltatix.businesscircle.widget.nicespinner;

import android.view.View;

public interface OnSpinnerItemSelectedListener {
    void onItemSelected(MyNiceSpinner parent, View view, int position, long id);
}
