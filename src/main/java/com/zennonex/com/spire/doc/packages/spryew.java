package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.fields.TextRange;
import com.zennonex.com.spire.doc.interfaces.ICompositeObject;
import com.zennonex.com.spire.ms.System.Collections.Hashtable;

/** Gathers the fonts the text of a document uses, each with the number of runs in it. */
public class spryew {

    /** Counts the font of each run of the document into {@code collected} and adds it to {@code fonts} when given. */
    public void spr_____23971(Document doc, sprmga fonts, Hashtable collected) {
        visit(doc, fonts, collected);
    }

    /**
     * Depth first: a run is counted before the children of a composite are visited.
     */
    private static void visit(DocumentObject node, sprmga fonts, Hashtable collected) {
        if (node instanceof TextRange) {
            String name = ((TextRange) node).getCharacterFormat().getFontName();
            // Runs with a null or empty font name are neither counted nor added.
            if (name != null && !name.isEmpty()) {
                Object count = collected.get(name);
                // A name met in three runs ends with the count 3.
                collected.put(name, Integer.valueOf(count == null ? 1 : ((Integer) count).intValue() + 1));
                // fonts may be null; collected may not.
                if (fonts != null) {
                    fonts.add(name);
                }
            }
        }
        if (node instanceof ICompositeObject) {
            // The children are copied into a list before any is visited, so the walk goes over a
            // snapshot.
            java.util.List<DocumentObject> children = new java.util.ArrayList<DocumentObject>();
            for (Object child : ((ICompositeObject) node).getChildObjects()) {
                children.add((DocumentObject) child);
            }
            for (DocumentObject child : children) {
                visit(child, fonts, collected);
            }
        }
    }
}
