/*
 * A ScrollView whose touch scrolling can be switched off through enableScrolling. When it is
 * false, both touch methods return false without running the ScrollView logic. The view then
 * neither takes touches from its children nor consumes any itself.
 */
package com.bratetra.pilotpro.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class CustomScrollView : ScrollView {

    var enableScrolling = true
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle)


    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (enableScrolling) {
            super.onInterceptTouchEvent(ev)
        } else false
    }



    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (enableScrolling) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }
}
