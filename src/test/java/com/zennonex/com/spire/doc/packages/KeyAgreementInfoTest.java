/*
 * Checks KeyAgreementInfo against DER built with Bouncy Castle. A value with all five fields must
 * encode to the same bytes as a sequence of algorithm, parameters, subject key and two explicitly
 * tagged optional fields, and decoding those bytes must give back each field. A sequence holding
 * only the tag 1 field must decode with tag 0 absent and encode back to the same bytes.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.junit.jupiter.api.Test;

class KeyAgreementInfoTest {

    private static final ASN1ObjectIdentifier OID = new ASN1ObjectIdentifier("1.2.840.113549.1.9.16.3.5");
    private static final DEROctetString KEY = new DEROctetString(new byte[] {9, 8, 7});
    private static final DEROctetString UKM = new DEROctetString(new byte[] {1, 1});
    private static final ASN1Integer INDEX = new ASN1Integer(7);

    @Test
    void encodesLikeBouncyCastleAndReadsBothTagsBack() throws Exception {
        // Each field is wrapped by its own type's fromObject, in the same order as the reference
        // sequence below.
        KeyAgreementInfo info = new KeyAgreementInfo(CmsObjectIdentifier.fromObject(OID),
                KeySpecificInfo.fromObject(DERNull.INSTANCE), Asn1OctetString.fromObject(KEY),
                Asn1OctetString.fromObject(UKM), TaggedStateInfo.fromObject(INDEX));
        // The true flag makes tags 0 and 1 explicit, so each wraps the whole encoded octet string
        // or integer rather than replacing its tag.
        byte[] expected = new DERSequence(new org.bouncycastle.asn1.ASN1Encodable[] {OID, DERNull.INSTANCE, KEY,
                new DERTaggedObject(true, 0, UKM), new DERTaggedObject(true, 1, INDEX)}).getEncoded(ASN1Encoding.DER);

        byte[] encoded = info.getEncoded();

        // Byte equality checks field order, the explicit tagging and the DER lengths at once.
        assertArrayEquals(expected, encoded);
        // fromBytes parses the generic structure, and fromObject maps its elements back onto the
        // fields.
        KeyAgreementInfo read = KeyAgreementInfo.fromObject(Asn1Object.fromBytes(encoded));
        assertArrayEquals(OID.getEncoded(), read.getAlgorithm().getEncoded());
        assertArrayEquals(DERNull.INSTANCE.getEncoded(), read.getParameters().getEncoded());
        // Octet strings are compared by content, the other fields by full encoding.
        assertArrayEquals(KEY.getOctets(), read.getSubjectKey().getOctets());
        assertArrayEquals(UKM.getOctets(), read.getOptionalTagZero().getOctets());
        assertArrayEquals(INDEX.getEncoded(), read.getOptionalTagOne().getEncoded());
    }

    @Test
    void readsASingleTagOneElement() throws Exception {
        byte[] encoded = new DERSequence(new org.bouncycastle.asn1.ASN1Encodable[] {OID, DERNull.INSTANCE, KEY,
                new DERTaggedObject(true, 1, INDEX)}).getEncoded(ASN1Encoding.DER);

        KeyAgreementInfo read = KeyAgreementInfo.fromObject(Asn1Object.fromBytes(encoded));

        // With tag 0 missing, the tag 1 element must not be read into the tag 0 field.
        assertNull(read.getOptionalTagZero());
        assertArrayEquals(INDEX.getEncoded(), read.getOptionalTagOne().getEncoded());
        // Re-encoding gives the input exactly, so no empty tag 0 element is added.
        assertArrayEquals(encoded, read.getEncoded());
    }
}
