/*
 * Holds the frame settings of a framed paragraph under four integer keys, 1 to 4: horizontal and
 * vertical anchor and horizontal and vertical position. The anchor getters cast the stored value
 * directly, while the position getters fall back to None when nothing of their type is stored. The
 * spr_ methods are thin wrappers that expose the positions as integer codes or set them.
 */
package com.zennonex.com.spire.doc.formatting;

import com.zennonex.com.spire.doc.HorizontalPosition;
import com.zennonex.com.spire.doc.VerticalPosition;
import com.zennonex.com.spire.doc.documents.FrameHorzAnchor;
import com.zennonex.com.spire.doc.documents.FrameVertAnchor;
import com.zennonex.com.spire.doc.documents.xml.DocumentSerializable;

/** The frame of a framed paragraph: its anchors and positions. */
public class FrameFormat extends FormatBase {

    private static final int KEY_HORIZONTAL_ANCHOR = 1;
    private static final int KEY_VERTICAL_ANCHOR = 2;
    private static final int KEY_HORIZONTAL_POSITION = 3;
    private static final int KEY_VERTICAL_POSITION = 4;

    public FrameFormat() {
    }

    public FrameFormat(DocumentSerializable owner) {
        super(owner);
    }

    public FrameHorzAnchor getHorizontalAnchor() {
        // Cast straight from the stored value: null comes through as null, and a value of another
        // type would throw ClassCastException.
        return (FrameHorzAnchor) getPropertyValue(KEY_HORIZONTAL_ANCHOR);
    }

    public void setHorizontalAnchor(FrameHorzAnchor value) {
        setPropertyValue(KEY_HORIZONTAL_ANCHOR, value);
    }

    public FrameVertAnchor getVerticalAnchor() {
        return (FrameVertAnchor) getPropertyValue(KEY_VERTICAL_ANCHOR);
    }

    public void setVerticalAnchor(FrameVertAnchor value) {
        setPropertyValue(KEY_VERTICAL_ANCHOR, value);
    }

    public HorizontalPosition getHorizontalPosition() {
        // The instanceof test turns both an unset key and a value of another type into
        // HorizontalPosition.None, so callers never receive null.
        Object value = getPropertyValue(KEY_HORIZONTAL_POSITION);
        return value instanceof HorizontalPosition ? (HorizontalPosition) value : HorizontalPosition.None;
    }

    public void setHorizontalPosition(HorizontalPosition value) {
        setPropertyValue(KEY_HORIZONTAL_POSITION, value);
    }

    public VerticalPosition getVerticalPosition() {
        Object value = getPropertyValue(KEY_VERTICAL_POSITION);
        return value instanceof VerticalPosition ? (VerticalPosition) value : VerticalPosition.None;
    }

    public void setVerticalPosition(VerticalPosition value) {
        setPropertyValue(KEY_VERTICAL_POSITION, value);
    }

    /** The code of the horizontal position; 0 for none. */
    public int spr_____1182() {
        // Relies on getHorizontalPosition never returning null; an unset position gives the code
        // of None.
        return getHorizontalPosition().getValue();
    }

    /** Sets the horizontal position. */
    public void spr_____3631(HorizontalPosition value) {
        setHorizontalPosition(value);
    }

    /** The code of the vertical position; 0 for none. */
    public int spr_____1156() {
        // As with the horizontal code, an unset or mistyped position gives the code of
        // VerticalPosition.None.
        return getVerticalPosition().getValue();
    }

    /** Sets the vertical position. */
    public void spr_____3692(VerticalPosition value) {
        setVerticalPosition(value);
    }
}
