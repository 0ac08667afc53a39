/*
 * Feeds a ViewPager with one ImageView per banner URL. The view is created in instantiateItem and
 * removed in destroyItem. The page object returned is the view itself, which is why
 * isViewFromObject compares by identity. A tap on a page is forwarded to the optional
 * OnItemClickListener along with the page position.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.eltatix.businesscircle.listener.OnItemClickListener;
import com.eltatix.businesscircle.util.GlideUtil;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {


    private List<String> bannerData;
    private Context mContext;
    private com.eltatix.businesscircle.listener.OnItemClickListener mOnItemClickListener;

    public BannerPagerAdapter(Context context, List<String> banners) {
        this.mContext = context;
        this.bannerData = banners;
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getCount() {
        return bannerData == null ? 0 : bannerData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so a
        // changed banner list replaces the pages it already built.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // This guard matches getCount, which is 0 for a null or empty list. The pager then asks
        // for no pages.
        if (bannerData == null || bannerData.size() == 0) {
            return null;
        }
        String bannerUrl = bannerData.get(position);
        final ImageView imageView = new ImageView(mContext);
        // FIT_XY stretches the image to fill the page and ignores its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // URLs are loaded exactly as given. No relative-path prefix is added here.
        GlideUtil.load(mContext, bannerUrl, imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClickListener(imageView, position);
                }
            }
        });
        container.addView(imageView);

        return imageView;

    }
}
