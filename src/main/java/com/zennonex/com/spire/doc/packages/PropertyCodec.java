/*
 * Reads and writes typed entries in a Hashtable of byte arrays keyed by small Integer codes. Each
 * get method fetches the bytes for its key through ByteTables.getData and returns a default when
 * they are absent: -1, null or false. Otherwise it decodes them with the matching read or check
 * method. Each put method encodes with the matching encode method and stores the result under the
 * same key, replacing any earlier entry. Decoders reject null data with IllegalArgumentException
 * and malformed data with AlertException.
 */
package com.zennonex.com.spire.doc.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Hashtable;

public class PropertyCodec {
    /**
     * Assigned in the static block with distinct values, so no two entry kinds share a slot in the
     * table.
     */
    public static final Integer stateKey;
    public static final Integer layoutKey;
    public static final Integer countKey;
    public static final Integer primaryKey;
    public static final Integer nestedKey;
    public static final Integer flagKey;

    /**
     * Returns -1 when countKey is absent; otherwise the stored byte must pass readShort's checks
     * or an AlertException is thrown.
     */
    public static short getShort(Hashtable values) throws IOException {

        byte[] serialized = ByteTables.getData(values, PropertyCodec.countKey);

        if (serialized == null) {

            return -1;

        }
        else {

            return PropertyCodec.readShort(serialized);

        }

    }

    /**
     * Reads under layoutKey, the same key putAlt writes, so the getter and setter names do not
     * match the key names.
     */
    public static AltEntry getAlt(Hashtable values) throws IOException {

        byte[] serialized = ByteTables.getData(values, PropertyCodec.layoutKey);

        if (serialized == null) {

            return null;

        }
        else {

            return PropertyCodec.readAlt(serialized);

        }

    }

    /**
     * Reads under primaryKey, the key putLayout writes.
     */
    public static LayoutEntry getLayout(Hashtable values) throws IOException {

        byte[] serialized = ByteTables.getData(values, PropertyCodec.primaryKey);

        if (serialized == null) {

            return null;

        }
        else {

            return PropertyCodec.readLayout(serialized);

        }

    }

    public static NestedEntry getNested(Hashtable values) throws IOException {

        byte[] serialized = ByteTables.getData(values, PropertyCodec.nestedKey);

        if (serialized == null) {

            return null;

        }
        else {

            return PropertyCodec.readNested(serialized);

        }

    }

    /**
     * Returns false when the key is absent. When it is present, the result is true only for a
     * zero-length value, and any payload throws AlertException 47.
     */
    public static boolean hasEmptyFlag(Hashtable values) throws IOException {

        byte[] serialized = ByteTables.getData(values, PropertyCodec.stateKey);

        if (serialized == null) {

            return false;

        }
        else {

            return PropertyCodec.checkMarker(serialized);

        }

    }

    public static boolean hasFlag(Hashtable values) throws IOException {

        byte[] serialized = ByteTables.getData(values, PropertyCodec.flagKey);

        if (serialized == null) {

            return false;

        }
        else {

            return PropertyCodec.checkFlag(serialized);

        }

    }

    /**
     * If encodeShort rejects the value it throws before put, leaving the table unchanged.
     */
    public static void putShort(Hashtable values, short value) throws IOException {

        values.put(PropertyCodec.countKey, PropertyCodec.encodeShort(value));

    }

    public static void putAlt(Hashtable values, AltEntry value) throws IOException {

        values.put(PropertyCodec.layoutKey, PropertyCodec.serializeAlt(value));

    }

    public static void putLayout(Hashtable values, LayoutEntry value) throws IOException {

        values.put(PropertyCodec.primaryKey, PropertyCodec.serializeLayout(value));

    }

    public static void putNested(Hashtable values, NestedEntry value) throws IOException {

        values.put(PropertyCodec.nestedKey, PropertyCodec.serializeNested(value));

    }

    public static void putEmptyFlag(Hashtable values) {

        values.put(PropertyCodec.stateKey, PropertyCodec.emptyMarkerBytes());

    }

    public static void putFlag(Hashtable values) {

        values.put(PropertyCodec.flagKey, PropertyCodec.emptyFlagBytes());

    }

    /**
     * Gives callers a usable table when none was supplied; the new table is not stored anywhere
     * else.
     */
    public static Hashtable orEmpty(Hashtable values) {

        if (values == null) {

            return new Hashtable();

        }
        else {

            return values;
            
        }

    }

