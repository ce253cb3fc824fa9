/*
 * Expands or collapses a view by animating its layout height. Both public calls build their
 * animator through createDropAnimator: opening shows the view and grows it from 0 to a height the
 * caller supplies, while closing shrinks it from its current height to 0 and then hides it.
 */
package com.bratetra.pilotpro.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View

object DropAnim {
    /**
     * 展开view
     */
    fun animateOpen(v: View,mHiddenViewMeasuredHeight: Int) {
        // Made visible before the first frame so the growth from 0 is drawn; the target height has
        // to be measured by the caller beforehand.
        v.visibility = View.VISIBLE
        val animator = createDropAnimator(v, 0, mHiddenViewMeasuredHeight)
        animator.start()
    }

    /**
     * 收起view
     */
    fun animateClose(view: View) {
        val origHeight = view.height
        val animator = createDropAnimator(view, origHeight, 0)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                // Hidden only once the height reaches 0, so the collapse stays on screen; the 0
                // height stays in the layout params until animateOpen overwrites it.
                view.visibility = View.GONE
            }
        })
        animator.start()
    }

    fun createDropAnimator(v: View, start: Int, end: Int): ValueAnimator {
        val animator = ValueAnimator.ofInt(start, end)
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            val layoutParams = v.layoutParams
            layoutParams.height = value
            // Reassigning layoutParams makes the view request a new layout on each frame; changing
            // the height field alone would not.
            v.layoutParams = layoutParams
        }
        return animator
    }

}
