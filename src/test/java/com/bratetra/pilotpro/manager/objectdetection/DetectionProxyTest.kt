/*
 * Runs DetectionProxy against a local detection server over a WebSocket. connectTo builds the URL,
 * initialises the proxy and registers the callback, and start opens the connection. Each delivered
 * box list goes onto a blocking queue that the tests poll with timeouts. In @After, finish and
 * shutdown close both ends between tests.
 */
package com.bratetra.pilotpro.manager.objectdetection

import com.bratetra.pilotpro.manager.objectdetection.interfaces.DetectionCallbacks
import com.bratetra.pilotpro.model.ObjectDetectionBean
import com.bratetra.standin.DetectionServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.ServerSocket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class DetectionProxyTest {
    /**
     * Each onMessage list is queued whole; a timed poll returns null when nothing arrived.
     */
    private val frames = LinkedBlockingQueue<List<ObjectDetectionBean>>()
    private var server: DetectionServer? = null
    private val proxy = DetectionProxy()

    private val callback = object : DetectionCallbacks.DetectionResultCallback {
        override fun onMessage(data: List<ObjectDetectionBean>) {
            frames.add(data)
        }
    }

    /** As the flight screen makes it: the URL setting plus the device id. */
    private fun connectTo(url: String) {
        // The URL is set as a system property and read straight back, then joined with the device
        // id, as the screen builds it.
        System.setProperty(DetectionServer.URL_PROPERTY, url)
        proxy.initProxy(WSServerDetectionImpl(System.getProperty(DetectionServer.URL_PROPERTY) + "test-device"))
        proxy.getDetectionResult(callback)
    }

    @After
    fun stop() {
        proxy.finish()
        server?.shutdown()
        System.clearProperty(DetectionServer.URL_PROPERTY)
    }

    @Test
    fun boxesOfTheMovingTargetReachTheCallback() {
        server = DetectionServer.start(0, 100)
        connectTo(server!!.url())
        proxy.start()
        val first = frames.poll(5, TimeUnit.SECONDS)!!
        Thread.sleep(500)
        // Drains the queue and keeps the newest frame; last() throws if the half second brought
        // none.
        val later = generateSequence { frames.poll() }.last()

        val car = first.single { it.class_id == "car" }
        val carLater = later.single { it.track_id == car.track_id }
        assertEquals(114, car.track_id)
        // The box corners are ordered and lie inside a 1920x1080 picture.
        assertTrue(car.x1 < car.x2 && car.y1 < car.y2 && car.x2 < 1920 && car.y2 < 1080)
        // the car moved; the person stood still; no previous box came with them
        assertNotEquals(car.x1 + car.x2, carLater.x1 + carLater.x2)
        assertEquals(first.single { it.class_id == "person" }.x1, later.single { it.class_id == "person" }.x1)
        assertEquals(-1, car.x1o)

        // without a callback the frames are no longer delivered
        proxy.removeAllCallbacks()
        frames.clear()
        assertNull(frames.poll(400, TimeUnit.MILLISECONDS))
    }

    @Test
    fun aServerThatIsDownDeliversNothingUntilItIsUp() {
        // Takes a free port and closes it at once, so nothing listens there yet.
        val port = ServerSocket(0).use { it.localPort }
        connectTo("ws://127.0.0.1:$port/uav/")
        // the connection is refused: start returns, nothing arrives
        proxy.start()
        assertNull(frames.poll(300, TimeUnit.MILLISECONDS))

        // once the server is up, starting again reconnects the closed socket
        server = DetectionServer.start(port, 100)
        proxy.start()
        // The second start reaches the server that now listens on the same port.
        assertNotNull(frames.poll(5, TimeUnit.SECONDS))
    }
}
