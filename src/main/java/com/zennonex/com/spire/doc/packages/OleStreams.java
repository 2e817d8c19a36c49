package com.zennonex.com.spire.doc.packages;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Little-endian fields and length-prefixed strings of the streams of an OLE object storage. */
final class OleStreams {
    /**
     * Single-byte code page for the ANSI strings. Characters it cannot map are replaced when
     * encoding.
     */
    static final Charset ANSI = Charset.forName("windows-1252");

    private OleStreams() {
    }

    static byte[] readAll(SeekableStream stream) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // A read result of zero or less is treated as the end of the stream.
        while ((n = stream.read(buffer, 0, buffer.length)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static int int32(byte[] data, int offset) {
        // A field that would run past the end of the data reads as 0 instead of throwing.
        return offset + 4 <= data.length ? ByteConverter.toInt32(data, offset) : 0;
    }

    static void writeInt32(SeekableStream stream, int value) {
        stream.write(ByteConverter.getInt32Bytes(value), 0, 4);
    }

    /** Writes a length-prefixed ANSI string (the length counts the terminating zero; 0 for none). */
    static void writeAnsi(SeekableStream stream, String text) {
        if (text == null || text.isEmpty()) {
            writeInt32(stream, 0);
            return;
        }
        byte[] bytes = text.getBytes(ANSI);
        // The length includes the terminator: "ab" is written as length 3, then 61 62 00.
        writeInt32(stream, bytes.length + 1);
        stream.write(bytes, 0, bytes.length);
        stream.writeByte((byte) 0);
    }

    /** Writes a length-prefixed UTF-16 string (the length counts the characters and the zero). */
    static void writeUnicode(SeekableStream stream, String text) {
        if (text == null || text.isEmpty()) {
            writeInt32(stream, 0);
            return;
        }
        byte[] bytes = (text + "\0").getBytes(StandardCharsets.UTF_16LE);
        // The length is in UTF-16 code units, terminator included: "ab" gives 6 bytes and length
        // 3.
        writeInt32(stream, bytes.length / 2);
        stream.write(bytes, 0, bytes.length);
    }

    /** Reads a length-prefixed ANSI string at pos[0] and moves pos[0] past it. */
    static String readAnsi(byte[] data, int[] pos) {
        int length = int32(data, pos[0]);
        // pos[0] moves past the length field even when the string is then rejected.
        pos[0] += 4;
        // A zero, negative or overrunning length gives an empty string and consumes no text bytes.
        if (length <= 0 || pos[0] + length > data.length) {
            return "";
        }
        String text = new String(data, pos[0], length, ANSI);
        pos[0] += length;
        // The text is cut at the first zero, which drops the terminator that writeAnsi counts.
        int end = text.indexOf('\0');
        return end >= 0 ? text.substring(0, end) : text;
    }
}
