package com.zennonex.com.spire.doc.packages;

/** The type, subtype and size of a record, as codes. */
public class TypeDescriptor {
    private TypeCode type;
    private SizeCode subType;
    private SizeCode size;

    public TypeDescriptor() {
    }

    /**
     * All three fields stay null until set.
     */
    public void setType(TypeCode value) {
        type = value;
    }

    public void setSubType(SizeCode value) {
        subType = value;
    }

    public void setSize(SizeCode value) {
        size = value;
    }
}
