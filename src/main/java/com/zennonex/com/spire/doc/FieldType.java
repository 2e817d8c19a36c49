/*
 * Maps each field kind to a fixed int code that getValue returns; the codes are sparse, so they
 * differ from the constants' ordinals.
 */
package com.zennonex.com.spire.doc;

/**
 * Kinds of fields; values are Word's field type numbers.
 */
public enum FieldType {
    /**
     * Uses -1, below every other code.
     */
    Field_None(-1),
    Field_If(7),
    Field_TOC(13),
    Field_Page_Ref(37),
    Field_Merge_Field(59),
    Field_Form_Text_Input(70),
    Field_Form_Check_Box(71),
    Field_Form_Drop_Down(83),
    Field_Hyperlink(88);

    private final int value;

    FieldType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
