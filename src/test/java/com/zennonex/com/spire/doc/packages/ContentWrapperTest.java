/*
 * Checks that ContentWrapper encodes its two kinds of content as explicitly tagged DER objects.
 * Raw bytes go under tag 2 inside an octet string, and an ASN.1 value goes under tag 1. Each
 * encoding is compared with the one Bouncy Castle's DERTaggedObject builds, and getInstance must
 * parse it back so that the matching accessor returns the content while the other returns null.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.junit.jupiter.api.Test;

class ContentWrapperTest {

    @Test
    void rawContentIsExplicitTagTwoAndReadsBack() throws Exception {
        byte[] raw = {1, 2, 3, (byte) 0xFF};
        // The expected bytes come straight from Bouncy Castle, so the test pins the exact encoding
        // and not just a round trip through ContentWrapper.
        byte[] expected = new DERTaggedObject(true, 2, new DEROctetString(raw)).getEncoded(ASN1Encoding.DER);

        byte[] encoded = new ContentWrapper(new RawContent(raw)).getEncoded(ASN1Encoding.DER);

        assertArrayEquals(expected, encoded);
        ContentWrapper read = ContentWrapper.getInstance(ASN1Primitive.fromByteArray(encoded));
        assertArrayEquals(raw, read.getContentBytes());
        // After parsing, only the accessor for the content's kind is filled; raw content leaves
        // the ASN.1 side null.
        assertNull(read.getAsn1Content());
    }

    @Test
    void asn1ContentIsExplicitTagOneAndReadsBack() throws Exception {
        DERSequence value = new DERSequence(new ASN1ObjectIdentifier("1.2.840.113549.1.7.1"), new ASN1Integer(5));
        byte[] expected = new DERTaggedObject(true, 1, value).getEncoded(ASN1Encoding.DER);

        byte[] encoded = new ContentWrapper(new Filter(value)).getEncoded(ASN1Encoding.DER);

        assertArrayEquals(expected, encoded);
        ContentWrapper read = ContentWrapper.getInstance(ASN1Primitive.fromByteArray(encoded));
        // The parsed content is turned back into an ASN.1 value with toEncodable before it is
        // compared with the original sequence.
        assertEquals(value, read.getAsn1Content().toEncodable());
        assertNull(read.getContentBytes());
    }
}
