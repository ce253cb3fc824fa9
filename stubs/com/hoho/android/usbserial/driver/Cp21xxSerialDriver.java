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

import java.util.Collections;
import java.util.List;

public class Cp21xxSerialDriver implements UsbSerialDriver {
    private final UsbDevice device;
    private final UsbSerialPort port;

    public Cp21xxSerialDriver(UsbDevice device) {
        this.device = device;
        // Always one port, whatever the device; the library's driver makes one per interface (two
        // on a dual-port chip).
        this.port = new SocketSerialPort();
    }

    @Override
    public UsbDevice getDevice() {
        return device;
    }

    @Override
    public List<UsbSerialPort> getPorts() {
        return Collections.singletonList(port);
    }
}
