/*
 * Checks that OctetString encodes text as a DER UTF8String matching Bouncy Castle, byte for byte
 * and in its reported length, reads such bytes back, and reads a string under an implicit context
 * tag.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.DERUTF8String;
import org.junit.jupiter.api.Test;

class OctetStringTest {

    @Test
    void shortAndLongStringsEncodeAsUtf8StringAndReadBack() throws Exception {
        // 40 copies of five characters give 200 bytes, above the 127 limit of the short DER length
        // form, so the long form is covered.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 40; i++) {
            text.append("text-");
        }
        for (String value : new String[] {"Signer", text.toString()}) {
            byte[] expected = new DERUTF8String(value).getEncoded(ASN1Encoding.DER);

            OctetString string = new OctetString(value);

            assertArrayEquals(expected, string.getEncoded());
            // encodedLength counts the tag and length bytes as well as the content.
            assertEquals(expected.length, string.encodedLength());
            assertEquals(value, OctetString.getInstance(expected).getString());
        }
    }

    @Test
    void readsAnImplicitlyTaggedString() throws Exception {
        // false makes the tag implicit: tag 3 replaces the UTF8String tag, so the reader must be
        // told the type.
        byte[] encoded = new DERTaggedObject(false, 3, new DERUTF8String("abc")).getEncoded(ASN1Encoding.DER);

        Asn1TaggedObject tagged = (Asn1TaggedObject) Asn1Object.fromBytes(encoded);

        assertEquals("abc", OctetString.getTagged(tagged, false).getString());
    }
}
