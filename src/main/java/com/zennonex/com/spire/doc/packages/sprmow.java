/*
 * Walks a document tree depth-first and hands each node to a callback for its kind, which a
 * subclass overrides; every default callback returns spr__5, which lets the walk go on. walk picks
 * the callback through an instanceof chain, and for container kinds it descends through
 * walkChildren, which calls walk again for each child, so the two methods recurse through the
 * whole tree. Start callbacks decide whether a node's children and end callback are reached, while
 * the results of end and leaf callbacks are dropped. The class has no fields, so any state
 * gathered during a walk lives in the subclass.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Body;
import com.zennonex.com.spire.doc.BookmarkEnd;
import com.zennonex.com.spire.doc.BookmarkStart;
import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.HeaderFooter;
import com.zennonex.com.spire.doc.PermissionEnd;
import com.zennonex.com.spire.doc.PermissionStart;
import com.zennonex.com.spire.doc.Section;
import com.zennonex.com.spire.doc.Table;
import com.zennonex.com.spire.doc.TableCell;
import com.zennonex.com.spire.doc.TableRow;
import com.zennonex.com.spire.doc.documents.CommentMark;
import com.zennonex.com.spire.doc.documents.CommentMarkType;
import com.zennonex.com.spire.doc.documents.Paragraph;
import com.zennonex.com.spire.doc.documents.StructureDocumentTag;
import com.zennonex.com.spire.doc.fields.Comment;
import com.zennonex.com.spire.doc.fields.Field;
import com.zennonex.com.spire.doc.fields.FieldMark;
import com.zennonex.com.spire.doc.fields.Footnote;
import com.zennonex.com.spire.doc.fields.FormField;
import com.zennonex.com.spire.doc.fields.ShapeGroup;
import com.zennonex.com.spire.doc.fields.ShapeObject;
import com.zennonex.com.spire.doc.fields.TextRange;
import com.zennonex.com.spire.doc.fields.omath.OfficeMath;
import com.zennonex.com.spire.doc.interfaces.ICompositeObject;

/**
 * Visits the nodes of a document: a method for each kind of node, at its start or its end, that
 * returns what the walk does next. Each method goes on by default; a visitor overrides the nodes it
 * handles.
 */
public abstract class sprmow {

    protected sprmow() {
    }

    /**
     * Walks a node and all below it: calls the start method of each node, its children when the start
     * goes on, and then its end method. When a start passes over the node, its children and its end are
     * left out.
     */
    public void walk(DocumentObject node) {
        // The branches are tested in order, so a node matching several takes the first one; a
        // start result other than spr__5 skips both the children and the end callback.
        if (node instanceof Document) {
            Document doc = (Document) node;
            if (spr_____4217(doc) == sprbsca.spr__5) {
                walkChildren(doc);
                spr_____4208(doc);
            }
        } else if (node instanceof Section) {
            // Sections, table cells, paragraphs and structure tags have only a start callback:
            // their children are walked, but no end callback follows.
            if (spr_____4170((Section) node) == sprbsca.spr__5) {
                walkChildren(node);
            }
        } else if (node instanceof HeaderFooter) {
            HeaderFooter footer = (HeaderFooter) node;
            if (spr_____4196(footer) == sprbsca.spr__5) {
                walkChildren(footer);
                spr_____4166(footer);
            }
        } else if (node instanceof TableCell) {
            if (spr_____4174((TableCell) node) == sprbsca.spr__5) {
                walkChildren(node);
            }
        } else if (node instanceof Body) {
            Body body = (Body) node;
            if (spr_____4216(body) == sprbsca.spr__5) {
                walkChildren(body);
                spr_____4204(body);
            }
        } else if (node instanceof Paragraph) {
            if (spr_____4175((Paragraph) node) == sprbsca.spr__5) {
                walkChildren(node);
            }
        } else if (node instanceof Table) {
            Table table = (Table) node;
            if (spr_____4169(table) == sprbsca.spr__5) {
                walkChildren(table);
                spr_____4206(table);
            }
        } else if (node instanceof TableRow) {
            TableRow row = (TableRow) node;
            if (spr_____4177(row) == sprbsca.spr__5) {
                walkChildren(row);
                spr_____4193(row);
            }
        } else if (node instanceof StructureDocumentTag) {
            if (spr_____4179((StructureDocumentTag) node) == sprbsca.spr__5) {
                walkChildren(node);
            }
        } else if (node instanceof Comment) {
            Comment comment = (Comment) node;
            if (spr_____4162(comment) == sprbsca.spr__5) {
                walkChildren(comment);
                spr_____4164(comment);
            }
        } else if (node instanceof Footnote) {
            Footnote footnote = (Footnote) node;
            if (spr_____4190(footnote) == sprbsca.spr__5) {
                walkChildren(footnote);
                spr_____4210(footnote);
            }
        } else if (node instanceof ShapeGroup) {
            // ShapeGroup is tested before ShapeObject, so a node that is both reaches only the
            // group callbacks.
            ShapeGroup group = (ShapeGroup) node;
            if (spr_____4200(group) == sprbsca.spr__5) {
                walkChildren(group);
                spr_____4178(group);
            }
        } else if (node instanceof ShapeObject) {
            ShapeObject shape = (ShapeObject) node;
            if (spr_____4207(shape) == sprbsca.spr__5) {
                walkChildren(shape);
                spr_____4159(shape);
            }
        } else if (node instanceof OfficeMath) {
            OfficeMath math = (OfficeMath) node;
            if (spr_____4191(math) == sprbsca.spr__5) {
                walkChildren(math);
                spr_____4205(math);
            }
        } else if (node instanceof FormField) {
            // From here on each kind gets a single callback whose result is ignored, and its
            // children, if any, are not walked; FormField is tested before Field, so a node that
            // is both reaches only the FormField callback.
            spr_____4167((FormField) node);
        } else if (node instanceof Field) {
            spr_____4187((Field) node);
        } else if (node instanceof TextRange) {
            spr_____4192((TextRange) node);
        } else if (node instanceof FieldMark) {
            spr_____4219((FieldMark) node);
        } else if (node instanceof BookmarkStart) {
            spr_____4189((BookmarkStart) node);
        } else if (node instanceof BookmarkEnd) {
            spr_____4183((BookmarkEnd) node);
        } else if (node instanceof PermissionStart) {
            spr_____4201((PermissionStart) node);
        } else if (node instanceof PermissionEnd) {
            spr_____4202((PermissionEnd) node);
        } else if (node instanceof CommentMark) {
            CommentMark mark = (CommentMark) node;
            // Both kinds of comment mark share one class: a mark of type Comment_Start goes to
            // spr_____4186 and a mark of any other type goes to spr_____4172.
            if (mark.getType() == CommentMarkType.Comment_Start) {
                spr_____4186(mark);
            } else {
                spr_____4172(mark);
            }
        } else {
            // A node of no listed kind gets no callback, but its children are still walked, so the
            // nodes nested inside it are still visited.
            walkChildren(node);
        }
    }

