package com.zennonex.com.spire.doc.packages;

/** A key of a font with its value and the kind of the value. */
public class sprzjj {
    private final String name;
    private final sprzmj kind;
    private final Object value;

    /**
     * Nothing here checks value against kind; sprzmj lists the type each kind holds.
     */
    public sprzjj(String name, sprzmj kind, Object value) {
        this.name = name;
        this.kind = kind;
        this.value = value;
    }

    /** The key. */
    public String spr____203() {
        return name;
    }

    /** The kind of the value. */
    public sprzmj spr___38211() {
        return kind;
    }

    /** The value. */
    public Object spr___18779() {
        return value;
    }
}
