package com.zennonex.com.spire.doc.packages;

/** A box given by its lower left and upper right corners. */
public class sprtdk {
    public final double llx;
    public final double lly;
    public final double urx;
    public final double ury;

    /**
     * The corners are stored as given; nothing checks that llx <= urx or lly <= ury.
     */
    public sprtdk(double llx, double lly, double urx, double ury) {
        this.llx = llx;
        this.lly = lly;
        this.urx = urx;
        this.ury = ury;
    }
}
