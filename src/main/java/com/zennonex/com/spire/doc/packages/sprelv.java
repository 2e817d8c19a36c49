package com.zennonex.com.spire.doc.packages;

import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.List;

/** The font families installed on the system. */
public class sprelv {
    /** The installed families. */
    public List<sprutv> spr___15593() {
        // A new list on each call, in the order the graphics environment reports the family names.
        List<sprutv> families = new ArrayList<>();
        for (String name : GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames()) {
            families.add(new sprutv(name));
        }
        return families;
    }
}
