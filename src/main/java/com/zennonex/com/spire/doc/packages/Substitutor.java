package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;

/** Replaces a character code the font lacks: appends the code to try instead to the list. */
public interface Substitutor {

    /** Looks at the last code of the list and appends its substitute, if there is one. */
    void apply(ArrayList codes);
}
