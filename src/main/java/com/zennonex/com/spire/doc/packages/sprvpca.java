package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;

/** A compatibility setting kept by name, namespace uri and value. */
public class sprvpca {

    /** The compatibility settings of a document. */
    public static class Collection extends ArrayList<sprvpca> {
        /**
         * Keeps settings in the order they were added. Duplicates are allowed.
         */
        private static final long serialVersionUID = 1L;

        /** Adds a setting. */
        public void spr_____13550(sprvpca setting) {
            add(setting);
        }
    }

    private final String name;
    private final String uri;
    private final String value;

    public sprvpca(String name, String uri, String value) {
        this.name = name;
        this.uri = uri;
        this.value = value;
    }

    @Override
    public String toString() {
        // Name "a", uri "u" and value "v" give "a{u}=v". A null field prints as "null".
        return name + "{" + uri + "}=" + value;
    }
}
