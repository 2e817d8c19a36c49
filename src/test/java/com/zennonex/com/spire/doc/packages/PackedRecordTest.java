package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.jupiter.api.Test;

class PackedRecordTest {

    /**
     * A Word 97 File Information Block as [MS-DOC] 2.5.1 lays it out: FibBase (32 bytes), csw and
     * FibRgW97 (2 + 28), cslw and FibRgLw97 (2 + 88), cbRgFcLcb and FibRgFcLcb97 (2 + 744); 898
     * bytes in all. After them come {@code extra} bytes of later FIB versions.
     */
    private static byte[] fib(int nFib, int extra) {
        ByteBuffer b = ByteBuffer.allocate(898 + extra).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) 0xA5EC);          // wIdent
        b.putShort((short) nFib);            // nFib
        b.putShort((short) 0);               // unused
        b.putShort((short) 0x0409);          // lid
        b.putShort((short) 0);               // pnNext
        b.putShort((short) 0x1200);          // fWhichTblStm (bit 9) and fExtChar (bit 12)
        b.putShort((short) 0x00BF);          // nFibBack
        b.putInt(0x12345678);                // lKey
        b.put((byte) 0).put((byte) 0x02);    // envr, fMac.. flags
        b.put(new byte[12]);                 // reserved3 to reserved6
        b.putShort((short) 0x000E);          // csw
        for (int i = 0; i < 13; i++) {
            b.putShort((short) (0x100 + i)); // reserved1 to reserved13
        }
        b.putShort((short) 0x0411);          // lidFE
        b.putShort((short) 0x0016);          // cslw
        b.putInt(0x0000ABCD);                // cbMac
        b.putInt(0).putInt(0);               // reserved1, reserved2
        for (int i = 0; i < 8; i++) {
            b.putInt(10 + i);                // ccpText to ccpHdrTxbx
        }
        b.put(new byte[44]);                 // reserved4 to reserved14
        b.putShort((short) 0x005D);          // cbRgFcLcb: 93 pairs
        for (int i = 0; i < 186; i++) {
            b.putInt(0x400 + 4 * i);         // fcStshfOrig, lcbStshfOrig, ...
        }
        for (int i = 0; i < extra; i++) {
            b.put((byte) (i * 7 + 1));
        }
        return b.array();
    }

    private static byte[] roundTrip(PackedRecord record, byte[] data) {
        record.read(new BinaryReader(new ByteArrayStream(data)));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        record.write(new BinaryWriter(out));
        return out.toByteArray();
    }

    @Test
    void readsWord97FibAndWritesSameBytes() {
        byte[] data = fib(0x00C1, 0);
        PackedRecord record = new PackedRecord();
        assertArrayEquals(data, roundTrip(record, data));
        assertEquals(0xA5EC, record.headerField0);
        assertEquals(0x00C1, record.formatVersion);
        assertTrue(record.isHidden());
        assertEquals(0xABCD, record.trailerLong);
        assertEquals(10, record.trailerInt0);
        assertEquals(0x400 + 4 * 185, record.tableRef185);
    }

    @Test
    void laterVersionsCarryTheirExtraGroupsAndHiddenBitIsBitNine() {
        // sizes (30 x 4), offsets (56 x 4), counts (56 x 4) and 152 trailing bytes
        byte[] data = fib(0x0112, 120 + 224 + 224 + 152);
        PackedRecord record = new PackedRecord();
        assertArrayEquals(data, roundTrip(record, data));

        record.setHidden(false);
        assertFalse(record.isHidden());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        record.write(new BinaryWriter(out));
        byte[] written = out.toByteArray();
        // flags 0x1200 become 0x1000: only fWhichTblStm is cleared, fExtChar is kept
        assertEquals(0x00, written[10]);
        assertEquals(0x10, written[11]);
    }
}
