/*
 * Callback for a menu touch, with the event and touched position.
 */
package com.welnorel.rep.dlroundmenuview.Interface

import android.view.MotionEvent

interface OnMenuTouchListener {
    fun OnTouch(event: MotionEvent?, position: Int)
}
