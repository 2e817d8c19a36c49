package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.FieldType;

/** What the field walker knows of switches and of fields whose marks it passes over. */
public final class SwitchRegistry {
    private SwitchRegistry() {
    }

    /** The general switches any field may carry: format, numeric picture and date picture. */
    public static boolean isRegistered(String switchName) {
        if (switchName == null) {
            return false;
        }
        // Only one leading backslash is stripped, so "\\#" and "#" both count.
        String name = switchName.startsWith("\\") ? switchName.substring(1) : switchName;
        return name.equals("*") || name.equals("#") || name.equals("@");
    }

    /** Form fields hold their data in the marks, not in a code to read. */
    public static boolean isIgnoredFieldType(FieldType type) {
        return type == FieldType.Field_Form_Text_Input || type == FieldType.Field_Form_Check_Box
                || type == FieldType.Field_Form_Drop_Down;
    }

    /**
     * The mark must not be null, and only its field type decides.
     */
    public static boolean isIgnoredMark(FieldMarkObject mark) {
        return isIgnoredFieldType(mark.getFieldType());
    }
}
