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

    /** True when the ids of the saves are in increasing order with none twice. */
    public boolean spr___542() {
        // Only neighbours are compared. An empty or one-id list counts as ordered, and equal
        // neighbours give false.
        for (int i = 1; i < ids.size(); i++) {
            if (ids.get(i - 1).intValue() >= ids.get(i).intValue()) {
                return false;
            }
        }
        return true;
    }

    /** The ids of the saves, as a list that can be put in order. */
    public IdList spr_____19421() {
        // Each call gives a new view over the same list, so sorting through the view reorders this
        // set's ids.
        return new IdList();
    }

    /** The ids of the saves of the enclosing set. */
    public class IdList {

        /** Sorts the ids in increasing order; returns this list. */
        public IdList spr______613() {
            java.util.Collections.sort(ids);
            return this;
        }

        /** Drops the repeats of an id from the sorted ids. */
        public void spr_____12708() {
            // Walks backward so that a removal does not shift entries still to be checked. Only
            // adjacent repeats are dropped, so sort first.
            for (int i = ids.size() - 1; i > 0; i--) {
                if (ids.get(i).equals(ids.get(i - 1))) {
                    ids.remove(i);
                }
            }
        }
    }

    /** Adds the id of a save. */
    public void spr_____19425(int value) {
        ids.add(Integer.valueOf(value));
    }
}
