/*
 * Collects written bytes in a buffer and, on flush, sends a copy of them as one UDP datagram to
 * the given ip and port, queued on the shared thread pool. Writes and flushes are synchronized on
 * the stream, so a flush never sees a write that is only partly copied.
 */
package com.bratetra.lib_mavlink.vehicle

import com.bratetra.common.util.GlobalThreadPools
import java.io.OutputStream
import java.net.DatagramPacket
import java.net.InetAddress

class UdpOutputStream(
    private val ip: String,
    private val port: Int,
    private val vehicleManager: VehicleManager
) : OutputStream() {

    val buffer = ByteArray(65535)
    var position = 0

    override fun write(i: Int) {
        write(byteArrayOf(i.toByte()), 0, 1)
    }

    @Synchronized
    override fun write(b: ByteArray?, offset: Int, count: Int) {
        // Earlier bytes go out first as their own datagram when the new ones would not fit, e.g.
        // 65000 buffered plus 1000 more triggers a flush.
        if (position + count > buffer.size) {
            flush()
        }
        System.arraycopy(b, offset, buffer, position, count)
        position += count
    }

    /**
     * Sends the content of the current buffer to the UDP link.
     */
    @Synchronized
    override fun flush() {
        // 发送在线程池中异步执行，需复制缓冲区，避免后续写入覆盖待发送数据
        val packet = DatagramPacket(buffer.copyOf(position), 0, position)
        // The host name is resolved on the calling thread at every flush.
        packet.address = InetAddress.getByName(ip)
        packet.port = port
        val packetSender = PacketSender(vehicleManager, packet)
        GlobalThreadPools.instance.execute(packetSender)
        position = 0
    }
}
