/*
 * Runs the same frame scan as CustomMavlinkFrameReader, but extends every frame length by 23
 * trailing bytes. Each buffered frame therefore holds the MAVLink bytes followed by those extra
 * UDP bytes.
 */
package com.bratetra.lib_mavlink.link.custom_link;

import java.io.IOException;
import java.io.InputStream;

public class UDPMavlinkFrameReader extends CustomMavlinkFrameReader{
    /**
     * Hides the superclass field. The superclass constructor also wraps the same InputStream, but
     * next, frame and drop here all read and write only this wrapper.
     */
    public final TransactionalInputStream in;

    public UDPMavlinkFrameReader(InputStream in) {
        super(in);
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
            switch (versionMarker) {
                case 254:
                    // packet seq is next; 23 trailing bytes carry the UDP info
                    return in.advance(payloadLength + 6
                            + 23);
                case 253:
                    int incompatFlags;
                    // Example: payload 20 with the signature flag set advances 20+9+13+23=65
                    // bytes; without the flag it advances 52.
                    return ((incompatFlags = in.read()) != -1) && in.advance(payloadLength +
                            9
                            + ((incompatFlags & 1) == 1 ?
                            13 : 0)
                            + 23);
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
