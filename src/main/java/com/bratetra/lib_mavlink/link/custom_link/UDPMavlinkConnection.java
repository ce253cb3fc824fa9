/*
 * Reuses the base connection's read and send path and swaps only the reader and the wrap step, so
 * each decoded message keeps the trailer's sender data.
 */
package com.bratetra.lib_mavlink.link.custom_link;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A connection on the UDP link's stream, where every frame carries the sender's host, port and
 * link in its trailer; next() returns UDPMavlinkMessage.
 */
public class UDPMavlinkConnection extends CustomMavlinkConnection {

    protected UDPMavlinkConnection(UDPMavlinkPacketReader reader, OutputStream out) {
        super(reader, out);
    }

    public static UDPMavlinkConnection create(InputStream in, OutputStream out) {
        return new UDPMavlinkConnection(in == null ? null : new UDPMavlinkPacketReader(in), out);
    }

    @Override
    public UDPMavlinkMessage<?> next() throws IOException {
        // The cast holds because wrap below always builds a UDPMavlinkMessage.
        return (UDPMavlinkMessage<?>) super.next();
    }

    @Override
    protected CustomMavlinkMessage<?> wrap(CustomMavlinkPacket packet, Object payload) {
        // Requires the packet from the reader to be a UDPMavlinkPacket.
        return new UDPMavlinkMessage<>((UDPMavlinkPacket) packet, payload);
    }
}
