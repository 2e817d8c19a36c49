/*
 * Provides a random-access file stream over a file handle and validates its arguments before
 * touching the file. The main constructor checks the mode (1 to 6) and the access (1 read, 2
 * write, 3 both) and rejects incompatible pairs. Depending on the mode and on whether the file
 * exists, it then deletes the file, requires it, or opens it, using an open string chosen from the
 * access. Read, write, length and position calls each check the closed flag and the matching
 * capability flag before delegating to the handle. Disposal closes the handle and clears every
 * capability flag, so the checked calls throw afterwards.
 */
package com.zennonex.com.spire.doc.packages;

import java.io.File;

public class FileStream extends Stream {

    /**
     * The single handle that reads, writes, length and position calls all act on.
     */
    private RandomFileHandle randomAccess;
    private boolean writable;
    private boolean readable;
    private boolean seekable;
    private final String path;
    /**
     * Set only at the end of dispose; the checked calls test it before touching the handle.
     */
    private boolean closed = false;

    public FileStream(String path, int mode) {
        // Without an explicit access, mode 6 defaults to write-only access 2 and every other mode
        // to read-write access 3, since mode 6 rejects both other access values below.
        this(path, mode, mode == 6 ? 2 : 3);
    }

    public FileStream(String path, int mode, int access) {
        // The value -2 tells the private constructor that no buffer length was given.
        this(-2, path, mode, access);
    }

    public FileStream(String path, int mode, int access, int share) {
        this(path, mode, access);
    }

    public FileStream(String path, int mode, int access, int share, int length) {
        // An explicit length is passed on as the handle's buffer size and must be positive; zero
        // or a negative value throws in the private constructor.
        this(length, path, mode, access);
    }

    private FileStream(int length, String path, int mode, int access) {
        // -2 is the only non-positive value accepted, and it marks the no-length case.
        if (length != -2 && length <= 0) {
            throw new ArgumentOutOfRangeException(StringDecoder.decode(""), StringTable.decode(""));
        }
        boolean bufferSpecified = length > 0;
        this.path = path;
        if (path == null) {
            throw new ArgumentNullException("", StringDecoder.decode(""));
        }
        // A path of only whitespace is rejected, as is an empty one.
        if (StringHelper.trim(path).length() == 0) {
            throw new ArgumentException(StringTable.decode(""));
        }
        if (mode < 1 || mode > 6) {
            throw new ArgumentOutOfRangeException("", StringDecoder.decode(""));
        }
        if (access < 1 || access > 3) {
            throw new ArgumentOutOfRangeException(StringTable.decode(""), StringDecoder.decode(""));
        }
        String strMode;
        // The access value fixes both capability flags and the open string that is later handed to
        // the handle.
        if (access == 1) {
            readable = true;
            writable = false;
            strMode = "";
        } else if (access == 2) {
            readable = false;
            writable = true;
            strMode = StringTable.decode("");
        } else {
            readable = true;
            writable = true;
            strMode = StringDecoder.decode("");
        }

        File file = new File(path);
        // Mode 6 accepts only write-only access: read-write and read-only each throw, with
        // separate messages.
        if (mode == 6) {
            if (access == 3) {
                throw new ArgumentException(StringTable.decode(""));
            } else if (access == 1) {
                throw new ArgumentException(StringHelper.format(StringDecoder.decode(""), EnumHelper.getName(FileMode.class, mode), EnumHelper.getName(FileAccess.class, access)));
            }
        }
        // Modes 1, 2 and 5 cannot be combined with read-only access.
        if ((mode == 2 || mode == 1 || mode == 5) && access == 1) {
            throw new ArgumentException(StringHelper.format(StringTable.decode(""), EnumHelper.getName(FileMode.class, mode), EnumHelper.getName(FileAccess.class, access)));
        }
        if (file.exists()) {
            // Mode 1 requires that the file does not exist yet.
            if (mode == 1) {
                throw new FileIOException(StringDecoder.decode("") + path + StringTable.decode(""));
            }
            // For modes 2 and 5, the existing file is deleted before the handle is opened on the
            // same path.
            if (mode == 2 || mode == 5) {
                file.delete();
            }
            if (bufferSpecified) {
                randomAccess = new RandomFileHandle(file, strMode, length);
            } else {
                randomAccess = new RandomFileHandle(file, strMode);
            }
            if (mode == 6) {
                // appending starts at the end of the existing file
                randomAccess.seek(randomAccess.length());
            }
        } else {
            // Modes 3 and 5 require an existing file, so mode 5 only ever runs against a file that
            // was present and is deleted above.
            if (mode == 3 || mode == 5) {
                throw new FileNotFoundError(StringDecoder.decode("") + path + "", path);
            }
            // The buffered handle is used whenever a length was given, whatever the mode.
            if (bufferSpecified) {
                randomAccess = new RandomFileHandle(file, strMode, length);
            } else if (!strMode.equals("") || mode != 4) {
                randomAccess = new RandomFileHandle(file, strMode);
            } else {
                // a read-only stream on a missing file still has to create it
                strMode = StringTable.decode("");
                randomAccess = new RandomFileHandle(file, strMode);
                randomAccess.setReadOnly(true);
            }
        }
        // Every successfully opened stream can seek; only dispose clears this flag.
        seekable = true;
    }

