package com.zennonex.com.spire.doc.packages;

/** An Indexed colour space of the page renderer: one component that indexes a table of base colours. */
public class sprnxh extends sprkyh {

    /**
     * All behaviour comes from the base class, which is given the composite space.
     */
    public sprnxh(CompositeColorSpace space) {
        super(space);
    }
}
