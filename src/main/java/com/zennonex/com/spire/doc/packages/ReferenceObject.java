package com.zennonex.com.spire.doc.packages;

/** An indirect reference read from a file, which knows the number of the object it refers to. */
public class ReferenceObject extends PdfReference {

    private final long objectNumber;

    public ReferenceObject(Object target, long objectNumber) {
        super(target);
        this.objectNumber = objectNumber;
    }

    /** The key of the object referred to. */
    public Key getReference() {
        // A new Key on each call; Key keeps the equals of Object, so compare objectNumber.
        return new Key(objectNumber);
    }

    @Override
    public ObjectNumber getStructure() {
        // Built from the same object number as getReference.
        return new ObjectNumber(objectNumber);
    }

    /** The key of an indirect object: its object number. */
    public static final class Key {
        public final long objectNumber;

        public Key(long objectNumber) {
            this.objectNumber = objectNumber;
        }
    }
}