    /**
     * Opens the handle directly, without mode checks; the stream is always readable and is
     * writable only when asked, with the open string picked by the writable flag. A writable
     * stream with deleteOnClose first removes any existing file, and a stream that is neither
     * writable nor deleteOnClose must find the file already present; the other combinations accept
     * a missing file.
     */
    public FileStream(String path, boolean writable, boolean deleteOnClose)
    {
        this.path = path;
        if (writable &&  deleteOnClose) {
            // 删除同路径的同名文件
            File file = new File(path);
            if (file.exists() )
            {
                file.delete();
            }
        }

        // 若文件不存在,报异常
        if (!writable && !deleteOnClose && !new File(path).exists()) {
            throw new FileNotFoundError(StringDecoder.decode("") + path);
        }

        randomAccess = new RandomFileHandle(path, (writable ? StringTable.decode("") : ""));
        this.writable = writable;
        readable = true;
        seekable = true;
    }


    @Override
    public int read(byte[] array, int offset, int count) {
        // Arguments are checked before the closed state, so a bad buffer reports an argument error
        // even on a disposed stream.
        if (array == null) {
            throw new ArgumentNullException("", StringTable.decode(""));
        }
        if (offset < 0) {
            throw new ArgumentOutOfRangeException("" , StringDecoder.decode(""));
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException("" , StringTable.decode(""));
        }
        // Written as a subtraction so that offset plus count cannot overflow; for example, a
        // 10-byte array with offset 8 allows at most 2 bytes.
        if (array.length - offset < count) {
            throw new ArgumentException(StringDecoder.decode(""));
        }
        if (closed)
            throw new ObjectDisposedException(StringTable.decode(""));
        if (!readable) {
            throw new NotSupportedException(StringDecoder.decode(""));
        }
        int num;
        // The handle's end-of-file result of -1 is turned into 0, so callers see 0 bytes read at
        // the end of the file.
        if ((num = randomAccess.readBytes(array, offset, count)) == -1) {
            return 0;
        }
        return num;
    }

    @Override
    public boolean canWrite() {
        return writable;
    }

    @Override
    public void writeByte(byte value) {
        if (closed)
            throw new ObjectDisposedException(StringTable.decode(""));
        if (!writable) {
            throw new NotSupportedException(StringDecoder.decode(""));
        }
        randomAccess.write(value);
    }

    @Override
    public void write(byte[] array, int offset, int count) {
        if (array == null) {
            throw new ArgumentNullException("", StringDecoder.decode(""));
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException("", StringTable.decode(""));
        }
        if (offset < 0) {
            throw new ArgumentOutOfRangeException("", StringDecoder.decode(""));
        }
        if (array.length - offset < count) {
            throw new ArgumentException(StringTable.decode(""));
        }
        if (closed)
            throw new ObjectDisposedException(StringDecoder.decode(""));
        if (!writable) {
            throw new NotSupportedException(StringTable.decode(""));
        }
        randomAccess.write(array, offset, count);
    }

    @Override
    public boolean canRead() {
        return readable;
    }

    @Override
    public boolean canSeek() {
        return seekable;
    }

    @Override
    public long getLength() {
        if (closed)
            throw new ObjectDisposedException(StringDecoder.decode(""));
        if (!canSeek()) {
            throw new NotSupportedException(StringTable.decode(""));
        }
        return randomAccess.length();
    }

    @Override
    public void setLength(long value) {
        // Negative lengths and Long.MAX_VALUE are both rejected before the state checks; after
        // that the stream must be open, seekable and writable.
        if (value < 0L) {
            throw new ArgumentOutOfRangeException("" , StringDecoder.decode(""));
        }
        if (value == Long.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("" , StringTable.decode(""));
        }
        if (closed)
            throw new ObjectDisposedException(StringDecoder.decode(""));
        if (!canSeek()) {
            throw new NotSupportedException(StringTable.decode(""));
        }
        if (!writable) {
            throw new NotSupportedException(StringDecoder.decode(""));
        }
        randomAccess.setLength(value);
    }

