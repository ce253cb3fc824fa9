/*
 * Stand-in for usb-serial-for-android (com.hoho.android.usbserial), which no registry here serves.
 * A USB serial radio is a device: drivers are found through Android's UsbManager (a run or test adds
 * the device, e.g. through Robolectric's ShadowUsbManager) by the probe table, and an open port
 * carries its bytes over a local TCP socket named by the system property "usbserial.socket"
 * (host:port, default 127.0.0.1:5760), where the simulated vehicle listens. Only the members the
 * project calls are here.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

public class UsbSerialProber {
    private final ProbeTable table;

    public UsbSerialProber(ProbeTable table) {
        this.table = table;
    }

    /**
     * The stand-in knows no devices of its own: callers add the ones they serve.
     */
    public static ProbeTable getDefaultProbeTable() {
        return new ProbeTable();
    }

    public List<UsbSerialDriver> findAllDrivers(UsbManager manager) {
        List<UsbSerialDriver> drivers = new ArrayList<>();
        for (UsbDevice device : manager.getDeviceList().values()) {
            Class<? extends UsbSerialDriver> type = table.findDriver(device.getVendorId(), device.getProductId());
            if (type == null) {
                continue;
            }
            try {
                drivers.add(type.getConstructor(UsbDevice.class).newInstance(device));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Driver " + type + " cannot serve " + device, e);
            }
        }
        return drivers;
    }
}
