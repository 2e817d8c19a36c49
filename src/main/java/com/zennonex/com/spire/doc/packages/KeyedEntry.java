package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1Boolean;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSequence;

/**
 * An entry named by an object identifier with a criticality flag and an encoded value, written as
 * SEQUENCE { id, critical BOOLEAN DEFAULT FALSE, value OCTET STRING }.
 */
public class KeyedEntry implements Handler {

    private final EntryKey name;
    private final boolean critical;
    private final ByteValue value;

    public KeyedEntry(EntryKey name, boolean critical, ByteValue value) {
        this.name = name;
        this.critical = critical;
        this.value = value;
    }

    @Override
    public ASN1Primitive toEncodable() {
        ASN1EncodableVector vector = new ASN1EncodableVector();
        // The fields go in the order the SEQUENCE defines.
        vector.add(name);
        // Criticality FALSE is the DEFAULT, so DER leaves it out; only TRUE is written.
        if (critical) {
            vector.add(ASN1Boolean.TRUE);
        }
        vector.add(value);
        return new DERSequence(vector);
    }
}
