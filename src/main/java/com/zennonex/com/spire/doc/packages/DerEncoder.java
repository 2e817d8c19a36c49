/*
 * Builds or parses DER items as a tree. Parsing reads the header through DerNode.readHeader and
 * copies the contents; for a constructed tag it also parses those contents recursively into child
 * items. Encoding rebuilds the value from the children when there are any, then prefixes the tag
 * and a definite length. An item made with only a tag gets its content through append.
 */
package com.zennonex.com.spire.doc.packages;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/** A DER tag-length-value item; constructed items hold child items. */
public class DerEncoder {

    private final byte tag;
    private byte[] value;
    /**
     * When this list is non-empty, getValue uses the children instead of value. This holds even
     * for a parsed item that also keeps its raw contents.
     */
    private final List<DerEncoder> elements = new ArrayList<DerEncoder>();

    public DerEncoder(byte tag) {
        this(tag, null);
    }

    public DerEncoder(byte tag, byte[] value) {
        this.tag = tag;
        this.value = value;
    }

    /** Reads one item from its encoding; throws when the encoding is broken. */
    public DerEncoder(byte[] data) {
        this(data, 0, data.length);
    }

    /**
     * end bounds both the header and the contents, so a child can never run past its parent's
     * contents.
     */
    private DerEncoder(byte[] data, int start, int end) {
        int[] header = DerNode.readHeader(data, start, end);
        this.tag = data[start];
        int pos = header[0];
        int length = header[1];
        this.value = new byte[length];
        System.arraycopy(data, pos, this.value, 0, length);
        // Bit 0x20 of the tag byte marks a constructed encoding.
        if ((tag & 0x20) != 0) {
            int child = pos;
            int childEnd = pos + length;
            while (child < childEnd) {
                int[] childHeader = DerNode.readHeader(data, child, childEnd);
                DerEncoder item = new DerEncoder(data, child, childEnd);
                elements.add(item);
                // Moves to the byte after the child's contents, so children are read back to back
                // until the parent's contents are used up.
                child = childHeader[0] + childHeader[1];
            }
        }
    }

    /** The value bytes (the encoded children for a constructed item). */
    public byte[] getValue() {
        if (!elements.isEmpty()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (DerEncoder element : elements) {
                byte[] bytes = element.toByteArray();
                out.write(bytes, 0, bytes.length);
            }
            return out.toByteArray();
        }
        // A copy is returned, so changing the result leaves the stored bytes as they are. A null
        // value encodes as empty contents.
        return value == null ? new byte[0] : value.clone();
    }

    /** Adds a child item and returns it. */
    public DerEncoder append(DerEncoder element) {
        elements.add(element);
        return element;
    }

    /** The DER encoding: tag, length and value. */
    public byte[] toByteArray() {
        byte[] content = getValue();
        int length = content.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        // Lengths under 128 use the one-byte short form. Otherwise the first byte is 0x80 plus
        // count, followed by count length bytes, most significant first. For example, 300 with
        // count 2 gives 82 01 2C.
        if (length < 0x80) {
            out.write(length);
        } else {
            int count = Asn1Length.lengthOfLength(length) - 1;
            out.write(0x80 | count);
            for (int shift = (count - 1) * 8; shift >= 0; shift -= 8) {
                // ByteArrayOutputStream.write(int) keeps only the low eight bits of each shifted
                // length.
                out.write(length >>> shift);
            }
        }
        out.write(content, 0, length);
        return out.toByteArray();
    }
}
