package com.zennonex.com.spire.doc.packages;

/** Searches of the layout tree. */
public class NodeSearch {

    /**
     * The first node of the given class met walking from {@code start} through its descendants and
     * then its following siblings, depth first; or null.
     */
    public static <T> T findFirst(LayoutNode start, Class<T> type) {
        for (LayoutNode node = start; node != null; node = node.nextItem()) {
            if (type.isInstance(node)) {
                return type.cast(node);
            }
            T found = findFirst(node.firstItem(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