    private void walkChildren(DocumentObject node) {
        // Nodes that are not ICompositeObject are treated as having no children; each child is
        // cast to DocumentObject before walk is called on it.
        if (node instanceof ICompositeObject) {
            // The collection hands out a copy, so a visitor may move or remove nodes on the way.
            for (Object child : ((ICompositeObject) node).getChildObjects()) {
                // The recursion goes as deep as the tree is nested.
                walk((DocumentObject) child);
            }
        }
    }

    /**
     * End callback of a shape, paired with the start spr_____4207; walk ignores what it returns.
     */
    public sprbsca spr_____4159(ShapeObject shape) {
        return sprbsca.spr__5;
    }

    /**
     * Start callback of a comment; returning anything but spr__5 skips the comment's content and
     * spr_____4164.
     */
    public sprbsca spr_____4162(Comment comment) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4164(Comment comment) {
        return sprbsca.spr__5;
    }

    /**
     * End callback of a header or footer, whose start is spr_____4196.
     */
    public sprbsca spr_____4166(HeaderFooter footer) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4167(FormField formField) {
        return sprbsca.spr__5;
    }

    /**
     * Start callback of a table; the matching end is spr_____4206.
     */
    public sprbsca spr_____4169(Table table) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4170(Section section) {
        return sprbsca.spr__5;
    }

    /**
     * Called for each comment mark whose type is not Comment_Start.
     */
    public sprbsca spr_____4172(CommentMark commentMark) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4174(TableCell cell) {
        return sprbsca.spr__5;
    }

    /**
     * Start callback of a paragraph; a paragraph gets no end callback, so work that needs the
     * whole paragraph must be done here or in its children's callbacks.
     */
    public sprbsca spr_____4175(Paragraph paragraph) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4177(TableRow row) {
        return sprbsca.spr__5;
    }

    /**
     * End callback of a shape group, whose start is spr_____4200.
     */
    public sprbsca spr_____4178(ShapeGroup groupShape) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4179(StructureDocumentTag sdt) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4183(BookmarkEnd bookmarkEnd) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4186(CommentMark commentMark) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4187(Field fieldStart) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4189(BookmarkStart bookmarkStart) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4190(Footnote footnote) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4191(OfficeMath officeMath) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4192(TextRange run) {
        return sprbsca.spr__5;
    }

    /**
     * End callback of a table row, whose start is spr_____4177.
     */
    public sprbsca spr_____4193(TableRow row) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4196(HeaderFooter footer) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4200(ShapeGroup groupShape) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4201(PermissionStart editableRangeStart) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4202(PermissionEnd editableRangeEnd) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4204(Body body) {
        return sprbsca.spr__5;
    }

    /**
     * End callback of an OfficeMath node, whose start is spr_____4191.
     */
    public sprbsca spr_____4205(OfficeMath officeMath) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4206(Table table) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4207(ShapeObject shape) {
        return sprbsca.spr__5;
    }

    /**
     * End callback of the document, called after all of its children, so by then every node under
     * it has been visited.
     */
    public sprbsca spr_____4208(Document doc) {
        return sprbsca.spr__5;
    }

    /**
     * End callback of a footnote, whose start is spr_____4190.
     */
    public sprbsca spr_____4210(Footnote footnote) {
        return sprbsca.spr__5;
    }

    /**
     * Start callback of a body; the matching end is spr_____4204.
     */
    public sprbsca spr_____4216(Body body) {
        return sprbsca.spr__5;
    }

    /**
     * Start callback of the document, the first call of a walk begun at a Document; anything but
     * spr__5 ends that walk at once.
     */
    public sprbsca spr_____4217(Document doc) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4219(FieldMark fieldMark) {
        return sprbsca.spr__5;
    }
}
