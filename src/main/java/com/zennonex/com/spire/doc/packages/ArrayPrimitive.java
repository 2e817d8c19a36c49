package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** A PDF array: an ordered list of objects. */
public abstract class ArrayPrimitive extends PdfObject {

    /** The element at {@code index}. */
    public abstract PdfObject get(int index);

    /** The number of elements. */
    public abstract int size();

    /** Same as {@link #size()}. */
    public int getCount() {
        return size();
    }

    /** Same as {@link #get(int)}. */
    public PdfObject getElement(int index) {
        return get(index);
    }

    /** The elements as numbers (0 for an element that is not a number). */
    public float[] toFloatArray() {
        // An empty array gives an empty result.
        float[] result = new float[size()];
        for (int i = 0; i < result.length; i++) {
            // Each element goes through CrossReferenceTable.resolve before the type test.
            Object item = CrossReferenceTable.resolve((Object) get(i));
            result[i] = item instanceof PdfNumber ? ((PdfNumber) item).floatValue() : 0f;
        }
        return result;
    }

    /** The array [left bottom right top] of a rectangle given by its corner and size. */
    public static ArrayPrimitive fromRectangle(Rectangle3 rect) {
        // For example, x 10, y 20, width 100 and height 50 give [10 20 110 70].
        List<PdfObject> items = new ArrayList<PdfObject>(4);
        items.add(new PdfNumber(rect.getX()));
        items.add(new PdfNumber(rect.getY()));
        items.add(new PdfNumber(rect.getX() + rect.getWidth()));
        items.add(new PdfNumber(rect.getY() + rect.getHeight()));
        return new ListArray(items);
    }

    /** An array over a list of objects. */
    private static final class ListArray extends ArrayObject {

        private final List<PdfObject> items;

        ListArray(List<PdfObject> items) {
            // The list is kept, not copied, so later changes to it show through get and size.
            this.items = items;
        }

        @Override
        public PdfObject get(int index) {
            return items.get(index);
        }

        @Override
        public int size() {
            return items.size();
        }
    }
}
