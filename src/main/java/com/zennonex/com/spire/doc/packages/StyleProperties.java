/*
 * Provides typed accessors over the integer-keyed tag fields held by the inherited
 * TagFieldContainer, so callers read and write strings, rationals, signed rationals, ints, longs
 * and byte arrays through named methods instead of passing a key. Most setters hand their value to
 * an inherited set...Field helper with -1 as the final argument, and the matching getter reads the
 * same key back, often through a TypeConverter step. Whole groups of fields are read and replaced
 * through getFields and setFields with a group index of -1, 0, 1 or 2. One derived list is cached.
 * The raw bytes under key 37500 are parsed by TagFieldParser on demand, dirty marks when that
 * cache must be rebuilt, and flag is passed to the parser.
 */
package com.zennonex.com.spire.doc.packages;

public class StyleProperties extends TagFieldContainer {
    /**
     * Starts true so the first call to getPropertyArrayC parses. setByteArrayB sets it again
     * whenever the bytes under key 37500 are replaced, and getPropertyArrayC clears it only after
     * a parse has run.
     */
    private boolean dirty = true;

    /**
     * Read through isFlag and passed to TagFieldParser.parse. Changing it after a parse does not
     * alter the cached array until setByteArrayB marks the cache dirty again.
     */
    private boolean flag;

    /**
     * Holds the last parse result and stays null until a parse has run.
     */
    private TagField[] propertyArray;

    public StyleProperties() {
    }

    /**
     * Loads the array into group -1, the same group getPropertyArrayD reads back.
     */
    public StyleProperties(TagField[] value) {
        setPropertyArray(value);
    }

    /**
     * Fills groups 0, 1 and 2 in that order, which getPropertyArrayB, getPropertyArray and
     * getPropertyArrayE read back respectively.
     */
    public StyleProperties(TagField[] array1, TagField[] array2, TagField[] array3) {
        setPropertyArrayC(array1);
        setPropertyArrayB(array2);
        setPropertyArrayD(array3);
    }

    /**
     * The only int getter here whose default is 1 rather than 0, so an unset key 40961 yields the
     * converted default; setIntPropertyT writes this key.
     */
    public int getIntProperty() {
        return TypeConverter.toInt(getIntField(40961, 1), 8);
    }

    public SignedRational getBytePropertyListD() {
        return getSignedRationalField(37380);
    }

    /**
     * Writes key 4, which getRationalArrayC reads back.
     */
    public void setRationalArray(Rational[] value) {
        setRationalArrayField(4, value, -1);
    }

    /**
     * The value goes through toUInt and then toLong before storage; getLongPropertyF reads key
     * 34866 back with a default of 0.
     */
    public void setLongProperty(long value) {
        setLongField(34866, TypeConverter.toLong(TypeConverter.toUInt(value, 10), 10), -1);
    }

    public String getStringProperty() {
        return getStringField(40964);
    }

    /**
     * Delegates to setLongPropertyE, so the value is kept as an int array or a long array
     * depending on its size. getLongPropertyG reads key 40963 back and accepts either form.
     */
    public void setLongPropertyH(long value) {
        setLongPropertyE(40963, value, -1);
    }

    public void setFlag(boolean value) {
        this.flag = value;
    }

    public long getLongProperty() {
        return getLongField(34868, 0L);
    }

    public Rational getRationalProperty() {
        return getRationalField(33434);
    }

    /**
     * Writes key 41994, which getIntPropertyD reads back without conversion.
     */
    public void setIntProperty(int value) {
        setIntField(41994, value, -1);
    }

    public Rational[] getRationalArray() {
        return getRationalArrayField(42034);
    }

    public Rational getRationalPropertyB() {
        return getRationalField(24);
    }

    /**
     * Uses the same size-dependent storage as setLongPropertyH but on key 40962, which
     * getLongPropertyE reads back.
     */
    public void setLongPropertyC(long value) {
        setLongPropertyE(40962, value, -1);
    }

    public void setRationalProperty(Rational value) {
        setRationalField(41486, value, -1);
    }

    public SignedRational getBytePropertyListB() {
        return getSignedRationalField(37377);
    }

    public String getStringPropertyB() {
        return getStringField(21);
    }

    public void setRationalArrayB(Rational[] value) {
        setRationalArrayField(22, value, -1);
    }

