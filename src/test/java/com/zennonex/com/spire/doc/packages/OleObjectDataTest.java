/*
 * Builds a small OLE package stream byte by byte and runs OleObjectData's private
 * extractPackageBytes on it by reflection, checking that it returns the embedded file's three
 * bytes and records the path stored beside them.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class OleObjectDataTest {

    /**
     * Writes value as four little-endian bytes, so 3 becomes 03 00 00 00.
     */
    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value);
        out.write(value >> 8);
        out.write(value >> 16);
        out.write(value >> 24);
    }

    /**
     * Writes the ASCII bytes of s followed by a zero terminator.
     */
    private static void writeString(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.US_ASCII));
        out.write(0);
    }

    /** A package stream whose size's second byte is zero: its leading size is skipped, the file read. */
    @Test
    void readsTheFileOfASmallPackageStream() throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // The body holds two leading bytes, a zero-terminated name and source path, four more
        // bytes, a length-prefixed path and finally a length-prefixed file.
        body.write(2);
        body.write(0);
        writeString(body, "a.txt");
        writeString(body, "C:\\a.txt");
        body.write(0);
        body.write(0);
        body.write(3);
        body.write(0);
        // The path's length counts its zero terminator: the 10 characters of C:\t\a.txt give 11.
        writeInt(body, "C:\\t\\a.txt".length() + 1);
        writeString(body, "C:\\t\\a.txt");
        writeInt(body, 3);
        body.writeBytes("abc".getBytes(StandardCharsets.US_ASCII));
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The body is 43 bytes, so its size prefix is 2B 00 00 00 and the second byte is zero, as
        // the case under test needs.
        writeInt(stream, body.size());
        body.writeTo(stream);

        OleObjectData data = new OleObjectData();
        Method extract = OleObjectData.class.getDeclaredMethod("extractPackageBytes", byte[].class);
        extract.setAccessible(true);
        // Casting to Object passes the whole array as one argument instead of spreading it as the
        // varargs array.
        byte[] file = (byte[]) extract.invoke(data, (Object) stream.toByteArray());
        assertArrayEquals("abc".getBytes(StandardCharsets.US_ASCII), file);
        assertEquals("C:\\t\\a.txt", data.getPathToFile());
    }
}
