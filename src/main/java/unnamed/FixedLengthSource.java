/*
 * Wraps a response body Source, counts the bytes read through it, and tells the call Kk through
 * complete when the body ends. complete also passes any IOException through Kk.b before it is
 * rethrown, and it reports at most once. The end is reached at construction when the length is 0,
 * when the delegate returns -1, when call.d's d() is true after a read, on close, or on an
 * IOException.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import okio.Source;

public final class FixedLengthSource extends ForwardingSource
{
    public long bytesRead;
    public boolean closed;
    public final long expectedLength;
    public boolean fresh;
    public boolean reported;
    public final Kk call;
    
    public FixedLengthSource(final Kk call, final Source delegate, final long expectedLength) {
        super(delegate);
        Uw.u(delegate, "delegate");
        this.call = call;
        this.expectedLength = expectedLength;
        this.fresh = true;
        // An empty body is complete before any read.
        if (expectedLength == 0L) {
            this.complete((IOException)null);
        }
    }
    
    public final IOException complete(final IOException ex) {
        // Later calls hand back their own exception unchanged, without reaching Kk.
        if (this.reported) {
            return ex;
        }
        this.reported = true;
        if (ex == null && this.fresh) {
            this.fresh = false;
        }
        return Kk.b(this.call, ex, 4);
    }
    
    @Override
    public final void close() throws IOException {
        if (this.closed) {
            return;
        }
        // Set before closing the delegate, so a second close returns at once even if the first one
        // threw.
        this.closed = true;
        try {
            super.close();
            this.complete((IOException)null);
        }
        catch (IOException complete) {
            throw this.complete(complete);
        }
    }
    
    @Override
    public final long read(final Buffer sink, final long byteCount) {
        try {
            Uw.u(sink, "sink");
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            try {
                final long read = super.q.read(sink, byteCount);
                if (this.fresh) {
                    this.fresh = false;
                }
                if (read == -1L) {
                    this.complete((IOException)null);
                    return -1L;
                }
                final long bytesRead = this.bytesRead + read;
                final long expectedLength = this.expectedLength;
                // A length of -1 skips this check. For example, with 10 expected and 6 read, 5
                // more gives 11 and throws, and bytesRead stays 6. The ProtocolException is an
                // IOException, so the catch below sends it through complete.
                if (expectedLength != -1L && bytesRead > expectedLength) {
                    throw new ProtocolException("expected " + expectedLength + " bytes but received " + bytesRead);
                }
                this.bytesRead = bytesRead;
                if (((bo)this.call.d).d()) {
                    this.complete((IOException)null);
                }
                return read;
            }
            catch (IOException complete) {
                throw this.complete(complete);
            }
        }
        catch (Throwable thrown) {
            // sneakyThrow rethrows the checked IOException from complete, which read does not
            // declare.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
