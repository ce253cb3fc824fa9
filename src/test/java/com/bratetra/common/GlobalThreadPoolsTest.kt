/*
 * Fills the shared pool with 32 tasks that block on a latch, then requires one more task to run
 * within 2 seconds, so work submitted behind long-running tasks still gets a thread.
 */
package com.bratetra.common

import com.bratetra.common.util.GlobalThreadPools
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class GlobalThreadPoolsTest {

    @Test
    fun endlessTasksDoNotStarveLaterOnes() {
        val release = CountDownLatch(1)
        // Like the receive loops and heartbeats: tasks that hold their thread until the app ends.
        repeat(32) { GlobalThreadPools.getInstance().execute { release.await() } }
        val ran = CountDownLatch(1)
        GlobalThreadPools.instance.execute { ran.countDown() }
        assertTrue(ran.await(2, TimeUnit.SECONDS))
        // Frees the 32 blocked tasks once the check is done.
        release.countDown()
    }
}
