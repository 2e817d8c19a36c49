package com.zennonex.com.spire.doc.fields;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.documents.OleLinkType;
import com.zennonex.com.spire.doc.documents.OleObjectType;

/** An OLE object: embedded or linked data of another program, shown by a picture. */
public class DocOleObject extends ParagraphBase {

    /** The bytes of the object pool storage of this object, or null. */
    public byte[] objectPoolBytes;

    /**
     * A new object counts as embedded until a link type is set.
     */
    private OleLinkType linkType = OleLinkType.Embed;
    private OleObjectType objectType = OleObjectType.Undefined;
    private String progId;
    private String oleStorageName;
    private Field oleData;
    private String linkPath;

    public DocOleObject(Document document) {
        super(document);
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        return DocumentObjectType.Ole_Object;
    }

    public OleLinkType getLinkType() {
        return linkType;
    }

    public void setLinkType(OleLinkType value) {
        linkType = value;
    }

    public OleObjectType getObjectType() {
        return objectType;
    }

    public void setObjectType(OleObjectType value) {
        objectType = value;
    }

    public String getProgId() {
        return progId;
    }

    public void setProgId(String value) {
        progId = value;
    }

    /** The name of the storage of this object in the object pool. */
    public String getOleStorageName() {
        return oleStorageName;
    }

    public void setOleStorageName(String value) {
        oleStorageName = value;
    }

    /** The EMBED or LINK field that shows the object. */
    public Field getOleData() {
        return oleData;
    }

    public void setOleData(Field value) {
        oleData = value;
    }

    public String getLinkPath() {
        return linkPath;
    }

    public void setLinkPath(String value) {
        // The path is stored as given; isLinked goes by the link type, not by whether a path is
        // set.
        linkPath = value;
    }

    public boolean isLinked() {
        // Every link type other than Embed counts as linked, so a new object is not linked.
        return linkType != OleLinkType.Embed;
    }
}
