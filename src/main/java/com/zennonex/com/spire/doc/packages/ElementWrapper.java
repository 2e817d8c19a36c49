package com.zennonex.com.spire.doc.packages;

/** Holds an element of a page together with its placed content, for sorting and grouping. */
public class ElementWrapper {

    /** The geometry of a placed element. */
    public interface Content {

        Rectangle3 getBounds();

        PointF getLocation();

        PointF getCenter();

        /** The point the element hangs from (its baseline origin). */
        PointF getAnchor();

        /** How far the element reaches below its anchor. */
        float getDepth();
    }

    private Object element;
    private Content content;

    /** Wraps an element that is its own content (or has none). */
    public ElementWrapper(Object element) {
        // An element that implements Content is its own content; otherwise there is no content.
        this(element, element instanceof Content ? (Content) element : null);
    }

    public ElementWrapper(Object element, Content content) {
        this.element = element;
        this.content = content;
    }

    /** The element, as the type the caller expects, or null once released. */
    @SuppressWarnings("unchecked")
    public <T> T getElement() {
        // The cast is unchecked, so a wrong T fails at the caller's assignment, not here.
        return (T) element;
    }

    /** The placed content of the element, or null. */
    public Content getContent() {
        return content;
    }

    /** Drops the references to the element and its content. */
    public void release() {
        // Afterwards both getters return null.
        element = null;
        content = null;
    }
}
