/*
 * Holds the name and the public and system identifiers of a notation declaration as plain strings;
 * each is null until set, and the setters store values unchecked.
 */
package com.zennonex.com.spire.doc.packages;

/** A notation declaration. */
public class NotationNode extends SchemaItem {
    private String name;
    private String publicValue;
    private String systemValue;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getPublic() {
        return publicValue;
    }

    public void setPublic(String value) {
        this.publicValue = value;
    }

    public String getSystem() {
        return systemValue;
    }

    public void setSystem(String value) {
        this.systemValue = value;
    }
}
