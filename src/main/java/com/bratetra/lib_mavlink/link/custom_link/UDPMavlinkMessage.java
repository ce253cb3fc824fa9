/*
 * Pairs a decoded payload with the UDP packet it came from. Delegating getters expose the packet's
 * sequence, origin ids, host, port and link. Equality and hashing take both the packet and the
 * payload into account.
 */
package com.bratetra.lib_mavlink.link.custom_link;

public class UDPMavlinkMessage<T> extends CustomMavlinkMessage<T> {

    /**
     * These fields hide the superclass ones; the getters here read the UDP-typed packet so that
     * host, port and link can be reached.
     */
    public final UDPMavlinkPacket packet;
    public final T payload;

    public UDPMavlinkMessage(UDPMavlinkPacket packet, T payload) {
        super(packet, payload);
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
        return packet.getHost();
    }

    public String getPort() {
        return packet.getPort();
    }

    public int getLink(){
        return packet.getLink();
    }

    public T getPayload() {
        return payload;
    }

    public byte[] getPayloadRawByte(){
        return packet.getPayload();
    }

    /**
     * Returns a clone, so callers may edit the array without changing the one the packet returned;
     * getPayloadRawByte makes no copy.
     */
    public byte[] getRawBytes() {
        return packet.getRawBytes().clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a CustomMavlinkMessage never equals a
        // UDPMavlinkMessage, even with the same packet and payload.
        if (o == null || getClass() != o.getClass()) return false;

        UDPMavlinkMessage<?> that = (UDPMavlinkMessage<?>) o;

        if (packet != null ? !packet.equals(that.packet) : that.packet != null) return false;
        return payload != null ? payload.equals(that.payload) : that.payload == null;
    }

    @Override
    public int hashCode() {
        // A null member counts as 0. For example, a null packet with a payload hash of 7 gives
        // 31*0+7=7, which matches the null handling in equals.
        int result = packet != null ? packet.hashCode() : 0;
        result = 31 * result + (payload != null ? payload.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MavlinkMessage{" +
                "," + "packet=" + packet +
                ", payload=" + payload +
                '}';
    }
}
