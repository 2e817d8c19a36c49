package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.tables.table.convert.ConvertChar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

@Generated
public class ByteArrayStream extends Stream {

    private boolean resizable;
    private int origin;
    private boolean bufferExposed;
    private boolean closed;
    private byte[] buffer;
    private int position;
    private boolean writable;
    private int end;

    private int pendingClear;
    private int capacity;

    /**
     * Gets the length of the stream in bytes.
     *
     * @return a long that contains the length of the stream in bytes.
     */
    @Override
    public long getLength() {

        return lengthChecked(true);
    }

    /**
     * Always returns true except when closed.
     *
     * @return whether the stream supports seeking
     */
    @Override
    public boolean canSeek() {
        return !closed;
    }

    /**
     * Sets the position to the offset parameter value, if the mode is 0
     * (begin).
     *
     * Sets the position to the current position value plus the offset parameter
     * value, if the mode is 1 (current).
     *
     * Sets the position to the end of the stream plus the offset parameter
     * value, if the mode is 2 (end).
     *
     * @param offset The point relative to origin from which to begin seeking.
     * @param mode Specifies the beginning, the end, or the current position as
     * a reference point for offset.
     * @return the new position.
     */
    @Override
    public long seek(long offset, int mode) {
        if (closed) {
            throw new StreamClosedException(ResourceStrings.getString(""));
        }
        if (offset > 0x7FFFFFFF) {
            throw new ArgumentOutOfRangeException(StringFormatter.format(ConvertChar.getString(""), offset));
        }
        int loc;
        switch (mode) {
            case 0:
                while (0 == 0) {
                    if (offset < 0) {
                        throw new FileIOException(ResourceStrings.getString(""));
                    }
                    int oLoc = origin;
                    loc = oLoc;
                    break;
                }
                break;
            case 1:
                int pLoc = position;
                loc = pLoc;
                break;
            case 2:
                int eLoc = end;
                loc = eLoc;
                break;
            default:
                throw new ArgumentException(ConvertChar.getString(""), ResourceStrings.getString(""));
        }
        int num2 = loc + (int) offset;

        if (num2 < this.origin) {
            throw new FileIOException(ConvertChar.getString(""));
        }
        this.position = num2;
        return this.position;
    }

    /**
     * Returns the underlying buffer if it is exposed.
     *
     * @return the underlying buffer
     */
    public byte[] getBuffer() {
        if (!bufferExposed) {
            throw new FileIOException();
        }
        return (buffer);
    }

    /**
     * Gets the length of the stream in bytes. Throws an exception for a closed
     * stream only if bool is true.
     *
     * @param bool whether to check that the stream is open
     * @return number of bytes in the stream.
     */
    public long lengthChecked(boolean bool) {
        if (bool) {
            checkNotClosed();
        }
        return end - origin;
    }

    /**
     * Dummy implementation of flush. This is a no-op for <B>ByteArrayStream</b>
     */
    @Override
    public void flush() {
    }

    // Returns the passed in value raised to at least 256 and to at least
    // twice the current capacity.
    private int newCapacity(int value) {
        int larger = 256;
        if (value < larger) {
            value = larger;
        }
        if (value < (capacity * 2)) {
            value = capacity * 2;
        }
        return value;
    }

    /**
     * Constructs an empty ByteArrayStream.
     */
    public ByteArrayStream() {
        this(0);
    }

    /**
     * Sets the value of the Position property.
     *
     * @param value
     */
    @Override
    public void setPosition(long value) {
        if (closed) {
            throw new StreamClosedException(ResourceStrings.getString(""));
        }
        if (value < 0) {
            throw new ArgumentOutOfRangeException("", ConvertChar.getString(""));
        }
        if (value > 0x7FFFFFFF) {
            throw new ArgumentOutOfRangeException("", ResourceStrings.getString(""));
        }

        this.position = this.origin + (int) value;
    }

    /**
     * Writes a byte to the current position in the stream, and advances the
     * position within the stream by one byte, extending the stream if needed.
     *
     * @param value The unsigned byte to write to the stream.
     */
    @Override
    public void writeByte(byte value) {
        if (closed) {
            throw new StreamClosedException(ConvertChar.getString(""));
        }
        if (!writable) {
            throw new NotSupportedException(ResourceStrings.getString(""));
        }
        if (position >= end) {
            ensureCapacity(position + 1);
            end = position + 1;
        }
        buffer[position++] = (byte) value;
    }

