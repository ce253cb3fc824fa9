/*
 * Turns a byte stream into decoded MAVLink messages, and turns payload objects into outgoing
 * MAVLink 2 frames. Reading follows a fixed path: the reader yields a packet, its message id is
 * looked up in the dialects, the CRC is checked with that message's extra byte, the payload is
 * deserialized by reflection, and wrap builds the result; a subclass can override wrap to return
 * its own message type. Frames that fail to parse, carry an unknown id or have a bad CRC are
 * dropped and reading resumes. A payload that fails to decode after a good CRC ends the call with
 * an IOException. Sending shares only the sequence counter, which is advanced under the instance
 * lock.
 */
package com.bratetra.lib_mavlink.link.custom_link;

import io.dronefleet.mavlink.MavlinkDialect;
import io.dronefleet.mavlink.annotations.MavlinkMessageInfo;
import io.dronefleet.mavlink.ardupilotmega.ArdupilotmegaDialect;
import io.dronefleet.mavlink.common.CommonDialect;
import io.dronefleet.mavlink.protocol.MavlinkPacket;
import io.dronefleet.mavlink.serialization.payload.MavlinkPayloadDeserializer;
import io.dronefleet.mavlink.serialization.payload.MavlinkPayloadSerializer;
import io.dronefleet.mavlink.serialization.payload.reflection.ReflectionPayloadDeserializer;
import io.dronefleet.mavlink.serialization.payload.reflection.ReflectionPayloadSerializer;
import io.dronefleet.mavlink.util.reflection.MavlinkReflection;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Reads and writes MAVLink messages on a pair of streams, on dronefleet's packets, dialects and
 * serializers. next() never returns null: the end of the stream is an EOFException.
 */
public class CustomMavlinkConnection {

    /**
     * The first dialect that supports an id wins, so the common set is asked before the ArduPilot
     * set.
     */
    private static final List<MavlinkDialect> DIALECTS =
            Arrays.asList(new CommonDialect(), new ArdupilotmegaDialect());

    private final CustomMavlinkPacketReader reader;
    private final OutputStream out;
    private final MavlinkPayloadDeserializer deserializer = new ReflectionPayloadDeserializer();
    private final MavlinkPayloadSerializer serializer = new ReflectionPayloadSerializer();
    /**
     * Only the low 8 bits go on the wire, so 255 is followed by 0. Because 2^32 is a multiple of
     * 256, the cycle stays the same when the int overflows.
     */
    private int sequence;

    protected CustomMavlinkConnection(CustomMavlinkPacketReader reader, OutputStream out) {
        this.reader = reader;
        this.out = out;
    }

    /**
     * The input may be null for a connection that only sends.
     */
    public static CustomMavlinkConnection create(InputStream in, OutputStream out) {
        return new CustomMavlinkConnection(in == null ? null : new CustomMavlinkPacketReader(in), out);
    }

    /**
     * Reads until a message of a known type with a valid CRC arrives; others are skipped.
     */
    public CustomMavlinkMessage<?> next() throws IOException {
        // A send-only connection reports end of input on every call.
        if (reader == null) {
            throw new EOFException("No input stream");
        }
        while (true) {
            CustomMavlinkPacket packet;
            try {
                packet = reader.next();
            } catch (RuntimeException e) {
                // a frame dronefleet cannot parse: resume one byte past its start
                reader.drop();
                continue;
            }
            Class<?> type = resolve(packet.getMessageId());
            MavlinkMessageInfo info = type == null ? null : type.getAnnotation(MavlinkMessageInfo.class);
            // An unknown id and a bad CRC are handled alike: the frame is dropped, the same as one
            // that cannot be parsed, and the loop tries again.
            if (info == null || !packet.validateCrc(info.crc())) {
                reader.drop();
                continue;
            }
            Object payload;
            try {
                payload = deserializer.deserialize(packet.getPayload(), type);
            } catch (RuntimeException e) {
                throw new IOException("Cannot decode message " + packet.getMessageId(), e);
            }
            // wrap is the only step that subclasses change.
            return wrap(packet, payload);
        }
    }

    protected CustomMavlinkMessage<?> wrap(CustomMavlinkPacket packet, Object payload) {
        return new CustomMavlinkMessage<>(packet, payload);
    }

    private static Class<?> resolve(int messageId) {
        for (MavlinkDialect dialect : DIALECTS) {
            if (dialect.supports(messageId)) {
                return dialect.resolve(messageId);
            }
        }
        return null;
    }

    /**
     * Sends the payload as one unsigned MAVLink 2 frame, in one write and without a flush.
     */
    public void send2(int systemId, int componentId, Object payload) throws IOException {
        MavlinkMessageInfo info = MavlinkReflection.getMessageInfo(payload)
                .orElseThrow(() -> new IllegalArgumentException(payload + " is not a MAVLink message"));
        byte[] bytes = serializer.serialize(payload);
        // MAVLink 2 drops the payload's trailing zero bytes, keeping at least one
        int length = bytes.length;
        // Example: a serialized payload 5,0,7,0,0 is sent as 5,0,7, and an all-zero payload keeps
        // one zero byte.
        while (length > 1 && bytes[length - 1] == 0) {
            length--;
        }
        // The lock makes the sequence increment and the write one step, so two senders never share
        // a number or interleave frame bytes.
        synchronized (this) {
            MavlinkPacket packet = MavlinkPacket.createUnsignedMavlink2Packet(sequence++ & 0xff,
                    systemId, componentId, info.id(), info.crc(), Arrays.copyOf(bytes, length));
            out.write(packet.getRawBytes());
        }
    }

    public OutputStream getOutputStream() {
        return out;
    }
}
