package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;

/** An entry of the DataSpaceMap stream: the names of the referenced streams and the data space they use. */
public class DataSpaceMapEntry {

    /**
     * The list starts empty, and the reader fills it.
     */
    public ArrayList names = new ArrayList();

    public String dataSpaceName;
}
