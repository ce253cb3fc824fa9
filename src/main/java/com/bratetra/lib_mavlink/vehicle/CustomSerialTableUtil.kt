/*
 * Builds a USB serial probe table: the library's default entries plus two fixed vendor and product
 * ID pairs mapped to the CDC ACM and CP21xx drivers.
 */
package com.bratetra.lib_mavlink.vehicle

import android.hardware.usb.UsbManager
import com.hoho.android.usbserial.driver.CdcAcmSerialDriver
import com.hoho.android.usbserial.driver.Cp21xxSerialDriver
import com.hoho.android.usbserial.driver.ProbeTable
import com.hoho.android.usbserial.driver.UsbSerialProber

object CustomSerialTableUtil {

    fun get(manager:UsbManager): ProbeTable{
        // Starting from the defaults keeps the devices the library already matches, with the two
        // pairs below added on top.
        val customTable = UsbSerialProber.getDefaultProbeTable()
        //CDC ACM device
        customTable.addProduct(9900, 17, CdcAcmSerialDriver::class.java)
        //CP2102
        customTable.addProduct(4292, 60000, Cp21xxSerialDriver::class.java)
        val deviceList = manager.deviceList
        deviceList.forEach {
            it.value.vendorId
            it.value.productId
        }
        return customTable
    }

}
