/*
 * Shows picked local images for publishing, followed by one extra add slot. getItemCount reports
 * the image count plus one. onBindViewHolder shows the add layout in the last slot and a rounded
 * thumbnail in the others, and hides positions at or beyond maxSize. Taps on the add layout, the
 * image or the delete icon go to onItemSubClickListener with the tapped view and the adapter
 * position. The caller then changes the media through setAddList, removeItem or setList.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.listener.OnItemClickListener;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.transformations.RoundedCornersTransformation;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

/**
 * 发布图片
 */

public class MainImageMultileAdapter extends RecyclerView.Adapter<MainImageMultileAdapter.BindHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<LocalMedia> mData;

    /**
     * Positions at or past this limit are bound with both layouts hidden, so the grid never shows
     * more than maxSize slots.
     */
    int maxSize;
    private OnItemClickListener mOnItemClickListener;
    boolean isAndroidQ;
    public MainImageMultileAdapter(Context ctx, List<LocalMedia> data, int maxSize, boolean isAndroidQ) {
        mInflater = LayoutInflater.from(ctx);
        mContext = ctx;
        this.maxSize = maxSize;
        mData = data;
        this.isAndroidQ=isAndroidQ;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setList(List<LocalMedia> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setAddList(List<LocalMedia> list){
        // Appends into the current list object, which also changes a list the caller passed in.
        // That list must support addAll.
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public List<LocalMedia> getList() {
        return mData;
    }

    public void removeItem(int position) {
        // position indexes mData directly. The add slot sits at mData.size(), so passing that
        // position throws IndexOutOfBoundsException.
        mData.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public BindHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_image_multiple_goods, parent, false);
        return new BindHolder(v);
    }

    @Override
    public void onBindViewHolder(final BindHolder viewHolder, int position) {
        // With no images the only row is the add slot.
        if (getItemCount() == 1) {//只有添加按钮
            viewHolder.addLayout.setVisibility(View.VISIBLE);
            viewHolder.picLayout.setVisibility(View.GONE);
        } else {
            // Example with maxSize 3 and 3 images: the count is 4. Positions 0 to 2 show
            // thumbnails, and position 3 equals maxSize, so it is hidden and the add button
            // disappears at the limit. With 2 images, position 2 is the last and shows the add
            // layout.
            if (position < maxSize) {
                if (getItemCount()-1 == position) {
                    viewHolder.addLayout.setVisibility(View.VISIBLE);
                    viewHolder.picLayout.setVisibility(View.GONE);
                } else {
                    viewHolder.addLayout.setVisibility(View.GONE);
                    viewHolder.picLayout.setVisibility(View.VISIBLE);
                    LocalMedia photoInfo = mData.get(position);
                    // The compressed file is used when compression has run, otherwise the original
                    // path.
                    String pp = photoInfo.isCompressed()?photoInfo.getCompressPath():photoInfo.getPath();
                    GlideUtil.loadRoundedCacheCorners(mContext, pp, viewHolder.imageView, RoundedCornersTransformation.CornerType.ALL);
                }
            } else {
                viewHolder.addLayout.setVisibility(View.GONE);
                viewHolder.picLayout.setVisibility(View.GONE);
            }
        }

        // Listeners are set again on every bind and read getAdapterPosition at click time. They
        // therefore report the holder's current position even after removals have shifted rows.
        viewHolder.addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemSubClickListener(viewHolder.addLayout, viewHolder.getAdapterPosition());
                }
            }
        });
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemSubClickListener(viewHolder.imageView, viewHolder.getAdapterPosition());
                }
            }
        });
        viewHolder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemSubClickListener(viewHolder.deleteImage, viewHolder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns n+1 for n images and 1 for an empty list, so the add slot is always present.
        return mData.size() != 0 ? mData.size() + 1 : 1;
    }

    class BindHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.addLayout)
        LinearLayout addLayout;
        @BindView(R.id.imageView)
        AppCompatImageView imageView;
        @BindView(R.id.deleteImage)
        AppCompatImageView deleteImage;
        @BindView(R.id.picLayout)
        FrameLayout picLayout;

        BindHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * future.get blocks the calling thread until Glide has downloaded the url with a 160 by 160
     * target. Any exception is printed and produces an empty path instead of being thrown.
     */
    private String getImgCachePath(String url) {
        FutureTarget<File> future = Glide.with(mContext)
                .load(url)
                .downloadOnly(160, 160);
        String cachePath = "";
        try {
            File cacheFile = future.get();
            cachePath = cacheFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachePath;
    }
}
