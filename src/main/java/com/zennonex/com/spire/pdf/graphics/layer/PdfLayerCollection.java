package com.zennonex.com.spire.pdf.graphics.layer;

import java.util.ArrayList;
import java.util.List;

/** The optional-content layers of a document, in order. */
public class PdfLayerCollection {
    private final List<PdfLayer> layers = new ArrayList<PdfLayer>();

    public void add(PdfLayer layer) {
        layers.add(layer);
    }

    public int getCount() {
        return layers.size();
    }

    public PdfLayer get(int index) {
        return layers.get(index);
    }
}
