package com.zennonex.com.spire.doc.packages;

/**
 * Character type table.
 * <p>
 * Each char gets four one-byte items packed into one int: the primary class,
 * the secondary type, the combining class and the category.
 */
public abstract class CharTypeTable {
    private static final int FIRST_ITEM = 0;

    private static final int SECOND_ITEM = 1;

    private static final int THIRD_ITEM = 2;

    private static final int FOURTH_ITEM = 3;

    private static final int BYTE_MASK = 0xFF;

    private static int[] charData = new int[65536]; // Four packed one-byte items per char

    private static SymbolMap symbolMap; // The character name table

    private static CompositionTable compositionTable; // The composition table


    private static SequenceCompositionTable decompositionTable;

    private CharTypeTable() {}

    /**
     * Returns the composition of two chars, or '\uffff' if there is none.
     */
    public static char composePair(char base, char combine_mark) {
        int result = compositionTable.get(packPair(base, combine_mark));
        if (CompositionTable.isMissing((char) result)) {
            return '\uffff';
        }
        return (char) result;
    }

    /**
     * Returns the composition of a sequence, or '\uffff' if there is none.
     */
    public static char composeSequence(String source) {
        if (CharTypeTable.isShortKey(source)) {
            int result = compositionTable.get(packKey(source));
            if (CompositionTable.isMissing((char) result)) {
                return '\uffff';
            }
            return (char) result;
        } else {
            int result = decompositionTable.get(source);
            if (SequenceCompositionTable.isMissing((char) result)) {
                return '\uffff';
            }
            return (char) result;
        }
    }

    /**
     * Gets category of a specific char.
     */
    public static CharCategory getCategory(char c) {
        int value = getItem(c, FOURTH_ITEM);
        return CharCategory.fromValue(value);
    }

    /**
     * Gets name of a specific char.
     */
    public static String getCharName(char c) {
        return (String) symbolMap.get(c);
    }

    /**
     * Gets primary class of a specific char.
     */
    public static PrimaryClass getPrimaryClass(char c) {
        int value = getItem(c, FIRST_ITEM);
        return PrimaryClass.fromValue(value);
    }

    /**
     * Gets secondary type of a specific char.
     */
    public static SecondaryType getSecondaryType(char c) {
        int value = getItem(c, SECOND_ITEM);
        return SecondaryType.fromValue(value);
    }

    /**
     * Gets combining class of a specific char.
     */
    public static CombiningClass getSecondaryClass(char c) {
        int value = getItem(c, THIRD_ITEM);
        return CombiningClass.fromValue(value);
    }

    private static int getItem(char c, int i) {
        final int item = charData[c];
        if (i == FIRST_ITEM) {
            return item & BYTE_MASK;
        } else {
            final int rs = i * 8;
            return (item & (BYTE_MASK << rs)) >> rs;
        }
    }

    private static void setItem(char c, int i, int value) {
        int item = charData[c];
        if (i == FIRST_ITEM) {
            item = (item & ~BYTE_MASK) | (value & BYTE_MASK);
        } else {
            final int ls = i * 8;
            final int andValue = BYTE_MASK << ls;
            item = (item & ~andValue) | ((value << ls) & andValue);
        }
        charData[c] = item;
    }

