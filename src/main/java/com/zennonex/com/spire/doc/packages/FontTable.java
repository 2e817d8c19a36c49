package com.zennonex.com.spire.doc.packages;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A font table. As the base of the tables of a TrueType font file it keeps where the table lies in
 * the file and its raw bytes; as the font table of a document it holds the document's fonts by name.
 */
public class FontTable implements Iterable<Object> {

    /**
     * Null for a document's font table; it is set only for a table of a font file.
     */
    private final Object tables;
    private long offset;
    private long length;
    private byte[] data;
    private boolean modified;
    /**
     * Keyed by exact name, which is case-sensitive, in insertion order.
     */
    private final Map<String, Object> fonts = new LinkedHashMap<String, Object>();

    /** An empty font table of a document. */
    public FontTable() {
        this.tables = null;
    }

    /** A table of a font file, belonging to the given set of tables. */
    public FontTable(Object tables) {
        this.tables = tables;
    }

    /** A table of a font file with its checksum, offset and length as the table directory gives them. */
    public FontTable(Object tables, long checkSum, long offset, long length) {
        this.tables = tables;
        this.checkSum = checkSum;
        this.offset = offset;
        this.length = length;
    }

    private long checkSum;

    // ---- table of a font file ----

    /** The set of tables this table belongs to, or null. */
    public Object getTables() {
        return tables;
    }

    /** The offset of the table in the font file. */
    public long getOffset() {
        return offset;
    }

    public void setOffset(long value) {
        this.offset = value;
    }

    /** The length of the table in bytes. */
    public long getLength() {
        return length;
    }

    public void setLength(long value) {
        this.length = value;
    }

    /** True when the table has been changed since it was read, so it must be written anew. */
    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean value) {
        this.modified = value;
    }

    /** The raw bytes of the table as read, or null. */
    public byte[] getData() {
        return data;
    }

    /** Keeps the raw bytes of the table (offset and length), leaving the reader where it was. */
    public void readTable(FontReader reader) {
        // Keeps the reader's position so callers reading the directory can go on.
        long saved = reader.getPosition();
        reader.setPosition(offset);
        // Clamped to the bytes the file really has after the offset: offset 100 with length 50 in
        // a 120-byte file keeps 20, and an offset past the end keeps none.
        int n = (int) Math.max(0, Math.min(length, reader.getLength() - offset));
        byte[] bytes = new byte[n];
        reader.read(bytes, 0, n);
        this.data = bytes;
        reader.setPosition(saved);
    }

    /** Hands out the table as read: its bytes, length and checksum. */
    public void writeTable(byte[][] tableBytes, long[] tableLength, long[] checksum) {
        // A table that was never read is handed out empty, with length 0 and checksum 0.
        byte[] bytes = data == null ? new byte[0] : data;
        tableBytes[0] = bytes;
        tableLength[0] = bytes.length;
        checksum[0] = calculateChecksum(bytes);
    }

    /**
     * Hands out a table written anew into {@code buffer}: its bytes, length and checksum. The writer
     * must have written everything through to the buffer.
     */
    protected void writeTableData(Object writer, ByteArrayStream buffer, byte[][] tableBytes,
            long[] tableLength, long[] checksum) {
        // Takes only what the buffer holds at this moment.
        byte[] bytes = buffer.toByteArray();
        tableBytes[0] = bytes;
        tableLength[0] = bytes.length;
        checksum[0] = calculateChecksum(bytes);
    }

    /** The table checksum: the sum of the big-endian 32-bit words, the last one padded with zeros. */
    public static long calculateChecksum(byte[] bytes) {
        long sum = 0;
        for (int i = 0; i < bytes.length; i += 4) {
            long word = 0;
            for (int k = 0; k < 4; k++) {
                // Missing bytes of the last word count as zero; bytes 01 02 03 give the word
                // 0x01020300.
                word = (word << 8) | (i + k < bytes.length ? bytes[i + k] & 0xFF : 0);
            }
            // The sum wraps modulo 2^32, so it stays an unsigned 32-bit value.
            sum = (sum + word) & 0xFFFFFFFFL;
        }
        return sum;
    }

    // ---- fonts of a document ----

    private static String nameOf(Object font) {
        // getName is tried before getFontName; the first non-null result is used through toString.
        for (String getter : new String[] {"getName", "getFontName"}) {
            try {
                Method m = font.getClass().getMethod(getter);
                Object name = m.invoke(font);
                if (name != null) {
                    return name.toString();
                }
            } catch (ReflectiveOperationException e) {
                // try the next accessor
            }
        }
        throw new ArgumentException("the font has no name", "font");
    }

    /** Adds a font, under its name; a font of the same name is replaced. */
    public void add(Object font) {
        if (font == null) {
            throw new ArgumentNullException("font");
        }
        // A replaced font keeps its first place in the order, as LinkedHashMap does on
        // re-insertion.
        fonts.put(nameOf(font), font);
    }

    public boolean contains(String name) {
        return fonts.containsKey(name);
    }

    /** The font of the given name, as the type the caller expects, or null. */
    @SuppressWarnings("unchecked")
    public <T> T get(String name) {
        // The cast is unchecked; a wrong type fails only where the caller uses the result.
        return (T) fonts.get(name);
    }

    public int getCount() {
        return fonts.size();
    }

    @Override
    public Iterator<Object> iterator() {
        // Iterates over a snapshot, so adding fonts meanwhile does not throw, and remove on the
        // iterator leaves the table unchanged.
        List<Object> copy = new ArrayList<Object>(fonts.values());
        return copy.iterator();
    }
}
