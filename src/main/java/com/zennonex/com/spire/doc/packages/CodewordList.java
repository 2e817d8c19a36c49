package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.List;

/** A list of codeword values or bar widths. */
public class CodewordList extends List<Integer> {

    /**
     * A fixed serial version keeps serialized lists readable after the class changes.
     */
    private static final long serialVersionUID = 1L;

    public CodewordList() {
        super();
    }

    public CodewordList(Iterable<? extends Integer> values) {
        super(values);
    }
}
