/*
 * Supplies pages to a youth Banner showing product detail pictures. onCreateHolder inflates
 * item_goods_details_pictures and makes each page fill the banner. onBindView loads each picture
 * square-cropped, prefixing relative paths with the static host. A tap is forwarded to
 * OnItemClickListen with the unprefixed path and the position. getData exposes the banner's own
 * data list.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.util.GlideUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerShopDetailAdapter extends BannerAdapter<String, BannerShopDetailAdapter.BannerViewHolder> {
    private OnItemClickListen mOnItemClickListen;
    Context mContext;

    public BannerShopDetailAdapter(Context mContext, List<String> datas) {

        super(datas);
        this.mContext = mContext;
    }

    public void setOnItemClickListen(OnItemClickListen onItemClickListen) {
        mOnItemClickListen = onItemClickListen;
    }

    public List<String> getData() {
        return mDatas;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_details_pictures, parent, false);
        // Replaces the inflated view's layout params with MATCH_PARENT in both directions, so
        // every page fills the banner whatever the layout file declares.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, final int position, int size) {
        if (GlideUtil.isHttp(data)) {
            GlideUtil.loadCropSquare(mContext, data, holder.mImageShop);
        } else {
            GlideUtil.loadCropSquare(mContext, "https://static.example" + data, holder.mImageShop);
        }
        // url keeps the raw data string, so the listener receives the path as stored, before any
        // host prefix.
        final String url = data;
        holder.mImageShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListen != null) {
                    mOnItemClickListen.toDetail(url, position);
                }
            }
        });


    }

    /**
     * Callback for a picture tap. It receives the unprefixed image path and the position passed to
     * onBindView.
     */
    public interface OnItemClickListen {
        void toDetail(String url, int position);
    }

    /**
     * Holds the page root and the image view looked up once by R.id.imageView, so binding avoids
     * repeated findViewById calls.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView mImageShop;

        public BannerViewHolder(View view) {
            super(view);
            this.rootView = view;
            this.mImageShop = view.findViewById(R.id.imageView);
        }
    }
}
