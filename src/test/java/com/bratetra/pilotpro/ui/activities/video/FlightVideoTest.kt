/*
 * Drives FlightActivity against a simulated vehicle and a detection server and observes what it
 * does. Outcomes are read from view state, from MAVLink commands the simulator hears, from log
 * lines of the pusher and player, and from the rectangles recorded by the shadowed SurfaceView.
 * Each test starts from openFlightScreen, which sets the RTMP and detection addresses as system
 * properties, builds the activity and logs the vehicle in. closeFlightScreen tears this down in
 * reverse order. The helpers locate views either in the activity or in an open dialog fragment,
 * and they open the FPV page of the settings dialog.
 */
package com.bratetra.pilotpro.ui.activities.video

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.os.SystemClock
import android.view.MotionEvent
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.Utils
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.manager.uav.UavProxyStack
import com.bratetra.pilotpro.model.FlightChecklistData
import com.bratetra.pilotpro.ui.activities.FlightActivity
import com.bratetra.pilotpro.ui.fragment.FpvSettingFragment
import com.bratetra.pilotpro.ui.widget.FFVideoPlayerLayout
import com.bratetra.sim.SimVehicle
import com.bratetra.standin.DetectionServer
import io.dronefleet.mavlink.common.CommandLong
import io.dronefleet.mavlink.common.MavCmd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSurfaceView
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The video jobs of FlightActivity with a simulated vehicle logged in: swapping video and map,
 * the shutter, live push and its stop, the pull address, and detection with follow. The
 * SurfaceView gets a surface and a canvas that records the boxes drawn on it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FlightVideoTest.DrawnSurfaceView::class])
class FlightVideoTest : UavProxyStack() {

    /** A surface for the player and a canvas keeping the boxes drawn on it. */
    @Implements(SurfaceView::class)
    class DrawnSurfaceView : ShadowSurfaceView() {
        /**
         * One holder per shadowed view. It hands the player a real Surface backed by a
         * SurfaceTexture and a canvas that only records rectangles.
         */
        private val holder = object : SurfaceHolder {
            val callbacks = CopyOnWriteArrayList<SurfaceHolder.Callback>()
            private val surface = Surface(SurfaceTexture(0))
            private val canvas = object : Canvas() {
                // The rectangle is copied, so a Rect object the caller later reuses cannot change
                // recorded boxes.
                override fun drawRect(r: Rect, paint: Paint) { boxes += Rect(r) }
            }
            // surfaceCreated is called at once, so the player gets its surface without a real view
            // lifecycle.
            override fun addCallback(callback: SurfaceHolder.Callback) { callbacks += callback; callback.surfaceCreated(this) }
            override fun removeCallback(callback: SurfaceHolder.Callback) { callbacks -= callback }
            override fun isCreating() = false
            override fun setType(type: Int) {}
            override fun setFixedSize(width: Int, height: Int) {}
            override fun setSizeFromLayout() {}
            override fun setFormat(format: Int) {}
            override fun setKeepScreenOn(screenOn: Boolean) {}
            // Both lock methods return the same recording canvas. Unlocking posts nothing.
            override fun lockCanvas(): Canvas = canvas
            override fun lockCanvas(dirty: Rect?): Canvas = canvas
            override fun unlockCanvasAndPost(canvas: Canvas) {}
            override fun getSurfaceFrame() = Rect()
            override fun getSurface() = surface
        }

        @Implementation
        override fun getHolder(): SurfaceHolder = holder

        companion object {
            /**
             * Kept in the companion so tests can read the boxes without reaching the view's
             * shadow. It is shared by every instance.
             */
            val boxes = CopyOnWriteArrayList<Rect>()
        }
    }

    private lateinit var controller: ActivityController<FlightActivity>
    private lateinit var activity: FlightActivity
    private lateinit var vehicle: SimVehicle
    private lateinit var server: DetectionServer

    @Before
    fun openFlightScreen() {
        // The URL must be set before the activity is built so the screen uses it. Later tests
        // expect addresses under it.
        System.setProperty("pilotpro.rtmp.url", "rtmp://127.0.0.1:1935/live/")
        server = DetectionServer.start(0, 100)
        // The detection server is started first so its URL can be published before the screen
        // reads it.
        System.setProperty(DetectionServer.URL_PROPERTY, server.url())
        Utils.init(app)
        // Clearing the log ensures logged() only sees lines from this test.
        ShadowLog.clear()
        // the screen first: its slow first start would outlast the shortened link timeout
        controller = Robolectric.buildActivity(FlightActivity::class.java).setup()
        activity = controller.get()
        vehicle = sim(1)
        // The generous 30 s allows for the slow first start mentioned above.
        await("the vehicle heard", 30000) { vehicleOf(vehicle) != null }
        login(vehicle)
        // The screen has adopted the vehicle once its mPilotIndex is no longer negative.
        await("the vehicle on the flight screen") { activity.mPilotIndex >= 0 }
    }

    @After
    fun closeFlightScreen() {
        controller.pause().stop().destroy()
        server.shutdown()
        System.clearProperty(DetectionServer.URL_PROPERTY)
        System.clearProperty("pilotpro.rtmp.url")
    }

    /**
     * A log message must match the text exactly, not just start with it.
     */
    private fun logged(tag: String, text: String) = ShadowLog.getLogsForTag(tag).any { it.msg == text }

    /**
     * Looks in the activity window first, then in the windows of the dialog fragments. The !!
     * throws if neither holds the id.
     */
    private fun <T : View> view(id: Int): T = activity.window.decorView.rootView.findViewById<T>(id)
        ?: (activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .firstNotNullOfOrNull { it.dialog?.window?.decorView?.findViewById<T>(id) })!!

