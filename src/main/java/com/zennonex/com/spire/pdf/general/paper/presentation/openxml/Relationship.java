package com.zennonex.com.spire.pdf.general.paper.presentation.openxml;

import com.zennonex.com.spire.doc.packages.TargetMode;
import com.zennonex.com.spire.ms.System.Collections.DictionaryEntry;

/**
 * One relationship of a package part: its id, type, target and target mode, with a mark that
 * tells whether the relationship is in use. Walked as a dictionary entry, its key is the id and
 * its value the relationship itself.
 */
public class Relationship extends DictionaryEntry {
    private final String id;
    private final String type;
    private String targetUri;
    private int targetMode;
    private boolean marked;

    public Relationship(String id, String type, String targetUri, int targetMode) {
        super(id, null);
        // Set after super, because this cannot be passed to the super constructor; the entry's
        // value is the relationship itself.
        this.value = this;
        this.id = id;
        this.type = type;
        this.targetUri = targetUri;
        this.targetMode = targetMode;
    }

    /** A copy of another relationship, with the same id, type, target, mode and mark. */
    public Relationship(Relationship other) {
        this(other.id, other.type, other.targetUri, other.targetMode);
        // The mark is copied after this(...), which always leaves the copy unmarked.
        this.marked = other.marked;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTargetUri() {
        return targetUri;
    }

    public void setTargetUri(String targetUri) {
        this.targetUri = targetUri;
    }

    /** {@link TargetMode#INTERNAL} or {@link TargetMode#EXTERNAL}. */
    public int getTargetMode() {
        return targetMode;
    }

    void setTargetMode(int targetMode) {
        this.targetMode = targetMode;
    }

    /** Whether the target is a part of the package. */
    public boolean isInternal() {
        // Any mode other than EXTERNAL counts as internal.
        return targetMode != TargetMode.EXTERNAL;
    }

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    @Override
    public Object setValue(Object value) {
        // The value must stay this relationship, so replacing it is refused.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is by identity: two relationships with the same id and target are still
        // different.
        return this == obj;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }

    @Override
    public String toString() {
        return "[" + id + ", " + type + ", " + targetUri + "]";
    }
}
