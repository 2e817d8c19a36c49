/*
 * Encodes and decodes the body of the server_name extension: a two-byte big-endian list length,
 * then entries of a one-byte type, a two-byte length and the name bytes. parse reads the whole
 * declared list into a buffer first, so any entry that overruns it ends in an alert. It rejects an
 * empty list, empty names, any type but 0 and a repeated type. encode rebuilds the same layout
 * from the two lists, which are matched by index.
 */
package com.zennonex.com.spire.doc.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** The server_name extension of RFC 6066: a list of (name type, name) entries. */
public class LayoutEntry {

    private final List<Short> nameTypes;
    private final List<byte[]> names;

    private LayoutEntry(List<Short> nameTypes, List<byte[]> names) {
        this.nameTypes = nameTypes;
        this.names = names;
    }

    public void encode(OutputStream output) throws IOException {
        // Entries are buffered first because their total size has to be written before them. One
        // 11-byte name makes a 14-byte list, written as 0x00 0x0E followed by the entry.
        ByteArrayOutputStream list = new ByteArrayOutputStream();
        for (int i = 0; i < names.size(); i++) {
            byte[] name = names.get(i);
            list.write(nameTypes.get(i));
            list.write(name.length >>> 8);
            list.write(name.length);
            list.write(name);
        }
        output.write(list.size() >>> 8);
        output.write(list.size());
        list.writeTo(output);
    }

    /** Reads the list; only host_name (0) entries are known, each type at most once. */
    public static LayoutEntry parse(InputStream input) throws IOException {
        int length = readUint16(input);
        if (length < 1) {
            throw new AlertException((short) 50);
        }
        ByteArrayInputStream list = new ByteArrayInputStream(readFully(input, length));
        List<Short> types = new ArrayList<Short>();
        List<byte[]> names = new ArrayList<byte[]>();
        while (list.available() > 0) {
            short type = (short) list.read();
            if (type != 0) {
                throw new AlertException((short) 50);
            }
            // Because only type 0 gets this far, a second entry always ends with alert 47.
            if (types.contains(type)) {
                throw new AlertException((short) 47);
            }
            int nameLength = readUint16(list);
            if (nameLength < 1) {
                throw new AlertException((short) 50);
            }
            types.add(type);
            names.add(readFully(list, nameLength));
        }
        return new LayoutEntry(types, names);
    }

    static int readUint16(InputStream input) throws IOException {
        int high = input.read();
        int low = input.read();
        if (low < 0) {
            throw new AlertException((short) 50);
        }
        return (high << 8) | low;
    }

    static byte[] readFully(InputStream input, int length) throws IOException {
        byte[] data = new byte[length];
        int read = 0;
        while (read < length) {
            // read may return fewer bytes than asked for, so the loop repeats until the array is
            // full. A -1 before that means the input is shorter than its declared length.
            int count = input.read(data, read, length - read);
            if (count < 0) {
                throw new AlertException((short) 50);
            }
            read += count;
        }
        return data;
    }
}
