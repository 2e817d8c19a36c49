package com.zennonex.com.spire.doc.packages;

/** The fields of one TIFF image file directory, with the values the reader needs. */
public class ImageFileDirectory {

    private static final int IMAGE_WIDTH = 256;
    private static final int IMAGE_LENGTH = 257;
    private static final int BITS_PER_SAMPLE = 258;
    private static final int COMPRESSION = 259;
    private static final int PHOTOMETRIC = 262;
    private static final int STRIP_OFFSETS = 273;
    private static final int SAMPLES_PER_PIXEL = 277;
    private static final int STRIP_BYTE_COUNTS = 279;
    private static final int X_RESOLUTION = 282;
    private static final int Y_RESOLUTION = 283;
    private static final int PLANAR_CONFIGURATION = 284;

    /** "II", little-endian. */
    private static final int LITTLE_ENDIAN = 18761;

    private TagField[] entries;
    /**
     * Starts as little-endian; only the copy constructor sets it, carrying over the source's
     * order.
     */
    private int byteOrder = LITTLE_ENDIAN;

    public ImageFileDirectory(TagField[] entries) {
        // The array is copied, so later changes to the caller's array do not reach this directory.
        this.entries = entries.clone();
    }

    /** A copy with the same fields. */
    public ImageFileDirectory(ImageFileDirectory source) {
        // The array is copied but not the fields: both directories share the same TagField
        // objects.
        this.entries = source.entries.clone();
        this.byteOrder = source.byteOrder;
    }

    public TagField[] getEntries() {
        // The stored array itself, so writing into it changes the directory.
        return entries;
    }

    /** The field with the tag, or null. */
    public TagField getEntry(int tag) {
        // When several fields share a tag, the first one wins.
        for (TagField entry : entries) {
            if (entry.getTag() == tag) {
                return entry;
            }
        }
        return null;
    }

    public boolean hasEntry(int tag) {
        return getEntry(tag) != null;
    }

    /** Puts the field in place of the one with the same tag, or adds it. */
    public void setEntry(TagField field) {
        // Only the first field with the tag is replaced; a new tag is appended at the end, leaving
        // the others in their order.
        for (int i = 0; i < entries.length; i++) {
            if (entries[i].getTag() == field.getTag()) {
                entries[i] = field;
                return;
            }
        }
        TagField[] grown = new TagField[entries.length + 1];
        System.arraycopy(entries, 0, grown, 0, entries.length);
        grown[entries.length] = field;
        entries = grown;
    }

    /** The values of a numeric field as longs, or null when it is absent or not numeric. */
    public long[] getLongValues(int tag) {
        TagField field = getEntry(tag);
        if (field instanceof LongArrayTagField) {
            // A copy, so callers cannot change the stored values.
            return ((LongArrayTagField) field).getValues().clone();
        }
        if (field instanceof IntArrayTagField) {
            int[] ints = ((IntArrayTagField) field).getValues();
            long[] values = new long[ints.length];
            for (int i = 0; i < ints.length; i++) {
                // Int values are widened to long.
                values[i] = ints[i];
            }
            return values;
        }
        return null;
    }

    /** The first value of a numeric field, or {@code fallback}. */
    public long getLongValue(int tag, long fallback) {
        long[] values = getLongValues(tag);
        // A field with no values counts as absent.
        return values == null || values.length == 0 ? fallback : values[0];
    }

    public long getImageWidth() {
        return getLongValue(IMAGE_WIDTH, 0);
    }

    public long getImageHeight() {
        return getLongValue(IMAGE_LENGTH, 0);
    }

    /** BitsPerSample, one value per sample; {1} when absent. */
    public int[] getBitsPerSample() {
        long[] values = getLongValues(BITS_PER_SAMPLE);
        if (values == null) {
            return new int[] {1};
        }
        int[] bits = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            // Values above Integer.MAX_VALUE do not fit and are cut by the int cast.
            bits[i] = (int) values[i];
        }
        return bits;
    }

    /** Compression; 1 (none) when absent. */
    public int getCompression() {
        return (int) getLongValue(COMPRESSION, 1);
    }

    public int getPhotometric() {
        // 0 when absent, which ImageFrame.getFlags counts as gray.
        return (int) getLongValue(PHOTOMETRIC, 0);
    }

    public int getSamplesPerPixel() {
        // 1 when absent.
        return (int) getLongValue(SAMPLES_PER_PIXEL, 1);
    }

    /** PlanarConfiguration; 1 (chunky) when absent. */
    public int getPlanarConfiguration() {
        return (int) getLongValue(PLANAR_CONFIGURATION, 1);
    }

    public long[] getStripOffsets() {
        return getLongValues(STRIP_OFFSETS);
    }

    /** StripByteCounts. */
    public long[] getFreeOffsets() {
        return getLongValues(STRIP_BYTE_COUNTS);
    }

    public void setFreeOffsets(long[] values) {
        // Always stored as a LongArrayTagField, replacing any field of the tag whatever its kind.
        LongArrayTagField field = new LongArrayTagField(STRIP_BYTE_COUNTS);
        field.setValues(values);
        setEntry(field);
    }

    private Rational rational(int tag) {
        TagField field = getEntry(tag);
        // A field of another kind, or one with no values, gives null.
        if (field instanceof RationalTagField && ((RationalTagField) field).getValues().length > 0) {
            return ((RationalTagField) field).getValues()[0];
        }
        return null;
    }

    /** XResolution, or null. */
    public Rational getXResolution() {
        return rational(X_RESOLUTION);
    }

    /** YResolution, or null. */
    public Rational getYResolutionRational() {
        return rational(Y_RESOLUTION);
    }

    public void setXResolution(Rational value) {
        setEntry(new RationalTagField(X_RESOLUTION, new Rational[] {value}));
    }

    public void setYResolution(Rational value) {
        setEntry(new RationalTagField(Y_RESOLUTION, new Rational[] {value}));
    }

    /** The byte order of the file: 18761 ("II") or 19789 ("MM"). */
    public int getByteOrder() {
        return byteOrder;
    }
}
