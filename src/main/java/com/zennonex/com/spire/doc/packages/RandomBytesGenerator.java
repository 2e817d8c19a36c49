package com.zennonex.com.spire.doc.packages;

import java.security.SecureRandom;

/** A source of random bytes for keys, salts and initialisation vectors. */
public class RandomBytesGenerator extends SecureRandom {

    private static final long serialVersionUID = 1L;

    /**
     * Seeding and algorithm are those of the default SecureRandom constructor.
     */
    public RandomBytesGenerator() {
    }
}
