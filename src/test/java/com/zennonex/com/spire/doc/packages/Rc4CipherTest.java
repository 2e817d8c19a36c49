package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;

import org.bouncycastle.crypto.macs.VMPCMac;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.util.encoders.Hex;
import org.junit.jupiter.api.Test;

class Rc4CipherTest {

    private static final byte[] KEY = Hex.decode("9661410ab797d8a9eb767c21172df6c7");
    private static final byte[] IV = Hex.decode("4b5c2f003e67f39557a8d26f3da2b155");

    /**
     * Bouncy Castle's VMPCMac with the same key and IV gives the expected 20-byte tag.
     */
    private static byte[] oracle(byte[] message) {
        VMPCMac mac = new VMPCMac();
        mac.init(new ParametersWithIV(new KeyParameter(KEY), IV));
        mac.update(message, 0, message.length);
        byte[] out = new byte[20];
        mac.doFinal(out, 0);
        return out;
    }

    @Test
    void macMatchesVmpcMacAndResetsAfterEachMac() {
        byte[] message = "The quick brown fox jumps over the lazy dog, twice over.".getBytes(StandardCharsets.US_ASCII);
        Rc4Cipher mac = new Rc4Cipher();
        mac.initialize(new KeyedParams(new ByteArrayHolder(KEY), IV));
        // No re-initialisation between rounds. The second tag must match too, so generateBlock
        // must return the state to just after initialize.
        for (int round = 0; round < 2; round++) {
            // One byte, then the rest: both input paths must give the same tag as a single update.
            mac.processByte(message[0]);
            mac.processBytes(message, 1, message.length - 1);
            byte[] out = new byte[22];
            // Writes 20 bytes from offset 2 and returns the count. The first two bytes are left
            // alone.
            assertEquals(20, mac.generateBlock(out, 2));
            byte[] tag = new byte[20];
            System.arraycopy(out, 2, tag, 0, 20);
            assertArrayEquals(oracle(message), tag);
        }
    }

    @Test
    void refusesBadIvAndShortInput() {
        Rc4Cipher mac = new Rc4Cipher();
        // An empty IV is refused when initializing.
        assertThrows(IllegalArgumentException.class,
                () -> mac.initialize(new KeyedParams(new ByteArrayHolder(KEY), new byte[0])));
        mac.initialize(new KeyedParams(new ByteArrayHolder(KEY), IV));
        // Offset 2 plus length 3 runs past the 4-byte array.
        assertThrows(StreamException.class, () -> mac.processBytes(new byte[4], 2, 3));
    }
}