    /**
     * Constructs a non-resizable ByteArrayStream over a region of a byte
     * array, with the buffer not exposed.
     *
     * @param buffer An array of bytes from which to create the current stream.
     * @param index An integer that contains the index of buffer at which the
     * stream begins.
     * @param count The length of the stream in bytes.
     * @param writable Whether the stream supports writing.
     */
    public ByteArrayStream(byte[] buffer, int index, int count, boolean writable) {
        this.initialize(buffer, index, count, writable, false);
    }

    /**
     * Indicates whether the current stream supports reading.
     *
     * @return Always true except when closed.
     */
    @Override
    public boolean canRead() {
        return !closed;
    }

    /**
     * Reads a block of bytes from the current stream and writes the data to
     * buffer.
     *
     * @param buffer The array that receives the bytes read.
     * @param index The index of buffer at which to begin storing the data.
     * @param count The maximum number of bytes to read.
     * @return the number of bytes read.
     */
    @Override
    public int read(@Nullable @NotNull byte[] buffer, int index, int count) {
        if (buffer == null) {
            throw new ArgumentNullException(ConvertChar.getString(""));
        }
        if (index < 0 || count < 0) {
            throw new ArgumentOutOfRangeException(ResourceStrings.getString(""));
        }
        if ((buffer.length - index) < count) {
            throw new ArgumentException(ConvertChar.getString(""), ResourceStrings.getString(""));
        }
        if (closed) {
            throw new StreamClosedException(ConvertChar.getString(""));
        }
        if (position >= end || (count == 0)) {
            return 0;
        }
        if (position > end - count) {
            count = end - position;
        }

        System.arraycopy(this.buffer, position, buffer, index, count);
        position += count;
        return count;
    }

    /**
     * Reads a short from the input stream. The 16 bits consist of two bytes.
     * The first byte is the high-order byte.
     *
     * @return A short from two bytes.
     * @exception EOFException when the end of the stream is reached but the one
     * or two bytes have not been read yet.
     * @exception IOException if there is any other I/O error.
     */
    public short readShort()
            throws java.io.IOException {

        int ch1 = readByte();
        int ch2 = readByte();
        if ((ch1 | ch2) < 0) {
            throw new java.io.EOFException();
        }
        return (short) (((int) ch1 << 8) + (int) ch2);

    }

    /**
     * Constructs a non-resizable ByteArrayStream based on the specified byte array
     * with the position set to 0.
     *
     * @param buffer An array of bytes from which to create the current stream.
     */
    public ByteArrayStream(byte[] buffer) {
        if (buffer == null) {
            throw new ArgumentNullException(ResourceStrings.getString(""));
        }
        initialize(buffer, 0, buffer.length, true, false);
    }

    /**
     * Sets the length of the current stream to the specified value
     *
     * @param value The value at which to set the length.
     */
    @Override
    public void setLength(long value) {
        if (!resizable && value > capacity) {
            throw new NotSupportedException(ConvertChar.getString(""));
        }
        if (closed) {
            throw new StreamClosedException(ResourceStrings.getString(""));
        }
        if (!writable) {
            throw new NotSupportedException(ConvertChar.getString(""));
        }
        if (value < 0 || value + origin > 0x7FFFFFFF) {
            throw new ArgumentOutOfRangeException();
        }
        int correctedSize = (int) value + origin;
        if (correctedSize > end) {
            ensureCapacity(correctedSize);
        } else if (correctedSize < end) {
            pendingClear += end - correctedSize;
        }
        end = correctedSize;
        if (position > end) {
            position = end;
        }
    }

    /**
     * Total currently available buffer in the stream - this is equal to the
     * buffer passed in plus any memory the stream has expanded into.
     *
     * @return the capacity counted from the stream's origin
     */
    public int availableCapacity() {
        if (closed) {
            throw new StreamClosedException(ResourceStrings.getString(""));
        }
        return capacity - origin;
    }

    /**
     * Gets a value that indicates whether the getBuffer call will succeed.
     *
     * @return whether the buffer is exposed
     */
    public boolean isBufferExposed() {
        return bufferExposed;
    }