    public void setLongPropertyD(long value) {
        // Same toUInt-then-toLong conversion as the other long setters; key 34855 is read back by
        // getLongPropertyJ.
        setLongField(34855, TypeConverter.toLong(TypeConverter.toUInt(value, 10), 10), -1);
    }

    public void setIntArray(int[] value) {
        setIntArrayField(41492, value, -1);
    }

    /**
     * Writes key 42036, read back by getStringPropertyAA.
     */
    public void setStringProperty(String value) {
        setStringField(42036, value, -1);
    }

    /**
     * Reads key 34850, written by setIntPropertyR, and converts it with TypeConverter.toInt; an
     * unset key gives the converted default 0.
     */
    public int getIntPropertyB() {
        return TypeConverter.toInt(getIntField(34850, 0), 8);
    }

    public void setStringPropertyB(String value) {
        setStringField(42037, value, -1);
    }

    public Rational getRationalPropertyC() {
        return getRationalField(6);
    }

    public byte[] getByteArray() {
        return getRawBytesField(40960);
    }

    public void setStringPropertyC(String value) {
        setStringField(29, value, -1);
    }

    /**
     * Writes key 41990, which getIntPropertyN reads back with conversion.
     */
    public void setIntPropertyB(int value) {
        setIntField(41990, value, -1);
    }

    public Rational[] getRationalArrayB() {
        return getRationalArrayField(20);
    }

    public String getStringPropertyC() {
        return getStringField(19);
    }

    public long getLongPropertyB() {
        return getLongField(34865, 0L);
    }

    public int[] getIntArray() {
        return getIntArrayField(37396);
    }

    public void setIntPropertyC(int value) {
        setIntField(41991, value, -1);
    }

    public void setRationalPropertyB(Rational value) {
        setRationalField(37381, value, -1);
    }

    public String getStringPropertyD() {
        return getStringField(37521);
    }

    public void setRationalPropertyC(Rational value) {
        setRationalField(41988, value, -1);
    }

    public String getStringPropertyE() {
        return getStringField(3);
    }

    public Rational getRationalPropertyD() {
        return getRationalField(33437);
    }

    public void setStringPropertyD(String value) {
        setStringField(37520, value, -1);
    }

    public Rational getRationalPropertyE() {
        return getRationalField(37382);
    }

    public String getStringPropertyF() {
        return getStringField(15);
    }

    public Rational getRationalPropertyF() {
        return getRationalField(37122);
    }

    /**
     * Unlike most int getters here, returns the stored value with no TypeConverter step.
     */
    public int getIntPropertyD() {
        return getIntField(41994, 0);
    }

    public String getStringPropertyG() {
        return getStringField(36868);
    }

    public Rational getRationalPropertyG() {
        return getRationalField(13);
    }

    public Rational[] getRationalArrayC() {
        return getRationalArrayField(4);
    }

    /**
     * Writes raw bytes to key 41995, read back by getByteArrayF.
     */
    public void setByteArray(byte[] value) {
        setRawBytesField(41995, value, -1);
    }

    public Rational[] getRationalArrayD() {
        return getRationalArrayField(7);
    }

    public Rational getRationalPropertyH() {
        return getRationalField(41483);
    }

    /**
     * Returns group 1, the group filled by setPropertyArrayB and by the second argument of the
     * three-array constructor.
     */
    public TagField[] getPropertyArray() {
        return getFields(1);
    }

    /**
     * Reads key 5 through getByteArrayField, not getRawBytesField, matching setBytePropertyD. An
     * absent or empty array gives 0 before the final toByte conversion.
     */
    public byte getBytePropertyC() {
        byte temp = 0;
        byte[] array = getByteArrayField(5);
        if(array != null && array.length > 0)
            temp = array[0];
        return TypeConverter.toByte(temp, 6);
    }

    public int getIntPropertyE() {
        return TypeConverter.toInt(getIntField(41488, 0), 8);
    }

