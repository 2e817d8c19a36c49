package com.zennonex.com.spire.doc.packages;

/** The storage of an embedded OLE object: its picture and its size streams. */
public class sprnty {

    /**
     * Both streams may be null. The getters hand them back as given, so callers must test for null
     * before reading either one.
     */
    private final sprhmv picture;
    private final sprhmv objectInfo;

    /**
     * @param picture the object's picture (a METAFILEPICT header and metafile records), or null
     * @param objectInfo the stream that gives the object's extent and scale, or null
     */
    public sprnty(sprhmv picture, sprhmv objectInfo) {
        this.picture = picture;
        this.objectInfo = objectInfo;
    }

    /** The picture stream, or null. */
    public sprhmv spr_____16878() {
        return picture;
    }

    /** The size stream, or null. */
    public sprhmv spr_____16882() {
        return objectInfo;
    }
}
