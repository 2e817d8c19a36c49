/*
 * Holds the encoded body of a PDF stream next to its dictionary entries, and undoes the Flate,
 * ASCIIHex and ASCII85 filters when the body is read. setData replaces the body and filter list,
 * and getStreamWriter appends to the current body. Every decoded accessor goes through
 * getDecodedData, which applies the filters in stored order. clear and dispose reset the body and
 * filters but keep the dictionary entries.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.primitives.PdfDictionary;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/** A PDF stream: a dictionary with a body of bytes, encoded by its filters. */
public class PdfStream extends PdfDictionary implements sprdbf {

    private ByteArrayStream content = new ByteArrayStream();
    /**
     * Filter names, undone first to last; when empty, the raw bytes come back unchanged.
     */
    private String[] filters = new String[0];
    private PdfDictionary[] decodeParms = new PdfDictionary[0];

    public PdfStream() {
    }

    /** Sets the encoded body and the filters (with their parameters) that decode it. */
    public void setData(byte[] data, String[] filters, PdfDictionary[] decodeParms) {
        this.content = new ByteArrayStream();
        this.content.write(data, 0, data.length);
        // The arrays are cloned, so later changes by the caller do not alter the stored filters;
        // null becomes empty.
        this.filters = filters == null ? new String[0] : filters.clone();
        this.decodeParms = decodeParms == null ? new PdfDictionary[0] : decodeParms.clone();
    }

    /** The body as stored, still encoded. */
    public byte[] getRawBytes() {
        return content.toByteArray();
    }

    /** The body with its filters undone; a filter that cannot be undone here leaves the bytes as they are. */
    public byte[] getDecodedData() {
        byte[] data = getRawBytes();
        // For ["ASCII85Decode", "FlateDecode"], the base-85 text first becomes deflated bytes,
        // which are then inflated.
        for (String filter : filters) {
            if ("FlateDecode".equals(filter) || "Fl".equals(filter)) {
                data = inflate(data);
            } else if ("ASCIIHexDecode".equals(filter) || "AHx".equals(filter)) {
                String text = new String(data, java.nio.charset.StandardCharsets.ISO_8859_1);
                int end = text.indexOf('>');
                // Only the text before '>', the end marker, is decoded; for example "48 65>" gives
                // the bytes 0x48 0x65.
                data = PdfString.hexToBytes(end >= 0 ? text.substring(0, end) : text);
            } else if ("ASCII85Decode".equals(filter) || "A85".equals(filter)) {
                data = decodeAscii85(data);
            } else {
                // An unknown filter stops the loop, so that filter and all later ones are still
                // applied to the returned bytes.
                break;
            }
        }
        return data;
    }

    /**
     * getData, getBytes and getDataBytes all return decoded bytes; only getRawBytes gives the
     * stored form.
     */
    public byte[] getData() {
        return getDecodedData();
    }

    public byte[] getBytes() {
        return getDecodedData();
    }

    public byte[] getDataBytes() {
        return getDecodedData();
    }

    /** Empties the body and drops its filters; the dictionary entries stay. */
    public void clear() {
        content = new ByteArrayStream();
        filters = new String[0];
        decodeParms = new PdfDictionary[0];
    }

    /** A writer that appends to the body. */
    public StreamWriter getStreamWriter() {
        return new StreamWriter(content);
    }

    /** Same as {@link #getStreamWriter()}. */
    public StreamWriter getContent() {
        return getStreamWriter();
    }

    public void dispose() {
        clear();
    }

    private static byte[] inflate(byte[] data) {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(64, data.length * 2));
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0) {
                    // A zero-byte step that needs input means the data ended before the deflate
                    // stream did; breaking ends the loop and keeps what was inflated.
                    if (inflater.needsInput() || inflater.needsDictionary()) {
                        break;
                    }
                }
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            // keep what was decoded before the damaged part
        } finally {
            // end() releases the Inflater's native zlib memory even after an exception.
            inflater.end();
        }
        return out.toByteArray();
    }

    private static byte[] decodeAscii85(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // tuple gathers up to five base-85 digits, and count says how many it holds.
        long tuple = 0;
        int count = 0;
        for (byte b : data) {
            int c = b & 0xFF;
            // '~' begins the "~>" end marker, so nothing after it is read.
            if (c == '~') {
                break;
            }
            // 'z' only counts at a group start, where it stands for four zero bytes.
            if (c == 'z' && count == 0) {
                out.write(0);
                out.write(0);
                out.write(0);
                out.write(0);
                continue;
            }
            // White space and any other character outside '!'..'u' are skipped.
            if (c < '!' || c > 'u') {
                continue;
            }
            tuple = tuple * 85 + (c - '!');
            // Five digits make one 32-bit group; "!!!!#" has the digits 0,0,0,0,2, so tuple is 2
            // and the bytes are 00 00 00 02.
            if (++count == 5) {
                for (int shift = 24; shift >= 0; shift -= 8) {
                    out.write((int) (tuple >> shift) & 0xFF);
                }
                tuple = 0;
                count = 0;
            }
        }
        // A final group of n digits (n at least 2) is padded with 'u' (84) up to five and yields n
        // - 1 bytes; a lone digit yields nothing.
        if (count > 1) {
            for (int i = count; i < 5; i++) {
                tuple = tuple * 85 + 84;
            }
            for (int i = 0; i < count - 1; i++) {
                out.write((int) (tuple >> (24 - 8 * i)) & 0xFF);
            }
        }
        return out.toByteArray();
    }

    @Override
    public byte[] spr___2788() {
        return getDecodedData();
    }
}
