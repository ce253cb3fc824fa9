/*
 * Pairs a parsed packet with its deserialized payload. It exposes the packet's header fields,
 * payload bytes and raw frame without decoding anything again, and its sender-address getters
 * return fixed values that subclasses can override.
 */
package com.bratetra.lib_mavlink.link.custom_link;

/**
 * A decoded message: the packet it came in and its payload. A message from a serial link has no
 * sender address: host "", port "-1", link 0.
 */
public class CustomMavlinkMessage<T> {

    private final CustomMavlinkPacket packet;
    private final T payload;

    public CustomMavlinkMessage(CustomMavlinkPacket packet, T payload) {
        this.packet = packet;
        this.payload = payload;
    }

    public int getSequence() {
        return packet.getSequence();
    }

    public int getOriginSystemId() {
        return packet.getSystemId();
    }

    public int getOriginComponentId() {
        return packet.getComponentId();
    }

    public String getHost() {
        return "";
    }

    public String getPort() {
        return "-1";
    }

    public int getLink() {
        return 0;
    }

    public T getPayload() {
        return payload;
    }

    public byte[] getPayloadRawByte() {
        return packet.getPayload();
    }

    /**
     * Clones the frame bytes, so a caller that edits the returned array cannot change the packet's
     * array.
     */
    public byte[] getRawBytes() {
        return packet.getRawBytes().clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CustomMavlinkMessage<?> that = (CustomMavlinkMessage<?>) o;
        if (!packet.equals(that.packet)) return false;
        // Two messages are equal when their packets are equal and their payloads are equal or both
        // null.
        return payload != null ? payload.equals(that.payload) : that.payload == null;
    }

    @Override
    public int hashCode() {
        // Combines the same two parts that equals compares, so equal messages get equal hashes.
        return 31 * packet.hashCode() + (payload != null ? payload.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MavlinkMessage{packet=" + packet + ", payload=" + payload + '}';
    }
}
