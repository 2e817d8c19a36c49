/*
 * Adds a critical flag, false until set, to encoded data; copyFrom carries it over only from
 * another extension.
 */
package com.zennonex.com.spire.doc.packages;

/** A certificate extension: encoded data with a critical flag. */
public class Extension extends EncodedData {

    private boolean critical;

    protected Extension() {
    }

    public boolean isCritical() {
        return critical;
    }

    public void setCritical(boolean critical) {
        this.critical = critical;
    }

    @Override
    public void copyFrom(EncodedData encodedData) {
        super.copyFrom(encodedData);
        // A source that is not an extension leaves the current flag as it was.
        if (encodedData instanceof Extension) {
            this.critical = ((Extension) encodedData).critical;
        }
    }
}
