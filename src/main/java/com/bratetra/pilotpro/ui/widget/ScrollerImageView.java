/*
 * ImageView that shows a bitmap named in its XML attributes, scaled to the content height, and can
 * scroll it left one pixel per tick in an endless loop. onSizeChanged rebuilds the scale matrix
 * through updateCropMatrix and, when autoScroller is set, starts scrollerRunnable, which reposts
 * itself every speed milliseconds until stopScroller removes it. scrollerX counts pixels moved,
 * and onePictureWidth, half the scaled bitmap width, sets where the image jumps back. Detaching
 * stops the loop and recycles the bitmap.
 */
package com.bratetra.pilotpro.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bratetra.pilotpro.R;

public class ScrollerImageView extends AppCompatImageView {

    /**
     * 可以设置图片
     **/
    public Bitmap mBitmap;

    /**
     * 图片缩放大小
     **/
    public float scale = 1f;

    /**
     * 自动滚动
     **/
    public Boolean autoScroller;


    /**
     * 滚动间隔，单位毫秒
     **/

    public int speed = 10;

    /**
     * 当前滚动的Y坐标
     **/
    public double scrollerY = 0;

    /**
     * 当前滚动的X坐标
     **/
    public double scrollerX = 0;


    /**
     * 一个图片的高度
     **/
    public double onePictureHeight = 0;

    /**
     * 一个图片的宽度
     **/
    public double onePictureWidth = 0;


    public ScrollerImageView(Context context) {
        this(context, null);
    }

    public ScrollerImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollerImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypeArray(context, attrs);
    }

    public final void initTypeArray(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScrollerImageView);
        // 索引1为图片资源，索引0为是否自动滚动
        int resIDBg = typedArray.getResourceId(1, -1);
        // autoScroller must stay non-null, since onSizeChanged unboxes it.
        autoScroller = typedArray.getBoolean(0, false);

        this.mBitmap = BitmapFactory.decodeResource(context.getResources(), resIDBg);
        // Recycled only after both attributes have been read.
        typedArray.recycle();
    }

    public final void updateCropMatrix() {
        if (this.mBitmap == null) {
            return;
        }

        //将bitmap显示出来
        setImageBitmap(this.mBitmap);

        setScaleType(ScaleType.MATRIX);
        Matrix mMatrix = new Matrix();

        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        int bitmapWidth = mBitmap.getWidth();
        int bitmapHeight = mBitmap.getHeight();
        // Fits the bitmap height to the content height; e.g. a 400x100 bitmap in a content area
        // 200 pixels high gives scale 2, a scaled width of 800 and onePictureWidth 400.
        scale = (float) viewHeight / (float) bitmapHeight;
        onePictureWidth=bitmapWidth*scale/2;

        mMatrix.setScale(scale, scale);

        setImageMatrix(mMatrix);
    }

    public Runnable scrollerRunnable = new Runnable() {
        @Override
        public void run() {
            //坐标移动
            Matrix matrix = getImageMatrix();
            //滚过一张图片的宽度后复位
            if (scrollerX >= onePictureWidth) {
                // With onePictureWidth 400, ticks 1 to 400 move the image 400 pixels left, and the
                // next tick moves it 400 pixels right, back to where it started.
                matrix.postTranslate((float) onePictureWidth,0);
                scrollerX = 0;
            }else{
                matrix.postTranslate(-1, 0);
                scrollerX++;
            }

            //将位置应用到View中
            setImageMatrix(matrix);
            //将View刷新
            invalidate();
            //按speed间隔继续滚动
            getHandler().postDelayed(this, speed);
        }
    };

    public final void startScroller() {
        //先移除旧的回调，避免重复滚动
        removeCallbacks(scrollerRunnable);
        // At speed 10 the image moves one pixel per 10 ms, which is 100 pixels a second.
        postDelayed(scrollerRunnable, speed);
    }

    public final void stopScroller() {
        removeCallbacks(scrollerRunnable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopScroller();
        if (mBitmap != null) {
            // The bitmap is recycled, so a reattached view has no image until mBitmap is set
            // again; the view lets go of it first, as drawing a recycled bitmap throws.
            setImageDrawable(null);
            mBitmap.recycle();
        }
        mBitmap=null;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recomputed on every size change, since the scale depends on the view height.
        updateCropMatrix();
        if (autoScroller) {
            startScroller();
        }
    }

}
