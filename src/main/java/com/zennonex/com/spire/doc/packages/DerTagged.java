package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.DERTaggedObject;

/** A DER context-tagged object carrying a handler's value. */
public class DerTagged extends DERTaggedObject {

    public DerTagged(boolean explicit, int tagNo, Handler value) {
        // The handler is converted once, when this object is made.
        super(explicit, tagNo, value.toEncodable());
    }
}
