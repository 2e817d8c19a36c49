/*
 * Generates Diffie-Hellman parameters with init(256, 30, ...) and checks their structure. p must
 * have exactly 256 bits and equal 2q + 1, with p and q both probable primes, and g must differ
 * from 1.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.junit.jupiter.api.Test;

class DhParameterGeneratorTest {

    @Test
    void generatesSafePrimeAndGeneratorOfOrderQ() {
        DhParameterGenerator generator = new DhParameterGenerator();
        generator.init(256, 30, new SecureRandom());
        DhParameters params = generator.generateParameters();
        BigInteger p = params.getP();
        BigInteger q = params.getQ();
        BigInteger g = params.getG();

        assertEquals(256, p.bitLength());
        assertEquals(q.shiftLeft(1).add(BigInteger.ONE), p);
        assertTrue(p.isProbablePrime(50));
        assertTrue(q.isProbablePrime(50));
        assertNotEquals(BigInteger.ONE, g);
        // Because q is prime, g^q mod p = 1 together with g ≠ 1 means g has order exactly q.
        assertEquals(BigInteger.ONE, g.modPow(q, p));
    }
}
