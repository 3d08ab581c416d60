/*
 * Static helpers that load an image into an ImageView with Glide from a URL, a drawable resource
 * id, a drawable name or a Bitmap, with placeholders, error images and circular or rounded-corner
 * shapes. Every call goes through Glide.with on the application from Utils.getApp(), so loads
 * follow the app lifecycle rather than that of the screen holding the view, and a newer load into
 * the same view replaces the older one. The shaped variants decode to a Bitmap and wrap it in a
 * RoundedBitmapDrawable inside a custom target, except roundingImg, which rounds the bitmap with a
 * Glide transformation.
 */
package com.model.util;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class GlideUtils {

    /**
     * 显示网络图片
     */

    public static void showImg(ImageView img, String url) {
        // Both caches are turned off, so each call fetches the URL again, and a changed image at
        // the same address always shows.
        RequestOptions mRequestOptions = new RequestOptions()
                .skipMemoryCache(true)//取消内存缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE);//取消本地缓存

        Glide.with(Utils.getApp())
                .load(url)
                .apply(mRequestOptions)
                .into(img);
    }

    /**
     * Resource-id loads keep the default caching; an id that cannot be decoded shows icon_default.
     */
    public static void showImg(ImageView img, int resources) {
        RequestOptions mRequestOptions = new RequestOptions()
                .error(R.drawable.icon_default);
        Glide.with(Utils.getApp())
                .load(resources)
                .apply(mRequestOptions)
                .into(img);
    }

    /**
     * The Bitmap is shown as given, with icon_default as the error image.
     */
    public static void showImg(ImageView img, Bitmap resources) {
        RequestOptions mRequestOptions = new RequestOptions()
                .error(R.drawable.icon_default);
        Glide.with(Utils.getApp())
                .load(resources)
                .apply(mRequestOptions)
                .into(img);
    }

    /**
     * The same default resource serves as the placeholder while loading and as the error image on
     * failure.
     */
    public static void showImg(ImageView img, int deFaultResources, String url) {
        RequestOptions mRequestOptions = new RequestOptions()

                .skipMemoryCache(true)//取消内存缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)//取消本地缓存
                .placeholder(deFaultResources)
                .error(deFaultResources);

        // TextUtils.isEmpty covers both null and an empty string, so a missing URL shows
        // deFaultResources directly without a failing network request.
        if (TextUtils.isEmpty(url)) {
            Glide.with(Utils.getApp())
                    .load(deFaultResources)
                    .apply(mRequestOptions)
                    .into(img);

        } else {
            Glide.with(Utils.getApp())
                    .load(url)
                    .apply(mRequestOptions)
                    .into(img);
        }

    }

    /**
     * Resolves the drawable by its resource name. It falls back to icon_default when the name is
     * null or empty, or when the lookup returns 0, which Android uses for no resource.
     */
    public static void showDrawableNameImg(ImageView img, String name) {
        int resId = R.drawable.icon_default;
        if (!TextUtils.isEmpty(name)) {
            resId = ResourceUtils.getDrawableIdByName(name);
            if (resId == 0) {
                resId = R.drawable.icon_default;
            }
        }
        // Going through showImg(ImageView, int) means icon_default also shows if the found
        // drawable fails to decode.
        showImg(img, resId);

    }

    public static void circleImg(ImageView img, String url) {
        //普通图片变圆形
        RequestOptions mRequestOptions = new RequestOptions()

                .centerCrop()
                .placeholder(R.drawable.icon_default)
                .error(R.drawable.icon_default);

        // asBitmap makes Glide decode an animated GIF as a single still Bitmap, which the custom
        // target below needs.
        Glide.with(Utils.getApp())
                .asBitmap()//强制将GIF设置为普通图片
                .load(url)
                .apply(mRequestOptions)
                .into(new BitmapImageViewTarget(img) {
                    // Overriding setResource replaces the plain bitmap display of
                    // BitmapImageViewTarget: the bitmap is wrapped and made circular, with the
                    // shorter side as the diameter. Placeholder and error drawables do not pass
                    // through here, so they are not made circular.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(Utils.getApp().getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        img.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * Works like the URL version above, but the caller chooses the placeholder and error image.
     */
    public static void circleImg(ImageView img, int deFaultResources, String url) {
        //普通图片变圆形
        RequestOptions mRequestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(deFaultResources)
                .error(deFaultResources);

        Glide.with(Utils.getApp())
                .asBitmap()//强制将GIF设置为普通图片
                .load(url)
                .apply(mRequestOptions)
                .into(new BitmapImageViewTarget(img) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(Utils.getApp().getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        img.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * Loads a drawable resource as a circle; here the placeholder and error image are
     * icon_default, not the given resource.
     */
    public static void circleImg(ImageView img, int deFaultResources) {
        //普通图片变圆形
        RequestOptions mRequestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_default)
                .error(R.drawable.icon_default);


        Glide.with(Utils.getApp())
                .asBitmap()//强制将GIF设置为普通图片
                .load(deFaultResources)
                .apply(mRequestOptions)
                .into(new BitmapImageViewTarget(img) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(Utils.getApp().getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        img.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }


    /**
     * RoundedCorners rounds the decoded bitmap itself with a radius of i pixels, and i must be
     * greater than 0, which RoundedCorners checks. bitmapTransform creates options holding only
     * this transformation.
     */
    public static void roundingImg(ImageView img, String url, int i) {
        //使图片圆角
        RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(i));

        Glide.with(Utils.getApp())
                .load(url)
                .apply(mRequestOptions)
                .into(img);
    }

    //加载图片简易处理
    public static void squareImg(ImageView img, int deFaultResources, String url) {
        // No caching options are set here, so default caching applies, unlike the URL versions of
        // showImg.
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(deFaultResources)
                .error(deFaultResources);
        Glide.with(Utils.getApp())
                .asBitmap()//强制将GIF设置为普通图片
                .load(url)
                .apply(mRequestOptions)
                .into(new BitmapImageViewTarget(img) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // 15 is passed as the drawable's corner radius. Placeholder and error
                        // images are not rounded, because they do not pass through setResource.
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(Utils.getApp().getResources(), resource);
                        drawable.setCornerRadius(15);
                        img.setImageDrawable(drawable);
                    }
                });

    }

    //加载图片简易处理(使用默认图片)
    public static void squareImg(ImageView img, int deFaultResources) {

        // Shows a resource id the same way as above, with icon_default as the placeholder and
        // error image.
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(R.drawable.icon_default)
                .error(R.drawable.icon_default);
        Glide.with(Utils.getApp())
                .asBitmap()//强制将GIF设置为普通图片
                .load(deFaultResources)
                .apply(mRequestOptions)
                .into(new BitmapImageViewTarget(img) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(Utils.getApp().getResources(), resource);
                        drawable.setCornerRadius(15);
                        img.setImageDrawable(drawable);
                    }
                });

    }


}
