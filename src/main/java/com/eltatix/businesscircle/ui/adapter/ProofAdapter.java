/*
 * Shows a list of image path strings as rounded-corner pictures in a RecyclerView.
 * onCreateViewHolder inflates item_proof, and BindHolder binds its image view through ButterKnife;
 * onBindViewHolder then loads the string at that position with Glide. Strings that
 * GlideUtil.isHttp rejects are treated as relative paths and get a host prefix before loading. The
 * adapter keeps the caller's list itself, so setList swaps the reference and redraws every row.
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
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.transformations.RoundedCornersTransformation;

import java.util.List;

public class ProofAdapter extends RecyclerView.Adapter<ProofAdapter.BindHolder> {

    /**
     * Backing list, held by reference; it must not be null, because getItemCount and
     * onBindViewHolder call it directly.
     */
    private List<String> mData;

    private Context mContext;

    private LayoutInflater mInflater;

    private OnItemClickListener mOnItemClickListener;


    public ProofAdapter(Context mContext, List<String> mData) {
        mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.mData = mData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the reference rather than copying it, and notifyDataSetChanged rebinds all visible
     * rows because no per-item difference is computed.
     */
    public void setList(List<String> mList) {
        this.mData = mList;
        notifyDataSetChanged();
    }

    public List<String> getList() {
        return mData;
    }


    @NonNull
    @Override
    public BindHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_proof, parent, false);
        return new BindHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BindHolder bindHolder, int position) {
        String path = mData.get(position);
        // Both branches use the same transformation arguments (10, 0, ALL) and RESOURCE disk
        // caching, which stores the transformed result; they differ only in whether the path is
        // used as-is or appended to the host.
        if (GlideUtil.isHttp(path)) {
            Glide.with(mContext)
                    .load(path)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(bindHolder.imageView);
        } else {
            Glide.with(mContext)
                    .load("https://images.example" + path)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(bindHolder.imageView);
        }
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }


    class BindHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView)
        AppCompatImageView imageView;

        BindHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
