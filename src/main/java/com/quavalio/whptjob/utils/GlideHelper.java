/*
 * Wraps Glide requests that load an image source of any type Glide accepts into an ImageView. Each
 * method picks a placeholder drawable that also serves as the error image, and some add a circle
 * crop, rounded corners or cache bypass. Every call builds a fresh request through
 * GlideApp.with(context), so the load follows that context's lifecycle.
 */
package com.quavalio.whptjob.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.quavalio.whptjob.GlideApp;
import com.quavalio.whptjob.R;

public class GlideHelper {

    /**
     * Uses holder_1 for both loading and failure, unlike the holder_2 and holder_3 variants below.
     */
    public static void DisplayHalfImage(Context context, Object url, ImageView iv){
        GlideApp.with(context).load(url).placeholder(R.mipmap.holder_1)
                .error(R.mipmap.holder_1) //占位图
                .into(iv);
    }

    public static void DisplayImage(Context context, Object url, ImageView iv){
        GlideApp.with(context).load(url).placeholder(R.mipmap.holder_2)
                .error(R.mipmap.holder_2) //占位图
                .into(iv);
    }

    public static void DisplayCircleImage(Context context, Object url, ImageView iv){
        GlideApp.with(context).load(url).placeholder(R.mipmap.holder_2)
                .error(R.mipmap.holder_2) //占位图
                .optionalCircleCrop()
                .into(iv);
    }


    public static void DisplayHead(Context context, Object url, ImageView iv){
        GlideApp.with(context).load(url).placeholder(R.mipmap.holder_3)
                .error(R.mipmap.holder_3) //占位图
                .into(iv);
    }

    /**
     * Defaults skipMemoryCache to true. With the disk cache also off, each call fetches the source
     * again, so an avatar changed at the same address shows up.
     */
    public static void DisplayCircleHead(Context context, Object url, ImageView iv){

        DisplayCircleHead(context,url,iv,true);
    }


    public static void DisplayCircleHead(Context context, Object url, ImageView iv, boolean skipMemoryCache){

        GlideApp.with(context).load(url).placeholder(R.mipmap.holder_3)
                .error(R.mipmap.holder_3) //占位图
                .skipMemoryCache(skipMemoryCache)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .optionalCircleCrop()
                .into(iv);
    }

    public static void DisplayImage(Context context, Object url, ImageView iv, boolean skipMemoryCache){
        GlideApp.with(context).load(url).placeholder(R.mipmap.holder_2)
                .error(R.mipmap.holder_2) //占位图
                .skipMemoryCache(skipMemoryCache)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(iv);
    }

    /**
     * corner is the rounding radius in pixels, and RoundedCorners rejects zero or negative values
     * with IllegalArgumentException.
     */
    public static void DisplayCornerImage(Context context, Object url, ImageView iv, int corner){
        GlideApp.with(context).load(url).placeholder(R.mipmap.holder_2)
                .error(R.mipmap.holder_2) //占位图
                .transform(new RoundedCorners(corner))
                .into(iv);
    }
}
