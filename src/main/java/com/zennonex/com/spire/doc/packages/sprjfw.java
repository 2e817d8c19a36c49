package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.fields.omath.OfficeMath;
import com.zennonex.com.spire.ms.System.Collections.Hashtable;

/**
 * Gathers the equations of a saved document: every equation with its number (in the order met), and
 * apart the equations shown on their own line.
 */
public class sprjfw {

    private final Document document;
    private final spricba.Options options;
    private final Hashtable equations = new Hashtable();
    private final Hashtable displayEquations = new Hashtable();
    /**
     * The number of equations started and not yet ended. Only an equation started at depth 0 gets
     * a number.
     */
    private int depth;
    private boolean done;

    public sprjfw(Document document, spricba.Options options) {
        this.document = document;
        this.options = options;
    }

    /** The equations met, each with its number. */
    public Hashtable spr_____8827() {
        return equations;
    }

    /** The equations shown on their own line, each with its number. */
    public Hashtable spr_____8851() {
        return displayEquations;
    }

    /** At the start of an equation: numbers the outermost ones. */
    public void spr_____13377(OfficeMath officeMath, sprejw visitor) {
        // Once spr_____8832 has run, starts are ignored and leave depth as it is.
        if (done) {
            return;
        }
        // Depth goes up on every start, repeats included. Numbers run from 1 in the order met, and
        // an equation already numbered keeps its number. For example, outer A is 1, an equation
        // nested in A gets none, and the next outer one is 2.
        if (depth++ == 0 && !equations.containsKey(officeMath)) {
            Integer number = Integer.valueOf(equations.size() + 1);
            equations.put(officeMath, number);
            // A display equation shares its number with the full table.
            if (officeMath.isDisplayMode()) {
                displayEquations.put(officeMath, number);
            }
        }
    }

    /** At the end of an equation. */
    public sprbsca spr_____13372(OfficeMath officeMath, sprejw visitor) {
        // The guard keeps depth at 0 or above when ends come without starts.
        if (depth > 0) {
            depth--;
        }
        return sprbsca.spr__5;
    }

    /** Ends the gathering. */
    public void spr_____8832() {
        done = true;
        depth = 0;
    }
}
