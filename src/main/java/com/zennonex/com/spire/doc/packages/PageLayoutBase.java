package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.List;

/**
 * Base of the page layout builders: holds the graphics objects of one page.
 */
public abstract class PageLayoutBase {
    private final List<GraphicsObject> graphicsObjects;

    protected PageLayoutBase(List<GraphicsObject> graphicsObjects) {
        // The list is kept as given, and the getter returns this same list, so changes through
        // either reach the layout.
        this.graphicsObjects = graphicsObjects;
    }

    public List<GraphicsObject> getGraphicsObjects() {
        return graphicsObjects;
    }
}
