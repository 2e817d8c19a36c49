package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;

/** The colours of a DrawingML colour list (such as a duotone), in order. */
public class ColorList extends ArrayList<ColorProperties> {
}
