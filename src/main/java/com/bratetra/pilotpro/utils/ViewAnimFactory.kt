/*
 * Acts as a property-animator target that sets the width, height or alpha of a wrapped view by
 * property name; each setter does nothing while view is null.
 */
package com.bratetra.pilotpro.utils

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep

/**
 * 属性动画的目标对象，按属性名设置所包装view的宽、高和透明度
 */
class ViewAnimFactory {
    var view: View? = null
        set(value) {
            field = value
        }

    @Keep
    fun setWidth(width: Int) {
        view?.layoutParams?.width = width
        view?.requestLayout()
    }

    @Keep
    fun setHeight(height: Int) {
        view?.layoutParams?.height = height
        view?.requestLayout()
    }

    @Keep
    fun setAlpha(alpha: Float) {
        view?.alpha = alpha
        view?.requestLayout()
    }


}