    /**
     * Reads the first element of the field under the given key, which setLongPropertyE may have
     * stored as either an IntArrayTagField or a LongArrayTagField. An int element is widened
     * through TypeConverter.toLong and a long element is returned as is. Any other field type, or
     * an empty array, leaves the result at 0.
     */
    public long getLongPropertyC(int value) {
        long temp = 0L;

        TagField field = getField(value);

        // The length check runs before indexing, so an empty array falls through to the next
        // branch instead of throwing.
        if (TypeConverter.isInstanceOf(field, IntArrayTagField.class)
                && TypeConverter.castTo(field, IntArrayTagField.class).getValues().length > 0)
        {
            temp = TypeConverter.toLong(((IntArrayTagField)field).getValues()[0],8);
        }

        else if (TypeConverter.isInstanceOf(field, LongArrayTagField.class)
                && TypeConverter.castTo(field, LongArrayTagField.class).getValues().length > 0)
        {
            temp = ((LongArrayTagField)field).getValues()[0];
        }

        return temp;
    }

    /**
     * Returns group 0, the group filled by setPropertyArrayC and by the first constructor
     * argument.
     */
    public TagField[] getPropertyArrayB() {
        return getFields(0);
    }

    public String getStringPropertyH() {
        return getStringField(25);
    }

    public String getStringPropertyI() {
        return getStringField(23);
    }

    public void setIntPropertyD(int value) {
        setIntField(37384, value, -1);
    }

    /**
     * Builds a new one-element array field for key value and stores it with putField, passing
     * value3 through unchanged; every caller in this class passes -1. For example, 300 is below
     * the 0xFFFF cut-off and is stored as int[] {300], while 100000 exceeds it and is stored as
     * long[] {100000}.
     */
    public void setLongPropertyE(int value, long value2, int value3) {
        ArrayTagField temp;

        // Values that fit in 16 bits go into an int array field, larger ones into a long array field.
        if (TypeConverter.toLong(value2, 10) <= TypeConverter.toUInt(0xFFFF, 8)) {
            temp = new IntArrayTagField(value);
            ((IntArrayTagField)temp).setValues(new int[] { TypeConverter.toUInt(value2, 10) });
        } else {
            temp = new LongArrayTagField(value);
            ((LongArrayTagField)temp).setValues(new long[] { value2 });
        }

        // getLongPropertyC reads either form back, so callers need not know which one was chosen.
        putField(temp, value3);
    }

    /**
     * Writes key 34865, which getLongPropertyB reads back with a default of 0.
     */
    public void setLongPropertyF(long value) {
        setLongField(34865, TypeConverter.toLong(TypeConverter.toUInt(value, 10), 10), -1);
    }

    /**
     * Reads key 41989, written by setIntPropertyU, without conversion.
     */
    public int getIntPropertyF() {
        return getIntField(41989, 0);
    }

    public boolean isFlag() {
        return this.flag;
    }

    /**
     * Replaces group -1, the group the single-array constructor fills and getPropertyArrayD reads.
     */
    public void setPropertyArray(TagField[] value) {
        setFields(-1, value);
    }

    public void setRationalPropertyD(Rational value) {
        setRationalField(37378, value, -1);
    }

    public void setRationalPropertyE(Rational value) {
        setRationalField(37122, value, -1);
    }

    /**
     * Reads key 37385, written by setIntPropertyN, and converts it.
     */
    public int getIntPropertyG() {
        return TypeConverter.toInt(getIntField(37385, 0), 8);
    }

    public String getStringPropertyJ() {
        return getStringField(37520);
    }

    public String getStringPropertyK() {
        return getStringField(42037);
    }

    /**
     * Wraps the byte in a one-element raw array on key 41729; getBytePropertyE reads its first
     * element back.
     */
    public void setBytePropertyB(byte value) {
        setRawBytesField(41729, new byte[] { value }, -1);
    }

    /**
     * Replacing these bytes must mark the parse cache stale, or getPropertyArrayC would keep
     * returning fields parsed from the earlier bytes.
     */
    public void setByteArrayB(byte[] value) {
        setRawBytesField(37500, value, -1);
        dirty = true;
    }

    public void setByteArrayC(byte[]  value) {
        setRawBytesField(27, value, -1);
    }

    public int getIntPropertyH() {
        return TypeConverter.toInt(getIntField(41985, 0), 8);
    }

    public void setStringPropertyE(String value) {
        setStringField(37522, value, -1);
    }

    /**
     * Writes key 37377, read back by getBytePropertyListB.
     */
    public void setBytePropertyListB(SignedRational value) {
        setSignedRationalField(37377, value, -1);
    }

    /**
     * Reads key 37383, written by setIntPropertyM, and converts it.
     */
    public int getIntPropertyI() {
        return TypeConverter.toInt(getIntField(37383, 0), 8);
    }

