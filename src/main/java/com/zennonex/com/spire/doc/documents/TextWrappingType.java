package com.zennonex.com.spire.doc.documents;

/**
 * Sides text wraps on; values are Word's wrap side numbers.
 */
public enum TextWrappingType {
    Both(0),
    Left(1),
    Right(2),
    Largest(3);

    private final int value;

    TextWrappingType(int value) {
        this.value = value;
    }

    /**
     * Turns a stored wrap side, a constant of this type or its number, into the constant.
     */
    public static TextWrappingType toCode(Object value) {
        if (value instanceof TextWrappingType) {
            return (TextWrappingType) value;
        }
        if (value instanceof Number) {
            // Any Number is accepted; intValue truncates, so 2.7 becomes 2, which is Right.
            int code = ((Number) value).intValue();
            for (TextWrappingType item : values()) {
                if (item.value == code) {
                    return item;
                }
            }
        }
        // Null, other types and unknown numbers all give Both.
        return Both;
    }
}
