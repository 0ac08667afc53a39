// Stand-in for the customer-service chat SDK's image loader hook (com.m7.imkfsdk): the app's loader
// (widget/GlideImageKFLoader) implements it to show chat pictures.
package com.m7.imkfsdk;

import android.content.Context;
import android.widget.ImageView;

public interface KfImageLoader {
    void loadImage(Context context, ImageView imageView, String url);
}
