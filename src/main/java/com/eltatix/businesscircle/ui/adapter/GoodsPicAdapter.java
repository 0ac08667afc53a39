/*
 * Shows a list of image paths as rounded thumbnails, each of which can be tapped.
 * onCreateViewHolder inflates item_image, and BindHolder gets its views through ButterKnife.
 * onBindViewHolder hides the add and delete controls, shows the picture and loads the image. Taps
 * go to an optional OnItemClickListener with the holder's current position. The list is held by
 * reference: setList replaces it and getList returns that same object.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.listener.OnItemClickListener;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.transformations.RoundedCornersTransformation;

import java.util.List;

public class GoodsPicAdapter extends RecyclerView.Adapter<GoodsPicAdapter.BindHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Must not be null, because getItemCount calls size() on it.
     */
    private List<String> mData;
    private OnItemClickListener mOnItemClickListener;


    public GoodsPicAdapter(Context mContext, List<String> mData) {
        this.mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.mData = mData;
    }

    /**
     * Can be set or replaced at any time, since each tap reads the field when it happens; while it
     * is null, taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * No copy is made, so the caller's list becomes the backing list.
     */
    public void setList(List<String> newData) {
        mData = newData;
        notifyDataSetChanged();
    }

    public List<String> getList() {
        return mData;
    }

    @Override
    public BindHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_image, parent, false);
        return new BindHolder(view);
    }

    @Override
    public void onBindViewHolder(BindHolder viewHolder, int position) {
        // The item layout also holds add and delete controls, which this adapter hides on every
        // bind. picLayout is forced visible in case a recycled view changed it.
        viewHolder.addLayout.setVisibility(View.GONE);
        viewHolder.deleteImage.setVisibility(View.GONE);
        viewHolder.picLayout.setVisibility(View.VISIBLE);

        String item = mData.get(position);
        // http URLs load directly and other values get the static host prefix. Both paths round
        // all corners and use default_img as placeholder and error image.
        if (GlideUtil.isHttp(item)) {
            Glide.with(mContext).load(item).placeholder(R.drawable.default_img).error(R.drawable.default_img).
                    apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(10, 0,
                            RoundedCornersTransformation.CornerType.ALL))).
                    diskCacheStrategy(DiskCacheStrategy.RESOURCE).
                    into(viewHolder.imageView);
        } else {
            Glide.with(mContext).load("https://static.shop.example" + item).placeholder(R.drawable.default_img).error(R.drawable.default_img).
                    apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(10, 0,
                            RoundedCornersTransformation.CornerType.ALL))).
                    diskCacheStrategy(DiskCacheStrategy.RESOURCE).
                    into(viewHolder.imageView);
        }

        // Each bind sets a new click listener, which replaces the one from the holder's previous
        // item.
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read when the tap happens, so it stays correct after inserts
                    // or removals. It can be RecyclerView.NO_POSITION (-1) while the holder is
                    // being removed.
                    mOnItemClickListener.onItemSubClickListener(viewHolder.imageView, viewHolder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The package-visible fields are filled by ButterKnife.bind through
     * GoodsPicAdapter$BindHolder_ViewBinding.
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

        BindHolder(View itemView) {
            super(itemView);
            // Runs in the constructor so the fields are set before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }

}
