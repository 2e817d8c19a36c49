package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.documents.StructureDocumentTag;

import java.util.ArrayList;
import java.util.List;

/** Gathers the content controls of a saved document in the order met. */
public class sprxfw {

    private final spricba saveInfo;
    private final List<StructureDocumentTag> tags = new ArrayList<StructureDocumentTag>();

    public sprxfw(spricba saveInfo) {
        this.saveInfo = saveInfo;
    }

    /** At the start of the document. */
    public void spr_____4217(Document doc) {
        // Clearing here lets one gatherer serve several documents without mixing their controls.
        tags.clear();
    }

    /** At a content control. */
    public void spr_____23458(StructureDocumentTag sdt) {
        // Duplicates are kept, so a control met twice is listed twice.
        tags.add(sdt);
    }
}
