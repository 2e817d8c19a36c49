/*
 * Reads a data space map entry from a stream in the constructor and writes it back with write. The
 * layout is a 32-bit length, a component count, then for each component a 32-bit type and a
 * string, then the data space name. Names and the data space name live in inherited fields, while
 * the component types are kept here in the same order as names.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.msArrayList;

import java.nio.charset.StandardCharsets;

/**
 * An entry of a data space map ([MS-OFFCRYPTO] DataSpaceMapEntry): its length, the reference
 * components (each a type and a name) and the data space name. Strings are UTF-16LE with a 32-bit
 * byte length, padded to a multiple of 4 bytes.
 */
public class RecordEntry extends DataSpaceMapEntry {

    private final Int32Codec io = new Int32Codec();
    private final java.util.List<Integer> componentTypes = new java.util.ArrayList<Integer>();

    public RecordEntry(DataStream stream) {
        byte[] buffer = new byte[4];
        // The stored entry length is read and dropped; write computes it again from the strings.
        io.readInt32(stream, buffer); // entry length
        int count = io.readInt32(stream, buffer);
        for (int i = 0; i < count; i++) {
            componentTypes.add(io.readInt32(stream, buffer));
            msArrayList.add(names, readString(stream, buffer));
        }
        dataSpaceName = readString(stream, buffer);
    }

    private String readString(DataStream stream, byte[] buffer) {
        int length = io.readInt32(stream, buffer);
        if (length < 0) {
            throw new IllegalStateException("Invalid string length.");
        }
        byte[] data = new byte[length];
        int done = 0;
        while (done < length) {
            int n = stream.read(data, done, length - done);
            if (n <= 0) {
                throw new IllegalStateException("Unexpected end of stream.");
            }
            done += n;
        }
        // Skips the pad bytes after the string data: 6 bytes of data are followed by 2 pad bytes,
        // and 8 bytes by none.
        stream.setPosition(stream.getPosition() + padding(length));
        return new String(data, StandardCharsets.UTF_16LE);
    }

    private static int padding(int length) {
        return (4 - length % 4) % 4;
    }

    private static int stringSize(String s) {
        int length = s.length() * 2;
        return 4 + length + padding(length);
    }

    private void writeString(DataStream stream, String s) {
        byte[] data = s.getBytes(StandardCharsets.UTF_16LE);
        io.writeInt32(stream, data.length);
        stream.write(data, 0, data.length);
        stream.write(new byte[4], 0, padding(data.length));
    }

    public void write(DataStream stream) {
        // The 8 counts the length and count fields. Each name adds 4 for its type plus its string
        // size, so a name "ab" adds 4 + (4 + 4 + 0) = 12.
        int length = 8 + stringSize(dataSpaceName);
        for (int i = 0; i < names.size(); i++) {
            length += 4 + stringSize((String) names.get(i));
        }
        io.writeInt32(stream, length);
        io.writeInt32(stream, names.size());
        for (int i = 0; i < names.size(); i++) {
            // A name past the last known type is written with type 0.
            io.writeInt32(stream, i < componentTypes.size() ? componentTypes.get(i) : 0);
            writeString(stream, (String) names.get(i));
        }
        writeString(stream, dataSpaceName);
    }
}
