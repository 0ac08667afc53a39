/*
 * Backs a list of picked media plus one trailing add cell. getItemCount reports one more than the
 * data list, and onBindViewHolder shows the add layout on the last position and the picture layout
 * on every earlier one, hiding cells from index maxSize on. Taps on the add cell, the image and
 * the delete icon all go to one OnItemClickListener with the tapped view and the holder's current
 * position, so the listener tells the three apart by view. setList and removeItem change the list
 * and redraw every row, and binding a compressed item also rewrites its path in the list.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.annotation.SuppressLint;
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
 * 图片详情显示
 */
public class DetailImageMultileAdapter extends RecyclerView.Adapter<DetailImageMultileAdapter.BindHolder> {

    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<LocalMedia> mData;
    /**
     * Cells at index maxSize or higher hide both layouts, so at most maxSize cells show; once the
     * list holds maxSize items, the add cell is among the hidden ones.
     */
    int maxSize;
    boolean isAndroidQ;

    public DetailImageMultileAdapter(Context context, List<LocalMedia> list, int maxSize, boolean isAndroidQ) {
        this.mInflater = LayoutInflater.from(context);

        this.mContext = context;
        this.maxSize = maxSize;
        this.mData = list;
        this.isAndroidQ = isAndroidQ;
    }

    public void setOnItemClickListener(final OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Keeps the caller's list object itself, and getList hands the same object back, so edits
     * through either reference reach the adapter.
     */
    public void setList(List<LocalMedia> list) {
        mData = list;
        notifyDataSetChanged();
    }

    public List<LocalMedia> getList() {
        return mData;
    }

    /**
     * Takes a data index; the add cell's position equals the list size and so is out of range for
     * the list.
     */
    public void removeItem(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public BindHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_image_multiple_goods_detail, parent, false);
        return new BindHolder(itemView);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(final BindHolder viewHolder, final int position) {
        // An empty list still counts one cell, so the lone cell is the add cell.
        if (getItemCount() == 1) {
            viewHolder.addLayout.setVisibility(View.VISIBLE);
            viewHolder.picLayout.setVisibility(View.GONE);
        } else {
            // With maxSize 9 and nine images the count is 10: positions 0 to 8 show pictures, and
            // position 9, the add cell, drops to the branch that hides everything.
            if (position < maxSize) {
                // The last position has no data entry, since the count is the list size plus one.
                if (getItemCount() - 1 == position) {
                    viewHolder.addLayout.setVisibility(View.VISIBLE);
                    viewHolder.picLayout.setVisibility(View.GONE);
                } else {
                    viewHolder.addLayout.setVisibility(View.GONE);
                    viewHolder.picLayout.setVisibility(View.VISIBLE);
                    LocalMedia media = mData.get(position);
                    String path;
                    // The compressed file is shown in preference to the picked one.
                    if (media.isCompressed()) {
                        path = media.getCompressPath();
                    } else {
                        path = media.getPath();
                    }

                    GlideUtil.loadRoundedCacheCorners(mContext, path, viewHolder.imageView, RoundedCornersTransformation.CornerType.ALL);
                    // For a compressed item, path is overwritten with the compressed path. A web
                    // address stays as it is (Glide loads it above); the screen swaps it for a
                    // cached file off the main thread before it opens the picker.
                    if (media.isCompressed()) {
                        mData.get(position).setPath(media.getCompressPath());
                    }
                }
            } else {
                viewHolder.addLayout.setVisibility(View.GONE);
                viewHolder.picLayout.setVisibility(View.GONE);
            }
        }

        // Listeners are set again on every bind and read getAdapterPosition at click time rather
        // than the bound position, so a row that moved after removals reports where it is now;
        // RecyclerView gives -1 (NO_POSITION) while the position is unknown.
        viewHolder.addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemSubClickListener(viewHolder.addLayout, viewHolder.getAdapterPosition());
                }
            }
        });
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemSubClickListener(viewHolder.imageView, viewHolder.getAdapterPosition());
                }
            }
        });

        viewHolder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemSubClickListener(viewHolder.deleteImage, viewHolder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The result is always the list size plus one, for the add cell: 0 items give 1 and 3 give
        // 4.
        return mData.size() == 0 ? 1 : mData.size() + 1;
    }

    //通过 Glide 下载图片并返回缓存文件路径，失败时返回空串
    private String getImgCachePath(String url) {
        FutureTarget<File> future = Glide.with(mContext)
                .load(url)
                .downloadOnly(160, 160);
        String cacheFilePath = "";
        try {
            // get blocks the calling thread until Glide finishes downloading, so this must run off
            // the main thread; any failure is printed and leaves the empty string.
            File cacheFile = future.get();
            cacheFilePath = cacheFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cacheFilePath;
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

        BindHolder(View view) {
            super(view);
            // Fills the four fields through the generated ViewBinding class, and a missing id
            // throws here.
            ButterKnife.bind(this, view);
        }
    }

}
