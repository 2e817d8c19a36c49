package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.x509.GeneralName;

/** The name of the requestor of a package: a general name of the tag (4 for a directory name). */
public class WriterSettings implements Handler {
    private final GeneralName name;

    public WriterSettings(int tag, Filter value) {
        // The filter is encoded once, here; a null value throws at construction.
        this.name = new GeneralName(tag, value.toEncodable());
    }

    @Override
    public ASN1Primitive toEncodable() {
        return name.toASN1Primitive();
    }
}
