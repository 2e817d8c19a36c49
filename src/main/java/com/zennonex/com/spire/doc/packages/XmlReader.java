package com.zennonex.com.spire.doc.packages;

/**
 * Reads a DrawingML part element by element: isAt steps through the child elements of the element of
 * the given name, nextChild through the attributes of the current element. The work is done by the
 * part reader it extends.
 */
public class XmlReader extends sprkaaa {

    /** Reads the XML in the stream, from its current position. */
    public XmlReader(DataStream stream) {
        super(stream);
    }

    /** Moves to the next child element of the element of the name; false (back on it) at its end. */
    public boolean isAt(String parentName) {
        return spr___11071(parentName);
    }

    /** Moves to the next child element of the element of the name, whatever content it holds. */
    public boolean isAtNode(String parentName, NodeKind kind) {
        return spr___11071(parentName);
    }

    /** Moves to the next attribute of the current element. */
    public boolean nextChild() {
        return spr___11085();
    }

    /** Moves back from the attributes to their element. */
    public void moveToElement() {
        spr___11091();
    }

    /** The local name of the current attribute, or of the current element. */
    public String getLocalName() {
        return spr___4676();
    }

    /** The value of the current attribute, or the text of the current element. */
    public String getValue() {
        return spr____116();
    }

    /** Same as {@link #getValue()}. */
    public String getStringValue() {
        return spr____116();
    }

    /** The text of a value without surrounding blanks. */
    public String getRawValue(String value) {
        return value == null ? "" : value.trim();
    }

    /** The markup of the current element. */
    public String getTextValue() {
        return spr___11072();
    }

    /** The current value as an integer (0 when it is not one). */
    public int getIntValue() {
        return spr___11077();
    }

    /** The current value as on/off. */
    public boolean getBoolValue() {
        return spr___11075();
    }

    /** Passes over the current element or attribute. */
    public void skip() {
        spr___11086();
    }

    /** Passes over the current element. */
    public void skipElement() {
        spr_____13277();
    }
}
