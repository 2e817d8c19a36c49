package com.zennonex.com.spire.doc;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;

/** The document variables, by name. */
public class VariableCollection {

    private final Dictionary<String, String> items = new Dictionary<String, String>();

    /** The variables, by name. */
    public Dictionary<String, String> spr___4474() {
        // Returns the live dictionary, so changes made through it change the variables.
        return items;
    }
}
