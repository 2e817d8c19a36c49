/*
 * Holds one binary record of nine 16-bit header words plus optional trailing bytes, and copies it
 * between its fields and a byte buffer. writeTo and readFrom use the same field order: version,
 * size in words, type, flags, kind, lastOffset, a reserved word, then trailing data. The size word
 * is not stored: it is computed from the trailing data on write and checked on read. The count
 * field is neither written nor read.
 */
package com.zennonex.com.spire.doc.packages;

public final class FileRecord {
    public short type = 768;
    public byte[] trailingData;
    public int flags;
    public int lastOffset;
    public short kind;
    public short count;
    public short version = 1;


    /**
     * Returns the offset just past the last written byte, and the caller must leave at least
     * getSize() bytes free in the buffer from offset.
     */
    public int writeTo(byte[] buffer, int offset) {
        int position = offset;
        BinaryUtil.writeShort(buffer, position, this.version);
        position += 2;
        BinaryUtil.writeShort(buffer, position, this.getDataWords());
        position += 2;
        BinaryUtil.writeShort(buffer, position, this.type);
        position += 2;
        BinaryUtil.writeInt(buffer, position, this.flags);
        position += 4;
        BinaryUtil.writeShort(buffer, position, this.kind);
        position += 2;
        BinaryUtil.writeInt(buffer, position, this.lastOffset);
        position += 4;
        // reserved word
        BinaryUtil.writeShort(buffer, position, (short)0);
        position += 2;
        if(this.trailingData != null) {
            System.arraycopy(this.trailingData, 0, buffer, position, this.trailingData.length);
            position += this.trailingData.length;
        }

        return position;
    }

    public int getLastOffset() {
        return this.lastOffset;
    }

    public short getCount() {
        return this.count;
    }

    public int getFlags() {
        return this.flags;
    }

    public short getKind() {
        return this.kind;
    }

    public int getTotalLength() {
        return this.getDataWords() + this.getFlags();
    }

    public short getType() {
        return this.type;
    }

    public short getVersion() {
        return this.version;
    }

    // fixed 18-byte header plus any trailing data
    public int getSize() {
        return 9 * 2 + (this.trailingData == null ? 0 : this.trailingData.length);
    }

    // size in 16-bit words: 9 header words plus the trailing data
    public short getDataWords() {
        return (short)(9 + (this.trailingData == null ? 0 : this.trailingData.length / 2));
    }

    // returns the record length in bytes as declared in the header
    public int readFrom(byte[] buffer, int offset) throws InvalidFormatException {
        int start = offset;
        int position = offset;
        this.version = BinaryUtil.readShort(buffer, position);
        position += 2;
        // Only versions 1 and 2 are accepted, and any other value, or a declared size below the 9
        // header words, raises InvalidFormatException.
        if(this.version >= 1 && this.version <= 2) {
            short sizeInWords = BinaryUtil.readShort(buffer, position);
            position += 2;
            if(sizeInWords < 9) {
                throw new InvalidFormatException(Messages.get(""));
            }

            this.type = BinaryUtil.readShort(buffer, position);
            position += 2;
            this.flags = BinaryUtil.readInt(buffer, position);
            position += 4;
            this.kind = BinaryUtil.readShort(buffer, position);
            position += 2;
            this.lastOffset = BinaryUtil.readInt(buffer, position);
            position += 4;
            // skip reserved word
            position += 2;
            // Trailing data is whatever the declared length holds beyond the 18 header bytes: a
            // size of 12 words gives 24 bytes, 18 are consumed, so 6 bytes are copied. A size of
            // exactly 9 words leaves trailingData as it was before the call.
            int byteLength = sizeInWords * 2;
            if(position - start < byteLength) {
                this.trailingData = new byte[byteLength - position + start];
                System.arraycopy(buffer, position, this.trailingData, 0, this.trailingData.length);
            }

            return byteLength;
        }

        throw new InvalidFormatException(ErrorText.get(""));
    }
}
