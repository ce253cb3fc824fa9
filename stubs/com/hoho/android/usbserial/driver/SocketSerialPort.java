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
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * The one port of a stand-in driver: its bytes go to and come from the local socket.
 */
class SocketSerialPort implements UsbSerialPort {
    static final String SOCKET_PROPERTY = "usbserial.socket";

    private Socket socket;
    private InputStream in;
    private OutputStream out;

    SocketSerialPort() {
    }

    @Override
    public synchronized void open(UsbDeviceConnection connection) throws IOException {
        if (connection == null) {
            throw new IOException("No USB connection (no permission for the device?)");
        }
        if (socket != null) {
            throw new IOException("Already open");
        }
        String target = System.getProperty(SOCKET_PROPERTY, "127.0.0.1:5760");
        int colon = target.lastIndexOf(':');
        Socket s = new Socket();
        s.connect(new InetSocketAddress(target.substring(0, colon),
                Integer.parseInt(target.substring(colon + 1))), 2000);
        s.setTcpNoDelay(true);
        socket = s;
        in = s.getInputStream();
        out = s.getOutputStream();
    }

    @Override
    public synchronized void close() throws IOException {
        if (socket == null) {
            throw new IOException("Already closed");
        }
        socket.close();
        socket = null;
    }

    /**
     * The values are only checked: no line settings reach the socket, while the library's port
     * sends them to the chip.
     */
    @Override
    public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
        if (baudRate <= 0 || dataBits < 5 || dataBits > 8 || stopBits < 1 || stopBits > 3 || parity < 0 || parity > 4) {
            throw new IllegalArgumentException("Invalid serial parameters");
        }
    }

    @Override
    public int read(byte[] dest, int timeout) throws IOException {
        Socket s = socket;
        if (s == null) {
            throw new IOException("Port not open");
        }
        s.setSoTimeout(timeout);
        try {
            int n = in.read(dest);
            if (n < 0) {
                throw new IOException("Connection closed");
            }
            return n;
        } catch (SocketTimeoutException e) {
            return 0;
        }
    }

    /**
     * The timeout is ignored and the write blocks until the socket takes every byte, unlike the
     * library, which throws SerialTimeoutException when a non-zero timeout runs out.
     */
    @Override
    public void write(byte[] src, int timeout) throws IOException {
        if (socket == null) {
            throw new IOException("Port not open");
        }
        synchronized (this) {
            out.write(src);
            out.flush();
        }
    }
}
