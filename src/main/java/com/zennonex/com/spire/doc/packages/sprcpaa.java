package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.fields.ShapeObject;

/**
 * The picture descriptor (PICF) that heads picture and form field data in the data stream. Reading
 * it consumes the cbHeader bytes of the header, so the stream then stands at the data.
 */
public class sprcpaa {

    /** The size of the whole structure, header and data (lcb). */
    public int spr__145;

    /** The size of the header (cbHeader); 68 for a picture descriptor. */
    public int spr__13;

    /** The mapping mode of the picture (mfpf.mm): 8 for a metafile, 100 or 102 for a drawing shape. */
    public int spr__132;

    /** The mapping mode as compared with the shape kinds of {@link sprhzaa}. */
    public int spr__14;

    private int widthGoal;
    private int heightGoal;
    private int scaleX;
    private int scaleY;
    private int cropLeft;
    private int cropTop;
    private int cropRight;
    private int cropBottom;

    public sprcpaa(sprtah input) {
        long start = input.spr___4423().getPosition();
        spr__145 = input.spr___2666();
        spr__13 = input.spr___2702();
        // A shorter header leaves mode, goal size, scale and crop at zero, so spr___7435 reports
        // no size.
        if (spr__13 >= 68) {
            spr__132 = input.spr___2621();
            spr__14 = spr__132;
            input.spr___2621(); // xExt
            input.spr___2621(); // yExt
            input.spr___2621(); // swHMF
            // Skips the 14 bytes between the extents and the goal size.
            input.spr___2552(14); // innerHeader
            widthGoal = input.spr___2621();
            heightGoal = input.spr___2621();
            scaleX = input.spr___2702();
            scaleY = input.spr___2702();
            cropLeft = input.spr___2621();
            cropTop = input.spr___2621();
            cropRight = input.spr___2621();
            cropBottom = input.spr___2621();
        }
        // Seeks to start plus cbHeader whatever was read, so the stream stands at the data even
        // when the header is longer or shorter than 68.
        input.spr___4423().setPosition(start + spr__13);
    }

    /** True when the picture has a size to be shown at. */
    public boolean spr___7435() {
        return widthGoal > 0 && heightGoal > 0;
    }

    /** Gives the shape the picture's shown size: the goal size scaled and cropped, in points. */
    public void spr_____6853(ShapeObject shape) {
        // Goal size in twips less the crops, times the scale in thousandths, over 20 twips a
        // point: (2880 - 0 - 0) * 1000 / 1000 / 20 = 144 points.
        double width = (widthGoal - cropLeft - cropRight) * scaleX / 1000.0 / 20.0;
        double height = (heightGoal - cropTop - cropBottom) * scaleY / 1000.0 / 20.0;
        // Crops that use up the goal size give no size, and the shape keeps its own.
        if (width > 0 && height > 0) {
            shape.spr_____2723(width);
            shape.spr_⃡____13(height);
        }
    }
}
