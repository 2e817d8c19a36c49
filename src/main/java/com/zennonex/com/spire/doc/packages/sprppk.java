package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** A fixed page: its size and the canvases drawn on it. */
public class sprppk {
    private final float width;
    private final float height;
    private final List<Object> children = new ArrayList<>();

    public sprppk(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** The width. */
    public float spr_____5() {
        return width;
    }

    /** The height. */
    public float spr___555() {
        return height;
    }

    /** Adds a canvas. */
    public void spr___15313(sprpfk canvas) {
        children.add(canvas);
    }

    /** The number of children. */
    public int spr___2026() {
        return children.size();
    }

    /** The child at the index. */
    public Object spr____106(int index) {
        return children.get(index);
    }
}
