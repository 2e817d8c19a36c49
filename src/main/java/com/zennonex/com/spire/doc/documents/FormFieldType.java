package com.zennonex.com.spire.doc.documents;

/**
 * Kinds of form fields; values are the binary format's iType codes.
 */
public enum FormFieldType {
    Text_Input(0),
    Check_Box(1),
    Drop_Down(2);

    private final int value;

    FormFieldType(int value) {
        this.value = value;
    }

    /**
     * Returns the constant with the given value, or Text_Input when none has it.
     */
    public static FormFieldType spr_____1810(int value) {
        // Linear scan over three constants; the first with a matching code wins.
        for (FormFieldType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        // Unknown codes, e.g. 7 or -1, give Text_Input instead of throwing.
        return Text_Input;
    }
}
