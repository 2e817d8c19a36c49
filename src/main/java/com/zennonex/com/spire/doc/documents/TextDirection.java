package com.zennonex.com.spire.doc.documents;

/**
 * Direction of text in a cell or text box.
 */
public enum TextDirection {
    /**
     * The rotated variants carry no codes; constants are told apart by name.
     */
    Left_To_Right,
    Top_To_Bottom,
    Top_To_Bottom_Rotated,
    Right_To_Left,
    Right_To_Left_Rotated,
    Left_To_Right_Rotated;
}
