package com.zennonex.com.spire.doc;

/**
 * Kinds of text form fields; values are the binary format's iTypeTxt codes.
 */
public enum TextFormFieldType {
    Regular_Text(0),
    Number_Text(1),
    Date_Text(2),
    Current_Date_Text(3),
    Current_Time_Text(4),
    Calculation(5);

    private final int value;

    TextFormFieldType(int value) {
        this.value = value;
    }

    /**
     * Returns the constant with the given value, or Regular_Text when none has it.
     */
    public static TextFormFieldType spr_____1384(int value) {
        for (TextFormFieldType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        // Unknown codes fall back to Regular_Text, so different unknown codes all read the same
        // and cannot be told apart.
        return Regular_Text;
    }
}
