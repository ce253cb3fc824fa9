/*
 * A square ConstraintLayout that inflates a layout holding six fan images and a lock image, then
 * spins the fans and shows or hides the lock on request. Measuring forces the view square, and
 * when the width is exact and the height unspecified it also sizes each fan to 30% of the side
 * before measuring the children again. The constructors bind the inflated layout, then initView
 * builds one rotation per fan. startRotate hands those rotations to the fan images by index, so it
 * needs initView to have run first.
 */
package com.bratetra.pilotpro.ui.widget.actoator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.ViewUx8ActuatorBinding
import kotlin.math.min

class UX8ActuatorView : ConstraintLayout {
    /**
     * One rotation per fan, matched by number to ivFan1 to ivFan6; they stay unset until initView
     * runs, and startRotate reads them.
     */
    lateinit var rotate1: RotateAnimation
    lateinit var rotate2: RotateAnimation
    lateinit var rotate3: RotateAnimation
    lateinit var rotate4: RotateAnimation
    lateinit var rotate5: RotateAnimation
    lateinit var rotate6: RotateAnimation
    /**
     * Set by the three-argument constructor, which the other two constructors reach before their
     * own bodies run.
     */
    lateinit var binding: ViewUx8ActuatorBinding

    constructor(context: Context) : this(context, null)

    /**
     * The three-argument constructor finishes first, so binding is ready when initView runs; only
     * this constructor and the one-argument constructor that delegates here call initView.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        initView()

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflating with attachToRoot true adds the layout's views as children of this view and
        // returns this view, which bind then searches for the fan and lock images.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_ux8_actuator, this, true)
        binding = ViewUx8ActuatorBinding.bind(view)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 获取视图的宽度和高度
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)

        // The view is forced square at the smaller of the two offered sizes, or at the width when
        // the height is unspecified. For example, 400 x 600 measures as 400 x 400.
        val k = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) w else min(w, h)
        setMeasuredDimension(k, k)
        // Each fan is 30% of the square side: a side of 400 gives 120.0, which toInt turns into
        // 120.
        val imgWith = k * 0.3
        //宽度确定且高度不限时，按边长比例设置风扇图标的宽和高
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY && MeasureSpec.getMode(
                heightMeasureSpec
            ) == MeasureSpec.UNSPECIFIED
        ) {
            binding.ivFan1.layoutParams.width = imgWith.toInt()
            binding.ivFan1.layoutParams.height = imgWith.toInt()
            binding.ivFan2.layoutParams.width = imgWith.toInt()
            binding.ivFan2.layoutParams.height = imgWith.toInt()
            binding.ivFan3.layoutParams.width = imgWith.toInt()
            binding.ivFan3.layoutParams.height = imgWith.toInt()
            binding.ivFan4.layoutParams.width = imgWith.toInt()
            binding.ivFan4.layoutParams.height = imgWith.toInt()
            binding.ivFan5.layoutParams.width = imgWith.toInt()
            binding.ivFan5.layoutParams.height = imgWith.toInt()
            binding.ivFan6.layoutParams.width = imgWith.toInt()
            binding.ivFan6.layoutParams.height = imgWith.toInt()
            // The first super call measured the children with the old fan sizes and the offered
            // specs, so this second pass measures them again against the exact k by k square, and
            // the new fan sizes take effect.
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(k, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(k, MeasureSpec.EXACTLY)
            )
        }
    }

    fun initView() {
        // Each rotation turns its image about the image's own centre, one full turn per 450 ms at
        // constant speed; repeatCount 6 gives seven turns, about 3160 ms counting the 10 ms start
        // offset.
        rotate1 = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotate1.interpolator = LinearInterpolator() // 设置匀速旋转
        rotate1.duration = 450 // 动画周期为450毫秒
        rotate1.repeatCount =
            6 // 动画重复次数，
        rotate1.startOffset = 10

        // Rotations 2, 4 and 5 run from 0 to -360 and so turn counterclockwise, while 1, 3 and 6
        // turn clockwise.
        rotate2 = RotateAnimation(
            0f, -360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotate2.interpolator = LinearInterpolator() // 设置匀速旋转
        rotate2.duration = 450 // 动画周期为450毫秒
        rotate2.repeatCount =
            6 // 动画重复次数，
        rotate2.startOffset = 10

        rotate3 = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotate3.interpolator = LinearInterpolator() // 设置匀速旋转
        rotate3.duration = 450 // 动画周期为450毫秒
        rotate3.repeatCount =
            6 // 动画重复次数，
        rotate3.startOffset = 10

        rotate4 = RotateAnimation(
            0f, -360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotate4.interpolator = LinearInterpolator() // 设置匀速旋转
        rotate4.duration = 450 // 动画周期为450毫秒
        rotate4.repeatCount =
            6 // 动画重复次数，
        rotate4.startOffset = 10

        rotate5 = RotateAnimation(
            0f, -360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotate5.interpolator = LinearInterpolator() // 设置匀速旋转
        rotate5.duration = 450 // 动画周期为450毫秒
        rotate5.repeatCount =
            6 // 动画重复次数，
        rotate5.startOffset = 10

        rotate6 = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotate6.interpolator = LinearInterpolator() // 设置匀速旋转
        rotate6.duration = 450 // 动画周期为450毫秒
        rotate6.repeatCount =
            6 // 动画重复次数，
        rotate6.startOffset = 10
    }

    /**
     * Index 0 starts all six fans together, 1 to 6 start only the matching fan, and any other
     * value does nothing.
     */
    public fun startRotate(index: Int) {
        if (index in 0..6) {
            when(index){
                0->{
                    binding.ivFan1.startAnimation(rotate1)
                    binding.ivFan2.startAnimation(rotate2)
                    binding.ivFan3.startAnimation(rotate3)
                    binding.ivFan4.startAnimation(rotate4)
                    binding.ivFan5.startAnimation(rotate5)
                    binding.ivFan6.startAnimation(rotate6)
                }
                1->binding.ivFan1.startAnimation(rotate1)
                2->binding.ivFan2.startAnimation(rotate2)
                3->binding.ivFan3.startAnimation(rotate3)
                4->binding.ivFan4.startAnimation(rotate4)
                5->binding.ivFan5.startAnimation(rotate5)
                6->binding.ivFan6.startAnimation(rotate6)
            }

        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden lock image also gives up its layout space.
     */
    public fun lock(lock: Boolean){
        if (lock) binding.ivUx8Lock.visibility = View.VISIBLE
        else  binding.ivUx8Lock.visibility = View.GONE
    }

}
