package com.eltatix.businesscircle.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.m7.imkfsdk.KfImageLoader;

/**
 * Image loader given to the customer-service chat: chat pictures are loaded with Glide.
 */
public class GlideImageKFLoader implements KfImageLoader {

    @Override
    public void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }
}
