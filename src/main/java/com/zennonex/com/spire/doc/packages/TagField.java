/*
 * Decodes one TIFF directory entry from a ByteReader into a typed subclass that holds its values.
 * The caller must place the reader at the start of the entry. read looks up the value size for the
 * type in TYPE_SIZES, moves to the stored offset when the values do not fit inline, and builds the
 * field for that type. It then moves the reader just past the entry, so entries can be read one
 * after another.
 */
package com.zennonex.com.spire.doc.packages;

/**
 * A field of a TIFF image file directory: its tag, its data type and its values. The subclasses
 * hold the values of each data type.
 */
public abstract class TagField {

    /** Data type codes of TIFF fields. */
    public static final int BYTE = 1;
    public static final int ASCII = 2;
    public static final int SHORT = 3;
    public static final int LONG = 4;
    public static final int RATIONAL = 5;
    public static final int SBYTE = 6;
    public static final int UNDEFINED = 7;
    public static final int SSHORT = 8;
    public static final int SLONG = 9;
    public static final int SRATIONAL = 10;
    public static final int FLOAT = 11;
    public static final int DOUBLE = 12;
    public static final int IFD = 13;

    /**
     * Bytes per value, indexed by type code, with index 0 unused; for example RATIONAL (5) takes 8
     * bytes, two 32-bit numbers.
     */
    private static final int[] TYPE_SIZES = {0, 1, 1, 2, 4, 8, 1, 1, 2, 4, 8, 4, 8, 4};

    private final int tag;

    protected TagField(int tag) {
        this.tag = tag;
    }

    /** The tag number, 0 to 65535. */
    public int getTag() {
        return tag;
    }

    /** The TIFF data type code. */
    public abstract int getType();

    /** The values, as an array of the field's value type (or a string). */
    public abstract Object getValue();

    /** The number of values. */
    public abstract long getCount();

    /** Bytes the values take in the file. */
    public long getByteCount() {
        int type = getType();
        // Type codes outside the table count as one byte each here, while read keeps such entries
        // as ExcludedTag.
        int size = type > 0 && type < TYPE_SIZES.length ? TYPE_SIZES[type] : 1;
        return getCount() * size;
    }

    /**
     * Reads the 12-byte directory entry at the reader's position: tag, type, count, and the
     * values, inline when they fit in four bytes, else at the offset given.
     */
    public static TagField read(ByteReader reader) {
        int tag = reader.readUnsignedShort();
        int type = reader.readUnsignedShort();
        long count = reader.readUInt32();
        long valuePosition = reader.getPosition();
        int size = type > 0 && type < TYPE_SIZES.length ? TYPE_SIZES[type] : 0;
        if (size == 0) {
            // Entries of unknown type keep the raw 4 bytes of their slot.
            return new ExcludedTag(tag, type, reader.readBytes(4));
        }
        // For example, 3 SHORT values take 3*2=6 bytes, so they sit at an offset; 2 SHORT values
        // take 4 bytes and fit inline.
        long byteCount = count * size;
        if (byteCount > 4) {
            long offset = reader.readUInt32();
            // Values that run past the end of the data, or that are too many for an array, give an
            // empty ExcludedTag; the reader has already passed the slot.
            if (offset + byteCount > reader.getLength() || count > Integer.MAX_VALUE) {
                return new ExcludedTag(tag, type, new byte[0]);
            }
            reader.seek(offset, 0);
        }
        // The count fits an int here: inline values number at most 4, and the other counts were
        // checked above.
        int n = (int) count;
        TagField field;
        switch (type) {
            case BYTE:
            case SBYTE:
            case UNDEFINED: {
                ByteArrayTagField bytes = new ByteArrayTagField(tag, type);
                bytes.setData(reader.readBytes(n));
                field = bytes;
                break;
            }
            case ASCII: {
                byte[] text = reader.readBytes(n);
                int end = 0;
                // The text ends at the first NUL byte, or at the end of the bytes if there is
                // none.
                while (end < text.length && text[end] != 0) {
                    end++;
                }
                field = new StringTagField(tag, new String(text, 0, end, java.nio.charset.StandardCharsets.ISO_8859_1));
                break;
            }
            case SHORT:
            case SSHORT:
            case SLONG: {
                int[] values = new int[n];
                for (int i = 0; i < n; i++) {
                    values[i] = type == SHORT ? reader.readUnsignedShort()
                            : type == SSHORT ? reader.readShort() : reader.readInt32();
                }
                IntArrayTagField ints = new IntArrayTagField(tag, type);
                ints.setValues(values);
                field = ints;
                break;
            }
            case LONG:
            case IFD: {
                long[] values = new long[n];
                for (int i = 0; i < n; i++) {
                    values[i] = reader.readUInt32();
                }
                LongArrayTagField longs = new LongArrayTagField(tag, type);
                longs.setValues(values);
                field = longs;
                break;
            }
            case RATIONAL: {
                Rational[] values = new Rational[n];
                for (int i = 0; i < n; i++) {
                    long num = reader.readUInt32();
                    values[i] = new Rational(num, reader.readUInt32());
                }
                field = new RationalTagField(tag, values);
                break;
            }
            case SRATIONAL: {
                SignedRational[] values = new SignedRational[n];
                for (int i = 0; i < n; i++) {
                    int num = reader.readInt32();
                    values[i] = new SignedRational(num, reader.readInt32());
                }
                field = new SignedRationalTagField(tag, values);
                break;
            }
            default: {
                double[] values = new double[n];
                for (int i = 0; i < n; i++) {
                    // A FLOAT is rebuilt from its raw 32 bits; a DOUBLE joins two 32-bit reads,
                    // the first one as the high half.
                    values[i] = type == FLOAT ? Float.intBitsToFloat(reader.readInt32())
                            : Double.longBitsToDouble(reader.readUInt32() << 32 | reader.readUInt32());
                }
                if (!reader.isBigEndian() && type == DOUBLE) {
                    // the two halves were read high first; a little-endian double stores low first
                    for (int i = 0; i < n; i++) {
                        long bits = Double.doubleToRawLongBits(values[i]);
                        // Swaps the two halves, so 0xAAAAAAAA_BBBBBBBB becomes
                        // 0xBBBBBBBB_AAAAAAAA.
                        values[i] = Double.longBitsToDouble(bits << 32 | bits >>> 32);
                    }
                }
                field = new DoubleArrayTagField(tag, type, values);
                break;
            }
        }
        // Moves back to just past this entry, whether the values were inline or at an offset, so
        // the next entry starts here.
        reader.seek(valuePosition + 4, 0);
        return field;
    }
}
