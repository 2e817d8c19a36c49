package com.zennonex.com.spire.doc.packages;

/** An indirect reference to another PDF object. */
public class PdfReference extends PdfObject implements sprjpe {

    private final Object target;

    public PdfReference(Object target) {
        // The target is held directly; reading it does no lookup.
        this.target = target;
    }

    /** The object referred to. */
    public Object getObject() {
        return target;
    }

    /**
     * getObject, getTarget and the interface method all return the same target.
     */
    public Object getTarget() {
        return target;
    }

    @Override
    public Object spr_︴_188() {
        return target;
    }

    /**
     * The object number of the indirect object referred to, or null: a reference made in memory
     * (as all references of this model are) has no number in a file.
     */
    public ObjectNumber getStructure() {
        return null;
    }

    /** The number of an indirect object of a file. */
    public static final class ObjectNumber {
        public final long number;

        public ObjectNumber(long number) {
            this.number = number;
        }
    }
}
