package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Body;
import com.zennonex.com.spire.doc.BookmarkEnd;
import com.zennonex.com.spire.doc.BookmarkStart;
import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.HeaderFooter;
import com.zennonex.com.spire.doc.PermissionEnd;
import com.zennonex.com.spire.doc.PermissionStart;
import com.zennonex.com.spire.doc.Section;
import com.zennonex.com.spire.doc.Table;
import com.zennonex.com.spire.doc.TableCell;
import com.zennonex.com.spire.doc.TableRow;
import com.zennonex.com.spire.doc.documents.CommentMark;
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

/**
 * Visits the nodes of a document: a method for each kind of node, at its start or its end, that
 * returns what the walk does next. Each method goes on by default; a visitor overrides the nodes it
 * handles.
 */
public abstract class sprmow {

    protected sprmow() {
    }

    public sprbsca spr_____4159(ShapeObject shape) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4162(Comment comment) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4164(Comment comment) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4166(HeaderFooter footer) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4167(FormField formField) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4169(Table table) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4170(Section section) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4172(CommentMark commentMark) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4174(TableCell cell) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4175(Paragraph paragraph) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4177(TableRow row) {
        return sprbsca.spr__5;
    }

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

    public sprbsca spr_____4205(OfficeMath officeMath) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4206(Table table) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4207(ShapeObject shape) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4208(Document doc) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4210(Footnote footnote) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4216(Body body) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4217(Document doc) {
        return sprbsca.spr__5;
    }

    public sprbsca spr_____4219(FieldMark fieldMark) {
        return sprbsca.spr__5;
    }
}
