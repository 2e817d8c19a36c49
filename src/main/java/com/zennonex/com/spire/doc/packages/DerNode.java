package com.zennonex.com.spire.doc.packages;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A node of a DER tree: a tag byte with either a value or child nodes. Nodes are parsed from their
 * encoding or built child by child.
 */
public class DerNode {

    private byte tag;
    private byte[] value;
    private final List<DerNode> children = new ArrayList<DerNode>();

    /** An empty node, filled later by {@link #checkBytes(byte[])}. */
    public DerNode() {
        // Tag 0 and no value until checkBytes fills the node.
        this((byte) 0, (byte[]) null);
    }

    public DerNode(byte tag) {
        this(tag, (byte[]) null);
    }

    /** A node with a value; the value of a constructed tag is read as its child nodes. */
    public DerNode(byte tag, byte[] value) {
        this.tag = tag;
        // For a constructed tag the value becomes child nodes and is not kept as bytes.
        setValue(value);
    }

    /** A constructed node holding one child. */
    public DerNode(byte tag, DerNode child) {
        this.tag = tag;
        add(child);
    }

    public DerNode(UniversalTags tag) {
        this((byte) tag.getValue());
    }

    public DerNode(UniversalTags tag, byte[] value) {
        this((byte) tag.getValue(), value);
    }

    /** Reads a node from its encoding. */
    public DerNode(byte[] encoded) {
        // Tag, value and children all come from the first item of the encoding.
        checkBytes(encoded);
    }

    /** A copy of another node. */
    public DerNode(DerNode node) {
        this.tag = node.tag;
        // Shares the value array and the child nodes with the source; only the list is new.
        this.value = node.value;
        this.children.addAll(node.children);
    }

    /** Reads this node from an encoding; throws when the encoding is broken. */
    protected void checkBytes(byte[] encoded) {
        if (encoded == null) {
            throw new ArgumentNullException("encoded");
        }
        int[] end = new int[1];
        read(encoded, 0, encoded.length, end);
    }

    private void read(byte[] data, int start, int limit, int[] end) {
        int[] header = readHeader(data, start, limit);
        int pos = header[0];
        int length = header[1];
        // The tag is the first byte of the item.
        this.tag = data[start];
        this.children.clear();
        byte[] contents = new byte[length];
        System.arraycopy(data, pos, contents, 0, length);
        setValue(contents);
        // Reports the offset just past this item, so a caller can step to the next sibling.
        end[0] = pos + length;
    }

    /**
     * Reads the tag and length bytes of the item at start; throws when they are broken or the
     * contents run past limit.
     *
     * @return the offset of the contents and their length
     */
    static int[] readHeader(byte[] data, int start, int limit) {
        // An item needs at least a tag byte and a length byte.
        if (limit - start < 2) {
            throw new DecodingException("encoding too short");
        }
        int pos = start + 1;
        // Masked to read the length byte as unsigned.
        int length = data[pos++] & 0xFF;
        // Long form: the low 7 bits count the length bytes that follow.
        if (length > 0x80) {
            int count = length - 0x80;
            // More than four length bytes could not fit in an int.
            if (count > 4 || pos + count > limit) {
                throw new DecodingException("bad length");
            }
            length = 0;
            // Length bytes are big-endian: 82 01 2C gives 300.
            for (int i = 0; i < count; i++) {
                length = (length << 8) | (data[pos++] & 0xFF);
            }
        } else if (length == 0x80) {
            throw new DecodingException("indefinite length");
        }
        // A negative length comes from a four-byte length with its top bit set, such as 84 80 00
        // 00 00.
        if (length < 0 || pos + length > limit) {
            throw new DecodingException("length beyond the data");
        }
        return new int[] {pos, length};
    }

    private void setValue(byte[] contents) {
        this.value = contents;
        this.children.clear();
        // Constructed contents are split into children, each limited to the contents.
        if (contents != null && isConstructed()) {
            int pos = 0;
            int[] end = new int[1];
            while (pos < contents.length) {
                DerNode child = new DerNode();
                child.read(contents, pos, contents.length, end);
                children.add(child);
                pos = end[0];
            }
            // The bytes are dropped so getValueBytes re-encodes the children; empty contents leave
            // no children and an empty value.
            this.value = null;
        }
    }

    public byte getTagByte() {
        return tag;
    }

    /** The tag number (the low five bits of the tag byte). */
    public int getTagNo() {
        // Only single-byte tags are read: the multi-byte form shows up here as 31.
        return tag & 0x1F;
    }

    /** The universal type of the node; null for other tags or unknown numbers. */
    public UniversalTags getType() {
        return (tag & 0xC0) == 0 ? UniversalTags.of(tag & 0x1F) : null;
    }

    public boolean isConstructed() {
        return (tag & 0x20) != 0;
    }

    /** The number of child nodes. */
    public int size() {
        return children.size();
    }

    public DerNode getObjectAt(int index) {
        return children.get(index);
    }

    /** Adds a child node; null is ignored. */
    public void add(DerNode child) {
        if (child != null) {
            children.add(child);
        }
    }

    /** The value bytes; for a constructed node the encodings of its children. */
    public byte[] getValueBytes() {
        // Children win over stored bytes.
        if (!children.isEmpty()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (DerNode child : children) {
                byte[] bytes = child.getEncoded();
                out.write(bytes, 0, bytes.length);
            }
            return out.toByteArray();
        }
        // A copy is returned, so callers cannot change the stored bytes.
        return value == null ? new byte[0] : value.clone();
    }

    /** The value of an OBJECT IDENTIFIER node. */
    public byte[] getOidBytes() {
        return getValueBytes();
    }

    /** The DER encoding: tag, length and value. */
    public byte[] getEncoded() {
        byte[] content = getValueBytes();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int length = content.length;
        // Same length encoding as DerEncoder: short form under 128, else 0x80 plus the count of
        // length bytes.
        if (length < 0x80) {
            out.write(length);
        } else {
            int count = Asn1Length.lengthOfLength(length) - 1;
            out.write(0x80 | count);
            for (int shift = (count - 1) * 8; shift >= 0; shift -= 8) {
                out.write(length >>> shift);
            }
        }
        out.write(content, 0, length);
        return out.toByteArray();
    }

    /**
     * The node at a path of child indexes separated by '/' or '.', from this node; the empty path
     * gives this node, a path past the tree gives null.
     */
    public DerNode lookup(String path) {
        DerNode node = this;
        // Empty parts are skipped, so "/0/2" and "0.2" reach the same node, and "" gives this
        // node.
        for (String part : path.split("[/.]")) {
            if (part.isEmpty()) {
                continue;
            }
            // A part that is not a number throws NumberFormatException; spaces around it are
            // trimmed.
            int index = Integer.parseInt(part.trim());
            if (node == null || index < 0 || index >= node.size()) {
                return null;
            }
            node = node.getObjectAt(index);
        }
        return node;
    }
}