    public void setRationalPropertyF(Rational value) {
        setRationalField(26, value, -1);
    }

    public String getStringPropertyL() {
        return getStringField(10);
    }

    public String getStringPropertyM() {
        return getStringField(42016);
    }

    /**
     * Writes raw bytes to key 40960, which getByteArray reads back.
     */
    public void setByteArrayD(byte[] value) {
        setRawBytesField(40960, value, -1);
    }

    public void setIntPropertyE(int value) {
        setIntField(41992, value, -1);
    }

    public void setStringPropertyF(String value) {
        setStringField(42016, value, -1);
    }

    /**
     * Reads key 0 through getByteArrayField, the counterpart of setByteArrayI. This differs from
     * getByteArrayI, which reads raw bytes under key 37500.
     */
    public byte[] getByteArrayB() {
        return getByteArrayField(0);
    }

    public String getStringPropertyN() {
        return getStringField(12);
    }

    public void setIntPropertyF(int value) {
        setIntField(41987, value, -1);
    }

    public Rational getRationalPropertyI() {
        return getRationalField(11);
    }

    /**
     * Reads key 41992, written by setIntPropertyE, and converts it.
     */
    public int getIntPropertyK() {
        return TypeConverter.toInt(getIntField(41992, 0), 8);
    }

    public long getLongPropertyD() {
        return getLongField(34867, 0L);
    }

    public void setRationalArrayC(Rational[] value) {
        setRationalArrayField(318, value, -1);
    }

    public void setRationalPropertyG(Rational value) {
        setRationalField(17, value, -1);
    }

    public void setIntPropertyG(int value) {
        // Writes key 30, which getIntPropertyL reads back without conversion.
        setIntField(30, value, -1);
    }

    /**
     * Parses only when dirty is set and bytes are stored. With no bytes, it returns the earlier
     * cached array (null before any parse) and leaves dirty set, so a later call tries again.
     */
    public TagField[] getPropertyArrayC() {
        // Parsed lazily from the stored bytes; re-parsed after setByteArrayB.
        if (dirty && getByteArrayI() != null) {
            // The flag in effect at this moment is fixed into the cached result.
            propertyArray = TagFieldParser.parse(getByteArrayI(), isFlag());
            dirty = false;
        }
        return propertyArray;
    }

    public int getIntPropertyJ() {
        return TypeConverter.toInt(getIntField(41991, 0), 8);
    }

    public Rational getRationalPropertyJ() {
        return getRationalField(37381);
    }

    public Rational getRationalPropertyK() {
        return getRationalField(37386);
    }

    public void setStringPropertyG(String value) {
        setStringField(14, value, -1);
    }

    /**
     * Wraps the byte in a one-element raw array on key 41728, read back by getBytePropertyD.
     */
    public void setBytePropertyC(byte value) {
        setRawBytesField(41728, new byte[] { value }, -1);
    }

    public void setByteArrayE(byte[] value) {
        setRawBytesField(36864, value, -1);
    }

    /**
     * Stores the string as UTF-7 bytes under key 37510 instead of through setStringField, so
     * getStringPropertyS is the matching reader. Null is rejected before encoding, and all
     * value.length() chars from index 0 are encoded.
     */
    public void setStringPropertyH(String value) {
        if (value == null)
            throw new ArgumentNullException("value");
        setRawBytesField(37510, CodePage.getUtf7Instance().encodeRange(StringHelper.toCharArray(value), 0, value.length()), -1);
    }

    public byte[] getByteArrayC() {
        return getRawBytesField(41730);
    }

    public Rational getRationalPropertyL() {
        return getRationalField(26);
    }

    public void setRationalArrayD(Rational[] value) {
        setRationalArrayField(20, value, -1);
    }

    public void setRationalPropertyH(Rational value) {
        setRationalField(41483, value, -1);
    }

    public String getStringPropertyO() {
        return getStringField(1);
    }

    public void setStringPropertyI(String value) {
        setStringField(9, value, -1);
    }

    public void setByteArrayF(byte[] value) {
        setRawBytesField(41484, value, -1);
    }

    public void setStringPropertyJ(String value) {
        setStringField(42035, value, -1);
    }

    public Rational getRationalPropertyM() {
        return getRationalField(42240);
    }

