package com.zennonex.com.spire.doc.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Generates Diffie-Hellman parameter sets.
 */
public class DhParameterGenerator {

    //region Fields

    private static final java.math.BigInteger TWO = java.math.BigInteger.valueOf(2);

    /**
     * _size, _certainty and _random stay 0, 0 and null until init runs.
     */
    private int _size;

    private int _certainty;

    private SecureRandom _random;

    //endregion

    //region Other Methods

    /**
     * Initialise the generator with a working size and certainty of the primes to be generated.
     *
     * <param name="size">the size (in bits) of the prime to be generated.</param>
     * <param name="certainty">the certainty used in prime generation.</param>
     * <param name="random">a source of randomness to be used in prime generation.</param>
     */
    public void init(int size, int certainty, SecureRandom random) {
        // init must run before generateParameters, which reads these fields as they stand.
        _size = size;
        _certainty = certainty;
        _random = random;
    }

    /**
     * Generate a DH parameters set suitable for use in Diffie-Hellman key agreement.
     */
    public DhParameters generateParameters() {
        // The first element becomes p and the second becomes q.
        java.math.BigInteger[] prime = DhParametersHelper.generateSafePrimes(_size, _certainty, _random);
        java.math.BigInteger p, q;

        p = prime[0];
        q = prime[1];
        // The generator is chosen for this p and q pair.
        java.math.BigInteger g = DhParametersHelper.findGenerator(p, q, _random);

        return new DhParameters(p, g, q, TWO, null);
    }

    //endregion
}