    private fun openFpvSettings(): FpvSettingFragment {
        activity.binding.flightTitle.findViewById<View>(R.id.iv_more_setting).performClick()
        await("the FPV settings page") { fpvPage() != null }
        return fpvPage()!!
    }

    /**
     * Returns null while no dialog is shown. await calls this repeatedly until the dialog appears.
     */
    private fun fpvPage(): FpvSettingFragment? {
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull() ?: return null
        // Selecting page 1 of the settings pager and idling the looper lets the FPV fragment
        // create its view.
        dialog.dialog?.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_setting)?.currentItem = 1
        shadowIdle()
        return activity.supportFragmentManager.fragments.filterIsInstance<FpvSettingFragment>().firstOrNull { it.view != null }
    }

    @Test
    fun tappingTheVideoMakesItTheMainViewAndTappingTheMapSwapsBack() {
        val map = activity.binding.amapCommonView
        activity.binding.flVideoContainer.performClick()
        shadowIdle()
        assertEquals(View.VISIBLE, activity.binding.viewCameraShutter.visibility)
        val smallWidth = map.layoutParams.width
        // After the swap the map must be a small window: wider than 0 but narrower than the root.
        assertTrue(smallWidth in 1 until activity.binding.player.rootView.width)

        val downTime = SystemClock.uptimeMillis()
        // A down/up pair at the same point, 50 ms apart, acts as a tap on the map.
        map.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        map.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 50, MotionEvent.ACTION_UP, 20f, 20f, 0))
        shadowIdle()
        assertEquals(View.GONE, activity.binding.viewCameraShutter.visibility)
        assertTrue(map.layoutParams.width > smallWidth)
    }

    @Test
    fun theShutterTakesAPhotoAndThePhotoCountShows() {
        activity.binding.flVideoContainer.performClick()
        activity.binding.viewCameraShutter.performClick()
        // The shutter must reach the vehicle as a DO_DIGICAM_CONTROL command within 5 s.
        assertNotNull(vehicle.awaitHeard(CommandLong::class.java, { it.command().entry() == MavCmd.MAV_CMD_DO_DIGICAM_CONTROL }, 5000))
        await("the photo count") { FlightChecklistData.photoCount.value == 1 }
    }

    @Test
    fun livePushStartsShowsTheRecordIconAndStopsFromIt() {
        val fpv = openFpvSettings()
        fun pushTo(address: String) {
            fpv.binding.clSelectLivePlatform.performClick()
            shadowIdle()
            view<View>(R.id.ll_rtmp).performClick()
            shadowIdle()
            view<EditText>(R.id.et_rtmp_input).setText(address)
            view<TextView>(R.id.tv_start).performClick()
            shadowIdle()
        }
        // An empty address must not start a push. The sleep below gives a wrongly started push
        // time to log.
        pushTo("")
        Thread.sleep(200)
        shadowIdle()
        assertNotEquals(View.VISIBLE, activity.binding.ivRecord.visibility)
        assertFalse(ShadowLog.getLogsForTag("FFmpegPusher").any { it.msg.startsWith("push started") })

        pushTo("drone1")
        await("the push running") { logged("FFmpegPusher", "push started: rtmp://127.0.0.1:1935/live/drone1") }
        assertEquals(View.VISIBLE, activity.binding.ivRecord.visibility)

        activity.binding.ivRecord.performClick()
        shadowIdle()
        // Stopping goes through the record icon and then confirming with btn_top.
        view<View>(R.id.btn_top).performClick()
        await("the push stopped") { logged("FFmpegPusher", "push ended: rtmp://127.0.0.1:1935/live/drone1") }
        // After stopping, the icon is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, activity.binding.ivRecord.visibility)
    }

    @Test
    fun thePullAddressIsPlayed() {
        // Without any pull address set, the player plays the base URL itself.
        await("the default address playing") { logged("VideoPlayer", "play started: rtmp://127.0.0.1:1935/live/") }
        openFpvSettings().binding.clSetPullUrl.performClick()
        shadowIdle()
        view<EditText>(R.id.et_pull_input).setText("rtmp://127.0.0.1:1935/live/cam2")
        view<TextView>(R.id.tv_start).performClick()
        await("the pull address playing") { logged("VideoPlayer", "play started: rtmp://127.0.0.1:1935/live/cam2") }
    }

    @Test
    fun detectionDrawsBoxesAndFollowingATargetMovesTheVehicle() {
        val aiSwitch = openFpvSettings().binding.swAiTargetIdentification
        aiSwitch.isChecked = true
        await("boxes drawn") { DrawnSurfaceView.boxes.size >= 2 }

        // tap the standing person's box (300..360 x 700..860 of the 1920x1080 frame), scaled to the player
        val player: FFVideoPlayerLayout = activity.binding.player
        // The tap point is the box centre, (300+360)/2 = 330 and (700+860)/2 = 780, scaled from
        // the frame. For example, a 960 px wide player gives x = 165.
        val x = 330f * player.width / 1920f
        val y = 780f * player.height / 1080f
        player.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        assertEquals(7, player.trackId)
        // Clearing heard messages means only commands sent from here on can satisfy the wait for
        // the reposition command.
        vehicle.clearHeard()
        assertNotNull(vehicle.awaitHeard(CommandLong::class.java, { it.command().entry() == MavCmd.MAV_CMD_DO_REPOSITION }, 5000))

        aiSwitch.isChecked = false
        // The first sleep lets drawing already under way finish. After that, the count must stay
        // the same for 600 ms.
        Thread.sleep(300)
        val drawn = DrawnSurfaceView.boxes.size
        Thread.sleep(600)
        assertEquals(drawn, DrawnSurfaceView.boxes.size)
    }

    /**
     * Runs everything queued on the main looper, so clicks and posted UI work take effect.
     */
    private fun shadowIdle() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
}
