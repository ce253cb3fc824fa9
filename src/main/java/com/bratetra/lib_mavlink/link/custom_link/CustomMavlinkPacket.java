/*
 * Wraps a dronefleet MavlinkPacket and forwards header fields, CRC validation, payload and raw
 * bytes to it. The connection code depends on this type, and subclasses can attach extra data read
 * around the frame.
 */
package com.bratetra.lib_mavlink.link.custom_link;

import io.dronefleet.mavlink.protocol.MavlinkPacket;

/**
 * One complete MAVLink frame, parsed by dronefleet's MavlinkPacket (header, payload, CRC).
 */
public class CustomMavlinkPacket {

    protected final MavlinkPacket packet;

    protected CustomMavlinkPacket(MavlinkPacket packet) {
        this.packet = packet;
    }

    /**
     * The caller chooses the version; the bytes are handed to dronefleet unchanged.
     */
    public static CustomMavlinkPacket fromV1Bytes(byte[] bytes) {
        return new CustomMavlinkPacket(MavlinkPacket.fromV1Bytes(bytes));
    }

    public static CustomMavlinkPacket fromV2Bytes(byte[] bytes) {
        return new CustomMavlinkPacket(MavlinkPacket.fromV2Bytes(bytes));
    }

    public int getSequence() {
        return packet.getSequence();
    }

    public int getSystemId() {
        return packet.getSystemId();
    }

    public int getComponentId() {
        return packet.getComponentId();
    }

    public int getMessageId() {
        return packet.getMessageId();
    }

    public boolean isMavlink2() {
        return packet.isMavlink2();
    }

    /**
     * crcExtra is the per-message byte that the connection takes from the message type's
     * MavlinkMessageInfo annotation.
     */
    public boolean validateCrc(int crcExtra) {
        return packet.validateCrc(crcExtra);
    }

    public byte[] getPayload() {
        return packet.getPayload();
    }

    public byte[] getRawBytes() {
        return packet.getRawBytes();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The getClass check keeps a subclass instance from being equal to a plain packet.
        return packet.equals(((CustomMavlinkPacket) o).packet);
    }

    @Override
    public int hashCode() {
        return packet.hashCode();
    }

    @Override
    public String toString() {
        return packet.toString();
    }
}
