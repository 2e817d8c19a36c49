package com.zennonex.com.spire.doc.packages;

/** A signature built as a DER tree, with its name. */
public class SignatureResult {

    private final String name;
    private final DerNode signature;

    public SignatureResult(String name, DerNode signature) {
        this.name = name;
        this.signature = signature;
    }

    /** Index 0: the DER encoding of the signature as upper-case hexadecimal; index 1: its name. */
    public String getStringAt(int index) {
        // Only indices 0 and 1 are valid. Any other index throws IndexOutOfBoundsException with
        // the index as its message.
        switch (index) {
            case 0:
                // The DER encoding is computed again on each call.
                return OctetFormatter.toText(signature.getEncoded());
            case 1:
                return name;
            default:
                throw new IndexOutOfBoundsException(String.valueOf(index));
        }
    }
}
