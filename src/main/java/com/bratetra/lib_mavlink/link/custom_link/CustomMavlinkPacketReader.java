/*
 * Turns frames from a CustomMavlinkFrameReader into packets, choosing the v1 decoder for a first
 * byte of 254 and the v2 decoder for 253.
 */
package com.bratetra.lib_mavlink.link.custom_link;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class CustomMavlinkPacketReader {

    public final CustomMavlinkFrameReader in;

    public CustomMavlinkPacketReader(InputStream in) {
        this.in = new CustomMavlinkFrameReader(in);
    }

    /**
     * Loops until a frame decodes. When the frame reader reports end of input, it throws
     * EOFException rather than returning null, so callers must catch it to detect a closed stream.
     */
    public CustomMavlinkPacket next() throws IOException {
        while (in.next()) {
            byte[] buffer = in.frame();
            switch (buffer[0] & 0xff) {
                case 254:
                    return CustomMavlinkPacket.fromV1Bytes(buffer);
                case 253:
                    return CustomMavlinkPacket.fromV2Bytes(buffer);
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
