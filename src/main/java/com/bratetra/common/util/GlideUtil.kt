/*
 * Loads drawable resources into ImageViews with Glide, which ties each request to the view; the
 * GIF variant decodes the resource as an animated GIF.
 */
package com.bratetra.common.util

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/**
 * 本地图片加载（Glide）
 */
object GlideUtil {

    /**
     * 加载本地gif（循环播放）
     */
    fun loadGifLocal(imageView: ImageView, @DrawableRes resId: Int) {
        Glide.with(imageView).asGif().load(resId).into(imageView)
    }

    /**
     * 加载本地普通图片
     */
    fun loadCommonPicLocal(imageView: ImageView, @DrawableRes resId: Int) {
        Glide.with(imageView).load(resId).into(imageView)
    }
}
