package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.documents.Paragraph;
import com.zennonex.com.spire.doc.fields.TextRange;

/** Tests on the objects of a document that layout makes. */
public class DocumentObjectUtil {
    /** Flags of computeFlags. */
    public static final int IN_TABLE = 1;
    /**
     * Powers of two, so the flags can be or-ed and tested separately.
     */
    public static final int IN_HEADER_FOOTER = 2;
    public static final int IN_TEXT_BOX = 4;

    /** Whether every text run of the paragraph is hidden, so that its layout may be skipped. */
    public static boolean isHiddenLayoutSkipped(Paragraph paragraph) {
        // A paragraph with no children, or with no text runs, counts as hidden.
        for (int i = 0; i < paragraph.getChildObjects().getCount(); i++) {
            DocumentObject child = paragraph.getChildObjects().get(i);
            // Only text runs are checked. Other children never keep the paragraph from being
            // skipped.
            if (child.getDocumentObjectType() == DocumentObjectType.Text_Range
                    && !((TextRange) child).getCharacterFormat().getHidden()) {
                return false;
            }
        }
        return true;
    }

    /** Whether the object lays out nothing: an empty text run, or a mark of a range. */
    public static boolean isEmptyLeaf(DocumentObject node) {
        // Composite objects are never empty leaves, even with no children.
        if (node.isComposite()) {
            return false;
        }
        switch (node.getDocumentObjectType()) {
        case Text_Range:
            String text = ((TextRange) node).getText();
            // Null text counts as empty.
            return text == null || text.isEmpty();
        case Bookmark_Start:
        case Bookmark_End:
        case Permission_Start:
        case Permission_End:
        case Comment_Mark:
        case Move_From_Range_Start:
        case Move_From_Range_End:
        case Move_To_Range_Start:
        case Move_To_Range_End:
            return true;
        default:
            return false;
        }
    }

    /** Where the object lies: IN_TABLE, IN_HEADER_FOOTER and IN_TEXT_BOX, or-ed. */
    public static int computeFlags(DocumentObject node) {
        int flags = 0;
        // Each test looks through all ancestors, so a run in a table inside a text box gets
        // IN_TABLE | IN_TEXT_BOX = 5.
        if (node.getAncestor(DocumentObjectType.Table_Cell) != null) {
            flags |= IN_TABLE;
        }
        if (node.getAncestor(DocumentObjectType.Header_Footer) != null) {
            flags |= IN_HEADER_FOOTER;
        }
        if (node.getAncestor(DocumentObjectType.Text_Box) != null) {
            flags |= IN_TEXT_BOX;
        }
        return flags;
    }
}
