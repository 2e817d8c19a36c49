package com.zennonex.com.spire.doc.packages;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A file open for reading and writing at any position. The mode is that of RandomAccessFile: "r" opens
 * for reading only; any other mode opens for reading and writing (making the file when it is missing),
 * and falls back to reading only when an existing file may not be written. Failures are thrown as
 * FileIOException.
 */
public class RandomFileHandle {

    private final RandomAccessFile file;
    /**
     * Set by open when only reading is possible, or by setReadOnly. It is checked before every
     * write and setLength.
     */
    private boolean readOnly;
    private boolean closed;

    /**
     * The file is opened here, so an open failure throws FileIOException from the constructor.
     */
    public RandomFileHandle(File file, String mode) {
        this.file = open(file, mode);
    }

    /** The buffer size is left to the platform. */
    public RandomFileHandle(File file, String mode, int bufferSize) {
        this(file, mode);
    }

    public RandomFileHandle(String path, String mode) {
        this(new File(path), mode);
    }

    private RandomAccessFile open(File f, String mode) {
        try {
            // Only the exact string "r" opens for reading without first trying to write.
            if ("r".equals(mode)) {
                readOnly = true;
                return new RandomAccessFile(f, "r");
            }
            // rws and rwd keep their synchronous modes. Any other mode, null or unknown strings
            // included, becomes rw.
            String m = "rws".equals(mode) || "rwd".equals(mode) ? mode : "rw";
            try {
                return new RandomAccessFile(f, m);
            } catch (IOException e) {
                // Falls back only for an existing, readable file that cannot be written. A missing
                // file or any other failure is rethrown.
                if (f.isFile() && f.canRead() && !f.canWrite()) {
                    readOnly = true;
                    return new RandomAccessFile(f, "r");
                }
                throw e;
            }
        } catch (IOException e) {
            // The IOException is kept as the cause.
            throw new FileIOException(e.getMessage(), e);
        }
    }

    /** Marks the handle read-only: writes then fail. */
    public void setReadOnly(boolean value) {
        // Clearing it on a handle opened "r" only lets the write reach RandomAccessFile, which
        // still fails with FileIOException.
        readOnly = value;
    }

    public boolean isClosed() {
        return closed;
    }

    /** Reads up to count bytes; -1 at the end of the file. */
    public int readBytes(byte[] buffer, int offset, int count) {
        try {
            // A count of 0 returns 0. offset and count must lie within buffer, or RandomAccessFile
            // throws IndexOutOfBoundsException.
            return file.read(buffer, offset, count);
        } catch (IOException e) {
            throw new FileIOException(e.getMessage(), e);
        }
    }

    /** The next byte (0-255), or -1 at the end of the file. */
    public int readByte() {
        try {
            return file.read();
        } catch (IOException e) {
            throw new FileIOException(e.getMessage(), e);
        }
    }

    public void write(byte value) {
        // Checked first, so a read-only handle fails with its own message before any I/O.
        checkWritable();
        try {
            file.write(value);
        } catch (IOException e) {
            throw new FileIOException(e.getMessage(), e);
        }
    }

    public void write(byte[] buffer, int offset, int count) {
        checkWritable();
        try {
            file.write(buffer, offset, count);
        } catch (IOException e) {
            throw new FileIOException(e.getMessage(), e);
        }
    }

    private void checkWritable() {
        if (readOnly) {
            throw new FileIOException("The file is open for reading only.");
        }
    }

    public void seek(long position) {
        try {
            file.seek(position);
        } catch (IOException e) {
            throw new FileIOException(e.getMessage(), e);
        }
    }

    public long getFilePointer() {
        try {
            return file.getFilePointer();
        } catch (IOException e) {
            throw new FileIOException(e.getMessage(), e);
        }
    }

    public long length() {
        try {
            return file.length();
        } catch (IOException e) {
            throw new FileIOException(e.getMessage(), e);
        }
    }

    public void setLength(long length) {
        // Growing or shrinking the file counts as a write.
        checkWritable();
        try {
            file.setLength(length);
        } catch (IOException e) {
            throw new FileIOException(e.getMessage(), e);
        }
    }

    /** Writes are unbuffered, so there is nothing to flush but the file's metadata. */
    public void flush() {
        try {
            // Blocks until the system buffers reach the storage device.
            file.getFD().sync();
        } catch (IOException e) {
            throw new FileIOException(e.getMessage(), e);
        }
    }

    public void close() {
        if (closed) {
            return;
        }
        // Marked closed before closing, so a failed close is not retried. Other methods are not
        // guarded, and after close they fail inside RandomAccessFile as FileIOException.
        closed = true;
        try {
            file.close();
        } catch (IOException e) {
            throw new FileIOException(e.getMessage(), e);
        }
    }
}
