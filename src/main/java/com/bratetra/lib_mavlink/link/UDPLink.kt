/*
 * Binds a UDP socket on the ground-station port and makes it a Link. A daemon thread splits each
 * datagram into MAVLink frames and writes every frame, with the sender trailer, into a pipe read
 * by the receive connection. Each write from either connection goes out as one datagram: to the
 * address from setIPAddress if one was given, otherwise to every address that has sent to this
 * socket. Call the setters, then initLink to bind, then build; destroy ends the link.
 */
package com.bratetra.lib_mavlink.link

import android.content.Context
import android.util.Log
import com.bratetra.lib_mavlink.link.custom_link.CustomMavlinkConnection
import com.bratetra.lib_mavlink.link.custom_link.UDPMavlinkConnection
import com.bratetra.lib_mavlink.link.custom_link.UDPMavlinkPacket
import com.bratetra.lib_mavlink.vehicle.VehicleManager
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.SocketAddress
import java.util.concurrent.CopyOnWriteArraySet

/**
 * UDP数据链接：在地面站端口上收发MAVLink数据报
 *
 * Each received frame is passed on followed by the 23-byte trailer with the sender's host, port
 * and link (UDPMavlinkPacket), so the receive connection knows where each vehicle is.
 */
class UDPLink internal constructor(
    receiveConnection: CustomMavlinkConnection?,
    sendConnection: CustomMavlinkConnection?,
    input: InputStream?,
    val datagramSocket: DatagramSocket?,
    private val receiver: Thread? = null
) : Link(receiveConnection, sendConnection, VehicleManager.UDP, input) {

    /**
     * Closes the socket; the receive loop then sees the end of its stream. Waits for the reader to
     * stop: a socket closed under a blocked receive frees its port only when that receive ends, so
     * a link rebuilt at once can bind the same port.
     */
    fun destroy() {
        // join gives up after one second, so destroy returns even if the reader has not stopped.
        datagramSocket?.close()
        receiver?.join(1000)
    }

    class UDPBuilder : Link.Builder() {
        /**
         * 14550 is the local port that gets bound. The UAV port matters only when an IP address is
         * set.
         */
        private var gcsPort = 14550
        /**
         * A null port with an IP address falls back to 18570 in build.
         */
        private var uavPort: Int? = 18570
        private var ipAddress: String? = null
        private var socket: DatagramSocket? = null

        fun setContext(context: Context): UDPBuilder {
            mContext = context
            return this
        }

        fun setGCSPort(port: Int): UDPBuilder {
            gcsPort = port
            return this
        }

        fun setUAVPort(port: Int?): UDPBuilder {
            uavPort = port
            return this
        }

        fun setIPAddress(ip: String?): UDPBuilder {
            ipAddress = ip
            return this
        }

        /**
         * Binds the ground-station port; when that fails the link is built without connections.
         */
        override fun initLink(): Link.Builder {
            // Binds on all local addresses. A port already in use raises a SocketException, which
            // is an IOException.
            socket = try {
                DatagramSocket(gcsPort)
            } catch (e: IOException) {
                Log.e("UDPLink", "Cannot bind UDP port $gcsPort: $e")
                null
            }
            return this
        }

        override fun build(): Link {
            // With no bound socket, the link has no connections, input, socket or reader.
            val socket = socket ?: return UDPLink(null, null, null, null)
            val pipeIn = PipedInputStream(1 shl 16)
            val pipeOut = PipedOutputStream(pipeIn)
            // Peers that have sent to this link; the link's own sends go to them when no address
            // was given.
            val peers = CopyOnWriteArraySet<SocketAddress>()
            // The destination is fixed when build runs, so setters called later do not change a
            // built link.
            val target = ipAddress?.let { InetSocketAddress(it, uavPort ?: 18570) }
            val receiver = Thread({ receive(socket, pipeOut, peers) }, "UDPLink-$gcsPort").apply {
                isDaemon = true
                start()
            }
            val out = object : OutputStream() {
                override fun write(b: Int) {
                    write(byteArrayOf(b.toByte()), 0, 1)
                }

                override fun write(b: ByteArray, off: Int, len: Int) {
                    // A write after destroy fails here instead of in send.
                    if (socket.isClosed) throw IOException("UDP link closed")
                    // With no IP address and no datagram received yet, peers is empty and the
                    // write sends nothing.
                    val destinations = if (target != null) listOf(target) else peers
                    for (address in destinations) {
                        socket.send(DatagramPacket(b, off, len, address))
                    }
                }
            }
            return UDPLink(
                UDPMavlinkConnection.create(pipeIn, out),
                UDPMavlinkConnection.create(null, out),
                pipeIn,
                socket,
                receiver
            )
        }

        private fun receive(socket: DatagramSocket, pipe: PipedOutputStream, peers: MutableSet<SocketAddress>) {
            // 65535 bytes holds the largest possible UDP datagram, so none is cut short.
            val buffer = ByteArray(65535)
            val packet = DatagramPacket(buffer, buffer.size)
            try {
                while (true) {
                    socket.receive(packet)
                    // A sender is added once and never removed.
                    peers.add(packet.socketAddress)
                    // The trailer is built once per datagram and appended after each frame in it.
                    val trailer = UDPMavlinkPacket.trailer(
                        packet.address.hostAddress, packet.port, 0
                    )
                    forEachFrame(buffer, packet.length) { start, length ->
                        pipe.write(buffer, start, length)
                        pipe.write(trailer)
                    }
                    pipe.flush()
                }
            } catch (e: IOException) {
                // Closing the socket in destroy makes the blocked receive throw, which ends the
                // loop here and closes the pipe.
                Log.e("UDPLink", "UDP link stopped: $e")
            } finally {
                try {
                    pipe.close()
                } catch (ignored: IOException) {
                }
            }
        }

        /**
         * Splits a datagram into its MAVLink frames (v1 marker 254, v2 marker 253 with an optional
         * 13-byte signature), skipping bytes that start no frame and a cut-off last frame.
         */
        private fun forEachFrame(data: ByteArray, length: Int, frame: (Int, Int) -> Unit) {
            var i = 0
            while (i + 1 < length) {
                // A v1 frame is a 6-byte header, the payload and a 2-byte checksum, so its size is
                // the length plus 8. A v2 frame has a 10-byte header, so its size is the length
                // plus 12, and bit 0 of its flags byte adds the 13-byte signature. Example: a
                // signed v2 frame with a 20-byte payload spans 45 bytes.
                val size = when (data[i].toInt() and 0xff) {
                    254 -> (data[i + 1].toInt() and 0xff) + 8
                    253 -> if (i + 2 < length) {
                        (data[i + 1].toInt() and 0xff) + 12 + if (data[i + 2].toInt() and 1 == 1) 13 else 0
                    } else 0
                    else -> 0
                }
                // A byte that is no marker, or a v2 marker with no flags byte left, moves the scan
                // on by one byte.
                if (size == 0) {
                    i++
                } else if (i + size <= length) {
                    frame(i, size)
                    i += size
                } else {
                    // A frame running past the end stops the scan, and no later bytes of the
                    // datagram are passed on.
                    return
                }
            }
        }
    }
}
