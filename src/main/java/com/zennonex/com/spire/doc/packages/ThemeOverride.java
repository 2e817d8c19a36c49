package com.zennonex.com.spire.doc.packages;

import java.util.LinkedHashMap;
import java.util.Map;

/** The theme colours a chart part sets over the document theme, by colour name. */
public class ThemeOverride {

    /** The colours of the overriding colour scheme, keyed by their element name (accent1, dk1, ...). */
    public Map<String, ColorValue> colors = new LinkedHashMap<String, ColorValue>();
}
