/*
 * Checks that Pkcs7Signer.sign throws a RuntimeException, with secret as the password, when the
 * PfxSource holds three bytes that cannot be read as a PFX file.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class Pkcs7SupportTest {

    @Test
    void signFailsInsteadOfReturningThePasswordWhenThePfxCannotBeRead() {
        Pkcs7Support.Pkcs7Signer signer = new Pkcs7Support.Pkcs7Signer(true);
        PfxSource notAPfx = new PfxSource(new byte[] {1, 2, 3});
        assertThrows(RuntimeException.class, () -> signer.sign(new byte[] {1}, notAPfx, "secret"));
    }
}
