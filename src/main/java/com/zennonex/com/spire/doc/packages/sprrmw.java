package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.fields.TextRange;

import java.util.ArrayList;
import java.util.List;

/** Gathers the runs of a saved document that carry the character property the save visitor hands over. */
public class sprrmw {

    private final sprejw visitor;
    private final spricba saveInfo;
    private final List<TextRange> runs = new ArrayList<TextRange>();
    private boolean done;

    public sprrmw(sprejw visitor, spricba saveInfo) {
        this.visitor = visitor;
        this.saveInfo = saveInfo;
    }

    /** At a run with the property. */
    public void spr_____19192(TextRange run) {
        // Runs handed over after spr_____8832 are ignored. The list keeps arrival order and any
        // duplicates.
        if (!done) {
            runs.add(run);
        }
    }

    /** Ends the gathering. */
    public void spr_____8832() {
        // Nothing ever clears done, so an instance gathers only once.
        done = true;
    }
}
