/*
 * Exposes a byte buffer as a java.io.InputStream in one of two modes chosen by kind. With kind 0
 * the source is a SourceBuffer read directly, and close does nothing. Any other kind treats the
 * source as an OpenedSource: reads come from its buffer, which is refilled from the underlying
 * source 8192 bytes at a time and only when empty. available and the read methods throw
 * IOException once that source is closed, and transferTo has its own drain loop only for kind 1.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class SourceInputStream extends InputStream {

    public final int kind;

    /**
     * Either a SourceBuffer or an OpenedSource, depending on kind; every method casts it to match.
     */
    public final BufferedSource source;

    public SourceInputStream(BufferedSource bufferedSource, int i) {
        super();
        this.kind = i;
        this.source = bufferedSource;
    }

    private final void noOp() {
    }

    @Override // java.io.InputStream
    public final int available() throws IOException {
        long min;
        switch (this.kind) {
            case 0:
                // Reports only bytes already buffered, capped at Integer.MAX_VALUE so the long
                // size fits the int result.
                return (int) Math.min(((SourceBuffer) this.source).size, 2147483647L);
            default:
                OpenedSource openedSource = (OpenedSource) this.source;
                if (!openedSource.closed) {
                    min = Math.min(openedSource.buffer.size, 2147483647L);
                } else {
                    throw new IOException("closed");
                }
                return (int) min;
        }
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        switch (this.kind) {
            case 0:
                // Kind 0 has nothing to release.
                return;
            default:
                ((OpenedSource) this.source).close();
                return;
        }
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        switch (this.kind) {
            case 0:
                SourceBuffer sourceBuffer = (SourceBuffer) this.source;
                if (sourceBuffer.size > 0) {
                    // Masking with 255 maps the signed byte into 0..255 and keeps -1 free to mean
                    // end of stream; a byte of -1 is returned as 255.
                    return sourceBuffer.readByte() & 255;
                }
                return -1;
            default:
                OpenedSource openedSource = (OpenedSource) this.source;
                SourceBuffer sourceBuffer2 = openedSource.buffer;
                if (!openedSource.closed) {
                    // Pulls from the underlying source only when the buffer is empty; a -1 from
                    // that read means end of stream.
                    if (sourceBuffer2.size == 0 && openedSource.source.read(sourceBuffer2, 8192L) == -1) {
                        return -1;
                    }
                    return sourceBuffer2.readByte() & 255;
                }
                throw new IOException("closed");
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        switch (this.kind) {
            case 0:
                return ((SourceBuffer) this.source) + ".inputStream()";
            default:
                return ((OpenedSource) this.source) + ".inputStream()";
        }
    }

    @Override // java.io.InputStream
    public long transferTo(OutputStream outputStream) throws IOException {
        switch (this.kind) {
            case 1:
                NullChecks.checkNotNullParameter(outputStream, "out");
                OpenedSource openedSource = (OpenedSource) this.source;
                SourceBuffer sourceBuffer = openedSource.buffer;
                if (!openedSource.closed) {
                    long j = 0;
                    while (true) {
                        // Each pass drains the whole buffer and then refills it. The loop ends
                        // when the buffer is empty and the source returns -1, and the method then
                        // returns the total number of bytes written.
                        if (sourceBuffer.size != 0 || openedSource.source.read(sourceBuffer, 8192L) != -1) {
                            long j2 = sourceBuffer.size;
                            j += j2;
                            long j3 = j2;
                            ViewBindings.checkOffsetAndCount(j3, 0L, j3);
                            Segment segment = sourceBuffer.head;
                            long j4 = j3;
                            Segment segment2 = segment;
                            // Writes the buffered segments out, recycling each one that is drained.
                            while (j4 > 0) {
                                NullChecks.checkNotNull(segment2);
                                // Writes at most the segment's unread span. Example: 10000
                                // buffered bytes with the head at pos 0 and limit 8192 first
                                // writes 8192 and recycles that segment, then writes the remaining
                                // 1808 from the next segment.
                                int min = (int) Math.min(j4, segment2.limit - segment2.pos);
                                outputStream.write(segment2.data, segment2.pos, min);
                                int i = segment2.pos + min;
                                segment2.pos = i;
                                long j5 = min;
                                sourceBuffer.size -= j5;
                                j4 -= j5;
                                // A fully read segment is unlinked and returned to the pool, so
                                // head always points at unread data.
                                if (i == segment2.limit) {
                                    segment = segment2.pop();
                                    sourceBuffer.head = segment;
                                    SegmentPool.recycle(segment2);
                                    segment2 = segment;
                                }
                            }
                        } else {
                            return j;
                        }
                    }
                } else {
                    throw new IOException("closed");
                }
            default:
                // Kind 0, and any kind other than 1, uses InputStream's default copying.
                return super.transferTo(outputStream);
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        switch (this.kind) {
            case 0:
                NullChecks.checkNotNullParameter(bArr, "sink");
                // Kind 0 returns whatever the buffer's own read gives for the requested range.
                return ((SourceBuffer) this.source).read(bArr, i, i2);
            default:
                NullChecks.checkNotNullParameter(bArr, "data");
                OpenedSource openedSource = (OpenedSource) this.source;
                SourceBuffer sourceBuffer = openedSource.buffer;
                if (!openedSource.closed) {
                    // The range is checked before any refill, so bad arguments fail without
                    // consuming input.
                    ViewBindings.checkOffsetAndCount(bArr.length, i, i2);
                    if (sourceBuffer.size == 0 && openedSource.source.read(sourceBuffer, 8192L) == -1) {
                        return -1;
                    }
                    // Can return fewer than i2 bytes, because it reads only what is buffered after
                    // at most one refill.
                    return sourceBuffer.read(bArr, i, i2);
                }
                throw new IOException("closed");
        }
    }
}
