/*
 * Turns hexadecimal text into bytes by handing it to the Bouncy Castle Hex decoder.
 */
package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.util.encoders.Hex;

/** Decodes hexadecimal text. */
public final class HexCodec {

    private HexCodec() {
    }

    public static byte[] decode(String hex) {
        return Hex.decode(hex);
    }
}