    @Override
    public int readByte() {
        if (closed)
            throw new ObjectDisposedException(StringTable.decode(""));
        if (!readable) {
            throw new NotSupportedException(StringDecoder.decode(""));
        }
        return randomAccess.readByte();
    }

    @Override
    public void setPosition(long value) {
        // Only negative positions are rejected; a position past the current length is handed to
        // the handle as it is.
        if (value < 0L) {
            throw new ArgumentOutOfRangeException("" , StringDecoder.decode(""));
        }
        if (closed)
            throw new ObjectDisposedException(StringTable.decode(""));
        if (!canSeek()) {
            throw new NotSupportedException(StringDecoder.decode(""));
        }
        randomAccess.seek(value);
    }

    @Override
    public long getPosition() {
        if (closed)
            throw new ObjectDisposedException(StringDecoder.decode(""));
        if (!canSeek()) {
            throw new NotSupportedException(StringTable.decode(""));
        }
        return randomAccess.getFilePointer();
    }



    @Override
    public void flush() {
        if (closed)
            throw new ObjectDisposedException(StringTable.decode(""));
        randomAccess.flush();
    }

    @Override
    public long seek(long offset, int mode) {
        if (mode < 0 || mode > 2) {
            throw new ArgumentException(StringTable.decode(""));
        }
        if (closed)
            throw new ObjectDisposedException(StringDecoder.decode(""));
        if (!canSeek()) {
            throw new NotSupportedException(StringTable.decode(""));
        }
        long num = 0L;
        // Mode 0 is absolute, mode 1 is relative to the current pointer and mode 2 is relative to
        // the length; for example, with a 100-byte file, seek(-10, 2) moves to 90 and returns 90.
        switch (mode) {
            case 0:
                randomAccess.seek(offset);
                num = randomAccess.getFilePointer();
                break;
            case 1:
                randomAccess.seek(randomAccess.getFilePointer() + offset);
                num = randomAccess.getFilePointer();
                break;
            case 2:

                randomAccess.seek(randomAccess.length() + offset);
                num = randomAccess.getFilePointer();
                break;
        }
        return num;
    }

    @Override
    public void dispose(boolean disposing) {
        // The finally block clears the flags, runs the base disposal and marks the stream closed
        // even when closing the handle throws.
        try {
            // The isClosed check lets dispose run more than once without closing the handle twice.
            if (randomAccess != null && !randomAccess.isClosed()) {
                randomAccess.close();
            }
        } finally {
            readable = false;
            writable = false;
            seekable = false;
            super.dispose(disposing);
            closed = true;
        }
    }

    @Override
    public AsyncResult beginWrite(byte[] array, int offset, int count, AsyncCallback callback, Object state) {
        if (array == null) {
            throw new ArgumentNullException("");
        }
        if (offset < 0) {
            throw new ArgumentOutOfRangeException("" , StringDecoder.decode(""));
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException(StringTable.decode(""), StringDecoder.decode(""));
        }
        if (array.length - offset < count) {
            throw new ArgumentException(StringTable.decode(""));
        }
        if (closed) {
            throw new ObjectDisposedException(StringDecoder.decode(""));
        }
        return super.beginWrite(array, offset, count, callback, state);
    }

    @Override
    public AsyncResult beginRead(byte[] array, int offset, int count, AsyncCallback callback, Object state) {
        if (array == null) {
            throw new ArgumentNullException(StringDecoder.decode(""));
        }
        if (offset < 0) {
            throw new ArgumentOutOfRangeException("" , StringTable.decode(""));
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException(StringDecoder.decode(""), StringTable.decode(""));
        }
        if (array.length - offset < count) {
            throw new ArgumentException(StringDecoder.decode(""));
        }
        if (closed) {
            throw new ObjectDisposedException(StringTable.decode(""));
        }
        return super.beginRead(array, offset, count, callback, state);
    }

    public String getPath() {
        return path;
    }

    @Override
    public void endWrite(AsyncResult asyncResult) {
        // A null result is rejected before the base stream sees it.
        if (asyncResult == null) {
            throw new ArgumentNullException(StringTable.decode(""));
        }
        super.endWrite(asyncResult);
    }

    @Override
    public int endRead(AsyncResult asyncResult) {
        if (asyncResult == null) {
            throw new ArgumentNullException(StringDecoder.decode(""));
        }
        return super.endRead(asyncResult);
    }


}
