package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Hashtable;

/**
 * The context that property sets of one document are made in: it keeps one shared instance of
 * each distinct set, by value.
 */
public class sprxey {
    /** The shared character property sets (sprfvx), each mapped to itself. */
    public final Hashtable spr__10 = new Hashtable();
    /** The shared list level property sets (sprcmx), each mapped to itself. */
    public final Hashtable spr__15 = new Hashtable();

    /**
     * Both tables start empty. Looking up an equal set gives back the one shared instance.
     */
    public sprxey() {
    }
}
