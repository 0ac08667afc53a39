/*
 * Drives a picture grid for a post: the chosen LocalMedia items appear as rounded thumbnails,
 * followed by a trailing add cell. getItemCount reports one slot more than the list, and
 * onBindViewHolder decides from the position and maxSize whether a cell is the add cell, a
 * thumbnail or hidden. The add area, the thumbnail and the delete icon all forward to the
 * listener's onItemSubClickListener with the tapped view and the row position, so the caller tells
 * the three actions apart by view. setList and removeItem change the list and then redraw every
 * row.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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

public class PublishPicAdapter extends RecyclerView.Adapter<PublishPicAdapter.BindHolder> {
    private List<LocalMedia> mData;
    private Context mContext;
    private LayoutInflater mInflater;

    private OnItemClickListener mOnItemClickListener;
    /**
     * Positions at or beyond maxSize are hidden, which caps the visible cells and removes the add
     * cell once the list is full.
     */
    int maxSize;
    boolean isAndroidQ;

    public PublishPicAdapter(Context mContext, List<LocalMedia> mData, int maxSize, boolean isAndroidQ) {
        mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.maxSize = maxSize;
        this.mData = mData;
        this.isAndroidQ = isAndroidQ;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setList(List<LocalMedia> mList) {
        this.mData = mList;
        notifyDataSetChanged();
    }

    public List<LocalMedia> getList() {
        return mData;
    }


    @Override
    public void onBindViewHolder(@NonNull final BindHolder viewHolder, int position) {
        // For an empty list getItemCount is 1, and that single cell is the add cell.
        if (getItemCount() == 1) {
            viewHolder.addLayout.setVisibility(View.VISIBLE);
            viewHolder.picLayout.setVisibility(View.GONE);
        } else {
            // With maxSize 9 and 3 items the count is 4: positions 0 to 2 are thumbnails and 3 is
            // the add cell. With 9 items the count is 10: positions 0 to 8 are thumbnails, and
            // position 9 fails this check, so the add cell is hidden.
            if (position < maxSize) {
                if (getItemCount() - 1 == position) {
                    viewHolder.addLayout.setVisibility(View.VISIBLE);
                    viewHolder.picLayout.setVisibility(View.GONE);
                } else {
                    viewHolder.addLayout.setVisibility(View.GONE);
                    viewHolder.picLayout.setVisibility(View.VISIBLE);
                    // Thumbnails load from the compressed path; non-http paths get the same host
                    // prefix used for proof images.
                    String url = mData.get(position).getCompressPath();
                    if (GlideUtil.isHttp(url)) {
                        GlideUtil.loadRoundedCacheCorners(mContext, url, viewHolder.imageView, RoundedCornersTransformation.CornerType.ALL);
                    } else {
                        GlideUtil.loadRoundedCacheCorners(mContext, "https://images.example" + url, viewHolder.imageView, RoundedCornersTransformation.CornerType.ALL);
                    }
                }
            } else {
                viewHolder.addLayout.setVisibility(View.GONE);
                viewHolder.picLayout.setVisibility(View.GONE);
            }
        }
        // Listeners are reset on every bind and read getAdapterPosition at tap time, so they
        // report the row's current index after removals rather than the index it was bound at.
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

    /**
     * position must index mData; the add cell's position equals the list size and would throw
     * here. The full refresh also moves the add cell and reruns the maxSize checks.
     */
    public void removeItem(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BindHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_image, parent, false);
        return new BindHolder(view);
    }


    @Override
    public int getItemCount() {
        // One extra slot for the add cell, so 3 items give 4 and an empty list gives 1.
        return mData.size() != 0 ? mData.size() + 1 : 1;
    }

    /**
     * Blocks the calling thread until Glide has downloaded the url at a 160 by 160 size hint, then
     * returns the cached file's absolute path, or "" if the download or the wait fails.
     */
    private String getImgCachePath(String url) {
        FutureTarget<File> future = Glide.with(mContext)
                .load(url)
                .downloadOnly(160, 160);
        String path = "";
        try {
            path = future.get().getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    class BindHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView)
        AppCompatImageView imageView;
        @BindView(R.id.deleteImage)
        AppCompatImageView deleteImage;
        @BindView(R.id.picLayout)
        FrameLayout picLayout;
        @BindView(R.id.addLayout)
        LinearLayout addLayout;

        BindHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
