/*
 * Frames body bytes as HTTP chunks on the connection's output d. Each write of n bytes emits
 * d.f(n), CRLF, the bytes and CRLF, and close ends the body with a zero-size chunk and a blank
 * line. Writing after close throws, while flush after close does nothing.
 */
package unnamed;

public final class ChunkedSink implements fT
{
    public boolean closed;
    public final ev connection;
    public final sr timeout;
    
    public ChunkedSink(final ev connection) {
        this.connection = connection;
        this.timeout = new sr(connection.d.b());
    }
    
    @Override
    public final zW b() {
        return this.timeout;
    }
    
    @Override
    public final synchronized void close() {
        // A second close writes no second terminator.
        if (this.closed) {
            return;
        }
        this.closed = true;
        this.connection.d.A("0\r\n\r\n");
        // Detach the forwarding timeout from the timeout it wrapped.
        final sr timeout = this.timeout;
        final zW previous = timeout.e;
        timeout.e = zW.d;
        previous.a();
        previous.b();
        this.connection.e = 3;
    }
    
    @Override
    public final void d(final Buffer buffer, final long n) {
        final M9 d = this.connection.d;
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // A zero-size chunk would end the body, so an empty write emits nothing.
        if (n == 0L) {
            return;
        }
        d.f(n);
        d.A("\r\n");
        d.d(buffer, n);
        d.A("\r\n");
    }
    
    @Override
    public final synchronized void flush() {
        if (this.closed) {
            return;
        }
        this.connection.d.flush();
    }
}
