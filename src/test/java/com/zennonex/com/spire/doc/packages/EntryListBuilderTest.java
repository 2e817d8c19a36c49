/*
 * Builds an extension list with EntryListBuilder and compares its DER encoding byte for byte with
 * Bouncy Castle's ExtensionsGenerator given the same two entries. The result is then read back
 * with Extensions to check each critical flag and the value octets. A second test checks that
 * adding the same key twice is refused.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.ExtensionsGenerator;
import org.junit.jupiter.api.Test;

class EntryListBuilderTest {

    private static final byte[] KEY_ID = {0x04, 0x03, 1, 2, 3};
    private static final byte[] BASIC = {0x30, 0x03, 0x01, 0x01, (byte) 0xFF};

    @Test
    void buildsTheSameExtensionsAsBouncyCastleInOrder() throws Exception {
        EntryListBuilder builder = new EntryListBuilder();
        builder.add(new EntryKey("2.5.29.19"), true, BASIC);
        builder.add(new EntryKey("2.5.29.14"), false, KEY_ID);
        ExtensionsGenerator generator = new ExtensionsGenerator();
        generator.addExtension(new ASN1ObjectIdentifier("2.5.29.19"), true, BASIC);
        generator.addExtension(new ASN1ObjectIdentifier("2.5.29.14"), false, KEY_ID);

        byte[] encoded = builder.build().toEncodable().getEncoded(ASN1Encoding.DER);

        assertArrayEquals(generator.generate().getEncoded(ASN1Encoding.DER), encoded);
        Extensions read = Extensions.getInstance(encoded);
        assertTrue(read.getExtension(new ASN1ObjectIdentifier("2.5.29.19")).isCritical());
        assertFalse(read.getExtension(new ASN1ObjectIdentifier("2.5.29.14")).isCritical());
        // getExtnValue wraps the value in an octet string, and getOctets must give back exactly
        // the bytes passed to add.
        assertArrayEquals(KEY_ID, read.getExtension(new ASN1ObjectIdentifier("2.5.29.14")).getExtnValue().getOctets());
    }

    @Test
    void refusesADuplicateExtension() {
        EntryListBuilder builder = new EntryListBuilder();
        builder.add(new EntryKey("2.5.29.14"), false, KEY_ID);

        // The second add differs only in its critical flag, so the duplicate check goes by key
        // alone.
        assertThrows(IllegalArgumentException.class, () -> builder.add(new EntryKey("2.5.29.14"), true, KEY_ID));
    }
}
