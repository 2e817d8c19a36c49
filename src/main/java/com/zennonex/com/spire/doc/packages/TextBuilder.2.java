package com.zennonex.com.spire.doc.packages;

public class TextBuilder {

    //region Fields
    private String text;
    /**
     * Holds every appended piece. The text field caches its toString result.
     */
    private StringBuilder buffer = new StringBuilder();
    private int index;
    private int limit;
    private TextFormat format;
    /**
     * Stays at this starting value until getDoubleValue first runs.
     */
    private double cachedValue = -Double.MAX_VALUE;

    //endregion

    //region Properties

    /**
     * @return the accumulated text
     */
    public String getText() {
        // The string is rebuilt only after an append has cleared the cache.
        if (text == null)
            text = buffer.toString();
        return text;
    }

    /**
     * @return the value at the current index of the format's table, looked up once and cached
     */
    public double getDoubleValue() {
        // The value is read once. Later setIndex or setFormat calls do not change what this method
        // returns.
        if (!valueCached) {
            cachedValue = getFormat().getTable().getValue(getIndex());
            valueCached = true;
        }
        return cachedValue;
    }
    private boolean valueCached = false;

    /**
     * @return the index
     */
    public int getIndex() {
        return index;
    }
    public void setIndex(int value) {
        index = value;
    }

    /**
     * @return the limit
     */
    public int getLimit() {
        return limit;
    }
    public void setLimit(int value) {
        limit = value;
    }

    /**
     * @return the format
     */
    public TextFormat getFormat() {
        return format;
    }
    public void setFormat(TextFormat value) {
        format = value;
    }

    //endregion

    //region Constructors

    /**
     * Initializes a new instance of the <see cref="TextBuilder"/> class.
     */
    public TextBuilder() {
        // Starts with a new TextFormat, and index and limit both 0.
        format = new TextFormat();
        index = 0;
        limit = 0;
    }

    //endregion

    //region Methods

    /**
     * Appends a character.
     * <param name="ch">The character.</param>
     */
    public void appendChar(char ch) {
        buffer.append(ch);
        // Clearing the cache makes the next getText include this character.
        text = null;
    }

    /**
     * Appends a string.
     * <param name="str">The string.</param>
     */
    public void appendString(String str) {
        StringHelper.appendNullable(buffer, str);
        // Clearing the cache makes the next getText include the appended string.
        text = null;
    }

    /**
     * XORs the characters of a string from the end, alternating between two keys.
     * <param name="value">The string to transform.</param>
     * <returns>The transformed string.</returns>
     */
    public static String xorTransform(String value) {
        int startValue1 = (int)(2 << 3) ^ 4;
        int startValue0 = (int)(4 << 4) ^ ((2 << 2) ^ (1));
        int xorValue = (int)(5 << 3) ^ 5;
        // An empty value gives an empty result. A null value throws NullPointerException.
        char[] buffer = new char[value.length()];
        // Work runs from the last character back toward the first.
        int index = buffer.length - 1;
        // i is reassigned from index on each pass. The loop ends either at the break or when index
        // falls below zero.
        for (int i = buffer.length - 1; i >= 0; i = index) {
            int i0 = index--;
            // The last character and every second one before it use xorValue. For "abc", indexes 2
            // and 0 use xorValue and index 1 uses startValue0.
            buffer[i0] = (char)(value.charAt(i0) ^ xorValue);
            if (index < 0)
                break;
            int i1 = index--;
            // Because XOR undoes itself, applying xorTransform twice to a string returns the
            // original string.
            buffer[i1] = (char)(value.charAt(i1) ^ startValue0);
        }
        return new String(buffer);
    }

    //endregion
}
