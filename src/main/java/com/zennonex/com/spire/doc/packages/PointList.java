/*
 * An ordered, index-addressed list of IntPoint vertices backed by an ArrayList; copy and equality
 * work on the point sequence, comparing the points in order.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.Arrays;

/** A growable list of integer points: the vertices of a polygon. */
public class PointList {
    private final ArrayList<IntPoint> items;

    public PointList() {
        items = new ArrayList<>();
    }

    public PointList(IntPoint[] points) {
        // Copying the Arrays.asList view into a new ArrayList detaches this list from the caller's
        // array, so later writes to that array do not show here.
        items = new ArrayList<>(Arrays.asList(points));
    }

    public int size() {
        return items.size();
    }

    public IntPoint get_Item(int index) {
        return items.get(index);
    }

    public void set_Item(int index, IntPoint value) {
        items.set(index, value);
    }

    public void add(IntPoint point) {
        items.add(point);
    }

    public void insertItem(int index, IntPoint point) {
        // Later points shift one place right; index may equal size() to append.
        items.add(index, point);
    }

    public void removeAt(int index) {
        items.remove(index);
    }

    /** A new list holding the same points. */
    public PointList copy() {
        PointList result = new PointList();
        result.items.addAll(items);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Order matters: the same points in another order are not equal.
        return obj instanceof PointList && ((PointList) obj).items.equals(items);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }
}
