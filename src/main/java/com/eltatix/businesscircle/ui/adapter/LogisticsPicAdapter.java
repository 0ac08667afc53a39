/*
 * Shows the products of a logistics order as a RecyclerView list of images, one row per product.
 * Each row inflates item_logisticsimage, and the holder fills its imageView through ButterKnife
 * when it is constructed. On bind, Glide loads the product's main image into that view with a
 * placeholder, an error image and a rounded-corners transformation. Paths that GlideUtil.isHttp
 * does not accept get a fixed host prefix before loading. setList swaps the backing list and
 * redraws every row.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.listener.OnItemClickListener;
import com.eltatix.businesscircle.model.LogisticsOrder;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.transformations.RoundedCornersTransformation;

import java.util.List;

public class LogisticsPicAdapter extends RecyclerView.Adapter<LogisticsPicAdapter.BindHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<LogisticsOrder.Products> mData;

    private OnItemClickListener mOnItemClickListener;

    public LogisticsPicAdapter(Context ctx, List<LogisticsOrder.Products> data) {
        mInflater = LayoutInflater.from(ctx);
        mContext = ctx;
        // The caller's list object itself is kept, not a copy, so getItemCount always reads its
        // current size; a null list makes getItemCount throw.
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setList(List<LogisticsOrder.Products> data) {
        this.mData = data;
        // A whole-list refresh is used because the new list may differ in any row.
        notifyDataSetChanged();
    }

    public List<LogisticsOrder.Products> getList() {
        return mData;
    }


    @NonNull
    @Override
    public BindHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_logisticsimage, parent, false);
        return new BindHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final BindHolder holder, final int position) {
        LogisticsOrder.Products goods = mData.get(position);
        // Full HTTP paths go straight to Glide. Both branches use the same placeholder and error
        // drawable and the same rounded-corners transformation, and cache the transformed resource
        // on disk (DiskCacheStrategy.RESOURCE).
        if (GlideUtil.isHttp(goods.getProductMainImage())) {
            Glide.with(mContext).load(goods.getProductMainImage()).placeholder(R.drawable.default_img)
                    .error(R.drawable.default_img).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(10
                    , 0, RoundedCornersTransformation.CornerType.ALL)))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holder.imageView);
        } else {
            // A relative path is appended directly to the host string, which has no trailing
            // slash. For example, /img/a.jpg becomes the host followed by /img/a.jpg, so a path
            // without a leading slash would run into the host name.
            Glide.with(mContext).load("https://static.example" + goods.getProductMainImage())
                    .placeholder(R.drawable.default_img)
                    .error(R.drawable.default_img)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(10
                            , 0, RoundedCornersTransformation.CornerType.ALL)))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holder.imageView);
        }
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * This is an inner holder. ButterKnife.bind in the constructor must fill imageView before
     * onBindViewHolder uses it.
     */
    class BindHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView)
        AppCompatImageView imageView;

        BindHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
