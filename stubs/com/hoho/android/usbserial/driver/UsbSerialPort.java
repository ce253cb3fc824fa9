/*
 * Stand-in for usb-serial-for-android (com.hoho.android.usbserial), which no registry here serves.
 * A USB serial radio is a device: drivers are found through Android's UsbManager (a run or test adds
 * the device, e.g. through Robolectric's ShadowUsbManager) by the probe table, and an open port
 * carries its bytes over a local TCP socket named by the system property "usbserial.socket"
 * (host:port, default 127.0.0.1:5760), where the simulated vehicle listens. Only the members the
 * project calls are here.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDeviceConnection;

import java.io.IOException;

public interface UsbSerialPort {
    int DATABITS_8 = 8;
    int STOPBITS_1 = 1;
    int PARITY_NONE = 0;

    void open(UsbDeviceConnection connection) throws IOException;

    void close() throws IOException;

    void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException;

    /** Blocks up to timeout ms (0: until data) and returns the number of bytes read, 0 on timeout. */
    int read(byte[] dest, int timeout) throws IOException;

    /** Writes all bytes; timeout 0 means no limit. */
    void write(byte[] src, int timeout) throws IOException;
}
