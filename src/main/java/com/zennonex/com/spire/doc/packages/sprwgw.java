package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.PermissionEnd;
import com.zennonex.com.spire.doc.PermissionStart;
import com.zennonex.com.spire.doc.documents.CommentMark;
import com.zennonex.com.spire.doc.documents.CommentMarkType;
import com.zennonex.com.spire.doc.fields.Comment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Checks the comments and the editable ranges of a saved document: a comment mark must name a comment
 * of the document, and a range end must follow a start of its id. The marks that do not are reported;
 * the range starts and ends that do not pair are removed when the walk ends.
 */
public class sprwgw {

    private final Document document;
    private final spricba saveInfo;
    private final sprkia warnings;
    /**
     * Marks are checked only when the walk ends, so a comment reached after its marks still
     * counts.
     */
    private final Set<Integer> commentIds = new HashSet<Integer>();
    private final List<CommentMark> marks = new ArrayList<CommentMark>();
    private final Map<String, PermissionStart> openRanges = new HashMap<String, PermissionStart>();
    private final List<DocumentObject> removed = new ArrayList<DocumentObject>();

    public sprwgw(Document document, spricba saveInfo, sprkia warnings) {
        this.document = document;
        this.saveInfo = saveInfo;
        this.warnings = warnings;
    }

    /** At a comment. */
    public void spr_____22805(Comment comment) {
        commentIds.add(Integer.valueOf(comment.getFormat().getCommentId()));
    }

    /** At a comment start or end mark. */
    public sprbsca spr_____22808(CommentMark commentMark) {
        marks.add(commentMark);
        return sprbsca.spr__5;
    }

    /** At the start of an editable range. */
    public sprbsca spr_____22801(PermissionStart start) {
        // A start with no id, or a second start of an id already open, is removed; the first start
        // is kept.
        if (start.getId() == null || openRanges.containsKey(start.getId())) {
            removed.add(start);
            return sprbsca.spr__4;
        }
        openRanges.put(start.getId(), start);
        return sprbsca.spr__5;
    }

    /** At the end of an editable range. */
    public sprbsca spr_____22806(PermissionEnd end) {
        // An end with no open start of its id is removed. Pairing frees the id, so a later range
        // can reuse it.
        if (end.getId() == null || openRanges.remove(end.getId()) == null) {
            removed.add(end);
            return sprbsca.spr__4;
        }
        return sprbsca.spr__5;
    }

    /** Ends the walk: reports the marks of missing comments, removes the range ends with no start and the starts with no end. */
    public void spr_____6578() {
        for (CommentMark mark : marks) {
            // Gives one warning per mark of a missing comment. With no warnings sink, nothing is
            // reported.
            if (!commentIds.contains(Integer.valueOf(mark.getCommentId())) && warnings != null) {
                warnings.spr___790(new sprcuz(1, 19, "A comment mark names no comment of the document."));
            }
        }
        // Starts still open when the walk ends have no end.
        removed.addAll(openRanges.values());
        if (!removed.isEmpty() && warnings != null) {
            // A single warning covers all removed range marks.
            warnings.spr___790(new sprcuz(1, 19, "Editable range marks that do not pair are removed."));
        }
        // Removal waits until the walk has ended, so the tree does not change while it is being
        // walked.
        for (DocumentObject node : removed) {
            node.spr___9137();
        }
        removed.clear();
        marks.clear();
        openRanges.clear();
    }
}
