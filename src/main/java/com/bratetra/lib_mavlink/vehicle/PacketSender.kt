/*
 * Runnable that sends one prepared datagram through the socket of the vehicle manager's current
 * link; a null socket means nothing is sent.
 */
package com.bratetra.lib_mavlink.vehicle

import com.bratetra.lib_mavlink.link.UDPLink
import java.net.DatagramPacket

/**
 * 通过当前UDPLink的DatagramSocket发送数据包
 */
class PacketSender(
    private val vehicleManager: VehicleManager,
    private val packet: DatagramPacket
) : Runnable {

    override fun run() {
        try {
            // If the link is not a UDPLink the cast throws, the catch below prints it, and the
            // packet is dropped.
            val datagramSocket= (vehicleManager.link as UDPLink).datagramSocket
            if (datagramSocket != null) {
                datagramSocket.send(packet)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
