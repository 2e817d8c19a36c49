package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.bouncycastle.asn1.ASN1Encoding;
import org.junit.jupiter.api.Test;

class SubjectKeyIdentifierTest {

    @Test
    void encodesLikeBouncyCastleAndReadsBack() throws Exception {
        byte[] id = {(byte) 0xA1, 0x02, 0x3C, (byte) 0xFF};
        byte[] expected = new org.bouncycastle.asn1.x509.SubjectKeyIdentifier(id).getEncoded(ASN1Encoding.DER);

        SubjectKeyIdentifier fromBytes = new SubjectKeyIdentifier(id, false);
        SubjectKeyIdentifier fromHex = new SubjectKeyIdentifier("a1023Cff", false);

        assertArrayEquals(expected, fromBytes.getRawData());
        assertArrayEquals(expected, fromHex.getRawData());
        assertEquals("A1023CFF", new SubjectKeyIdentifier(fromBytes, true).getIdentifierString());
    }

    @Test
    void refusesDataThatIsNotAnOctetString() throws Exception {
        SubjectKeyIdentifier source = new SubjectKeyIdentifier(new byte[] {1}, false);
        source.setRawData(new byte[] {0x30, 0x00});

        SubjectKeyIdentifier read = new SubjectKeyIdentifier(source, false);

        assertThrows(DecodingException.class, read::getIdentifierString);
    }
}
