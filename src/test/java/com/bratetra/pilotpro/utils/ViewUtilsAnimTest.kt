/*
 * Runs a width animation and an alpha animation on a bare view. After the main looper has advanced
 * past both durations, it checks that the width is 120, the alpha is 0 and the end listener has
 * run.
 */
package com.bratetra.pilotpro.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ViewUtilsAnimTest {

    @Test
    fun widthAndAlphaAnimationsReachTheirEndValues() {
        // The view needs layout params, since the width is read back through them.
        val view = View(RuntimeEnvironment.getApplication()).apply { layoutParams = ViewGroup.LayoutParams(36, 36) }
        var ended = false
        ViewUtils.setChangeWidthAnim(view, 36, 120, 500)
        ViewUtils.setChangeAlphaAnim(view, 1f, 0f, 250, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                ended = true
            }
        })
        // 600 ms of looper time covers the longer of the two animations, which lasts 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(120, view.layoutParams.width)
        assertEquals(0f, view.alpha)
        assertTrue(ended)
    }
}
