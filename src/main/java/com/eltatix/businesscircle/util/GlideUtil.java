package com.eltatix.businesscircle.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.util.transformations.RoundedCornersTransformation;

import java.io.InputStream;

/**
 * Image loading through Glide with the app's default picture as placeholder and error image.
 * The model may be a URL, a file path or a drawable id.
 */
public class GlideUtil {
    /** Corner radius, in pixels, of the rounded variants. */
    private static final int RADIUS = 10;

    private static RequestOptions defaults() {
        return new RequestOptions().placeholder(R.drawable.default_img).error(R.drawable.default_img);
    }

    /** True for absolute web addresses; anything else is a path the caller puts a host in front of. */
    public static boolean isHttp(CharSequence url) {
        return url != null && url.toString().startsWith("http");
    }

    public static void load(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).apply(defaults()).into(imageView);
    }

    public static void loadCircle(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).apply(defaults().circleCrop()).into(imageView);
    }

    /** A member's round head picture; the member logo stands in while it loads or when it fails. */
    public static void loadCircleHeader(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(R.drawable.memeber_logo).error(R.drawable.memeber_logo).circleCrop())
                .into(imageView);
    }

    public static void loadHeaderCircle(Context context, CharSequence url, ImageView imageView) {
        loadCircleHeader(context, url == null ? null : url.toString(), imageView);
    }

    public static void loadCropSquare(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(defaults().centerCrop()).into(imageView);
    }

    /** Loads at the picture's own size, so long detail pictures keep their full height. */
    public static void loadOverride(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(defaults().override(Target.SIZE_ORIGINAL)).into(imageView);
    }

    public static void loadRoundedCorners(Context context, String url, ImageView imageView,
                                          RoundedCornersTransformation.CornerType cornerType) {
        Glide.with(context).load(url)
                .apply(defaults().transform(new RoundedCornersTransformation(RADIUS, 0, cornerType)))
                .into(imageView);
    }

    /** As loadRoundedCorners, keeping the source and the result in the disk cache. */
    public static void loadRoundedCacheCorners(Context context, String url, ImageView imageView,
                                               RoundedCornersTransformation.CornerType cornerType) {
        Glide.with(context).load(url)
                .apply(defaults().transform(new RoundedCornersTransformation(RADIUS, 0, cornerType))
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    /**
     * Sends every web image to the given server instead of the host in its address, keeping the
     * path: the pages put fixed image hosts in front of the paths the server returns.
     */
    public static void pointImagesAt(Context context, String base) {
        Uri server = Uri.parse(base);
        Glide.get(context).getRegistry().replace(GlideUrl.class, InputStream.class,
                new ModelLoaderFactory<GlideUrl, InputStream>() {
                    @NonNull
                    @Override
                    public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
                        HttpGlideUrlLoader http = new HttpGlideUrlLoader();
                        return new ModelLoader<GlideUrl, InputStream>() {
                            @Override
                            public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height,
                                                                       @NonNull Options options) {
                                Uri uri = Uri.parse(model.toStringUrl());
                                String url = uri.buildUpon().scheme(server.getScheme())
                                        .encodedAuthority(server.getEncodedAuthority()).build().toString();
                                return http.buildLoadData(new GlideUrl(url), width, height, options);
                            }

                            @Override
                            public boolean handles(@NonNull GlideUrl model) {
                                return true;
                            }
                        };
                    }

                    @Override
                    public void teardown() {
                    }
                });
    }
}
