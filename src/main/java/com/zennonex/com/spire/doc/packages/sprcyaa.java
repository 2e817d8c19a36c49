package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.documents.HorizontalOrigin;
import com.zennonex.com.spire.doc.documents.TextWrappingStyle;
import com.zennonex.com.spire.doc.documents.VerticalOrigin;
import com.zennonex.com.spire.doc.fields.shape.ShapeBase;

/** The anchor of a floating drawing object (FSPA): its shape id, bounds and wrapping. */
public class sprcyaa {

    /** The id of the shape. */
    public int spr__12;

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final int flags;

    /**
     * @param shapeId the shape id (spid)
     * @param left the left edge in twips (xaLeft)
     * @param top the top edge in twips (yaTop)
     * @param right the right edge in twips (xaRight)
     * @param bottom the bottom edge in twips (yaBottom)
     * @param flags the 16 bits that follow the bounds (fHdr, bx, by, wr, wrk, fRcaSimple, fBelowText, fAnchorLock)
     */
    public sprcyaa(int shapeId, int left, int top, int right, int bottom, int flags) {
        this.spr__12 = shapeId;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.flags = flags;
    }

    /**
     * Gives the shape the anchor's place, size and wrapping. Files of later versions keep the
     * position origins in the shape's own properties, so they are set here only for older files.
     */
    public void spr_____7152(ShapeBase shape, boolean newerFormat) {
        // Twips to points, 20 to a point: 1440 gives 72.
        shape.setLeftValue(left / 20.0);
        shape.setTopValue(top / 20.0);
        // Sizes are edge differences, so reversed edges give negative sizes.
        shape.setWidthValue((right - left) / 20.0);
        shape.setHeightValue((bottom - top) / 20.0);

        if (!newerFormat) {
            // bx is held in bits 1-2 and by in bits 3-4. The values 0 and 3 fall back to the
            // margin.
            int bx = (flags >> 1) & 3;
            int by = (flags >> 3) & 3;
            shape.setHorizontalOrigin(bx == 1 ? HorizontalOrigin.Page : bx == 2 ? HorizontalOrigin.Column : HorizontalOrigin.Margin);
            shape.setVerticalOrigin(by == 1 ? VerticalOrigin.Page : by == 2 ? VerticalOrigin.Paragraph : VerticalOrigin.Margin);
        }

        // wr is held in bits 5-8, and 0x4000 is the fBelowText bit.
        int wr = (flags >> 5) & 0xf;
        boolean belowText = (flags & 0x4000) != 0;
        TextWrappingStyle style;
        switch (wr) {
            case 1:
                style = TextWrappingStyle.Top_And_Bottom;
                break;
            // Both 0 and 2 give square wrapping.
            case 0:
            case 2:
                style = TextWrappingStyle.Square;
                break;
            case 4:
                style = TextWrappingStyle.Tight;
                break;
            case 5:
                style = TextWrappingStyle.Through;
                break;
            // 3 and any other value mean no wrapping: behind the text when fBelowText is set, else
            // in front.
            default:
                style = belowText ? TextWrappingStyle.Behind : TextWrappingStyle.In_Front_Of_Text;
                break;
        }
        shape.setTextWrappingStyle(style);
    }
}