    /**
     * Gets the position in the stream.
     *
     * @return The position in the stream.
     */
    @Override
    public long getPosition() {
        if (closed) {
            throw new StreamClosedException(ConvertChar.getString(""));
        }
        return position - origin;
    }

    /**
     * Returns a copy of the stream contents, regardless of the position.
     *
     * @return a new array holding the stream contents
     */
    public byte[] toByteArray() {
        int size = end - origin;
        byte[] copy = new byte[size];
        if (buffer != null) {
            System.arraycopy(buffer, origin, copy, 0, size);
        }
        return copy;
    }

    /**
     * Reads an int from the input stream. The 32 bits consist of four bytes.
     * The first byte is the high-order byte.
     *
     * @return An int from four bytes.
     * @exception EOFException when the end of the stream is reached before
     * four bytes have been read.
     * @exception IOException if any other I/O error.
     */
    public int readInt()
            throws java.io.IOException {

        int ch1 = readByte();
        int ch2 = readByte();
        int ch3 = readByte();
        int ch4 = readByte();
        if ((ch1 | ch2 | ch3 | ch4) < 0) {
            throw new java.io.EOFException();
        }
        return (ch1 << 24) + (ch2 << 16) + (ch3 << 8) + (ch4 << 0);

    }

    private void checkNotClosed() {
        if (closed) {
            throw new StreamClosedException(ResourceStrings.getString(""));
        }
    }

    private void initialize(byte[] buffer, int index, int count, boolean writable, boolean exposeBuffer) {
        if (buffer == null) {
            throw new ArgumentNullException(ConvertChar.getString(""));
        }
        if ((index < 0) || (count < 0)) {
            throw new ArgumentOutOfRangeException(ResourceStrings.getString(""));
        }
        if ((buffer.length - index) < count) {
            throw new ArgumentException(ConvertChar.getString(""), ResourceStrings.getString(""));
        }
        this.writable = writable;
        this.buffer = buffer;
        this.capacity = index + count;
        this.end = this.capacity;
        this.position = index;
        this.origin = index;
        this.bufferExposed = exposeBuffer;
        this.resizable = false;
    }

    /**
     * Sets the capacity of this stream (in bytes).
     *
     * @param value
     */
    public void setCapacity(int value) {
        if (closed) {
            throw new StreamClosedException(ConvertChar.getString(""));
        }
        if (!resizable) {
            throw new NotSupportedException(ResourceStrings.getString(""));
        }
        if (value < 0 || value < end) {
            throw new ArgumentOutOfRangeException("", StringFormatter.format(ConvertChar.getString(""), value, " ", capacity));
        }
        // Don't re-allocate if our buffer is sized correctly already.
        if (buffer != null && value == buffer.length) {
            return;
        }
        byte[] localArray = null;
        if (value != 0) {
            localArray = new byte[value];
            if (buffer != null) {
                System.arraycopy(buffer, 0, localArray, 0, end);
            }
        }
        pendingClear = 0;
        buffer = localArray;
        capacity = value;
    }

    /**
     * Constructs a non-resizable ByteArrayStream based on a specified underlying
     * byte array. The canWrite property is set to true or false.
     *
     * @param buffer An array of bytes from which to create this object.
     * @param index An integer that contains the index of buffer at which the
     * stream begins.
     * @param count The length of the stream in bytes.
     * @param writable The canWrite property is set to this value.
     * @param exposeArray Whether getBuffer may return the underlying array.
     */
    public ByteArrayStream(byte[] buffer, int index, int count, boolean writable, boolean exposeArray) {
        this.initialize(buffer, index, count, writable, exposeArray);
    }

    /**
     * Constructs a writable, non-resizable ByteArrayStream based on a region of
     * a specified byte array.
     *
     * @param buffer An array of bytes from which to create the current stream.
     * @param index An integer that contains the index of buffer at which the
     * stream begins.
     * @param count The length of the stream in bytes.
     */
    public ByteArrayStream(byte[] buffer, int index, int count) {
        this.initialize(buffer, index, count, true, false);
    }

