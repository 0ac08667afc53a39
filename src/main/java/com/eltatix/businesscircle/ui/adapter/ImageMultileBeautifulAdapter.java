/*
 * Shows picked images as cells backed by a list of LocalMedia, plus one trailing add-picture cell.
 * getItemCount always reports one row more than the list holds. onBindViewHolder uses the position
 * to make each row the add cell, an image cell, or a hidden row once it reaches maxSize. Image
 * cells choose a file path from the isAndroidQ flag and the media's compression state, then load
 * it with rounded corners. Taps on the add area, the image and the delete icon all go to one
 * OnItemClickListener with the current adapter position; the caller then changes the media and
 * calls setList or removeItem.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class ImageMultileBeautifulAdapter extends RecyclerView.Adapter<ImageMultileBeautifulAdapter.BindHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private List<LocalMedia> mData;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Rows at positions of maxSize or more are hidden, so this caps the visible cells. With
     * maxSize 3 and two media the add cell shows at position 2. With three media, positions 0 to 2
     * show images and position 3 is hidden, so no add cell appears.
     */
    int maxSize;
    //是否AndroidQ
    boolean isAndroidQ;

    /**
     * The given list itself is kept rather than copied, so getList and removeItem work on the
     * caller's list.
     */
    public ImageMultileBeautifulAdapter(Context context, List<LocalMedia> list, int maxSize, boolean isAndroidQ) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.maxSize = maxSize;
        this.mData = list;
        this.isAndroidQ = isAndroidQ;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setList(List<LocalMedia> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    public List<LocalMedia> getList() {
        return mData;
    }

    /**
     * Takes a list index. Image cells come first, so the position reported for an image or delete
     * tap equals its list index. The full refresh rebinds every row, which recomputes where the
     * add cell sits and which rows are hidden.
     */
    public void removeItem(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public BindHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates against the parent so layout params apply, but does not attach, because
        // RecyclerView attaches the view itself.
        View view = mInflater.inflate(R.layout.item_image_multiple_beautiful, viewGroup, false);
        return new BindHolder(view);
    }

    @Override
    public void onBindViewHolder(final BindHolder viewHolder, final int i) {
        // An empty list still yields one row (getItemCount returns 1), and that row is shown as
        // the add cell.
        if (getItemCount() == 1) {
            viewHolder.addLayout.setVisibility(View.VISIBLE);
            viewHolder.picLayout.setVisibility(View.GONE);
        } else if (i < maxSize) {
            // The last row has index equal to the list size, has no media behind it, and becomes
            // the add cell.
            if (getItemCount() - 1 == i) {
                viewHolder.addLayout.setVisibility(View.VISIBLE);
                viewHolder.picLayout.setVisibility(View.GONE);
            } else {
                viewHolder.addLayout.setVisibility(View.GONE);
                viewHolder.picLayout.setVisibility(View.VISIBLE);
                LocalMedia media = mData.get(i);

                String path = "";
                // On Android Q the path prefers getAndroidQToPath and falls back to the compressed
                // path when that is empty. Otherwise the compressed path is used only when the
                // media reports being compressed, else the original path.
                if (isAndroidQ) {
                    if (TextUtils.isEmpty(media.getAndroidQToPath())) {
                        path = media.getCompressPath();
                    } else {
                        path = media.getAndroidQToPath();
                    }

                } else {
                    if (media.isCompressed()) {
                        path = media.getCompressPath();
                    } else {
                        path = media.getPath();
                    }
                }

                GlideUtil.loadRoundedCorners(mContext, path, viewHolder.imageView, RoundedCornersTransformation.CornerType.ALL);
            }
        } else {
            // At or beyond maxSize both the add area and the picture frame are gone, which also
            // removes the trailing add cell once the list holds maxSize or more items.
            viewHolder.addLayout.setVisibility(View.GONE);
            viewHolder.picLayout.setVisibility(View.GONE);
        }


        // Listeners are set on every bind, including hidden rows. They read getAdapterPosition at
        // click time rather than the bound i, so the reported position stays current after items
        // shift.
        viewHolder.addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemSubClickListener(viewHolder.addLayout, viewHolder.getAdapterPosition());
            }
        });

        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemSubClickListener(viewHolder.imageView, viewHolder.getAdapterPosition());
            }
        });

        // The delete icon passes its own view, so the listener can tell a delete tap from an image
        // tap by the view it receives.
        viewHolder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemSubClickListener(viewHolder.deleteImage, viewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Both branches come to size plus one: an empty list gives 1 and three items give 4. The
        // extra row is the add cell.
        return mData.size() != 0 ? mData.size() + 1 : 1;
    }


    /**
     * Holds the add area and the picture frame of one cell. ButterKnife fills the annotated fields
     * through the generated binding when the holder is constructed.
     */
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
            ButterKnife.bind(this, view);
        }
    }
}
