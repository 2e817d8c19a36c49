/*
 * Builds ASN.1 structures with Bouncy Castle in DER and checks that the project's readers parse
 * them back. The structures are a key-agreement sequence with two explicitly tagged optional
 * parts, a V2Form holding only an issuer serial, and a UTF-8 string. Values are mostly compared
 * through their encoded bytes.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.IssuerSerial;
import org.bouncycastle.asn1.x509.V2Form;
import org.junit.jupiter.api.Test;

class Asn1ParsingTest {

    @Test
    void keyAgreementInfoReadsItsTaggedPartsFromBytes() throws Exception {
        DEROctetString ukm = new DEROctetString(new byte[] {1, 1});
        ASN1Integer index = new ASN1Integer(7);
        // The sequence holds an OID, a NULL and an octet string, then explicit [0] and [1] tagged
        // parts; the true flag makes DERTaggedObject tag explicitly.
        byte[] encoded = new DERSequence(new ASN1Encodable[] {new ASN1ObjectIdentifier("1.2.3"), DERNull.INSTANCE,
                new DEROctetString(new byte[] {9}), new DERTaggedObject(true, 0, ukm),
                new DERTaggedObject(true, 1, index)}).getEncoded(ASN1Encoding.DER);

        KeyAgreementInfo read = KeyAgreementInfo.fromObject(encoded);

        assertArrayEquals(ukm.getOctets(), read.getOptionalTagZero().getOctets());
        // The integer is compared through its DER encoding.
        assertArrayEquals(index.getEncoded(), read.getOptionalTagOne().getEncoded());
    }

    @Test
    void taggedSequenceReadsAV2FormWithoutNames() throws Exception {
        // An issuer serial with one DNS name and serial number 10.
        IssuerSerial serial = new IssuerSerial(new GeneralNames(new GeneralName(GeneralName.dNSName, "a.b")),
                BigInteger.TEN);
        // Passing null for the issuer name means only the issuer-serial part is encoded.
        byte[] encoded = new V2Form(null, serial).getEncoded(ASN1Encoding.DER);

        TaggedSequence read = TaggedSequence.getInstance(encoded);

        // No names were written, so the first element must read as null.
        assertNull(read.getFirstElement());
        assertArrayEquals(serial.getEncoded(), read.getTaggedZero().getEncoded());
    }

    @Test
    void utf8StringKeepsNonAsciiText() throws Exception {
        // The non-ASCII characters take two, two and three bytes in UTF-8.
        String text = "h\u00e9llo w\u00f6rld \u20ac";
        byte[] expected = new DERUTF8String(text).getEncoded(ASN1Encoding.DER);

        // The project's encoding must match Bouncy Castle's UTF8String bytes exactly, and parsing
        // those bytes must give the text back.
        assertArrayEquals(expected, new OctetString(text).getEncoded());
        assertEquals(text, OctetString.getInstance(expected).getString());
    }
}
