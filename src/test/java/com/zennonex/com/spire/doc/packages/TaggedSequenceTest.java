package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.IssuerSerial;
import org.bouncycastle.asn1.x509.V2Form;
import org.junit.jupiter.api.Test;

class TaggedSequenceTest {

    private static final GeneralNames NAMES = new GeneralNames(new GeneralName(GeneralName.dNSName, "example.com"));
    private static final IssuerSerial SERIAL = new IssuerSerial(NAMES, BigInteger.valueOf(42));

    @Test
    void encodesLikeBouncyCastleV2FormAndReadsBack() throws Exception {
        byte[] expected = new V2Form(NAMES, SERIAL).getEncoded(ASN1Encoding.DER);

        byte[] encoded = new TaggedSequence(Asn1Name.getInstance(NAMES), Asn1Tagged.getInstance(SERIAL)).getEncoded();

        assertArrayEquals(expected, encoded);
        TaggedSequence read = TaggedSequence.getInstance(Asn1Object.fromBytes(encoded));
        assertArrayEquals(NAMES.getEncoded(), read.getFirstElement().getEncoded());
        assertArrayEquals(SERIAL.getEncoded(), read.getTaggedZero().getEncoded());
        assertNull(read.getTaggedOne());
    }

    @Test
    void readsASequenceWithoutTheFirstElement() throws Exception {
        byte[] encoded = new DERSequence(new DERTaggedObject(false, 0, SERIAL)).getEncoded(ASN1Encoding.DER);

        TaggedSequence read = TaggedSequence.getInstance(Asn1Object.fromBytes(encoded));

        assertNull(read.getFirstElement());
        assertArrayEquals(SERIAL.getEncoded(), read.getTaggedZero().getEncoded());
        assertArrayEquals(encoded, read.getEncoded());
    }

    @Test
    void refusesAnUnknownTag() throws Exception {
        byte[] encoded = new DERSequence(new DERTaggedObject(false, 2, SERIAL)).getEncoded(ASN1Encoding.DER);
        Asn1Object parsed = Asn1Object.fromBytes(encoded);

        assertThrows(IllegalArgumentException.class, () -> TaggedSequence.getInstance(parsed));
    }
}
