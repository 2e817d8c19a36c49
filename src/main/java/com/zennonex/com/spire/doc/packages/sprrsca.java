package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** The revision save ids of a document: the id of its first save and those of every save. */
public class sprrsca {

    private int root;
    private final List<Integer> ids = new ArrayList<Integer>();

    /** Sets the id of the first save. */
    public void spr_____19424(int value) {
        root = value;
    }

    /** Adds the id of a save. */
    public void spr_____19425(int value) {
        ids.add(Integer.valueOf(value));
    }
}
