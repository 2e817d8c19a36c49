package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.fields.omath.OfficeMath;

/** Walks the equations of a saved document; the parts of an equation that stands nowhere are passed over. */
public class sprvew extends sprmow {

    private final Document document;
    private int depth;

    public sprvew(Document document) {
        this.document = document;
    }

    @Override
    public sprbsca spr_____4191(OfficeMath officeMath) {
        // Depth rises on every start, owned or not, so that each start pairs with an end.
        depth++;
        return officeMath.getOwner() == null ? sprbsca.spr__4 : sprbsca.spr__5;
    }

    @Override
    public sprbsca spr_____4205(OfficeMath officeMath) {
        // The guard keeps depth at zero or above when ends outnumber starts.
        if (depth > 0) {
            depth--;
        }
        return sprbsca.spr__5;
    }
}
