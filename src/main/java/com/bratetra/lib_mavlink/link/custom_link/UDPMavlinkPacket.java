/*
 * Splits a frame-plus-trailer byte array into two parts: the MAVLink frame, which dronefleet
 * parses, and the sender's host, port and link, read from the last 23 bytes. trailer builds the
 * same 23 bytes for the writing side. Host and port are stored as ASCII text with one length byte
 * each, and both sides check or clamp lengths against the fixed field sizes.
 */
package com.bratetra.lib_mavlink.link.custom_link;

import io.dronefleet.mavlink.protocol.MavlinkPacket;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A frame read from the UDP link: the MAVLink frame followed by the 23-byte trailer that UDPLink
 * writes after it: [host length][host, 15 bytes][port length][port, 5 bytes][link].
 */
public class UDPMavlinkPacket extends CustomMavlinkPacket {

    /**
     * 1 + 15 + 1 + 5 + 1 = 23. The offsets are: 0 host length, 1 to 15 host, 16 port length, 17 to
     * 21 port, 22 link.
     */
    public static final int TRAILER_SIZE = 23;
    private static final int HOST_SIZE = 15;
    private static final int PORT_SIZE = 5;

    private final String host;
    private final String port;
    private final int link;

    private UDPMavlinkPacket(MavlinkPacket packet, String host, String port, int link) {
        super(packet);
        this.host = host;
        this.port = port;
        this.link = link;
    }

    public static UDPMavlinkPacket fromV1Bytes(byte[] bytes) {
        return new UDPMavlinkPacket(MavlinkPacket.fromV1Bytes(frameOf(bytes)),
                hostOf(bytes), portOf(bytes), linkOf(bytes));
    }

    public static UDPMavlinkPacket fromV2Bytes(byte[] bytes) {
        return new UDPMavlinkPacket(MavlinkPacket.fromV2Bytes(frameOf(bytes)),
                hostOf(bytes), portOf(bytes), linkOf(bytes));
    }

    /**
     * Writes the trailer for a frame received from host:port on the given link.
     */
    public static byte[] trailer(String host, int port, int link) {
        byte[] trailer = new byte[TRAILER_SIZE];
        byte[] h = host.getBytes(StandardCharsets.US_ASCII);
        byte[] p = Integer.toString(port).getBytes(StandardCharsets.US_ASCII);
        if (h.length > HOST_SIZE || p.length > PORT_SIZE) {
            throw new IllegalArgumentException("Not an IPv4 host and port: " + host + ":" + port);
        }
        trailer[0] = (byte) h.length;
        System.arraycopy(h, 0, trailer, 1, h.length);
        trailer[1 + HOST_SIZE] = (byte) p.length;
        System.arraycopy(p, 0, trailer, 2 + HOST_SIZE, p.length);
        // Only the low 8 bits of link are kept, and they are read back as 0 to 255.
        trailer[TRAILER_SIZE - 1] = (byte) link;
        return trailer;
    }

    private static byte[] frameOf(byte[] bytes) {
        // Example: a 40-byte array yields a 17-byte frame.
        return Arrays.copyOf(bytes, bytes.length - TRAILER_SIZE);
    }

    private static String hostOf(byte[] bytes) {
        int start = bytes.length - TRAILER_SIZE;
        // The length byte is read unsigned and clamped to 15, so a corrupt value such as 200 still
        // reads inside the host field.
        int len = Math.min(bytes[start] & 0xff, HOST_SIZE);
        return new String(bytes, start + 1, len, StandardCharsets.US_ASCII);
    }

    private static String portOf(byte[] bytes) {
        int start = bytes.length - TRAILER_SIZE + 1 + HOST_SIZE;
        int len = Math.min(bytes[start] & 0xff, PORT_SIZE);
        return new String(bytes, start + 1, len, StandardCharsets.US_ASCII);
    }

    private static int linkOf(byte[] bytes) {
        return bytes[bytes.length - 1] & 0xff;
    }

    public String getHost() {
        return host;
    }

    public String getPort() {
        return port;
    }

    public int getLink() {
        return link;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        UDPMavlinkPacket that = (UDPMavlinkPacket) o;
        return link == that.link && host.equals(that.host) && port.equals(that.port);
    }

    @Override
    public int hashCode() {
        return 31 * (31 * super.hashCode() + host.hashCode()) + port.hashCode() + link;
    }

    @Override
    public String toString() {
        return "UDPMavlinkPacket{" + host + ":" + port + ", link=" + link + ", " + super.toString() + "}";
    }
}
