/*
 * Base for the screen tests. It hands utilcode the test's application and provides helpers that
 * build activities through Robolectric, check the intents the app starts, run the main looper, set
 * stored consent, tap views and find popups over a window. The main looper only runs when idled by
 * hand, so after a click a test calls idle before reading what the click posted.
 */
package com.bratetra.pilotpro.ui.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.bratetra.pilotpro.manager.uav.UavProxyStack
import com.bratetra.pilotpro.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import com.blankj.utilcode.util.Utils
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The app as the manifest starts it: the screens the app opens are followed by their intents. */
abstract class StartStack : UavProxyStack() {

    /** On a device utilcode's own provider hands it the application; a test's app is a new one. */
    @Before
    fun initUtils() = Utils.init(app)

    /** The next activity the app started, checked to be of the given class. */
    fun <T : Activity> next(screen: Class<T>): Intent =
        shadowOf(app).nextStartedActivity.also { assertEquals(screen.name, it?.component?.className) }

    /**
     * setup runs create, start and resume, then makes the activity visible, and idle runs what
     * those steps posted. The controller is returned so a test can drive the lifecycle further.
     */
    fun <T : Activity> open(screen: Class<T>, intent: Intent = Intent(app, screen)): ActivityController<T> =
        Robolectric.buildActivity(screen, intent).setup().also { idle() }

    /** The image view shows the drawable or mipmap of that name. */
    fun android.widget.ImageView.shows(name: String) = drawable?.constantState ==
        androidx.core.content.ContextCompat.getDrawable(context, com.bratetra.pilotpro.utils.ViewUtils.getResourceByName(name))?.constantState

    /**
     * Runs the main looper's tasks that are due without moving its clock; delayed tasks wait for
     * idleFor.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Consent given on an earlier start. */
    fun consented() {
        // With both flags set, a start goes through the splash and skips the privacy and
        // authorization screens.
        MMKVUtils.setPrivatePolicyAgree(true)
        MMKVUtils.setPermissionSet(true)
    }

    /** A finger down and up on the view. */
    fun tap(view: View) {
        // Both events share the same down time, and the up event comes 50 ms later. Both land at
        // (1, 1) inside the view.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
    }

    /** The views of a class laid over the activity's window (XPopup's popups). */
    inline fun <reified T : View> shown(activity: Activity): List<T> =
        mutableListOf<T>().also { collect(activity.window.decorView, T::class.java, it) }

    fun <T : View> collect(view: View, type: Class<T>, into: MutableList<T>) {
        // Only shown views are added. isShown is false under a hidden parent, so nothing below a
        // hidden view is added, though the walk still visits it.
        if (type.isInstance(view) && view.isShown) into += type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), type, into)
    }
}
