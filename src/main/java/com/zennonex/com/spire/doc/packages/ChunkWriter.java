package com.zennonex.com.spire.doc.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Writes a zip archive into a stream, one entry after another. */
public class ChunkWriter {

    private final ZipOutputStream zip;
    private boolean entryOpen;

    public ChunkWriter(Stream target) {
        // Every write goes straight to the target. close is not overridden, so the target is never
        // closed here.
        this.zip = new ZipOutputStream(new OutputStream() {
            @Override
            public void write(int b) {
                // A single byte goes out as a one-byte array, as the target is written by array.
                target.write(new byte[] {(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] data, int offset, int count) {
                target.write(data, offset, count);
            }

            @Override
            public void flush() {
                target.flush();
            }
        });
    }

    /** Ends the entry being written, if any, and starts one of the name. */
    public void setEntryName(String name) {
        try {
            if (entryOpen) {
                // The first call has no entry to close.
                zip.closeEntry();
            }
            zip.putNextEntry(new ZipEntry(name));
            entryOpen = true;
        } catch (IOException e) {
            // IO failures surface wrapped in UncheckedIOException, so callers need no throws
            // clause.
            throw new UncheckedIOException(e);
        }
    }

    /** Writes the bytes into the current entry. */
    public void write(byte[] data, int offset, int count) {
        try {
            // Needs an open entry, so setEntryName must have been called first.
            zip.write(data, offset, count);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void flush() {
        try {
            zip.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Ends the archive; the stream stays open. */
    public void close() {
        try {
            // finish writes the end of the archive without closing the target.
            zip.finish();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
