/*
 * Wraps an input stream so that every byte returned since the last commit is also copied into a
 * growable buffer. rollback turns that buffer back into bytes that are read again before anything
 * from the wrapped stream.
 */
package com.bratetra.lib_mavlink.link.custom_link;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Reads bytes in transactions: every byte read since the last commit is kept, so a rejected frame
 * can be rolled back and read again. The frame readers commit at each frame start, take the frame
 * with getBuffer and resynchronise with rollback, skip(1), commit.
 */
public class TransactionalInputStream extends InputStream {

    private final InputStream in;
    // bytes read since the last commit; grows past the initial size when a frame needs it
    private byte[] buffer;
    private int length;
    // bytes given back by rollback, read again before the underlying stream
    private byte[] pending = new byte[0];
    private int pendingPos;

    public TransactionalInputStream(InputStream in, int bufSize) {
        this.in = in;
        // The size is at least 1, so the doubling in read always grows the buffer; a size of 0
        // would stay 0 forever.
        this.buffer = new byte[Math.max(bufSize, 1)];
    }

    @Override
    public int read() throws IOException {
        int b;
        // Rolled-back bytes are served before new input, in their original order.
        if (pendingPos < pending.length) {
            b = pending[pendingPos++] & 0xff;
        } else {
            b = in.read();
            if (b == -1) {
                return -1;
            }
        }
        // Example: with 4 slots full, the fifth byte doubles the buffer to 8.
        if (length == buffer.length) {
            buffer = Arrays.copyOf(buffer, buffer.length * 2);
        }
        buffer[length++] = (byte) b;
        return b;
    }

    /**
     * Reads n more bytes into the transaction; false when the stream ends first.
     */
    public boolean advance(int n) throws IOException {
        for (int i = 0; i < n; i++) {
            if (read() == -1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Starts a new transaction: the bytes read so far are no longer kept.
     */
    public void commit() {
        length = 0;
    }

    /**
     * Gives back every byte of the current transaction, so they are read again.
     */
    public void rollback() {
        // Example: a transaction A,B,C with D,E still pending gives pending A,B,C,D,E. Then
        // skip(1) and commit discard A, and reading resumes at B.
        int rest = pending.length - pendingPos;
        byte[] back = new byte[length + rest];
        System.arraycopy(buffer, 0, back, 0, length);
        System.arraycopy(pending, pendingPos, back, length, rest);
        pending = back;
        pendingPos = 0;
        length = 0;
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = 0;
        // Skipping goes through read, so skipped bytes also enter the transaction until the next
        // commit.
        while (skipped < n && read() != -1) {
            skipped++;
        }
        return skipped;
    }

    /**
     * The bytes read since the last commit.
     */
    public byte[] getBuffer() {
        return Arrays.copyOf(buffer, length);
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
