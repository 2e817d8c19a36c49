package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A block of page elements kept in the order they were added, with the box that covers them all.
 */
public class ElementBlock extends PageElement implements Iterable<ElementWrapper> {
    private final ArrayList<PageElement> elements = new ArrayList<PageElement>();
    private Rectangle3 bounds = new Rectangle3();

    public ElementBlock() {
    }

    public void add(PageElement element) {
        elements.add(element);
        // The box is recomputed from all elements on every add.
        updateBounds();
    }

    public int getCount() {
        return elements.size();
    }

    public PageElement get(int index) {
        return elements.get(index);
    }

    /** Recomputes the box from the elements (an empty block has an empty box). */
    public void updateBounds() {
        Rectangle3 box = null;
        for (PageElement element : elements) {
            Rectangle3 b = element.getBounds();
            // Elements without a box add nothing to the block's box.
            if (b == null) {
                continue;
            }
            // The first box is copied, not shared with the element.
            box = box == null ? new Rectangle3(b.getX(), b.getY(), b.getWidth(), b.getHeight()) : Rectangle3.union(box, b);
        }
        bounds = box == null ? new Rectangle3() : box;
    }

    /** Wrappers of the elements, in order. */
    @Override
    public Iterator<ElementWrapper> iterator() {
        final Iterator<PageElement> it = elements.iterator();
        return new Iterator<ElementWrapper>() {
            public boolean hasNext() {
                return it.hasNext();
            }

            public ElementWrapper next() {
                // A new wrapper is made on every call to next. remove is not supported.
                return new ElementWrapper(it.next());
            }
        };
    }

    @Override
    public String getText() {
        StringBuilder text = new StringBuilder();
        for (PageElement element : elements) {
            text.append(element.getText());
        }
        return text.toString();
    }

    /** The font styles shared by all the elements. */
    @Override
    public FontFlags getFlags() {
        // An empty block reports REGULAR rather than every flag set.
        if (elements.isEmpty()) {
            return FontFlags.REGULAR;
        }
        // -1 has all bits set, so the AND keeps only the flags every element has. For example,
        // bold|italic and bold gives bold.
        int value = -1;
        for (PageElement element : elements) {
            value &= element.getFlags().getValue();
        }
        return FontFlags.fromValue(value);
    }

    @Override
    public Rectangle3 getBounds() {
        return bounds;
    }

    /** The origin of the first element, or the corner of the box when empty. */
    @Override
    public PointF getOrigin() {
        if (!elements.isEmpty()) {
            return elements.get(0).getOrigin();
        }
        return new PointF(bounds.getX(), bounds.getY());
    }

    @Override
    public void setLocation(PointF value) {
        PointF origin = getOrigin();
        // The block moves by the difference, so the first element's origin lands on value and the
        // others keep their relative positions.
        offset(new PointF(value.getX() - origin.getX(), value.getY() - origin.getY()));
    }

    @Override
    public void offset(PointF delta) {
        for (PageElement element : elements) {
            element.offset(delta);
        }
        // An empty block only moves its box; otherwise the box is recomputed from the moved
        // elements.
        if (elements.isEmpty()) {
            bounds.offset(delta.getX(), delta.getY());
        } else {
            updateBounds();
        }
    }

    @Override
    public void paint(Page targetPage) {
        for (PageElement element : elements) {
            element.paint(targetPage);
        }
    }
}
