package com.zennonex.com.spire.doc.packages;

/** What the header of a metafile tells: its bounds in device units and the device resolution. */
public class sprzpk {
    private final sprqgv bounds;
    private final float pixelsPerMillimeter;

    /**
     * The bounds of the picture in device units and the device's size in pixels and in millimetres,
     * from which its resolution follows.
     */
    public sprzpk(sprqgv bounds, sprfpv devicePixels, sprfpv deviceMillimeters) {
        this.bounds = bounds;
        // The check keeps a zero or negative millimetre size from dividing by zero. The fallback
        // is 96 pixels per 25.4 mm, about 3.78 per millimetre.
        this.pixelsPerMillimeter = deviceMillimeters.spr_____5() > 0
                ? devicePixels.spr_____5() / deviceMillimeters.spr_____5() : 96f / 25.4f;
    }

    /** The bounds of the picture in device units. */
    public sprqgv getBounds() {
        return bounds;
    }

    /** Device pixels to the millimetre. */
    public float getPixelsPerMillimeter() {
        return pixelsPerMillimeter;
    }
}
