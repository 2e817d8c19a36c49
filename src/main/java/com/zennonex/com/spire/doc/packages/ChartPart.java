package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Map;

/** A chart part: the data sequences its charts refer to by cell reference, and the part it sits in. */
public class ChartPart {

    private final ChartPart parent;
    private final Map<String, DataSequence> sequences = new HashMap<String, DataSequence>();

    public ChartPart(ChartPart parent) {
        this.parent = parent;
    }

    /** The part this one sits in, or null. */
    public ChartPart getParent() {
        return parent;
    }

    /** Keeps a sequence under its cell reference (Sheet1!$A$1:$A$3). */
    public void addSequence(String reference, DataSequence sequence) {
        sequences.put(reference, sequence);
    }

    /** The sequence kept under the reference, or null when there is none. */
    public DataSequence findSequence(String reference) {
        return sequences.get(reference);
    }
}
