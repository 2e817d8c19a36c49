package com.zennonex.com.spire.doc.packages;

/** A region as seen by the drawing layer. */
public interface RegionHandle {

    Object getContent();

    RegionHandle copy();

    boolean containsLayer(Layer layer);

    boolean intersectsLayer(Layer layer);

    /**
     * The union calls change this region and return nothing.
     */
    void unionPath(PathHandle path);

    void unionRegion(RegionHandle region);
}
