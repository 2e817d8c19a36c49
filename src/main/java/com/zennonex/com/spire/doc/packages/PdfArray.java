package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** A PDF array: an ordered list of objects. */
public class PdfArray extends PdfObject implements sprpte {

    private final List<PdfObject> items = new ArrayList<PdfObject>();

    public PdfArray() {
    }

    /**
     * int values become integer numbers; float and double ones become reals, which changes how
     * they are written.
     */
    public PdfArray(int[] values) {
        for (int v : values) {
            items.add(new PdfNumber(v));
        }
    }

    public PdfArray(float[] values) {
        for (float v : values) {
            items.add(new PdfNumber(v));
        }
    }

    public PdfArray(double[] values) {
        for (double v : values) {
            items.add(new PdfNumber(v));
        }
    }

    /** The rectangle as [left bottom right top]. */
    public static PdfArray fromRectangle(Rectangle3 r) {
        return new PdfArray(new float[] { r.getLeft(), r.getTop(), r.getRight(), r.getBottom() });
    }

    public void add(PdfObject item) {
        items.add(item);
    }

    /** Adds two items in turn (as a key and its value in a W array). */
    public void addEntry(PdfObject first, PdfObject second) {
        // Appended one after the other, so the pair stays adjacent.
        items.add(first);
        items.add(second);
    }

    public PdfObject get(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }

    private float number(int index) {
        // References are followed before the type check; anything that is not a number reads as 0.
        PdfObject item = ObjectResolver.resolve(items.get(index));
        return item instanceof PdfNumber ? ((PdfNumber) item).floatValue() : 0f;
    }

    /** The numbers of the array; an item that is not a number counts as 0. */
    public float[] toFloatArray() {
        float[] result = new float[items.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = number(i);
        }
        return result;
    }

    public float[] toFloats() {
        return toFloatArray();
    }

    public int[] toIntArray() {
        int[] result = new int[items.size()];
        for (int i = 0; i < result.length; i++) {
            // The cast truncates toward zero: 2.9 gives 2, and -2.9 gives -2.
            result[i] = (int) number(i);
        }
        return result;
    }

    /** The rectangle given by two opposite corners [x1 y1 x2 y2], normalised. */
    public Rectangle3 toRectangle() {
        // Fewer than four items give a default rectangle; extra items are ignored.
        if (items.size() < 4) {
            return new Rectangle3();
        }
        float x1 = number(0);
        float y1 = number(1);
        float x2 = number(2);
        float y2 = number(3);
        // The corners may come in any order: [10 20 0 5] gives x 0, y 5, width 10, height 15.
        return new Rectangle3(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public Rectangle3 getBounds() {
        return toRectangle();
    }

    @Override
    public int spr___2026() {
        return size();
    }

    @Override
    public sprsi spr____106(int index) {
        return get(index);
    }

    @Override
    public sprqgv spr___3078() {
        Rectangle3 r = toRectangle();
        return new sprqgv(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    @Override
    public java.util.Iterator<Object> iterator() {
        // A read-only view, so remove through this iterator throws.
        return java.util.Collections.<Object>unmodifiableList(items).iterator();
    }
}
