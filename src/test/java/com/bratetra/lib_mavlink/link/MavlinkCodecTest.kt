/*
 * Feeds hand-built byte streams to the project's MAVLink readers and checks framing, error
 * recovery, the UDP sender trailer and single-write sending. frame() uses dronefleet's
 * MavlinkConnection over an empty input only to encode one message into bytes. The tests then
 * splice those bytes with junk, corrupted frames or trailers, and the project's serial or UDP
 * connection decodes them through next() until the stream runs out. The last test runs the other
 * way: the project's connection encodes a frame and dronefleet decodes it.
 */
package com.bratetra.lib_mavlink.link

import com.bratetra.lib_mavlink.link.custom_link.CustomMavlinkConnection
import com.bratetra.lib_mavlink.link.custom_link.UDPMavlinkConnection
import com.bratetra.lib_mavlink.link.custom_link.UDPMavlinkPacket
import io.dronefleet.mavlink.MavlinkConnection
import io.dronefleet.mavlink.common.EncapsulatedData
import io.dronefleet.mavlink.common.Statustext
import io.dronefleet.mavlink.minimal.Heartbeat
import io.dronefleet.mavlink.minimal.MavAutopilot
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.IOException

class MavlinkCodecTest {
    /**
     * send2 writes a MAVLink 2 frame from the given system with component 1.
     */
    private fun frame(payload: Any, systemId: Int = 1): ByteArray {
        val out = ByteArrayOutputStream()
        MavlinkConnection.create(ByteArrayInputStream(ByteArray(0)), out).send2(systemId, 1, payload)
        return out.toByteArray()
    }

    /**
     * One heartbeat is reused throughout; its customMode is compared after decoding to prove the
     * payload survived intact.
     */
    private val heartbeat = Heartbeat.builder().autopilot(MavAutopilot.MAV_AUTOPILOT_PX4).customMode(0x04040000).build()

    @Test
    fun serialStreamSkipsGarbageAndBadFramesAndEndsWithEof() {
        // Incrementing the last byte breaks the checksum, so the reader must drop this whole frame
        // from system 2.
        val bad = frame(heartbeat, 2).also { it[it.size - 1] = (it[it.size - 1] + 1).toByte() } // broken CRC
        // 0xFE is the MAVLink 1 start marker, so the leading junk contains a false start that the
        // reader must reject; the single trailing byte cannot complete any frame.
        val stream = byteArrayOf(1, 2, 0xFE.toByte(), 0) + bad + frame(heartbeat, 3) + byteArrayOf(7)
        val connection = CustomMavlinkConnection.create(ByteArrayInputStream(stream), ByteArrayOutputStream())
        val message = connection.next()
        // Getting system 3 first proves that both the junk and the corrupted system-2 frame were
        // skipped.
        assertEquals(3, message.originSystemId)
        assertEquals(0x04040000L, (message.payload as Heartbeat).customMode())
        assertEquals("-1", message.port) // no sender address on a serial link
        try {
            // Only the stray trailing byte remains, so this read must end with EOFException
            // instead of a message.
            connection.next()
            throw AssertionError("expected the end of the stream")
        } catch (expected: EOFException) {
        }
    }

    @Test
    fun udpTrailerCarriesTheSenderAndLargeFramesFit() {
        // a 255-byte payload: frame plus the 23-byte trailer is 290 bytes
        val big = frame(EncapsulatedData.builder().seqnr(9).data(ByteArray(253) { 1 }).build())
        // Each frame is followed by its trailer, built from host, port and link number.
        val stream = big + UDPMavlinkPacket.trailer("192.168.10.7", 14580, 1) +
            frame(Statustext.builder().text("ok").build()) + UDPMavlinkPacket.trailer("127.0.0.1", 5, 0)
        val connection = UDPMavlinkConnection.create(ByteArrayInputStream(stream), ByteArrayOutputStream())
        val first = connection.next()
        assertEquals("192.168.10.7", first.host)
        assertEquals(14580, first.port.toInt())
        assertEquals(1, first.link)
        // rawBytes holds the frame alone, with the trailer stripped off.
        assertArrayEquals(big, first.rawBytes)
        assertEquals(9, (first.payload as EncapsulatedData).seqnr())
        assertEquals("ok", (connection.next().payload as Statustext).text())
        // EOFException is an IOException, so this accepts whichever of the two the reader throws
        // once the stream is empty.
        assertTrue(runCatching { connection.next() }.exceptionOrNull() is IOException)
    }

    @Test
    fun sendWritesOneV2FrameThatDronefleetReads() {
        val out = ByteArrayOutputStream()
        val writes = mutableListOf<Int>()
        // Fails on any byte-by-byte write and records the length of each bulk write.
        val counting = object : java.io.OutputStream() {
            override fun write(b: Int) = throw AssertionError("byte-wise write")
            override fun write(b: ByteArray, off: Int, len: Int) {
                writes += len
                out.write(b, off, len)
            }
        }
        CustomMavlinkConnection.create(null, counting).send2(255, 190, heartbeat)
        // The whole frame must go out in a single write call.
        assertEquals(1, writes.size)
        // 0xFD is the MAVLink 2 start marker.
        assertEquals(0xFD, out.toByteArray()[0].toInt() and 0xff)
        // Decoding with dronefleet shows the frame is valid MAVLink 2, not just readable by the
        // project's own reader.
        val read = MavlinkConnection.create(ByteArrayInputStream(out.toByteArray()), ByteArrayOutputStream()).next()
        assertEquals(255, read.originSystemId)
        assertEquals(0x04040000L, (read.payload as Heartbeat).customMode())
        assertEquals(MavAutopilot.MAV_AUTOPILOT_PX4, (read.payload as Heartbeat).autopilot().entry())
    }
}
