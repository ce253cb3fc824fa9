/*
 * Captures a view into a bitmap, then blurs a downscaled copy in plain Kotlin: the pixels are read
 * into an array, run through three rounds of a horizontal then a vertical box pass, and written
 * back. The two arrays swap roles within each round, so every round ends in pixels.
 */
package com.bratetra.pilotpro.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 毛玻璃背景：截取View并模糊
 */
object BlurUtil {

    /**
     * 把View当前画面画到一张Bitmap上（未布局的View得到1x1）
     */
    fun getCacheBitmapFromView(view: View): Bitmap {
        // Bitmap.createBitmap rejects a zero width or height, hence the floor of 1.
        val bitmap = Bitmap.createBitmap(max(1, view.width), max(1, view.height), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * 模糊：先按scale缩放，再做三遍半径为radius（1..25）的盒式模糊（近似高斯）。
     * 纯Java像素运算，代替已废弃的RenderScript ScriptIntrinsicBlur。
     */
    fun rsBlur(context: Context, source: Bitmap, radius: Float, scale: Float): Bitmap {
        // For example 1080x1920 at scale 0.25 gives 270x480; the floor of 1 keeps very small
        // scales valid.
        val width = max(1, (source.width * scale).roundToInt())
        val height = max(1, (source.height * scale).roundToInt())
        // copy gives a new mutable ARGB_8888 bitmap, which setPixels needs; the source is not
        // written.
        val bitmap = Bitmap.createScaledBitmap(source, width, height, true).copy(Bitmap.Config.ARGB_8888, true)
        // Radius 0.4 rounds to 0 and becomes 1; 30 becomes 25.
        val r = min(25, max(1, radius.roundToInt()))
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val buffer = IntArray(pixels.size)
        repeat(3) {
            boxBlur(pixels, buffer, width, height, r, 1, width)
            // Vertical pass: columns are height long with elements width apart, and neighbouring
            // columns start one pixel apart.
            boxBlur(buffer, pixels, height, width, r, width, 1)
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /**
     * One pass along lines of [length] pixels ([step] apart), [lines] lines ([lineStep] apart).
     */
    private fun boxBlur(src: IntArray, dst: IntArray, length: Int, lines: Int, r: Int, step: Int, lineStep: Int) {
        for (line in 0 until lines) {
            val base = line * lineStep
            for (i in 0 until length) {
                var a = 0; var red = 0; var g = 0; var b = 0
                val from = max(0, i - r)
                val to = min(length - 1, i + r)
                // At the edges the window is cut and n shrinks: r 2 at i 0 averages pixels 0..2,
                // so n is 3.
                for (k in from..to) {
                    // ushr keeps alpha unsigned; shr would sign-extend an opaque pixel into a
                    // negative sum.
                    val c = src[base + k * step]
                    a += c ushr 24; red += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
                }
                val n = to - from + 1
                dst[base + i * step] = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }
}
