package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;

/** The properties of a custom XML element or smart tag, in order. */
public class sprtaaa extends ArrayList<sprnxz> {
    /**
     * Fixed version id for Java serialization of the list.
     */
    private static final long serialVersionUID = 1L;
}
