/*
 * Shows a list of image addresses full screen in a pager, starting at a given index, with a page
 * counter and a description line. initData reads the describe, mPosition and imageList extras,
 * builds a PreviewImageAdapter, selects the starting page and keeps the counter in step as pages
 * change. Tapping an image finishes the activity with a transition where the platform supports it,
 * and the back image finishes it plainly.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseActivity;
import com.eltatix.businesscircle.listener.OnItemClickListener;
import com.eltatix.businesscircle.ui.adapter.PreviewImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class PicPreviewActivity extends BaseActivity {

    @BindView(R.id.mViewpager)
    ViewPager mMViewpager;
    @BindView(R.id.backImage)
    AppCompatImageView mBackImage;
    @BindView(R.id.pageTv)
    AppCompatTextView mPageTv;
    @BindView(R.id.describeTv)
    AppCompatTextView mDescribeTv;
    private PreviewImageAdapter mAdapter;
    /**
     * Starts empty so the counter and the adapter have a list when the intent has no extras.
     */
    private List<String> imageList = new ArrayList<>();
    private String mDescribe;
    /**
     * Zero-based index of the page on screen; the counter shows it plus one.
     */
    private int mPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pictures_preview;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        if (getIntent().getExtras() != null) {
            // Missing keys fall back to an empty description and to page 0.
            mDescribe = getIntent().getExtras().getString("describe", "");
            mPosition = getIntent().getExtras().getInt("mPosition", 0);
            imageList = (List<String>) getIntent().getExtras().getSerializable("imageList");
        }
        mDescribeTv.setText(mDescribe);
        // For mPosition 2 and five images the counter reads 3/5.
        mPageTv.setText(String.format("%s/%s", mPosition + 1, imageList.size()));
        mAdapter = new PreviewImageAdapter(this, imageList);
        mMViewpager.setAdapter(mAdapter);
        // The adapter is set before the current item so that the pager has pages to select.
        mMViewpager.setCurrentItem(mPosition);
        mMViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeping mPosition in step means the counter shows the page actually on screen;
                // swiping from index 2 to index 3 shows 4/5.
                mPosition = position;
                mPageTv.setText(String.format("%s/%s", mPosition + 1, imageList.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                finishThisActivity();
            }
        });
        mBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void finishThisActivity() {
        // From API 21, finishAfterTransition lets a shared element return transition play before
        // the activity closes. Older versions finish at once and swap in fade animations, which
        // must be set right after finish.
        if (Build.VERSION.SDK_INT >= 21) {
            ActivityCompat.finishAfterTransition(this);
        } else {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
