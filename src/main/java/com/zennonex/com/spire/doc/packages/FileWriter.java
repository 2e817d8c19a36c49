package com.zennonex.com.spire.doc.packages;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes text to a file or to an in-memory stream, UTF-8 without a byte order mark unless a code
 * page is given. Closing releases a file; a stream given by the caller is flushed and left open.
 */
public class FileWriter implements ErrorLog {

    private final OutputStream file;
    private final StreamAdapter stream;
    private final CodePage encoding;
    private boolean closed;

    /** Creates or overwrites the file at {@code path}. */
    public FileWriter(String path) {
        this(path, false, null);
    }

    /** Opens the file at {@code path}, appending to it or overwriting it. */
    public FileWriter(String path, boolean append) {
        this(path, append, null);
    }

    /** Opens the file at {@code path}; text is encoded with {@code encoding} (null for UTF-8). */
    public FileWriter(String path, boolean append, CodePage encoding) {
        if (path == null) {
            throw new ArgumentNullException("path");
        }
        File f = new File(path);
        // fresh is decided before opening, since opening without append empties the file and
        // appending may create it. Appending to a 10-byte file gives false, so no second preamble
        // is written.
        boolean fresh = !append || !f.exists() || f.length() == 0;
        try {
            this.file = new FileOutputStream(f, append);
        } catch (IOException e) {
            // A path that cannot be opened raises FileNotFoundException, an IOException, so it
            // ends here as FileIOException.
            throw new FileIOException(e.getMessage(), e);
        }
        this.stream = null;
        this.encoding = encoding;
        // The preamble is written only at the start of a new or empty file, and only for a given
        // code page; with a null encoding no byte order mark is ever written.
        if (fresh && encoding != null) {
            byte[] preamble = encoding.getPreamble();
            if (preamble != null && preamble.length > 0) {
                writeBytes(preamble);
            }
        }
    }

    /** Writes to a stream, from its current position. */
    public FileWriter(SeekableStream target) {
        if (target == null) {
            throw new ArgumentNullException("target");
        }
        this.file = null;
        this.stream = new StreamAdapter(target);
        // A stream writer always writes UTF-8 with no preamble.
        this.encoding = null;
    }

    private void writeBytes(byte[] data) {
        // Writing after close throws, while flush and close after close do nothing.
        if (closed) {
            throw new IllegalStateException("Cannot write to a closed writer.");
        }
        if (file != null) {
            try {
                file.write(data);
            } catch (IOException e) {
                throw new FileIOException(e.getMessage(), e);
            }
        } else {
            stream.write(data, 0, data.length);
        }
    }

    /** Writes the text. */
    public void write(String text) {
        // Null or empty text writes nothing at all.
        if (text == null || text.isEmpty()) {
            return;
        }
        writeBytes(encoding != null ? encoding.encodeString(text) : text.getBytes(StandardCharsets.UTF_8));
    }

    /** Same as {@link #write(String)}. */
    public void writeText(String text) {
        write(text);
    }

    /** Writes the text and a line break. */
    public void writeLine(String text) {
        // Null text writes just the line break; the break is the platform separator, such as "\n"
        // or "\r\n".
        write(text == null ? System.lineSeparator() : text + System.lineSeparator());
    }

    public void flush() {
        if (closed) {
            return;
        }
        if (file != null) {
            try {
                file.flush();
            } catch (IOException e) {
                throw new FileIOException(e.getMessage(), e);
            }
        } else {
            stream.flush();
        }
    }

    public void close() {
        if (closed) {
            return;
        }
        // Flush must run before closed is set, since flush returns at once when closed is true.
        flush();
        closed = true;
        // Only a file is closed; a caller's stream is flushed and left open for the caller.
        if (file != null) {
            try {
                // If closing throws, closed is already true, so a second close does not try again.
                file.close();
            } catch (IOException e) {
                throw new FileIOException(e.getMessage(), e);
            }
        }
    }

    public void dispose() {
        // Same as close; later calls do nothing.
        close();
    }
}
