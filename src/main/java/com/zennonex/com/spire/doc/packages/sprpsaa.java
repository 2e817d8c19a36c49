package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.formatting.RowFormat;
import com.zennonex.com.spire.doc.formatting.revisions.EditRevision;

import java.util.ArrayList;

/** Follows the table nesting of the paragraphs read and tells the builder where tables, rows and cells begin and end. */
public class sprpsaa {

    private final spretaa builder;
    private int depth;

    public sprpsaa(spretaa builder) {
        this.builder = builder;
    }

    /** Before a paragraph: opens or closes tables to reach the paragraph's depth. */
    public void spr_____18047(sprieba table) {
        while (depth > table.spr_) {
            builder.endTable();
            depth--;
        }
        while (depth < table.spr_) {
            builder.startTable();
            depth++;
        }
    }

    /**
     * After a paragraph: a row end mark ends the row (its cell revisions handed on and cleared), a
     * cell mark ends the cell.
     */
    public void spr_____18048(sprieba table, RowFormat rowFormat, char lastChar, ArrayList<EditRevision> revisions) {
        if (table.spr_ == 0) {
            return;
        }
        if (table.spr_____12505()) {
            builder.endRow(rowFormat, new ArrayList<EditRevision>(revisions));
            revisions.clear();
        } else if (lastChar == '\u0007') {
            builder.endCell();
        }
    }

    /** Whether the reader stands inside a table. */
    public sprhdca spr_____18049() {
        return depth == 0 ? sprhdca.spr_ : sprhdca.spr__2;
    }
}
