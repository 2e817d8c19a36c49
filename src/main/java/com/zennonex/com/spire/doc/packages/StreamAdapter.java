package com.zennonex.com.spire.doc.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Byte access to the stream objects the readers and writers of this package are given: the
 * package's in-memory and file streams, java.io streams, byte arrays, and any other stream class
 * with the usual read/write/position/length methods.
 */
final class StreamAdapter {

    private final Object stream;
    private long javaPosition;

    StreamAdapter(Object stream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        this.stream = stream instanceof byte[] ? new ByteArrayStream((byte[]) stream) : stream;
    }

    Object getStream() {
        return stream;
    }

    /** Reads up to {@code count} bytes; returns the number read, 0 at the end. */
    int read(byte[] buffer, int offset, int count) {
        if (count == 0) {
            return 0;
        }
        int n;
        if (stream instanceof SeekableStream) {
            n = ((SeekableStream) stream).read(buffer, offset, count);
        } else if (stream instanceof FontStream) {
            n = ((FontStream) stream).read(buffer, offset, count);
        } else if (stream instanceof InputStream) {
            try {
                n = ((InputStream) stream).read(buffer, offset, count);
            } catch (IOException e) {
                throw new FileIOException(e.getMessage(), e);
            }
            if (n > 0) {
                javaPosition += n;
            }
        } else {
            n = ((Number) invoke("read", new Class<?>[] {byte[].class, int.class, int.class},
                    buffer, offset, count)).intValue();
        }
        return Math.max(n, 0);
    }

    /** Reads exactly {@code count} bytes or throws at the end of the stream. */
    void readFully(byte[] buffer, int offset, int count) {
        int done = 0;
        while (done < count) {
            int n = read(buffer, offset + done, count - done);
            if (n <= 0) {
                throw new FileIOException("Unable to read beyond the end of the stream.");
            }
            done += n;
        }
    }

    /** Reads one byte (0-255) or throws at the end of the stream. */
    int readByte() {
        byte[] one = new byte[1];
        readFully(one, 0, 1);
        return one[0] & 0xFF;
    }

    void write(byte[] buffer, int offset, int count) {
        if (stream instanceof SeekableStream) {
            ((SeekableStream) stream).write(buffer, offset, count);
        } else if (stream instanceof OutputStream) {
            try {
                ((OutputStream) stream).write(buffer, offset, count);
            } catch (IOException e) {
                throw new FileIOException(e.getMessage(), e);
            }
            javaPosition += count;
        } else if (stream instanceof DataSink) {
            ((DataSink) stream).write(buffer, offset, count);
        } else {
            invoke("write", new Class<?>[] {byte[].class, int.class, int.class}, buffer, offset, count);
        }
    }

    long getPosition() {
        if (stream instanceof SeekableStream) {
            return ((SeekableStream) stream).getPosition();
        }
        if (stream instanceof FontStream) {
            return ((FontStream) stream).getPosition();
        }
        if (stream instanceof InputStream || stream instanceof OutputStream) {
            return javaPosition;
        }
        return ((Number) invoke("getPosition", new Class<?>[0])).longValue();
    }

    void setPosition(long position) {
        if (stream instanceof SeekableStream) {
            ((SeekableStream) stream).setPosition(position);
        } else if (stream instanceof FontStream) {
            ((FontStream) stream).setPosition(position);
        } else if (stream instanceof InputStream) {
            if (position < javaPosition) {
                throw new UnsupportedOperationException("the stream cannot seek backwards");
            }
            skipInput(position - javaPosition);
        } else if (stream instanceof OutputStream) {
            throw new UnsupportedOperationException("the stream cannot seek");
        } else {
            invoke("setPosition", new Class<?>[] {long.class}, position);
        }
    }

    private void skipInput(long count) {
        byte[] scratch = new byte[4096];
        while (count > 0) {
            int n = read(scratch, 0, (int) Math.min(scratch.length, count));
            if (n <= 0) {
                break;
            }
            count -= n;
        }
    }

    /** Moves the position: origin 0 is the start, 1 the current position, 2 the end. */
    long seek(long offset, int origin) {
        long base = origin == 0 ? 0 : origin == 1 ? getPosition() : getLength();
        setPosition(base + offset);
        return getPosition();
    }

    long getLength() {
        if (stream instanceof SeekableStream) {
            return ((SeekableStream) stream).getLength();
        }
        if (stream instanceof FontStream) {
            return ((FontStream) stream).getLength();
        }
        if (stream instanceof InputStream) {
            try {
                return javaPosition + ((InputStream) stream).available();
            } catch (IOException e) {
                throw new FileIOException(e.getMessage(), e);
            }
        }
        if (stream instanceof OutputStream) {
            return javaPosition;
        }
        return ((Number) invoke("getLength", new Class<?>[0])).longValue();
    }

    void flush() {
        if (stream instanceof SeekableStream) {
            ((SeekableStream) stream).flush();
        } else if (stream instanceof OutputStream) {
            try {
                ((OutputStream) stream).flush();
            } catch (IOException e) {
                throw new FileIOException(e.getMessage(), e);
            }
        } else if (findMethod("flush", new Class<?>[0]) != null) {
            invoke("flush", new Class<?>[0]);
        }
    }

    void close() {
        if (stream instanceof SeekableStream) {
            ((SeekableStream) stream).close();
        } else if (stream instanceof FontStream) {
            ((FontStream) stream).close();
        } else if (stream instanceof java.io.Closeable) {
            try {
                ((java.io.Closeable) stream).close();
            } catch (IOException e) {
                throw new FileIOException(e.getMessage(), e);
            }
        } else if (findMethod("close", new Class<?>[0]) != null) {
            invoke("close", new Class<?>[0]);
        } else if (findMethod("dispose", new Class<?>[0]) != null) {
            invoke("dispose", new Class<?>[0]);
        }
    }

    /** Reads everything from the current position to the end. */
    byte[] readToEnd() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = read(buffer, 0, buffer.length)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private Method findMethod(String name, Class<?>[] types) {
        try {
            return stream.getClass().getMethod(name, types);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private Object invoke(String name, Class<?>[] types, Object... args) {
        Method m = findMethod(name, types);
        if (m == null) {
            throw new UnsupportedOperationException(stream.getClass().getName() + " has no " + name + " method");
        }
        try {
            return m.invoke(stream, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new FileIOException(cause == null ? e.getMessage() : cause.getMessage(), cause);
        }
    }
}
