package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.fields.Field;
import com.zennonex.com.spire.doc.fields.FieldMark;
import com.zennonex.com.spire.doc.fields.FormField;

import java.util.ArrayDeque;
import java.util.Deque;

/** Checks that the fields of a saved document are closed in order: each end closes the innermost open field. */
public class sprygw {

    private final sprkia warnings;
    /**
     * The innermost open field is at the head, so starts and ends pair like brackets.
     */
    private final Deque<Field> open = new ArrayDeque<Field>();
    private int unmatchedEnds;
    private int misplacedSeparators;

    public sprygw(sprkia warnings) {
        this.warnings = warnings;
    }

    /** At the start of a field. */
    public void spr_____4187(Field fieldStart) {
        open.push(fieldStart);
    }

    /** At a form field, which starts a field too. */
    public void spr_____4167(FormField formField) {
        open.push(formField);
    }

    /** At a field separator. */
    public void spr_____24019(FieldMark separator) {
        if (open.isEmpty()) {
            // A separator with no open field is only counted; it never pops.
            misplacedSeparators++;
        }
    }

    /** At a field end. */
    public void spr_____24018(FieldMark end) {
        if (open.isEmpty()) {
            // An extra end is counted instead of popped, so the stack never underflows.
            unmatchedEnds++;
        } else {
            open.pop();
        }
    }

    /** Ends the walk: reports the fields left open and the marks with no field. */
    public void spr_____6578() {
        if (warnings != null) {
            if (!open.isEmpty()) {
                // One warning however many fields stay open.
                warnings.spr___790(new sprcuz(1, 19, "A field has no end."));
            }
            if (unmatchedEnds > 0 || misplacedSeparators > 0) {
                warnings.spr___790(new sprcuz(1, 19, "A field mark has no field start."));
            }
        }
        // State is reset even when there is no warnings sink, so the checker can walk another
        // document.
        open.clear();
        unmatchedEnds = 0;
        misplacedSeparators = 0;
    }
}
