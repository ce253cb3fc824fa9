/*
 * Turns a USB serial device into a Link. initLink closes the port of the previous build, then
 * opens and configures the first port of the first known device. build starts a daemon thread that
 * copies port bytes into a pipe. The pipe's read end feeds the receive connection and is the
 * link's input, and both connections write straight to the port. Calls must go setContext and the
 * setters, then initLink, then build; with no open port, build returns a link with everything
 * null.
 */
package com.bratetra.lib_mavlink.link

import android.content.Context
import android.hardware.usb.UsbManager
import android.util.Log
import com.bratetra.lib_mavlink.link.custom_link.CustomMavlinkConnection
import com.bratetra.lib_mavlink.vehicle.CustomSerialTableUtil
import com.bratetra.lib_mavlink.vehicle.VehicleManager
import com.hoho.android.usbserial.driver.UsbSerialPort
import com.hoho.android.usbserial.driver.UsbSerialProber
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.PipedInputStream
import java.io.PipedOutputStream

/**
 * 串口数据链接：USB串口数传
 *
 * Built without connections when no matching USB device can be opened.
 */
class SerialLink internal constructor(
    receiveConnection: CustomMavlinkConnection?,
    sendConnection: CustomMavlinkConnection?,
    input: InputStream?,
    private val port: UsbSerialPort?
) : Link(receiveConnection, sendConnection, VehicleManager.SERIAL, input) {

    /**
     * Returns null for a link built without a device.
     */
    fun getPort(): UsbSerialPort? = port

    class SerialBuilder : Link.Builder() {
        companion object {
            // The port of the last build: a rebuild (every USB attach/detach) closes it first.
            private var openPort: UsbSerialPort? = null
        }

        /**
         * The 8N1 defaults at 57600 apply unless a setter runs first. setParameters is called only
         * inside initLink, so a setter called after it does not reach the open port.
         */
        private var baudRate = 57600
        private var dataBits = UsbSerialPort.DATABITS_8
        private var stopBits = UsbSerialPort.STOPBITS_1
        private var parity = UsbSerialPort.PARITY_NONE
        private var port: UsbSerialPort? = null

        fun setContext(context: Context): SerialBuilder {
            mContext = context
            return this
        }

        fun setBaudRate(baudRate: Int): SerialBuilder {
            this.baudRate = baudRate
            return this
        }

        fun setDataBits(dataBits: Int): SerialBuilder {
            this.dataBits = dataBits
            return this
        }

        fun setStopBits(stopBits: Int): SerialBuilder {
            this.stopBits = stopBits
            return this
        }

        fun setParity(parity: Int): SerialBuilder {
            this.parity = parity
            return this
        }

        /**
         * Opens the first port of the first USB device that the probe table knows.
         */
        override fun initLink(): Link.Builder {
            // openPort is shared by every builder, so closing it and opening the next one happen
            // under the class lock.
            synchronized(SerialBuilder::class.java) {
                openPort?.let {
                    try {
                        it.close()
                    } catch (ignored: IOException) {
                    }
                }
                openPort = null
                val manager = mContext?.getSystemService(Context.USB_SERVICE) as? UsbManager ?: return this
                // The probe table comes from CustomSerialTableUtil, and only the first matching
                // driver is used. A missing context or no driver returns without opening a port.
                val driver = UsbSerialProber(CustomSerialTableUtil.get(manager)).findAllDrivers(manager).firstOrNull()
                    ?: return this
                // A device with several ports is always read through its first one.
                val candidate = driver.ports[0]
                try {
                    candidate.open(manager.openDevice(driver.device))
                    candidate.setParameters(baudRate, dataBits, stopBits, parity)
                    port = candidate
                    openPort = candidate
                } catch (e: Exception) {
                    Log.e("SerialLink", "Cannot open serial port: $e")
                    try {
                        candidate.close()
                    } catch (ignored: IOException) {
                    }
                }
            }
            return this
        }

        override fun build(): Link {
            val port = port ?: return SerialLink(null, null, null, null)
            // The pipe holds 64 KiB. When it is full, the reading thread blocks in write until the
            // receive side reads, rather than dropping bytes.
            val pipeIn = PipedInputStream(1 shl 16)
            val pipeOut = PipedOutputStream(pipeIn)
            Thread({
                val buffer = ByteArray(4096)
                try {
                    while (true) {
                        // A read that returns 0 bytes writes nothing.
                        val n = port.read(buffer, 0)
                        if (n > 0) {
                            pipeOut.write(buffer, 0, n)
                            pipeOut.flush()
                        }
                    }
                } catch (e: IOException) {
                    Log.e("SerialLink", "Serial link stopped: $e")
                } finally {
                    try {
                        pipeOut.close()
                    } catch (ignored: IOException) {
                    }
                }
            }, "SerialLink").apply {
                isDaemon = true
                start()
            }
            val out = object : OutputStream() {
                override fun write(b: Int) {
                    write(byteArrayOf(b.toByte()), 0, 1)
                }

                override fun write(b: ByteArray, off: Int, len: Int) {
                    // The port's write takes a whole array, so the requested slice is copied out
                    // first.
                    port.write(b.copyOfRange(off, off + len), 0)
                }
            }
            // The receive connection reads the pipe, and the send connection has no input. Both
            // write through the same stream, and so to the same port.
            return SerialLink(
                CustomMavlinkConnection.create(pipeIn, out),
                CustomMavlinkConnection.create(null, out),
                pipeIn,
                port
            )
        }
    }
}
