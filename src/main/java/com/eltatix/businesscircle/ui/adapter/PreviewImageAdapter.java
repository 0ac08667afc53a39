/*
 * A ViewPager adapter for zoomable full-screen image previews. Each position's page is inflated
 * once and kept in a SparseArray, so swiping back reuses the view and its loaded image.
 * destroyItem always detaches the page, but it evicts the page from the cache only once the cache
 * holds more than MAX_CACHE_SIZE views. Because getItemPosition returns POSITION_NONE,
 * notifyDataSetChanged rebuilds every page. A tap on an image forwards the view and its position
 * to the listener set through setOnItemClickListener, which must be set before any page is tapped.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.listener.OnItemClickListener;
import com.eltatix.businesscircle.util.GlideUtil;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

public class PreviewImageAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> mData;
    /**
     * Cache size above which a destroyed page's view is dropped instead of kept.
     */
    private int MAX_CACHE_SIZE = 20;
    /**
     * Inflated page views, keyed by pager position.
     */
    private SparseArray<View> mCacheView = new SparseArray<>();

    public PreviewImageAdapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        this.mData = list;
    }

    /**
     * Drops all cached views so the next instantiateItem inflates fresh pages. Views currently
     * added to the pager are left in place.
     */
    public void clear() {
        mCacheView.clear();
    }


    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the ViewPager that no existing page is still valid, so it
        // re-instantiates them after a data change.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity comparison matches a page to
        // its key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // A cached view already has its image and click handler, so the whole setup block below is
        // skipped for it.
        View view = mCacheView.get(position);
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_picture_image_preview, container, false);
            PhotoView photoView = view.findViewById(R.id.preview_image);
            photoView.setEnabled(true);
            // Lets the user zoom in up to 20 times.
            photoView.setMaximumScale(20);

            // An http address is loaded directly; any other value is treated as a path under the
            // fixed static base URL.
            if (isHttp(mData.get(position))) {
                GlideUtil.load(mContext, mData.get(position), photoView);
            } else {
                GlideUtil.load(mContext, "https://static.example" + mData.get(position), photoView);
            }

            // position is captured when the view is built, and the cached view keeps that position
            // for all later taps.
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at tap time, so setting it after pages exist
                    // still takes effect.
                    mOnItemClickListener.onItemClickListener(v, position);
                }
            });

            mCacheView.put(position, view);
        }
        // A cached view was removed from the container in destroyItem, so it has no parent when it
        // is added again here.
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Eviction removes only the page being destroyed, and only while more than 20 views are
        // cached. With 21 cached, destroying a page drops it and leaves 20 in memory.
        if (mCacheView.size() > MAX_CACHE_SIZE) {
            mCacheView.remove(position);
        }
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Returns true for any string starting with "http", which also covers https addresses; null or
     * empty input returns false.
     */
    public boolean isHttp(String url) {
        if (!TextUtils.isEmpty(url)) {
            return url.startsWith("http") || url.startsWith("https");
        }
        return false;
    }


}
