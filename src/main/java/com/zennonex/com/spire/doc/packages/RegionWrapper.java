/*
 * Adapts a RegionShape to the RegionHandle interface. copy wraps content.copy() in a new wrapper.
 * The union methods ignore null arguments and cast the other handle's content to the concrete
 * type. Both layer queries throw instead of answering.
 */
package com.zennonex.com.spire.doc.packages;

public class RegionWrapper implements RegionHandle {

    private RegionShape content;
    
    /**
     * The cast throws ClassCastException for anything other than a RegionShape.
     */
    public void setContent(Object value) {

        this.content = (RegionShape) value;

    }

    @Override
    public Object getContent() {

        return this.content;

    }

    public RegionWrapper() {

        super();

        this.content = new RegionShape();

    }

    private RegionWrapper(RegionShape content) {

        super();

        this.content = content;

    }

    @Override
    public RegionHandle copy() {

        return new RegionWrapper(this.content.copy());

    }

    /**
     * A null layer throws NullPointerException naming "layer"; any other layer throws
     * UnsupportedOperationException.
     */
    @Override
    public boolean containsLayer(Layer l) {

        if (l == null) {

            throw new NullPointerException("layer");

        }

        throw new UnsupportedOperationException();

    }

    @Override
    public boolean intersectsLayer(Layer l) {

        if (l == null) {

            throw new NullPointerException("layer");

        }

        throw new UnsupportedOperationException();

    }

    @Override
    public void unionPath(PathHandle p) {

        if (p == null) {

            return;

        }

        // The path handle's content must be a GlyphPath, or the cast throws.
        this.content.unionPath((GlyphPath) p.getContent());

    }

    @Override
    public void unionRegion(RegionHandle r) {

        if (r == null) {

            return;

        }
        
        this.content.unionRegion((RegionShape) r.getContent());

    }
    
}
