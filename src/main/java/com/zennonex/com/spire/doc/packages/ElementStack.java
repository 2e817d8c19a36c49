package com.zennonex.com.spire.doc.packages;

/**
 * A stack that keeps the objects it pops, so a push can hand back the object that stood at the new
 * top before and it can be used again.
 */
public class ElementStack {

    private Object[] items = new Object[0];
    private final int growth;
    private int size;
    /**
     * The count of places ever filled. Places from size up to used hold popped objects kept for
     * reuse.
     */
    private int used;

    /** A stack that grows by the given number of places. */
    public ElementStack(int growth) {
        // At least 1, so growing always makes the array longer.
        this.growth = Math.max(1, growth);
    }

    public int size() {
        return size;
    }

    /** Adds a place on top: returns the object kept there from before, or null. */
    public Object push() {
        // The array grows only when there is no kept place above the top. With growth 4, lengths
        // go 0, 4, 8.
        if (size == used) {
            if (used == items.length) {
                Object[] grown = new Object[items.length + growth];
                System.arraycopy(items, 0, grown, 0, used);
                items = grown;
            }
            used++;
        }
        // A place never used before gives null; the caller then puts its new object there with
        // set.
        return items[size++];
    }

    /** Removes the top place and returns its object, which is kept for a later push. */
    public Object pop() {
        if (size == 0) {
            return null;
        }
        return items[--size];
    }

    /** The object at the index, or null when the index is past the top. */
    public Object getNodeAt(int index) {
        return index >= 0 && index < size ? items[index] : null;
    }

    /** Puts the object at the index (below the top). */
    public void set(int index, Object item) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        // Only places up to the current top can be set; the object stays there after a pop for a
        // later push.
        items[index] = item;
    }
}
