/*
 * Pages through VoiceBanner items, one inflated item_voice_optimize view per page. instantiateItem
 * returns the page view itself as the key object, which is why isViewFromObject is an identity
 * check and destroyItem can remove that same view from the container.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.VoiceBanner;

import java.util.List;

public class VoicePagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<VoiceBanner> bannerData;

    public VoicePagerAdapter(Context mContext, List<VoiceBanner> bannerData) {
        this.mContext = mContext;
        this.bannerData = bannerData;
    }

    @Override
    public int getCount() {
        return bannerData == null ? 0 : bannerData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching; addView below puts it in the container once it is filled.
        // getPic is used as a drawable resource id, and the number is turned into text so setText
        // shows it as characters.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_voice_optimize, container,false);
        ImageView imageView = view.findViewById(R.id.iv_pic);
        imageView.setBackgroundResource(bannerData.get(position).getPic());
        TextView tvNum = view.findViewById(R.id.tv_num);
        tvNum.setText(bannerData.get(position).getNum() + "");
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(bannerData.get(position).getContent());
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every page be destroyed and rebuilt on notifyDataSetChanged, so
        // changed banner data always reaches the screen.
        return POSITION_NONE;
    }
}
