package com.zennonex.com.spire.doc.packages;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * A container line parts are laid out in (a column, a cell, a text box), with its type and width,
 * and the parts each part was laid out under when it was put in.
 */
public class PartContainer extends ColumnBand {
    private final int elementType;
    private final int width;
    /**
     * Keyed by identity, so equal but distinct parts keep separate entries.
     */
    private final Map<FlowPart, ColumnItem> parents = new IdentityHashMap<FlowPart, ColumnItem>();

    /**
     * @param elementType the type of the container (2 a story, 16 a text box or cell)
     * @param width the width of the container
     */
    public PartContainer(int elementType, int width) {
        this.elementType = elementType;
        this.width = width;
    }

    public int getElementType() {
        return elementType;
    }

    public int getWidth() {
        return width;
    }

    /** Records a part put in the container, with the part it lies under. */
    public void addPart(FlowPart part) {
        // Adding the same part again replaces its recorded parent with its current one.
        parents.put(part, part.getParentPart());
        part.setContainer(this);
        part.setOriginalContainer(this);
    }

    /** The part the given part lay under when it was put in the container. */
    public ColumnItem getParentOf(FlowPart part) {
        // containsKey rather than a null check: a part recorded with a null parent still gives
        // null. A part never added gives its current parent.
        return parents.containsKey(part) ? parents.get(part) : part.getParentPart();
    }
}
