/*
 * A constraint that adds one qualified name, null until setRefer is called.
 */
package com.zennonex.com.spire.doc.packages;

/** A key reference constraint. */
public class KeyRefNode extends IdentityConstraint {
    private QualifiedName refer;

    public QualifiedName getRefer() {
        return refer;
    }

    public void setRefer(QualifiedName value) {
        this.refer = value;
    }
}
