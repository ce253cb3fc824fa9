/*
 * Checks that the land button's return-and-land selector can be found by its resource name and
 * draws as a selector.
 */
package com.bratetra.pilotpro.ui.activities

import android.graphics.drawable.StateListDrawable
import android.widget.ImageView
import com.bratetra.pilotpro.utils.ViewUtils
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * selector_return_land is not in the committed R; FlightActivity finds it by name at the last
 * waypoint. A name that did not resolve would give 0 and clear the land button's image.
 */
@RunWith(RobolectricTestRunner::class)
class ReturnLandDrawableTest {

    @Test
    fun landButtonTakesTheReturnAndLandSelectorByName() {
        val id = ViewUtils.getResourceByName("selector_return_land")
        // A name that does not resolve gives 0. Setting 0 as an image resource would leave the
        // button empty.
        assertNotEquals(0, id)
        val landButton = ImageView(RuntimeEnvironment.getApplication())
        landButton.setImageResource(id)
        // Being a StateListDrawable shows the resolved resource is the selector, not some other
        // drawable.
        assertTrue(landButton.drawable is StateListDrawable)
    }
}
