package com.zennonex.com.spire.doc.packages;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * A keyed store of TIFF fields in numbered groups (-1 for the main fields, 0, 1, 2 for the
 * others), with typed setters that put a field in a group and getters that find a tag in any
 * group, the main group first.
 */
public abstract class TagFieldContainer {

    /**
     * The TreeMap keeps the groups in key order (-1, 0, 1, 2), and each group keeps its fields in
     * the order they were put.
     */
    private final Map<Integer, Map<Integer, TagField>> groups = new TreeMap<>();
    private int index;

    private Map<Integer, TagField> group(int group) {
        // A group is created on first use, so the setters always have a map to put into.
        return groups.computeIfAbsent(group, g -> new LinkedHashMap<>());
    }

    /** The field with the tag, or null. */
    public TagField getField(int tag) {
        // The main group is checked first. After that, the groups are searched in ascending key
        // order.
        Map<Integer, TagField> main = groups.get(-1);
        if (main != null && main.containsKey(tag)) {
            return main.get(tag);
        }
        for (Map<Integer, TagField> fields : groups.values()) {
            TagField field = fields.get(tag);
            if (field != null) {
                return field;
            }
        }
        return null;
    }

    /** Puts the field in the group, in place of any field with its tag. */
    public void putField(TagField field, int group) {
        // Removing the tag from every group before the put keeps a tag in at most one group, so
        // moving a field between groups leaves no copy behind.
        for (Map<Integer, TagField> fields : groups.values()) {
            fields.remove(field.getTag());
        }
        group(group).put(field.getTag(), field);
    }

    private void remove(int tag) {
        for (Map<Integer, TagField> fields : groups.values()) {
            fields.remove(tag);
        }
    }

    /** The fields of the group, in the order they were put; empty when it has none. */
    public TagField[] getFields(int group) {
        Map<Integer, TagField> fields = groups.get(group);
        // The array is new on each call, so changing it does not change the group.
        return fields == null ? new TagField[0] : fields.values().toArray(new TagField[0]);
    }

    /** Replaces the fields of the group. */
    public void setFields(int group, TagField[] fields) {
        // Unlike putField, this leaves the tags in other groups untouched. A tag may then sit in
        // two groups, and getField returns the copy in the lowest-numbered group.
        Map<Integer, TagField> map = group(group);
        map.clear();
        // A null array empties the group. If the array holds two fields with the same tag, the
        // later one is kept.
        if (fields != null) {
            for (TagField field : fields) {
                map.put(field.getTag(), field);
            }
        }
    }

    /** An index kept with the fields. */
    public void setIndex(int value) {
        this.index = value;
    }

    public String getStringField(int tag) {
        TagField field = getField(tag);
        // A field of another type under the tag gives null; it is not converted.
        return field instanceof StringTagField ? (String) field.getValue() : null;
    }

    /** Stores the string; null removes the field. */
    public void setStringField(int tag, String value, int group) {
        if (value == null) {
            // The tag is removed from every group, not only from the group given.
            remove(tag);
        } else {
            putField(new StringTagField(tag, value), group);
        }
    }

    /** The first value of a numeric field, or {@code fallback}. */
    public int getIntField(int tag, int fallback) {
        TagField field = getField(tag);
        if (field instanceof IntArrayTagField && ((IntArrayTagField) field).getValues().length > 0) {
            // A field with no values falls through to the fallback.
            return ((IntArrayTagField) field).getValues()[0];
        }
        if (field instanceof LongArrayTagField && ((LongArrayTagField) field).getValues().length > 0) {
            // LONG values above Integer.MAX_VALUE wrap to negative numbers, e.g. 4294967295 gives
            // -1.
            return (int) ((LongArrayTagField) field).getValues()[0];
        }
        return fallback;
    }

    /** Stores a SHORT field of one value. */
    public void setIntField(int tag, int value, int group) {
        setIntArrayField(tag, new int[] {value}, group);
    }