    /**
     * Requires exactly one byte. The cast to short sign-extends, so a byte with the high bit set
     * becomes negative before validation; for example, 0xC8 becomes -56.
     */
    public static short readShort(byte[] data) throws IOException {

        if (data == null) {

            throw new IllegalArgumentException(ParameterMessages.decode(""));

        }
        else if (data.length != 1) {

            throw new AlertException((short) 50);

        }
        else if (!ShortCodes.isValid((short) data[0])) {

            throw new AlertException((short) 47);

        }
        else {

            return (short) data[0];

        }

    }

    /**
     * After validation, the cast to byte keeps only the low 8 bits of the value.
     */
    public static byte[] encodeShort(short value) throws IOException {

        if (!ShortCodes.isValid(value)) {

            throw new AlertException((short) 80);

        }
        else {

            return new byte[] {(byte) value};

        }

    }

    public static AltEntry readAlt(byte[] data) throws IOException {

        if (data == null) {

            throw new IllegalArgumentException(ArgumentMessages.decode(""));

        }
        else {

            ByteArrayInputStream stream = new ByteArrayInputStream(data);
            // Parses one AltEntry and then hands the stream to StreamChecks.ensureConsumed before
            // returning it.
            AltEntry doc = AltEntry.parse(stream);

            StreamChecks.ensureConsumed(stream);
            
            return doc;

        }

    }

    public static byte[] serializeAlt(AltEntry doc) throws IOException {

        // A null entry is reported as AlertException 80 rather than as IllegalArgumentException.
        if (doc == null) {

            throw new AlertException((short) 80);

        }
        else {

            ByteArrayOutputStream stream = new ByteArrayOutputStream();

            doc.encode(stream);

            return stream.toByteArray();
            
        }

    }

    public static LayoutEntry readLayout(byte[] data) throws IOException {

        if (data == null) {

            throw new IllegalArgumentException(ArgumentMessages.decode(""));

        }
        else {

            ByteArrayInputStream stream = new ByteArrayInputStream(data);
            // Follows the same parse-then-check sequence as readAlt, for LayoutEntry.
            LayoutEntry doc = LayoutEntry.parse(stream);

            StreamChecks.ensureConsumed(stream);

            return doc;
            
        }

    }

    public static byte[] serializeLayout(LayoutEntry doc) throws IOException {

        if (doc == null) {

            throw new AlertException((short) 80);

        }
        else {

            ByteArrayOutputStream stream = new ByteArrayOutputStream();

            doc.encode(stream);

            return stream.toByteArray();
            
        }

    }

    public static NestedEntry readNested(byte[] data) throws IOException {

        if (data == null) {

            throw new IllegalArgumentException(ParameterMessages.decode(""));

        }
        else {

            ByteArrayInputStream stream = new ByteArrayInputStream(data);
            // Follows the same parse-then-check sequence as readAlt, for NestedEntry.
            NestedEntry doc = NestedEntry.parse(stream);

            StreamChecks.ensureConsumed(stream);
            
            return doc;

        }

    }

    public static byte[] serializeNested(NestedEntry doc) throws IOException {

        if (doc == null) {

            throw new AlertException((short) 80);

        }
        else {

            ByteArrayOutputStream stream = new ByteArrayOutputStream();

            doc.encode(stream);

            return stream.toByteArray();

        }

    }

    // A flag entry carries no payload; anything else is rejected.
    private static boolean checkEmptyBytes(byte[] data) throws IOException {

        // Null data throws IllegalArgumentException before the length is checked.
        if (data == null) {

            throw new IllegalArgumentException(ArgumentMessages.decode(""));

        }
        else if (data.length != 0) {

            throw new AlertException((short) 47);

        }
        else {

            return true;

        }

    }
    
    /**
     * Yields true or throws; it never returns false, since absence is handled by the callers.
     */
    public static boolean checkMarker(byte[] data) throws IOException {

        return PropertyCodec.checkEmptyBytes(data);

    }

    public static boolean checkFlag(byte[] data) throws IOException {

        return PropertyCodec.checkEmptyBytes(data);

    }

    public static byte[] emptyMarkerBytes() {

        return PropertyCodec.emptyBytes();

    }

    public static byte[] emptyFlagBytes() {

        return PropertyCodec.emptyBytes();

    }

    /**
     * Returns the shared ByteTables.EMPTY_BYTES reference, so every stored marker and flag points
     * to that same array.
     */
    public static byte[] emptyBytes() {

        return ByteTables.EMPTY_BYTES;

    }

    static {

        countKey = IntegerCache.valueOf(1);
        primaryKey = IntegerCache.valueOf(0);
        layoutKey = IntegerCache.valueOf(15);
        nestedKey = IntegerCache.valueOf(5);
        stateKey = IntegerCache.valueOf(22);
        flagKey = IntegerCache.valueOf(4);

    }
}