    public void setRationalArrayE(Rational[] value) {
        setRationalArrayField(42034, value, -1);
    }

    /**
     * Returns group -1, filled by setPropertyArray and the single-array constructor.
     */
    public TagField[] getPropertyArrayD() {
        return getFields(-1);
    }

    public void setRationalPropertyI(Rational value) {
        setRationalField(6, value, -1);
    }

    public void setStringPropertyK(String value) {
        setStringField(36868, value, -1);
    }

    public int getIntPropertyL() {
        return getIntField(30, 0);
    }

    public void setStringPropertyL(String value) {
        setStringField(42033, value, -1);
    }

    public void setIntPropertyH(int value) {
        setIntField(41495, value, -1);
    }

    public void setStringPropertyM(String value) {
        setStringField(19, value, -1);
    }

    public void setIntPropertyI(int value) {
        setIntField(41488, value, -1);
    }

    public int getIntPropertyM() {
        return getIntField(34864, 0);
    }

    public Rational[] getRationalArrayE() {
        return getRationalArrayField(22);
    }

    public String getStringPropertyP() {
        return getStringField(42032);
    }

    public Rational getRationalPropertyN() {
        return getRationalField(41988);
    }

    public void setIntPropertyJ(int value) {
        setIntField(41996, value, -1);
    }

    /**
     * Reads key 40962 through getLongPropertyC. It returns the first element whether
     * setLongPropertyC stored an int array or a long array, and 0 when the key holds neither.
     */
    public long getLongPropertyE() {
        return getLongPropertyC(40962);
    }

    public void setByteArrayG(byte[] value) {
        setRawBytesField(28, value, -1);
    }

    public void setIntPropertyK(int value) {
        setIntField(41986, value, -1);
    }

    public String getStringPropertyQ() {
        return getStringField(37522);
    }

    public String getStringPropertyR() {
        return getStringField(8);
    }

    public void setRationalPropertyJ(Rational value) {
        setRationalField(42240, value, -1);
    }

    public void setIntPropertyL(int value) {
        setIntField(34864, value, -1);
    }

    /**
     * Decodes the raw bytes of key 37510 as UTF-7, the counterpart of setStringPropertyH. Anything
     * returned by getField that is not a ByteArrayTagField yields null.
     */
    public String getStringPropertyS() {
        TagField field = getField(37510);

        String temp = null;
        if (TypeConverter.isInstanceOf(field, ByteArrayTagField.class)) {
            byte[] buffer = ((ByteArrayTagField)field).getData();
            temp = CodePage.getUtf7Instance().decodeToString(buffer, 0, buffer.length);
        }

        return temp;
    }

    public void setStringPropertyN(String value) {
        setStringField(40964, value, -1);
    }

    public void setIntPropertyM(int value) {
        setIntField(37383, value, -1);
    }

    public Rational getRationalPropertyO() {
        return getRationalField(17);
    }

    public void setStringPropertyO(String value) {
        setStringField(34852, value, -1);
    }

    public void setRationalArrayF(Rational[] value) {
        // Writes key 2, which getRationalArrayF reads back.
        setRationalArrayField(2, value, -1);
    }

    public byte[] getByteArrayD() {
        return getRawBytesField(37121);
    }

    public String getStringPropertyT() {
        return getStringField(16);
    }

    public void setStringPropertyP(String value) {
        setStringField(3, value, -1);
    }

    public void setByteArrayH(byte[] value) {
        setRawBytesField(41730, value, -1);
    }

    public void setLongPropertyG(long value) {
        setLongField(34867, TypeConverter.toLong(TypeConverter.toUInt(value, 10), 10), -1);
    }

    public void setRationalArrayG(Rational[] value) {
        setRationalArrayField(7, value, -1);
    }

    public void setRationalPropertyK(Rational value) {
        setRationalField(37382, value, -1);
    }

    public void setStringPropertyQ(String value) {
        setStringField(21, value, -1);
    }

    public byte[] getByteArrayE() {
        return getRawBytesField(36864);
    }

    public Rational getRationalPropertyP() {
        return getRationalField(41487);
    }

    /**
     * Reads the raw bytes of key 41728, written by setBytePropertyC. The first byte goes through
     * TypeConverter.toInt before being narrowed back to byte, and an absent or empty array yields
     * 0.
     */
    public byte getBytePropertyD() {
        byte[] array = getRawBytesField(41728);
        int temp = 0;
        if (array != null && array.length > 0)
            temp = TypeConverter.toInt(array[0], 6);
        return (byte)temp;
    }

