/*
 * An activity shell that only supplies its layout. Its toolbar setup defers to the base class, and
 * its data setup does nothing.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseActivity;

public class TestActivity extends BaseActivity {

    @Override
    protected void initToolbar() {
        super.initToolbar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }


}
