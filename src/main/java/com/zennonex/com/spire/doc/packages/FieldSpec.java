package com.zennonex.com.spire.doc.packages;

/** The property exceptions (UPX) of a style definition, kept as read. */
public class FieldSpec extends AttributeSet {

    /**
     * Empty until init is called; never null.
     */
    private byte[] properties = new byte[0];

    /** Takes the first {@code size} bytes of {@code source} as the properties. */
    public void init(Document document, byte[] source, int size, Object paragraph, Object run, int index) {
        // size is clamped to 0..source.length, and a null source gives no bytes: size 10 with 4
        // bytes keeps 4, and a negative size keeps none.
        int length = Math.max(0, Math.min(size, source == null ? 0 : source.length));
        properties = new byte[length];
        if (length > 0) {
            System.arraycopy(source, 0, properties, 0, length);
        }
    }

    public void applyStyle(Parent parent, Common common) {
        apply(parent);
    }
}
