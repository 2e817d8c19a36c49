package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Hashtable;

import org.junit.jupiter.api.Test;

class PropertyCodecTest {

    @Test
    void maxFragmentLengthIsOneByteUnderExtensionType1() throws Exception {
        Hashtable table = new Hashtable();
        // -1 means the extension is absent from the table.
        assertEquals(-1, PropertyCodec.getShort(table));
        // RFC 6066: max_fragment_length (1) holds one byte, 2^12 is code 4
        PropertyCodec.putShort(table, (short) 4);
        // The value is stored under key 1 as its one-byte encoding.
        assertArrayEquals(new byte[] {4}, (byte[]) table.get(1));
        assertEquals(4, PropertyCodec.getShort(table));
    }

    @Test
    void emptyExtensionsHaveNoPayload() throws Exception {
        Hashtable table = new Hashtable();
        assertFalse(PropertyCodec.hasFlag(table));
        assertFalse(PropertyCodec.hasEmptyFlag(table));
        // truncated_hmac (4, RFC 6066) and encrypt_then_mac (22, RFC 7366) carry empty data
        PropertyCodec.putFlag(table);
        // Both store an empty array. Presence alone makes the has-checks true.
        PropertyCodec.putEmptyFlag(table);
        assertArrayEquals(new byte[0], (byte[]) table.get(4));
        assertArrayEquals(new byte[0], (byte[]) table.get(22));
        assertTrue(PropertyCodec.hasFlag(table));
        assertTrue(PropertyCodec.hasEmptyFlag(table));
    }

    @Test
    void badDataRaisesTheRightAlert() {
        // TLS alert codes: 47 illegal_parameter for 5, which is not a defined fragment-length
        // code, and for data on an empty extension.
        assertEquals(47, assertThrows(AlertException.class, () -> PropertyCodec.readShort(new byte[] {5})).getAlertDescription());
        // 50 decode_error: the payload must be exactly one byte.
        assertEquals(50, assertThrows(AlertException.class, () -> PropertyCodec.readShort(new byte[] {1, 2})).getAlertDescription());
        // 80 internal_error: 0 is not a defined code, so the local side refuses to encode it.
        assertEquals(80, assertThrows(AlertException.class, () -> PropertyCodec.encodeShort((short) 0)).getAlertDescription());
        assertEquals(47, assertThrows(AlertException.class, () -> PropertyCodec.checkFlag(new byte[] {0})).getAlertDescription());
    }
}
