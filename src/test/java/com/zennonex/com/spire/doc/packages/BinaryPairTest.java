/*
 * Parses two space-separated Base64 parts and checks that toEncodedString writes the same text
 * back, with padding and the '+' and '/' characters kept.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class BinaryPairTest {

    @Test
    void encodesBothPartsAsBase64() {
        BinaryPair pair = new BinaryPair();
        pair.parse("aGk= +/8=");

        assertEquals("aGk= +/8=", pair.toEncodedString());
    }
}
