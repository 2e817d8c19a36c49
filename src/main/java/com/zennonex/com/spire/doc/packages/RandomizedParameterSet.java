package com.zennonex.com.spire.doc.packages;

import java.security.SecureRandom;

import org.bouncycastle.crypto.params.ParametersWithRandom;

/** Key parameters together with the source of randomness an engine should use. */
public class RandomizedParameterSet extends ParametersWithRandom implements CipherParameterSet {

    public RandomizedParameterSet(CipherParameterSet parameters, SecureRandom random) {
        // Engines get the key back from getParameters and the randomness from getRandom.
        super(parameters, random);
    }
}