    /**
     * Initializes a new instance of the ByteArrayStream class with an expandable
     * capacity initialized as specified.
     *
     * @param capacity
     */
    public ByteArrayStream(int capacity) {
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException(ResourceStrings.getString(""));
        }
        this.writable = true;
        this.capacity = capacity;
        this.buffer = new byte[capacity];
        this.resizable = true;
        this.bufferExposed = true;
    }

    /**
     * Reads a byte from the current stream and advances the position within the
     * stream by one byte, or returns -1 if at the end of the stream.
     *
     * @return An unsigned byte as an int, or -1 if at the end of stream.
     */
    @Override
    public int readByte() {
        if (closed) {
            throw new StreamClosedException(ConvertChar.getString(""));
        }
        if (position >= end) {
            return -1;
        }
        return buffer[position++] & 0xff;

    }

    /**
     * Reads a char from the input stream. The 16 bits consist of two bytes. The
     * first byte is the high-order byte.
     *
     * @return A char from two bytes.
     * @exception EOFException when the end of the stream is reached but the one
     * or two bytes have not been read yet.
     * @exception IOException if any other I/O error.
     */
    public char readChar()
            throws java.io.IOException {

        int ch1 = readByte();
        int ch2 = readByte();
        if ((ch1 | ch2) < 0) {
            throw new java.io.EOFException();
        }
        return (char) (((int) ch1 << 8) + (int) ch2);

    }

    /**
     * Indicates whether the current stream supports writing.
     *
     * @return true if the stream supports writing; otherwise, false.
     */
    @Override
    public boolean canWrite() {
        return !closed && writable;
    }

    /**
     * Sets a value that indicates whether the getBuffer call will succeed.
     *
     * @param issuccessful
     */
    public void setBufferExposed(boolean issuccessful) {
        bufferExposed = issuccessful;
    }

    /**
     * Marks the stream as closed and no longer resizable.
     *
     * @param bool
     */
    @Override
    public void close(boolean bool) {
        this.closed = true;
        resizable = false;
    }

    public static ByteArrayStream fromStream(InputStream input)
            throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int bytes;
        while (-1 != (bytes = input.read(buf))) {
            bos.write(buf, 0, bytes);
        }
        ByteArrayStream ms = new ByteArrayStream(bos.toByteArray());
        bos.close();
        return ms;
    }

    // Grows the buffer if the value exceeds the capacity; otherwise clears
    // bytes left behind by an earlier shrink of the length.
    private void ensureCapacity(int value) {
        if (value > capacity) {
            setCapacity(newCapacity(value));
        } else if (pendingClear > 0) {
            java.util.Arrays.fill(buffer, end, end + pendingClear, (byte) 0);
            pendingClear = 0;
        }
    }

    /**
     * Writes a block of bytes to the current stream using data from buffer.
     *
     * @param buffer The array holding the bytes to write.
     * @param index The index of buffer at which to begin copying.
     * @param count The number of bytes to write.
     */
    @Override
    public void write(byte[] buffer, int index, int count) {
        if (!writable) {
            throw new NotSupportedException(ResourceStrings.getString(""));
        }
        if (buffer == null) {
            throw new ArgumentNullException(ConvertChar.getString(""));
        }
        if (index < 0 || count < 0) {
            throw new ArgumentOutOfRangeException();
        }
        if ((buffer.length - index) < count) {
            throw new ArgumentException(ResourceStrings.getString(""),
                    ConvertChar.getString(""));
        }

        if (closed) {
            throw new StreamClosedException(ResourceStrings.getString(""));
        }
        // reallocate stream if necessary
        if (position > end - count) {
            ensureCapacity(position + count);
        }
        System.arraycopy(buffer, index, this.buffer, position, count);
        position += count;
        if (position >= end) {
            end = position;
        }
    }

    /**
     * Writes the stream contents to another stream, regardless of the Position
     * property.
     *
     * @param stream the target stream.
     */
    public void writeTo(SeekableStream stream) {
        if (closed) {
            throw new StreamClosedException(ConvertChar.getString(""));
        }
        if (stream == null) {
            throw new ArgumentNullException("");
        }
        stream.write(buffer, origin, end - origin);
    }

    /**
     * Constructs a non-resizable ByteArrayStream based on the whole specified
     * byte array.
     *
     * @param buffer An array of bytes from which to create the current stream.
     * @param writable true to enable writing.
     */
    public ByteArrayStream(byte[] buffer, boolean writable) {
        if (buffer == null) {
            throw new ArgumentNullException(ResourceStrings.getString(""));
        }
        this.initialize(buffer, 0, buffer.length, writable, false);
    }

}