    public int[] getIntArrayField(int tag) {
        TagField field = getField(tag);
        return field instanceof IntArrayTagField ? ((IntArrayTagField) field).getValues() : null;
    }

    /** Stores a SHORT field; null removes the field. */
    public void setIntArrayField(int tag, int[] values, int group) {
        if (values == null) {
            remove(tag);
            return;
        }
        IntArrayTagField field = new IntArrayTagField(tag);
        field.setValues(values);
        putField(field, group);
    }

    /** The first value of a numeric field, or {@code fallback}. */
    public long getLongField(int tag, long fallback) {
        TagField field = getField(tag);
        if (field instanceof LongArrayTagField && ((LongArrayTagField) field).getValues().length > 0) {
            return ((LongArrayTagField) field).getValues()[0];
        }
        if (field instanceof IntArrayTagField && ((IntArrayTagField) field).getValues().length > 0) {
            // IntArrayTagField values widen as stored, so negative SSHORT values stay negative.
            return ((IntArrayTagField) field).getValues()[0];
        }
        return fallback;
    }

    /** Stores a LONG field of one value. */
    public void setLongField(int tag, long value, int group) {
        LongArrayTagField field = new LongArrayTagField(tag);
        field.setValues(new long[] {value});
        putField(field, group);
    }

    public Rational getRationalField(int tag) {
        Rational[] values = getRationalArrayField(tag);
        // This is null when the field is missing, of another type, or empty.
        return values == null || values.length == 0 ? null : values[0];
    }

    /** Stores a RATIONAL field of one value; null removes the field. */
    public void setRationalField(int tag, Rational value, int group) {
        setRationalArrayField(tag, value == null ? null : new Rational[] {value}, group);
    }

    public Rational[] getRationalArrayField(int tag) {
        TagField field = getField(tag);
        return field instanceof RationalTagField ? ((RationalTagField) field).getValues() : null;
    }

    /** Stores a RATIONAL field; null removes the field. */
    public void setRationalArrayField(int tag, Rational[] values, int group) {
        if (values == null) {
            remove(tag);
        } else {
            putField(new RationalTagField(tag, values), group);
        }
    }

    public SignedRational getSignedRationalField(int tag) {
        TagField field = getField(tag);
        // It is null when the field is missing, of another type, or has no values.
        if (field instanceof SignedRationalTagField && ((SignedRationalTagField) field).getValues().length > 0) {
            return ((SignedRationalTagField) field).getValues()[0];
        }
        return null;
    }

    /** Stores an SRATIONAL field of one value; null removes the field. */
    public void setSignedRationalField(int tag, SignedRational value, int group) {
        if (value == null) {
            remove(tag);
        } else {
            putField(new SignedRationalTagField(tag, new SignedRational[] {value}), group);
        }
    }

    private byte[] bytes(int tag, int type) {
        TagField field = getField(tag);
        // The type must match as well, so getRawBytesField does not return BYTE or SBYTE data, and
        // the reverse holds too.
        if (field instanceof ByteArrayTagField && field.getType() == type) {
            return ((ByteArrayTagField) field).getData();
        }
        return null;
    }

    private void setBytes(int tag, byte[] value, int type, int group) {
        if (value == null) {
            remove(tag);
            return;
        }
        ByteArrayTagField field = new ByteArrayTagField(tag, type);
        field.setData(value);
        putField(field, group);
    }

    /** The bytes of an UNDEFINED field, or null. */
    public byte[] getRawBytesField(int tag) {
        return bytes(tag, TagField.UNDEFINED);
    }

    /** Stores an UNDEFINED field; null removes the field. */
    public void setRawBytesField(int tag, byte[] value, int group) {
        setBytes(tag, value, TagField.UNDEFINED, group);
    }

    /** The bytes of a BYTE field, or null. */
    public byte[] getByteArrayField(int tag) {
        return bytes(tag, TagField.BYTE);
    }

    /** Stores a BYTE field; null removes the field. */
    public void setByteArrayField(int tag, byte[] value, int group) {
        setBytes(tag, value, TagField.BYTE, group);
    }
}
