/*
 * Declares a contract for pulling typed numbers, strings and byte runs out of a buffered source,
 * which is also a ReadableByteChannel.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;
import okio.Options;

/**
 * Because it extends ReadableByteChannel, any implementer must also provide read(ByteBuffer),
 * isOpen and close.
 */
public interface BufferedSource extends DataSource, ReadableByteChannel {

    long readLong() throws EOFException;

    /**
     * Only some methods declare EOFException. If exhausted, select, readString, inputStream or
     * selectBytes fail at the end of input, they can only do so with an unchecked exception.
     */
    boolean exhausted();

    long select(ByteTarget target);

    String readString(Charset charset);

    InputStream inputStream();

    byte readByte() throws EOFException;

    public abstract ByteSequence readByteString(long byteCount) throws EOFException;

    public abstract int   readInt() throws EOFException;

    public abstract short readShort() throws EOFException;

    public abstract void  require(long byteCount) throws EOFException;

    public abstract void  skip(long  byteCount) throws EOFException;

    public abstract int    selectBytes(Options options);

    public abstract String readUtf8(long byteCount) throws EOFException;

    public abstract String readUtf8Line() throws EOFException;

    public abstract byte[] readByteArray() throws EOFException;

}