    public byte[] getByteArrayF() {
        return getRawBytesField(41995);
    }

    /**
     * Stores through setByteArrayField on key 5, the same path getBytePropertyC reads.
     */
    public void setBytePropertyD(byte value) {
        setByteArrayField(5, new byte[] { value }, -1);
    }

    public Rational[] getRationalArrayF() {
        return getRationalArrayField(2);
    }

    public void setIntPropertyN(int value) {
        setIntField(37385, value, -1);
    }

    public void setStringPropertyR(String value) {
        setStringField(1, value, -1);
    }

    public void setStringPropertyS(String value) {
        setStringField(18, value, -1);
    }

    public int getIntPropertyN() {
        return TypeConverter.toInt(getIntField(41990, 0), 8);
    }

    public long getLongPropertyF() {
        return getLongField(34866, 0L);
    }

    public void setRationalPropertyL(Rational value) {
        setRationalField(41493, value, -1);
    }

    /**
     * Reads key 40963 through getLongPropertyC, so both int and long array storage from
     * setLongPropertyH are accepted.
     */
    public long getLongPropertyG() {
        return getLongPropertyC(40963);
    }

    public void setStringPropertyT(String value) {
        setStringField(8, value, -1);
    }

    public void setRationalPropertyM(Rational value) {
        setRationalField(11, value, -1);
    }

    public String getStringPropertyU() {
        return getStringField(42033);
    }

    /**
     * Writes key 0 through setByteArrayField, which getByteArrayB reads. It does not touch the
     * parse cache, which depends only on key 37500.
     */
    public void setByteArrayI(byte[] value) {
        setByteArrayField(0, value, -1);
    }

    public void setBytePropertyListC(SignedRational value) {
        setSignedRationalField(37379, value, -1);
    }

    /**
     * Replaces group 1, read back by getPropertyArray.
     */
    public void setPropertyArrayB(TagField[] value) {
        setFields(1, value);
    }

    public void setStringPropertyU(String value) {
        setStringField(16, value, -1);
    }

    public byte[] getByteArrayG() {
        return getRawBytesField(41484);
    }

    public byte[] getByteArrayH() {
        return getRawBytesField(27);
    }

    public String getStringPropertyV() {
        return getStringField(18);
    }

    public void setIntPropertyO(int value) {
        setIntField(41993, value, -1);
    }

    public long getLongPropertyH() {
        return getLongField(34869, 0L);
    }

    public Rational getRationalPropertyQ() {
        return getRationalField(37378);
    }

    public int getIntPropertyO() {
        return TypeConverter.toInt(getIntField(41986, 0), 8);
    }

    public int getIntPropertyP() {
        return TypeConverter.toInt(getIntField(41993, 0), 8);
    }

    public void setByteArrayJ(byte[] value) {
        setRawBytesField(34856, value, -1);
    }

    /**
     * Replaces group 0, read back by getPropertyArrayB.
     */
    public void setPropertyArrayC(TagField[] value) {
        setFields(0, value);
    }

    public int getIntPropertyQ() {
        return TypeConverter.toInt(getIntField(37384, 0), 8);
    }

    public void setStringPropertyV(String value) {
        setStringField(36867, value, -1);
    }

    public void setLongPropertyI(long value) {
        // Writes key 34868, which getLongProperty reads back with a default of 0.
        setLongField(34868, TypeConverter.toLong(TypeConverter.toUInt(value, 10), 10), -1);
    }

    /**
     * Writes no tag field; it forwards to the inherited setIndex, exactly as
     * setIntPropertyProperty does.
     */
    public void setIntPropertyP(int value) {
        setIndex(value);
    }

    public int getIntPropertyR() {
        return TypeConverter.toInt(getIntField(41987, 0), 8);
    }

    /**
     * Supplies the bytes that getPropertyArrayC parses and that setByteArrayB writes.
     */
    public byte[] getByteArrayI() {
        return getRawBytesField(37500);
    }

    public void setStringPropertyW(String value) {
        setStringField(42032, value, -1);
    }

    /**
     * Replaces group 2, read back by getPropertyArrayE.
     */
    public void setPropertyArrayD(TagField[] value) {
        setFields(2, value);
    }

