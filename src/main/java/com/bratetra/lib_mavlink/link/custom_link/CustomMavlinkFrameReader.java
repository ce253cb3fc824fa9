/*
 * Splits an input stream into MAVLink frames. For each frame it reads the version marker and the
 * length byte, then asks the wrapped transactional stream to advance past the rest of the frame.
 * Each call to next commits whatever the previous frame consumed, and frame then returns the
 * buffered bytes. When the first byte is not a known marker, drop rolls back and moves on by a
 * single byte, so scanning starts again one byte later.
 */
package com.bratetra.lib_mavlink.link.custom_link;

import java.io.IOException;
import java.io.InputStream;

public class CustomMavlinkFrameReader {

    public final TransactionalInputStream in;

    public CustomMavlinkFrameReader(InputStream in) {
        this.in = new TransactionalInputStream(in, 280);
    }

    public boolean next() throws IOException {
        in.commit();

        while (true) {
            int versionMarker;
            if ((versionMarker = in.read()) == -1) {
                return false;
            }
            int payloadLength;
            if ((payloadLength = in.read()) == -1) {
                return false;
            }
            // Worked sizes: a v1 frame with payload 9 advances 9+6=15 bytes. A v2 frame with
            // payload 20 advances 20+9=29 bytes, or 20+9+13=42 when bit 0 of the incompat flags is
            // set.
            switch (versionMarker) {
                case 254:
                    // packet seq is next
                    return in.advance(payloadLength + 6);
                case 253:
                    int incompatFlags;
                    // a set signature flag adds the 13-byte signature block
                    return ((incompatFlags = in.read()) != -1) && in.advance(payloadLength +
                            9
                            + ((incompatFlags & 1) == 1 ?
                            13 : 0));
                default:
                    drop();
            }
        }
    }

    public byte[] frame() {
        return in.getBuffer();
    }

    public void drop() throws IOException {
        in.rollback();
        in.skip(1);
        in.commit();
    }
}
