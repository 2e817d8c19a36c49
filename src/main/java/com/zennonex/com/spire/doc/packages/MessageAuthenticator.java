/*
 * Wraps a library MAC engine so it can be used where this interface is expected. The adapter keeps
 * no state of its own and forwards every call to the wrapped engine. The engine's usual order of
 * init, then updates, then doFinal therefore still applies.
 */
package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.crypto.Mac;

/** A message authentication code engine. */
public interface MessageAuthenticator extends Mac {

    /** A MAC engine that hands on to a library MAC. */
    static MessageAuthenticator of(final Mac mac) {
        return new MessageAuthenticator() {
            public void init(org.bouncycastle.crypto.CipherParameters params) {
                mac.init(params);
            }

            public String getAlgorithmName() {
                return mac.getAlgorithmName();
            }

            public int getMacSize() {
                return mac.getMacSize();
            }

            public void update(byte input) {
                mac.update(input);
            }

            public void update(byte[] input, int offset, int length) {
                mac.update(input, offset, length);
            }

            // The count of bytes written comes from the wrapped engine.
            public int doFinal(byte[] output, int offset) {
                return mac.doFinal(output, offset);
            }

            public void reset() {
                mac.reset();
            }
        };
    }
}
