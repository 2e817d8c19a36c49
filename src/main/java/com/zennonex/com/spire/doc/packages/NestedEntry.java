/*
 * Holds the body of a status_request extension and writes it back. Parse reads a one-byte status
 * type, then a responder id list and an extensions block, each preceded by a two-byte length, and
 * encode writes the same three fields in that order.
 */
package com.zennonex.com.spire.doc.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The status_request extension of RFC 6066: status type ocsp (1) with the list of
 * responder ids and the request extensions, both kept as their encoded bytes.
 */
public class NestedEntry {

    private final short statusType;
    private final byte[] responderIds;
    private final byte[] extensions;

    private NestedEntry(short statusType, byte[] responderIds, byte[] extensions) {
        this.statusType = statusType;
        this.responderIds = responderIds;
        this.extensions = extensions;
    }

    public void encode(OutputStream output) throws IOException {
        output.write(statusType);
        writeOpaque16(output, responderIds);
        writeOpaque16(output, extensions);
    }

    public static NestedEntry parse(InputStream input) throws IOException {
        int statusType = input.read();
        // Any status type other than ocsp, including end of stream (-1), is rejected with alert 50
        // (decode_error).
        if (statusType != 1) {
            throw new AlertException((short) 50);
        }
        byte[] responderIds = LayoutEntry.readFully(input, LayoutEntry.readUint16(input));
        // each responder id is a non-empty opaque of up to 2^16-1 bytes
        ByteArrayInputStream ids = new ByteArrayInputStream(responderIds);
        // Walks a copy of the list only to check it: a zero-length id throws alert 50, while the
        // list bytes are kept whole for encode.
        while (ids.available() > 0) {
            int length = LayoutEntry.readUint16(ids);
            if (length < 1) {
                throw new AlertException((short) 50);
            }
            LayoutEntry.readFully(ids, length);
        }
        byte[] extensions = LayoutEntry.readFully(input, LayoutEntry.readUint16(input));
        return new NestedEntry((short) statusType, responderIds, extensions);
    }

    private static void writeOpaque16(OutputStream output, byte[] data) throws IOException {
        // Writes the length as two big-endian bytes; write keeps only the low 8 bits, so a length
        // of 300 gives bytes 1 and 44.
        output.write(data.length >>> 8);
        output.write(data.length);
        output.write(data);
    }
}
