package com.bratetra.pilotpro.ui.link

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import androidx.core.view.children
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The popups (XPopup stand-in) shown over the activity's content. */
inline fun <reified T> Activity.shownPopup(): T? =
    findViewById<ViewGroup>(android.R.id.content).children.filterIsInstance<T>().firstOrNull()

/** Runs the main looper's clock forward (the screens' coroutine delays). */
fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
