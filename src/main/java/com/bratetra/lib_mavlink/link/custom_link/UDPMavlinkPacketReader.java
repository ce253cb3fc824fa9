/*
 * Reads UDP-extended packets by building a UDPMavlinkFrameReader and decoding each frame with
 * UDPMavlinkPacket, chosen by the frame's first byte.
 */
package com.bratetra.lib_mavlink.link.custom_link;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class UDPMavlinkPacketReader extends CustomMavlinkPacketReader{
    /**
     * Hides the superclass field and holds the UDP frame reader; next and drop here use only this
     * reader.
     */
    public final CustomMavlinkFrameReader in;

    public UDPMavlinkPacketReader(InputStream in) {
        super(in);
        this.in = new UDPMavlinkFrameReader(in);
    }

    /**
     * Overrides next with the narrower UDPMavlinkPacket return type. Like the superclass, it
     * throws EOFException at end of input instead of returning null.
     */
    public UDPMavlinkPacket next() throws IOException {
        while (in.next()) {
            byte[] buffer = in.frame();
            switch (buffer[0] & 0xff) {
                case 254:
                    return UDPMavlinkPacket.fromV1Bytes(buffer);
                case 253:
                    return UDPMavlinkPacket.fromV2Bytes(buffer);
                default:
                    in.drop();
            }
        }
        throw new EOFException("End of stream");
    }

    public void drop() throws IOException {
        in.drop();
    }
}