    public void setStringPropertyX(String value) {
        setStringField(12, value, -1);
    }

    public void setRationalPropertyN(Rational value) {
        setRationalField(33437, value, -1);
    }

    /**
     * Has the same effect as setIntPropertyP.
     */
    public void setIntPropertyProperty(int value) {
        setIndex(value);
    }

    public String getStringPropertyW() {
        return getStringField(9);
    }

    public int[] getIntArrayB() {
        return getIntArrayField(41492);
    }

    public String getStringPropertyX() {
        return getStringField(36867);
    }

    public String getStringPropertyY() {
        return getStringField(29);
    }

    public void setIntPropertyR(int value) {
        setIntField(34850, value, -1);
    }

    public void setRationalPropertyO(Rational value) {
        setRationalField(37386, value, -1);
    }

    public String getStringPropertyZ() {
        return getStringField(42035);
    }

    public String getStringPropertyAA() {
        return getStringField(42036);
    }

    public long getLongPropertyJ() {
        return getLongField(34855, 0L);
    }

    public void setStringPropertyY(String value) {
        setStringField(15, value, -1);
    }

    public void setLongPropertyK(long value) {
        // Writes key 34869, which getLongPropertyH reads back with a default of 0.
        setLongField(34869, TypeConverter.toLong(TypeConverter.toUInt(value, 10), 10), -1);
    }

    /**
     * Returns the first raw byte of key 41729 with no conversion, or 0 when the array is absent or
     * empty.
     */
    public byte getBytePropertyE() {
        byte temp = 0;
        byte[] array = getRawBytesField(41729);
        if(array != null && array.length > 0)
            temp = array[0];
        return temp;
    }

    public void setIntPropertyS(int value) {
        setIntField(41985, value, -1);
    }

    public void setStringPropertyZ(String value) {
        setStringField(37521, value, -1);
    }

    public byte[] getByteArrayJ() {
        return getRawBytesField(28);
    }

    public void setStringPropertyAA(String value) {
        setStringField(23, value, -1);
    }

    public void setStringPropertyAB(String value) {
        setStringField(25, value, -1);
    }

    public String getStringPropertyAB() {
        return getStringField(34852);
    }

    public int getIntPropertyS() {
        return TypeConverter.toInt(getIntField(41495, 0), 8);
    }

    public byte[] getByteArrayK() {
        return getRawBytesField(34856);
    }

    public Rational getRationalPropertyR() {
        return getRationalField(41493);
    }

    /**
     * Writes key 37396, which getIntArray reads back.
     */
    public void setIntArrayB(int[] value) {
        setIntArrayField(37396, value, -1);
    }

    public Rational getRationalPropertyS() {
        return getRationalField(41486);
    }

    public Rational[] getRationalArrayH() {
        return getRationalArrayField(318);
    }

    public void setRationalPropertyP(Rational value) {
        setRationalField(41487, value, -1);
    }

    /**
     * Writes key 40961, which getIntProperty reads with a default of 1.
     */
    public void setIntPropertyT(int value) {
        setIntField(40961, value, -1);
    }

    /**
     * Returns group 2, filled by setPropertyArrayD and by the third constructor argument.
     */
    public TagField[] getPropertyArrayE() {
        return getFields(2);
    }

    public int getIntPropertyT() {
        return TypeConverter.toInt(getIntField(41996, 0), 8);
    }

    public void setRationalPropertyQ(Rational value) {
        setRationalField(13, value, -1);
    }

    public void setByteArrayK(byte[] value) {
        setRawBytesField(37121, value, -1);
    }

    public void setRationalPropertyR(Rational value) {
        setRationalField(33434, value, -1);
    }

    public String getStringPropertyAC() {
        return getStringField(14);
    }

    public void setBytePropertyListD(SignedRational value) {
        setSignedRationalField(37380, value, -1);
    }

    public void setIntPropertyU(int value) {
        setIntField(41989, value, -1);
    }

    public SignedRational getBytePropertyListC() {
        return getSignedRationalField(37379);
    }

    public void setRationalPropertyS(Rational value) {
        setRationalField(24, value, -1);
    }

    /**
     * Writes key 10, read back by getStringPropertyL.
     */
    public void setStringPropertyAC(String value) {
        setStringField(10, value, -1);
    }
}
