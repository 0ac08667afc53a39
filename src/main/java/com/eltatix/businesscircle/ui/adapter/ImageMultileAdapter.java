/*
 * Feeds a RecyclerView of picked images followed by one add cell, with a cap on how many positions
 * may show. getItemCount reserves the extra slot, and onBindViewHolder decides for each position
 * whether it shows the add cell, an image or nothing. Taps on the add cell, an image or its delete
 * icon all go to one OnItemClickListener, along with the tapped view and the current adapter
 * position. The host changes the list through setList or removeItem and reads it back through
 * getList.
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

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.listener.OnItemClickListener;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.transformations.RoundedCornersTransformation;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/*******************
 * 图片添加删除
 ******************/
public class ImageMultileAdapter extends RecyclerView.Adapter<ImageMultileAdapter.BindHolder> {
    /**
     * Positions at or beyond this cap show neither an image nor the add cell.
     */
    int maxSize;
    /**
     * When true, images load from getAndroidQToPath instead of the compressed or original path.
     */
    boolean isAndroidQ;
    private List<LocalMedia> mData;
    private LayoutInflater mInflater;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;


    public ImageMultileAdapter(Context context, List<LocalMedia> data, int max, boolean isQ) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.maxSize = max;
        // The caller's list is kept by reference, so removeItem also shrinks that same list.
        this.mData = data;
        this.isAndroidQ = isQ;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    public void setList(List<LocalMedia> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    public List<LocalMedia> getList() {
        return mData;
    }

    /**
     * position is a data index and must lie inside the list. The trailing add cell has no entry to
     * remove.
     */
    public void removeItem(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public ImageMultileAdapter.BindHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_image_multiple, parent, false);
        return new BindHolder(view);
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

    @Override
    public void onBindViewHolder(final BindHolder viewHolder, int i) {
        // An empty list gives a count of 1, so the only cell is the add cell.
        if (getItemCount() == 1) {
            viewHolder.addLayout.setVisibility(View.VISIBLE);
            viewHolder.picLayout.setVisibility(View.GONE);
        } else if (i < maxSize) {
            // The last position is the add cell. With maxSize 9 and 3 images, count is 4:
            // positions 0 to 2 show images and position 3 shows the add cell. With 9 images, count
            // is 10 and position 9 fails i < maxSize, so the add cell disappears once the cap is
            // reached.
            if ((getItemCount() - 1) == i) {
                viewHolder.addLayout.setVisibility(View.VISIBLE);
                viewHolder.picLayout.setVisibility(View.GONE);
            } else {
                viewHolder.addLayout.setVisibility(View.GONE);
                viewHolder.picLayout.setVisibility(View.VISIBLE);
                LocalMedia media = mData.get(i);
                String path;
                if (isAndroidQ) {
                    path = media.getAndroidQToPath();
                } else {
                    // Without Android Q paths, a compressed file is preferred over the original.
                    if (media.isCompressed()) {
                        path = media.getCompressPath();
                    } else {
                        path = media.getPath();
                    }
                }
                GlideUtil.loadRoundedCorners(mContext, path,viewHolder.imageView, RoundedCornersTransformation.CornerType.ALL);
            }
        } else {
            // Beyond the cap both layouts are GONE, so the cell shows no content.
            viewHolder.addLayout.setVisibility(View.GONE);
            viewHolder.picLayout.setVisibility(View.GONE);
        }
        // 点击添加
        viewHolder.addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition is read at tap time, so removals made after binding still
                    // report the current position.
                    mOnItemClickListener.onItemSubClickListener(viewHolder.addLayout, viewHolder.getAdapterPosition());
                }
            }
        });
        // 点击图片
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemSubClickListener(viewHolder.imageView, viewHolder.getAdapterPosition());
                }
            }
        });
        // 删除图片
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
        // Both branches give size + 1, since an empty list yields 1.
        return mData.size() == 0 ? 1 : (mData.size() + 1);
    }


}
