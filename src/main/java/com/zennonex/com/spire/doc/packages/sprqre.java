package com.zennonex.com.spire.doc.packages;

/** A rectangle of four 32-bit edges: left (spr_), top (spr__2), right (spr__3), bottom (spr__4). */
public class sprqre {
    public int spr_;
    public int spr__2;
    public int spr__3;
    public int spr__4;

    public sprqre(int left, int top, int right, int bottom) {
        this.spr_ = left;
        this.spr__2 = top;
        this.spr__3 = right;
        this.spr__4 = bottom;
    }

    /** The rectangle as a floating-point rectangle of location and size. */
    public static sprqgv spr___2974(sprqre rect) {
        // Width and height are right minus left and bottom minus top: (10, 20, 30, 50) gives (10,
        // 20, 20, 30). They are not clamped, so they are negative when edges are swapped, and they
        // are taken in int before becoming floats.
        return new sprqgv(rect.spr_, rect.spr__2, rect.spr__3 - rect.spr_, rect.spr__4 - rect.spr__2);
    }
}
