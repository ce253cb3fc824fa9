/*
 * Stand-in for usb-serial-for-android (com.hoho.android.usbserial), which no registry here serves.
 * A USB serial radio is a device: drivers are found through Android's UsbManager (a run or test adds
 * the device, e.g. through Robolectric's ShadowUsbManager) by the probe table, and an open port
 * carries its bytes over a local TCP socket named by the system property "usbserial.socket"
 * (host:port, default 127.0.0.1:5760), where the simulated vehicle listens. Only the members the
 * project calls are here.
 */
package com.hoho.android.usbserial.driver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps (vendor id, product id) to the driver class that serves the device.
 */
public class ProbeTable {
    private final Map<Long, Class<? extends UsbSerialDriver>> products = new LinkedHashMap<>();

    public ProbeTable addProduct(int vendorId, int productId, Class<? extends UsbSerialDriver> driverClass) {
        products.put(key(vendorId, productId), driverClass);
        return this;
    }

    public Class<? extends UsbSerialDriver> findDriver(int vendorId, int productId) {
        return products.get(key(vendorId, productId));
    }

    private static long key(int vendorId, int productId) {
        return ((long) vendorId << 32) | (productId & 0xffffffffL);
    }
}
