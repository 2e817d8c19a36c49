/*
 * Builds an ASN.1 SEQUENCE once from a builder's values, keeping their order.
 */
package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSequence;

/** An ASN.1 SEQUENCE of the values collected by a builder. */
public class StageList implements Handler {

    private final ASN1EncodableVector vector = new ASN1EncodableVector();

    public StageList(StageListBuilder builder) {
        // Items are encoded here, so adding to the builder afterwards does not change this
        // sequence.
        for (Handler item : builder.getItems()) {
            vector.add(item.toEncodable());
        }
    }

    @Override
    public ASN1Primitive toEncodable() {
        return new DERSequence(vector);
    }
}