    private static int packKey(String source) {
        switch (source.length()) {
            case 1:
                return packPair('\uffff', source.charAt(0));

            case 2:
                return packPair(source.charAt(0), source.charAt(1));

            default:
                throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    private static int packPair(char first, char second) {
        return (first << 16) | second;
    }

    private static boolean isShortKey(String source) {
        return source.length() <= 2;
    }

    // Each range table holds pairs of first char and char count.
    private static void loadPrimaryTables() {
        int i = 0;
        int j;

        while (i < PrimaryTypeTable3.CLASS_1.length) {
            j = PrimaryTypeTable3.CLASS_1[i];
            while (j < PrimaryTypeTable3.CLASS_1[i] + PrimaryTypeTable3.CLASS_1[i + 1]) {
                setItem((char) j++, FIRST_ITEM, PrimaryClass.CLASS_1.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < PrimaryTypeTable3.CLASS_2.length) {
            j = PrimaryTypeTable3.CLASS_2[i];
            while (j < PrimaryTypeTable3.CLASS_2[i] + PrimaryTypeTable3.CLASS_2[i + 1]) {
                setItem((char) j++, FIRST_ITEM, PrimaryClass.CLASS_2.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < PrimaryTypeTable3.CLASS_3.length) {
            j = PrimaryTypeTable3.CLASS_3[i];
            while (j < PrimaryTypeTable3.CLASS_3[i] + PrimaryTypeTable3.CLASS_3[i + 1]) {
                setItem((char) j++, FIRST_ITEM, PrimaryClass.CLASS_3.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < PrimaryTypeTable3.CLASS_4.length) {
            j = PrimaryTypeTable3.CLASS_4[i];
            while (j < PrimaryTypeTable3.CLASS_4[i] + PrimaryTypeTable3.CLASS_4[i + 1]) {
                setItem((char) j++, FIRST_ITEM, PrimaryClass.CLASS_4.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < PrimaryTypeTable3.CLASS_5.length) {
            j = PrimaryTypeTable3.CLASS_5[i];
            while (j < PrimaryTypeTable3.CLASS_5[i] + PrimaryTypeTable3.CLASS_5[i + 1]) {
                setItem((char) j++, FIRST_ITEM, PrimaryClass.CLASS_5.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < PrimaryTypeTable3.CLASS_6.length) {
            j = PrimaryTypeTable3.CLASS_6[i];
            while (j < PrimaryTypeTable3.CLASS_6[i] + PrimaryTypeTable3.CLASS_6[i + 1]) {
                setItem((char) j++, FIRST_ITEM, PrimaryClass.CLASS_6.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < PrimaryTypeTable3.CLASS_7.length) {
            j = PrimaryTypeTable3.CLASS_7[i];
            while (j < PrimaryTypeTable3.CLASS_7[i] + PrimaryTypeTable3.CLASS_7[i + 1]) {
                setItem((char) j++, FIRST_ITEM, PrimaryClass.CLASS_7.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < PrimaryTypeTable3.CLASS_8.length) {
            j = PrimaryTypeTable3.CLASS_8[i];
            while (j < PrimaryTypeTable3.CLASS_8[i] + PrimaryTypeTable3.CLASS_8[i + 1]) {
                setItem((char) j++, FIRST_ITEM, PrimaryClass.CLASS_8.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < PrimaryTypeTable3.CLASS_9.length) {
            j = PrimaryTypeTable3.CLASS_9[i];
            while (j < PrimaryTypeTable3.CLASS_9[i] + PrimaryTypeTable3.CLASS_9[i + 1]) {
                setItem((char) j++, FIRST_ITEM, PrimaryClass.CLASS_9.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < PrimaryTypeTable3.CLASS_10.length) {
            j = PrimaryTypeTable3.CLASS_10[i];
            while (j < PrimaryTypeTable3.CLASS_10[i] + PrimaryTypeTable3.CLASS_10[i + 1]) {
                setItem((char) j++, FIRST_ITEM, PrimaryClass.CLASS_10.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < PrimaryTypeTable3.CLASS_11.length) {
            j = PrimaryTypeTable3.CLASS_11[i];
            while (j < PrimaryTypeTable3.CLASS_11[i] + PrimaryTypeTable3.CLASS_11[i + 1]) {
                setItem((char) j++, FIRST_ITEM, PrimaryClass.CLASS_11.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < PrimaryTypeTable3.CLASS_12.length) {
            j = PrimaryTypeTable3.CLASS_12[i];
            while (j < PrimaryTypeTable3.CLASS_12[i] + PrimaryTypeTable3.CLASS_12[i + 1]) {
                setItem((char) j++, FIRST_ITEM, PrimaryClass.CLASS_12.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < PrimaryTypeTable3.CLASS_13.length) {
            j = PrimaryTypeTable3.CLASS_13[i];
            while (j < PrimaryTypeTable3.CLASS_13[i] + PrimaryTypeTable3.CLASS_13[i + 1]) {
                setItem((char) j++, FIRST_ITEM, PrimaryClass.CLASS_13.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < PrimaryTypeTable3.CLASS_14.length) {
            j = PrimaryTypeTable3.CLASS_14[i];
            while (j < PrimaryTypeTable3.CLASS_14[i] + PrimaryTypeTable3.CLASS_14[i + 1]) {
                setItem((char) j++, FIRST_ITEM, PrimaryClass.CLASS_14.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < PrimaryTypeTable3.CLASS_15.length) {
            j = PrimaryTypeTable3.CLASS_15[i];
            while (j < PrimaryTypeTable3.CLASS_15[i] + PrimaryTypeTable3.CLASS_15[i + 1]) {
                setItem((char) j++, FIRST_ITEM, PrimaryClass.CLASS_15.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < PrimaryTypeTable3.CLASS_16.length) {
            j = PrimaryTypeTable3.CLASS_16[i];
            while (j < PrimaryTypeTable3.CLASS_16[i] + PrimaryTypeTable3.CLASS_16[i + 1]) {
                setItem((char) j++, FIRST_ITEM, PrimaryClass.CLASS_16.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < PrimaryTypeTable3.CLASS_17.length) {
            j = PrimaryTypeTable3.CLASS_17[i];
            while (j < PrimaryTypeTable3.CLASS_17[i] + PrimaryTypeTable3.CLASS_17[i + 1]) {
                setItem((char) j++, FIRST_ITEM, PrimaryClass.CLASS_17.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < PrimaryTypeTable3.CLASS_18.length) {
            j = PrimaryTypeTable3.CLASS_18[i];
            while (j < PrimaryTypeTable3.CLASS_18[i] + PrimaryTypeTable3.CLASS_18[i + 1]) {
                setItem((char) j++, FIRST_ITEM, PrimaryClass.CLASS_18.getValue());
            }
            i += 2;
        }
    }

    private static void loadSecondaryTables() {
        int i = 0;
        int j;

        while (i < SecondaryTypeTable3.TYPE_1.length) {
            j = SecondaryTypeTable3.TYPE_1[i];
            while (j < SecondaryTypeTable3.TYPE_1[i] + SecondaryTypeTable3.TYPE_1[i + 1]) {
                setItem((char) j++, SECOND_ITEM, SecondaryType.TYPE_1.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < SecondaryTypeTable3.TYPE_2.length) {
            j = SecondaryTypeTable3.TYPE_2[i];
            while (j < SecondaryTypeTable3.TYPE_2[i] + SecondaryTypeTable3.TYPE_2[i + 1]) {
                setItem((char) j++, SECOND_ITEM, SecondaryType.TYPE_2.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < SecondaryTypeTable3.TYPE_3.length) {
            j = SecondaryTypeTable3.TYPE_3[i];
            while (j < SecondaryTypeTable3.TYPE_3[i] + SecondaryTypeTable3.TYPE_3[i + 1]) {
                setItem((char) j++, SECOND_ITEM, SecondaryType.TYPE_3.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < SecondaryTypeTable3.TYPE_4.length) {
            j = SecondaryTypeTable3.TYPE_4[i];
            while (j < SecondaryTypeTable3.TYPE_4[i] + SecondaryTypeTable3.TYPE_4[i + 1]) {
                setItem((char) j++, SECOND_ITEM, SecondaryType.TYPE_4.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < SecondaryTypeTable3.TYPE_5.length) {
            j = SecondaryTypeTable3.TYPE_5[i];
            while (j < SecondaryTypeTable3.TYPE_5[i] + SecondaryTypeTable3.TYPE_5[i + 1]) {
                setItem((char) j++, SECOND_ITEM, SecondaryType.TYPE_5.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < SecondaryTypeTable3.TYPE_6.length) {
            j = SecondaryTypeTable3.TYPE_6[i];
            while (j < SecondaryTypeTable3.TYPE_6[i] + SecondaryTypeTable3.TYPE_6[i + 1]) {
                setItem((char) j++, SECOND_ITEM, SecondaryType.TYPE_6.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < SecondaryTypeTable3.TYPE_7.length) {
            j = SecondaryTypeTable3.TYPE_7[i];
            while (j < SecondaryTypeTable3.TYPE_7[i] + SecondaryTypeTable3.TYPE_7[i + 1]) {
                setItem((char) j++, SECOND_ITEM, SecondaryType.TYPE_7.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < SecondaryTypeTable3.TYPE_8.length) {
            j = SecondaryTypeTable3.TYPE_8[i];
            while (j < SecondaryTypeTable3.TYPE_8[i] + SecondaryTypeTable3.TYPE_8[i + 1]) {
                setItem((char) j++, SECOND_ITEM, SecondaryType.TYPE_8.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < SecondaryTypeTable3.TYPE_9.length) {
            j = SecondaryTypeTable3.TYPE_9[i];
            while (j < SecondaryTypeTable3.TYPE_9[i] + SecondaryTypeTable3.TYPE_9[i + 1]) {
                setItem((char) j++, SECOND_ITEM, SecondaryType.TYPE_9.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < SecondaryTypeTable3.TYPE_10.length) {
            j = SecondaryTypeTable3.TYPE_10[i];
            while (j < SecondaryTypeTable3.TYPE_10[i] + SecondaryTypeTable3.TYPE_10[i + 1]) {
                setItem((char) j++, SECOND_ITEM, SecondaryType.TYPE_10.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < SecondaryTypeTable3.TYPE_11.length) {
            j = SecondaryTypeTable3.TYPE_11[i];
            while (j < SecondaryTypeTable3.TYPE_11[i] + SecondaryTypeTable3.TYPE_11[i + 1]) {
                setItem((char) j++, SECOND_ITEM, SecondaryType.TYPE_11.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < SecondaryTypeTable3.TYPE_12.length) {
            j = SecondaryTypeTable3.TYPE_12[i];
            while (j < SecondaryTypeTable3.TYPE_12[i] + SecondaryTypeTable3.TYPE_12[i + 1]) {
                setItem((char) j++, SECOND_ITEM, SecondaryType.TYPE_12.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < SecondaryTypeTable3.TYPE_13.length) {
            j = SecondaryTypeTable3.TYPE_13[i];
            while (j < SecondaryTypeTable3.TYPE_13[i] + SecondaryTypeTable3.TYPE_13[i + 1]) {
                setItem((char) j++, SECOND_ITEM, SecondaryType.TYPE_13.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < SecondaryTypeTable3.TYPE_14.length) {
            j = SecondaryTypeTable3.TYPE_14[i];
            while (j < SecondaryTypeTable3.TYPE_14[i] + SecondaryTypeTable3.TYPE_14[i + 1]) {
                setItem((char) j++, SECOND_ITEM, SecondaryType.TYPE_14.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < SecondaryTypeTable3.TYPE_15.length) {
            j = SecondaryTypeTable3.TYPE_15[i];
            while (j < SecondaryTypeTable3.TYPE_15[i] + SecondaryTypeTable3.TYPE_15[i + 1]) {
                setItem((char) j++, SECOND_ITEM, SecondaryType.TYPE_15.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < SecondaryTypeTable3.TYPE_16.length) {
            j = SecondaryTypeTable3.TYPE_16[i];
            while (j < SecondaryTypeTable3.TYPE_16[i] + SecondaryTypeTable3.TYPE_16[i + 1]) {
                setItem((char) j++, SECOND_ITEM, SecondaryType.TYPE_16.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < SecondaryTypeTable3.TYPE_17.length) {
            j = SecondaryTypeTable3.TYPE_17[i];
            while (j < SecondaryTypeTable3.TYPE_17[i] + SecondaryTypeTable3.TYPE_17[i + 1]) {
                setItem((char) j++, SECOND_ITEM, SecondaryType.TYPE_17.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < SecondaryTypeTable3.TYPE_18.length) {
            j = SecondaryTypeTable3.TYPE_18[i];
            while (j < SecondaryTypeTable3.TYPE_18[i] + SecondaryTypeTable3.TYPE_18[i + 1]) {
                setItem((char) j++, SECOND_ITEM, SecondaryType.TYPE_18.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < SecondaryTypeTable3.TYPE_19.length) {
            j = SecondaryTypeTable3.TYPE_19[i];
            while (j < SecondaryTypeTable3.TYPE_19[i] + SecondaryTypeTable3.TYPE_19[i + 1]) {
                setItem((char) j++, SECOND_ITEM, SecondaryType.TYPE_19.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < SecondaryTypeTable3.TYPE_20.length) {
            j = SecondaryTypeTable3.TYPE_20[i];
            while (j < SecondaryTypeTable3.TYPE_20[i] + SecondaryTypeTable3.TYPE_20[i + 1]) {
                setItem((char) j++, SECOND_ITEM, SecondaryType.TYPE_20.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < SecondaryTypeTable3.TYPE_21.length) {
            j = SecondaryTypeTable3.TYPE_21[i];
            while (j < SecondaryTypeTable3.TYPE_21[i] + SecondaryTypeTable3.TYPE_21[i + 1]) {
                setItem((char) j++, SECOND_ITEM, SecondaryType.TYPE_21.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < SecondaryTypeTable3.TYPE_22.length) {
            j = SecondaryTypeTable3.TYPE_22[i];
            while (j < SecondaryTypeTable3.TYPE_22[i] + SecondaryTypeTable3.TYPE_22[i + 1]) {
                setItem((char) j++, SECOND_ITEM, SecondaryType.TYPE_22.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < SecondaryTypeTable3.TYPE_23.length) {
            j = SecondaryTypeTable3.TYPE_23[i];
            while (j < SecondaryTypeTable3.TYPE_23[i] + SecondaryTypeTable3.TYPE_23[i + 1]) {
                setItem((char) j++, SECOND_ITEM, SecondaryType.TYPE_23.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < SecondaryTypeTable3.TYPE_24.length) {
            j = SecondaryTypeTable3.TYPE_24[i];
            while (j < SecondaryTypeTable3.TYPE_24[i] + SecondaryTypeTable3.TYPE_24[i + 1]) {
                setItem((char) j++, SECOND_ITEM, SecondaryType.TYPE_24.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < SecondaryTypeTable3.TYPE_25.length) {
            j = SecondaryTypeTable3.TYPE_25[i];
            while (j < SecondaryTypeTable3.TYPE_25[i] + SecondaryTypeTable3.TYPE_25[i + 1]) {
                setItem((char) j++, SECOND_ITEM, SecondaryType.TYPE_25.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < SecondaryTypeTable3.TYPE_26.length) {
            j = SecondaryTypeTable3.TYPE_26[i];
            while (j < SecondaryTypeTable3.TYPE_26[i] + SecondaryTypeTable3.TYPE_26[i + 1]) {
                setItem((char) j++, SECOND_ITEM, SecondaryType.TYPE_26.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < SecondaryTypeTable3.TYPE_27.length) {
            j = SecondaryTypeTable3.TYPE_27[i];
            while (j < SecondaryTypeTable3.TYPE_27[i] + SecondaryTypeTable3.TYPE_27[i + 1]) {
                setItem((char) j++, SECOND_ITEM, SecondaryType.TYPE_27.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < SecondaryTypeTable3.TYPE_28.length) {
            j = SecondaryTypeTable3.TYPE_28[i];
            while (j < SecondaryTypeTable3.TYPE_28[i] + SecondaryTypeTable3.TYPE_28[i + 1]) {
                setItem((char) j++, SECOND_ITEM, SecondaryType.TYPE_28.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < SecondaryTypeTable3.TYPE_29.length) {
            j = SecondaryTypeTable3.TYPE_29[i];
            while (j < SecondaryTypeTable3.TYPE_29[i] + SecondaryTypeTable3.TYPE_29[i + 1]) {
                setItem((char) j++, SECOND_ITEM, SecondaryType.TYPE_29.getValue());
            }
            i += 2;
        }
    }

    private static void loadCategoryTables() {
        int i = 0;
        int j;

        while (i < CategoryTypeTable3.CATEGORY_1.length) {
            j = CategoryTypeTable3.CATEGORY_1[i];
            while (j < CategoryTypeTable3.CATEGORY_1[i] + CategoryTypeTable3.CATEGORY_1[i + 1]) {
                setItem((char) j++, FOURTH_ITEM, CharCategory.CATEGORY_1.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < CategoryTypeTable3.CATEGORY_2.length) {
            j = CategoryTypeTable3.CATEGORY_2[i];
            while (j < CategoryTypeTable3.CATEGORY_2[i] + CategoryTypeTable3.CATEGORY_2[i + 1]) {
                setItem((char) j++, FOURTH_ITEM, CharCategory.CATEGORY_2.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < CategoryTypeTable3.CATEGORY_3.length) {
            j = CategoryTypeTable3.CATEGORY_3[i];
            while (j < CategoryTypeTable3.CATEGORY_3[i] + CategoryTypeTable3.CATEGORY_3[i + 1]) {
                setItem((char) j++, FOURTH_ITEM, CharCategory.CATEGORY_3.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < CategoryTypeTable3.CATEGORY_4.length) {
            j = CategoryTypeTable3.CATEGORY_4[i];
            while (j < CategoryTypeTable3.CATEGORY_4[i] + CategoryTypeTable3.CATEGORY_4[i + 1]) {
                setItem((char) j++, FOURTH_ITEM, CharCategory.CATEGORY_4.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < CategoryTypeTable3.CATEGORY_5.length) {
            j = CategoryTypeTable3.CATEGORY_5[i];
            while (j < CategoryTypeTable3.CATEGORY_5[i] + CategoryTypeTable3.CATEGORY_5[i + 1]) {
                setItem((char) j++, FOURTH_ITEM, CharCategory.CATEGORY_5.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < CategoryTypeTable3.CATEGORY_6.length) {
            j = CategoryTypeTable3.CATEGORY_6[i];
            while (j < CategoryTypeTable3.CATEGORY_6[i] + CategoryTypeTable3.CATEGORY_6[i + 1]) {
                setItem((char) j++, FOURTH_ITEM, CharCategory.CATEGORY_6.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < CategoryTypeTable3.CATEGORY_7.length) {
            j = CategoryTypeTable3.CATEGORY_7[i];
            while (j < CategoryTypeTable3.CATEGORY_7[i] + CategoryTypeTable3.CATEGORY_7[i + 1]) {
                setItem((char) j++, FOURTH_ITEM, CharCategory.CATEGORY_7.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < CategoryTypeTable3.CATEGORY_8.length) {
            j = CategoryTypeTable3.CATEGORY_8[i];
            while (j < CategoryTypeTable3.CATEGORY_8[i] + CategoryTypeTable3.CATEGORY_8[i + 1]) {
                setItem((char) j++, FOURTH_ITEM, CharCategory.CATEGORY_8.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < CategoryTypeTable3.CATEGORY_9.length) {
            j = CategoryTypeTable3.CATEGORY_9[i];
            while (j < CategoryTypeTable3.CATEGORY_9[i] + CategoryTypeTable3.CATEGORY_9[i + 1]) {
                setItem((char) j++, FOURTH_ITEM, CharCategory.CATEGORY_9.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < CategoryTypeTable3.CATEGORY_10.length) {
            j = CategoryTypeTable3.CATEGORY_10[i];
            while (j < CategoryTypeTable3.CATEGORY_10[i] + CategoryTypeTable3.CATEGORY_10[i + 1]) {
                setItem((char) j++, FOURTH_ITEM, CharCategory.CATEGORY_10.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < CategoryTypeTable3.CATEGORY_11.length) {
            j = CategoryTypeTable3.CATEGORY_11[i];
            while (j < CategoryTypeTable3.CATEGORY_11[i] + CategoryTypeTable3.CATEGORY_11[i + 1]) {
                setItem((char) j++, FOURTH_ITEM, CharCategory.CATEGORY_11.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < CategoryTypeTable3.CATEGORY_12.length) {
            j = CategoryTypeTable3.CATEGORY_12[i];
            while (j < CategoryTypeTable3.CATEGORY_12[i] + CategoryTypeTable3.CATEGORY_12[i + 1]) {
                setItem((char) j++, FOURTH_ITEM, CharCategory.CATEGORY_12.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < CategoryTypeTable3.CATEGORY_13.length) {
            j = CategoryTypeTable3.CATEGORY_13[i];
            while (j < CategoryTypeTable3.CATEGORY_13[i] + CategoryTypeTable3.CATEGORY_13[i + 1]) {
                setItem((char) j++, FOURTH_ITEM, CharCategory.CATEGORY_13.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < CategoryTypeTable3.CATEGORY_14.length) {
            j = CategoryTypeTable3.CATEGORY_14[i];
            while (j < CategoryTypeTable3.CATEGORY_14[i] + CategoryTypeTable3.CATEGORY_14[i + 1]) {
                setItem((char) j++, FOURTH_ITEM, CharCategory.CATEGORY_14.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < CategoryTypeTable3.CATEGORY_15.length) {
            j = CategoryTypeTable3.CATEGORY_15[i];
            while (j < CategoryTypeTable3.CATEGORY_15[i] + CategoryTypeTable3.CATEGORY_15[i + 1]) {
                setItem((char) j++, FOURTH_ITEM, CharCategory.CATEGORY_15.getValue());
            }
            i += 2;
        }
        i = 0;
        while (i < CategoryTypeTable3.CATEGORY_16.length) {
            j = CategoryTypeTable3.CATEGORY_16[i];
            while (j < CategoryTypeTable3.CATEGORY_16[i] + CategoryTypeTable3.CATEGORY_16[i + 1]) {
                setItem((char) j++, FOURTH_ITEM, CharCategory.CATEGORY_16.getValue());
            }
            i += 2;
        }
    }

    private static void loadCombiningMarks() {
        setItem('\u0300', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0301', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0302', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0303', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0304', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0305', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0306', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0307', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0308', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0309', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u030a', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u030b', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u030c', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u030d', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u030e', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u030f', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0310', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0311', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0312', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0313', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0314', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0315', THIRD_ITEM, CombiningClass.ABOVE_RIGHT.getValue());
        setItem('\u0316', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0317', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0318', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0319', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u031a', THIRD_ITEM, CombiningClass.ABOVE_RIGHT.getValue());
        setItem('\u031b', THIRD_ITEM, CombiningClass.ATTACHED_ABOVE_RIGHT.getValue());
        setItem('\u031c', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u031d', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u031e', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u031f', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0320', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0321', THIRD_ITEM, CombiningClass.ATTACHED_BELOW.getValue());
        setItem('\u0322', THIRD_ITEM, CombiningClass.ATTACHED_BELOW.getValue());
        setItem('\u0323', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0324', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0325', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0326', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0327', THIRD_ITEM, CombiningClass.ATTACHED_BELOW.getValue());
        setItem('\u0328', THIRD_ITEM, CombiningClass.ATTACHED_BELOW.getValue());
        setItem('\u0329', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u032a', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u032b', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u032c', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u032d', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u032e', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u032f', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0330', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0331', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0332', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0333', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0334', THIRD_ITEM, CombiningClass.OVERLAY.getValue());
        setItem('\u0335', THIRD_ITEM, CombiningClass.OVERLAY.getValue());
        setItem('\u0336', THIRD_ITEM, CombiningClass.OVERLAY.getValue());
        setItem('\u0337', THIRD_ITEM, CombiningClass.OVERLAY.getValue());
        setItem('\u0338', THIRD_ITEM, CombiningClass.OVERLAY.getValue());
        setItem('\u0339', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u033a', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u033b', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u033c', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u033d', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u033e', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u033f', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0340', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0341', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0342', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0343', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0344', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0345', THIRD_ITEM, CombiningClass.IOTA_SUBSCRIPT.getValue());
        setItem('\u0346', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0347', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0348', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0349', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u034a', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u034b', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u034c', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u034d', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u034e', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0350', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0351', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0352', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0353', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0354', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0355', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0356', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0357', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0358', THIRD_ITEM, CombiningClass.ABOVE_RIGHT.getValue());
        setItem('\u0359', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u035a', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u035b', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u035c', THIRD_ITEM, CombiningClass.DOUBLE_BELOW.getValue());
        setItem('\u035d', THIRD_ITEM, CombiningClass.DOUBLE_ABOVE.getValue());
        setItem('\u035e', THIRD_ITEM, CombiningClass.DOUBLE_ABOVE.getValue());
        setItem('\u035f', THIRD_ITEM, CombiningClass.DOUBLE_BELOW.getValue());
        setItem('\u0360', THIRD_ITEM, CombiningClass.DOUBLE_ABOVE.getValue());
        setItem('\u0361', THIRD_ITEM, CombiningClass.DOUBLE_ABOVE.getValue());
        setItem('\u0362', THIRD_ITEM, CombiningClass.DOUBLE_BELOW.getValue());
        setItem('\u0363', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0364', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0365', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0366', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0367', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0368', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0369', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u036a', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u036b', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u036c', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u036d', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u036e', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u036f', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0483', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0484', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0485', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0486', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0487', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0591', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0592', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0593', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0594', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0595', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0596', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0597', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0598', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0599', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u059a', THIRD_ITEM, CombiningClass.BELOW_RIGHT.getValue());
        setItem('\u059b', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u059c', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u059d', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u059e', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u059f', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u05a0', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u05a1', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u05a2', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u05a3', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u05a4', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u05a5', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u05a6', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u05a7', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u05a8', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u05a9', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u05aa', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u05ab', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u05ac', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u05ad', THIRD_ITEM, CombiningClass.BELOW_RIGHT.getValue());
        setItem('\u05ae', THIRD_ITEM, CombiningClass.ABOVE_LEFT.getValue());
        setItem('\u05af', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u05b0', THIRD_ITEM, CombiningClass.CCC10.getValue());
        setItem('\u05b1', THIRD_ITEM, CombiningClass.CCC11.getValue());
        setItem('\u05b2', THIRD_ITEM, CombiningClass.CCC12.getValue());
        setItem('\u05b3', THIRD_ITEM, CombiningClass.CCC13.getValue());
        setItem('\u05b4', THIRD_ITEM, CombiningClass.CCC14.getValue());
        setItem('\u05b5', THIRD_ITEM, CombiningClass.CCC15.getValue());
        setItem('\u05b6', THIRD_ITEM, CombiningClass.CCC16.getValue());
        setItem('\u05b7', THIRD_ITEM, CombiningClass.CCC17.getValue());
        setItem('\u05b8', THIRD_ITEM, CombiningClass.CCC18.getValue());
        setItem('\u05b9', THIRD_ITEM, CombiningClass.CCC19.getValue());
        setItem('\u05ba', THIRD_ITEM, CombiningClass.CCC19.getValue());
        setItem('\u05bb', THIRD_ITEM, CombiningClass.CCC20.getValue());
        setItem('\u05bc', THIRD_ITEM, CombiningClass.CCC21.getValue());
        setItem('\u05bd', THIRD_ITEM, CombiningClass.CCC22.getValue());
        setItem('\u05bf', THIRD_ITEM, CombiningClass.CCC23.getValue());
        setItem('\u05c1', THIRD_ITEM, CombiningClass.CCC24.getValue());
        setItem('\u05c2', THIRD_ITEM, CombiningClass.CCC25.getValue());
        setItem('\u05c4', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u05c5', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u05c7', THIRD_ITEM, CombiningClass.CCC18.getValue());
        setItem('\u0610', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0611', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0612', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0613', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0614', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0615', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0616', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0617', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0618', THIRD_ITEM, CombiningClass.CCC30.getValue());
        setItem('\u0619', THIRD_ITEM, CombiningClass.CCC31.getValue());
        setItem('\u061a', THIRD_ITEM, CombiningClass.CCC32.getValue());
        setItem('\u064b', THIRD_ITEM, CombiningClass.CCC27.getValue());
        setItem('\u064c', THIRD_ITEM, CombiningClass.CCC28.getValue());
        setItem('\u064d', THIRD_ITEM, CombiningClass.CCC29.getValue());
        setItem('\u064e', THIRD_ITEM, CombiningClass.CCC30.getValue());
        setItem('\u064f', THIRD_ITEM, CombiningClass.CCC31.getValue());
        setItem('\u0650', THIRD_ITEM, CombiningClass.CCC32.getValue());
        setItem('\u0651', THIRD_ITEM, CombiningClass.CCC33.getValue());
        setItem('\u0652', THIRD_ITEM, CombiningClass.CCC34.getValue());
        setItem('\u0653', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0654', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0655', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0656', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0657', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0658', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0659', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u065a', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u065b', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u065c', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u065d', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u065e', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0670', THIRD_ITEM, CombiningClass.CCC35.getValue());
        setItem('\u06d6', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u06d7', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u06d8', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u06d9', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u06da', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u06db', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u06dc', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u06df', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u06e0', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u06e1', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u06e2', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u06e3', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u06e4', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u06e7', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u06e8', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u06ea', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u06eb', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u06ec', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u06ed', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0711', THIRD_ITEM, CombiningClass.CCC36.getValue());
        setItem('\u0730', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0731', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0732', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0733', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0734', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0735', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0736', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0737', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0738', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0739', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u073a', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u073b', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u073c', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u073d', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u073e', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u073f', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0740', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0741', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0742', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0743', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0744', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0745', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0746', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0747', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0748', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0749', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u074a', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u07eb', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u07ec', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u07ed', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u07ee', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u07ef', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u07f0', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u07f1', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u07f2', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u07f3', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u093c', THIRD_ITEM, CombiningClass.NUKTA.getValue());
        setItem('\u094d', THIRD_ITEM, CombiningClass.VIRAMA.getValue());
        setItem('\u0951', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0952', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0953', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0954', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u09bc', THIRD_ITEM, CombiningClass.NUKTA.getValue());
        setItem('\u09cd', THIRD_ITEM, CombiningClass.VIRAMA.getValue());
        setItem('\u0a3c', THIRD_ITEM, CombiningClass.NUKTA.getValue());
        setItem('\u0a4d', THIRD_ITEM, CombiningClass.VIRAMA.getValue());
        setItem('\u0abc', THIRD_ITEM, CombiningClass.NUKTA.getValue());
        setItem('\u0acd', THIRD_ITEM, CombiningClass.VIRAMA.getValue());
        setItem('\u0b3c', THIRD_ITEM, CombiningClass.NUKTA.getValue());
        setItem('\u0b4d', THIRD_ITEM, CombiningClass.VIRAMA.getValue());
        setItem('\u0bcd', THIRD_ITEM, CombiningClass.VIRAMA.getValue());
        setItem('\u0c4d', THIRD_ITEM, CombiningClass.VIRAMA.getValue());
        setItem('\u0c55', THIRD_ITEM, CombiningClass.CCC84.getValue());
        setItem('\u0c56', THIRD_ITEM, CombiningClass.CCC91.getValue());
        setItem('\u0cbc', THIRD_ITEM, CombiningClass.NUKTA.getValue());
        setItem('\u0ccd', THIRD_ITEM, CombiningClass.VIRAMA.getValue());
        setItem('\u0d4d', THIRD_ITEM, CombiningClass.VIRAMA.getValue());
        setItem('\u0dca', THIRD_ITEM, CombiningClass.VIRAMA.getValue());
        setItem('\u0e38', THIRD_ITEM, CombiningClass.CCC103.getValue());
        setItem('\u0e39', THIRD_ITEM, CombiningClass.CCC103.getValue());
        setItem('\u0e3a', THIRD_ITEM, CombiningClass.VIRAMA.getValue());
        setItem('\u0e48', THIRD_ITEM, CombiningClass.CCC107.getValue());
        setItem('\u0e49', THIRD_ITEM, CombiningClass.CCC107.getValue());
        setItem('\u0e4a', THIRD_ITEM, CombiningClass.CCC107.getValue());
        setItem('\u0e4b', THIRD_ITEM, CombiningClass.CCC107.getValue());
        setItem('\u0eb8', THIRD_ITEM, CombiningClass.CCC118.getValue());
        setItem('\u0eb9', THIRD_ITEM, CombiningClass.CCC118.getValue());
        setItem('\u0ec8', THIRD_ITEM, CombiningClass.CCC122.getValue());
        setItem('\u0ec9', THIRD_ITEM, CombiningClass.CCC122.getValue());
        setItem('\u0eca', THIRD_ITEM, CombiningClass.CCC122.getValue());
        setItem('\u0ecb', THIRD_ITEM, CombiningClass.CCC122.getValue());
        setItem('\u0f18', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0f19', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0f35', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0f37', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u0f39', THIRD_ITEM, CombiningClass.ATTACHED_ABOVE_RIGHT.getValue());
        setItem('\u0f71', THIRD_ITEM, CombiningClass.CCC129.getValue());
        setItem('\u0f72', THIRD_ITEM, CombiningClass.CCC130.getValue());
        setItem('\u0f74', THIRD_ITEM, CombiningClass.CCC132.getValue());
        setItem('\u0f7a', THIRD_ITEM, CombiningClass.CCC130.getValue());
        setItem('\u0f7b', THIRD_ITEM, CombiningClass.CCC130.getValue());
        setItem('\u0f7c', THIRD_ITEM, CombiningClass.CCC130.getValue());
        setItem('\u0f7d', THIRD_ITEM, CombiningClass.CCC130.getValue());
        setItem('\u0f80', THIRD_ITEM, CombiningClass.CCC130.getValue());
        setItem('\u0f82', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0f83', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0f84', THIRD_ITEM, CombiningClass.VIRAMA.getValue());
        setItem('\u0f86', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0f87', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u0fc6', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u1037', THIRD_ITEM, CombiningClass.NUKTA.getValue());
        setItem('\u1039', THIRD_ITEM, CombiningClass.VIRAMA.getValue());
        setItem('\u103a', THIRD_ITEM, CombiningClass.VIRAMA.getValue());
        setItem('\u108d', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u135f', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1714', THIRD_ITEM, CombiningClass.VIRAMA.getValue());
        setItem('\u1734', THIRD_ITEM, CombiningClass.VIRAMA.getValue());
        setItem('\u17d2', THIRD_ITEM, CombiningClass.VIRAMA.getValue());
        setItem('\u17dd', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u18a9', THIRD_ITEM, CombiningClass.ABOVE_LEFT.getValue());
        setItem('\u1939', THIRD_ITEM, CombiningClass.BELOW_RIGHT.getValue());
        setItem('\u193a', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u193b', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u1a17', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1a18', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u1b34', THIRD_ITEM, CombiningClass.NUKTA.getValue());
        setItem('\u1b44', THIRD_ITEM, CombiningClass.VIRAMA.getValue());
        setItem('\u1b6b', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1b6c', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u1b6d', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1b6e', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1b6f', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1b70', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1b71', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1b72', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1b73', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1baa', THIRD_ITEM, CombiningClass.VIRAMA.getValue());
        setItem('\u1c37', THIRD_ITEM, CombiningClass.NUKTA.getValue());
        setItem('\u1dc0', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1dc1', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1dc2', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u1dc3', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1dc4', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1dc5', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1dc6', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1dc7', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1dc8', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1dc9', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1dca', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u1dcb', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1dcc', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1dcd', THIRD_ITEM, CombiningClass.DOUBLE_ABOVE.getValue());
        setItem('\u1dce', THIRD_ITEM, CombiningClass.ATTACHED_ABOVE.getValue());
        setItem('\u1dcf', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u1dd0', THIRD_ITEM, CombiningClass.ATTACHED_BELOW.getValue());
        setItem('\u1dd1', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1dd2', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1dd3', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1dd4', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1dd5', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1dd6', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1dd7', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1dd8', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1dd9', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1dda', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1ddb', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1ddc', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1ddd', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1dde', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1ddf', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1de0', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1de1', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1de2', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1de3', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1de4', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1de5', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1de6', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1dfe', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u1dff', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u20d0', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u20d1', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u20d2', THIRD_ITEM, CombiningClass.OVERLAY.getValue());
        setItem('\u20d3', THIRD_ITEM, CombiningClass.OVERLAY.getValue());
        setItem('\u20d4', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u20d5', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u20d6', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u20d7', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u20d8', THIRD_ITEM, CombiningClass.OVERLAY.getValue());
        setItem('\u20d9', THIRD_ITEM, CombiningClass.OVERLAY.getValue());
        setItem('\u20da', THIRD_ITEM, CombiningClass.OVERLAY.getValue());
        setItem('\u20db', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u20dc', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u20e1', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u20e5', THIRD_ITEM, CombiningClass.OVERLAY.getValue());
        setItem('\u20e6', THIRD_ITEM, CombiningClass.OVERLAY.getValue());
        setItem('\u20e7', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u20e8', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u20e9', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u20ea', THIRD_ITEM, CombiningClass.OVERLAY.getValue());
        setItem('\u20eb', THIRD_ITEM, CombiningClass.OVERLAY.getValue());
        setItem('\u20ec', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u20ed', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u20ee', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u20ef', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\u20f0', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u2de0', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u2de1', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u2de2', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u2de3', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u2de4', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u2de5', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u2de6', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u2de7', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u2de8', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u2de9', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u2dea', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u2deb', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u2dec', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u2ded', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u2dee', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u2def', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u2df0', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u2df1', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u2df2', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u2df3', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u2df4', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u2df5', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u2df6', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u2df7', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u2df8', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u2df9', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u2dfa', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u2dfb', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u2dfc', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u2dfd', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u2dfe', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u2dff', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\u302a', THIRD_ITEM, CombiningClass.BELOW_LEFT.getValue());
        setItem('\u302b', THIRD_ITEM, CombiningClass.ABOVE_LEFT.getValue());
        setItem('\u302c', THIRD_ITEM, CombiningClass.ABOVE_RIGHT.getValue());
        setItem('\u302d', THIRD_ITEM, CombiningClass.BELOW_RIGHT.getValue());
        setItem('\u302e', THIRD_ITEM, CombiningClass.LEFT.getValue());
        setItem('\u302f', THIRD_ITEM, CombiningClass.LEFT.getValue());
        setItem('\u3099', THIRD_ITEM, CombiningClass.KANA_VOICING.getValue());
        setItem('\u309a', THIRD_ITEM, CombiningClass.KANA_VOICING.getValue());
        setItem('\ua66f', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\ua67c', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\ua67d', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\ua806', THIRD_ITEM, CombiningClass.VIRAMA.getValue());
        setItem('\ua8c4', THIRD_ITEM, CombiningClass.VIRAMA.getValue());
        setItem('\ua92b', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\ua92c', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\ua92d', THIRD_ITEM, CombiningClass.BELOW.getValue());
        setItem('\ua953', THIRD_ITEM, CombiningClass.VIRAMA.getValue());
        setItem('\ufb1e', THIRD_ITEM, CombiningClass.CCC26.getValue());
        setItem('\ufe20', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\ufe21', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\ufe22', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\ufe23', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\ufe24', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\ufe25', THIRD_ITEM, CombiningClass.ABOVE.getValue());
        setItem('\ufe26', THIRD_ITEM, CombiningClass.ABOVE.getValue());
    }

    private static void initPlaceholder() {
    }

    private static void initDefaults() {
        initPlaceholder();

        setItem('\u0000', FIRST_ITEM, PrimaryClass.DEFAULT.getValue());
        setItem('\u0000', SECOND_ITEM, SecondaryType.DEFAULT.getValue());
        setItem('\u0000', FOURTH_ITEM, CharCategory.DEFAULT.getValue());
        setItem('\u0000', THIRD_ITEM, CombiningClass.NOT_REORDERED.getValue());
        int data = charData[0];
        int i = 1;
        while (i <= 65535) {
            charData[i++] = data;
        }
    }

    static {
        /**
         * Initialize the character data tables.
         */
        initDefaults();
        loadPrimaryTables();
        loadSecondaryTables();
        loadCategoryTables();
        loadCombiningMarks();

        /**
         * Initialize symbol table.
         */
        symbolMap = SymbolMapLoader.load();

        /**
         * Initialize composition table.
         */
        CompositionTableFactory factory = new CompositionTableFactory();
        compositionTable = factory.createCompositionTable();
        decompositionTable = factory.createSequenceCompositionTable();
    }
}
