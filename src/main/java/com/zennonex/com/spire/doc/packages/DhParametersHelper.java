package com.zennonex.com.spire.doc.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.math.ec.WNafUtil;
import org.bouncycastle.util.BigIntegers;

/** Finds safe primes and generators for Diffie-Hellman parameters. */
public final class DhParametersHelper {

    private static final BigInteger ONE = BigInteger.ONE;
    private static final BigInteger TWO = BigInteger.valueOf(2);

    private DhParametersHelper() {
    }

    /**
     * Finds a safe prime p = 2q + 1 of the given bit size, with q prime too.
     *
     * @return p and q, in that order
     */
    public static BigInteger[] generateSafePrimes(int size, int certainty, SecureRandom random) {
        BigInteger p;
        BigInteger q;
        // q has one bit fewer, so p = 2q + 1 has size bits. For example, size 512 gives a 511-bit
        // q.
        int qLength = size - 1;
        // Size 2048 requires p to have a NAF weight of at least 512.
        int minWeight = size >>> 2;
        // There is no limit on tries: the loop runs until a pair passes every test.
        for (;;) {
            q = new BigInteger(qLength, 2, random);
            p = q.shiftLeft(1).add(ONE);
            // p is tested first and at full certainty, so most candidates are dropped before q is
            // retested.
            if (!p.isProbablePrime(certainty)) {
                continue;
            }
            // q was drawn with certainty 2 only, so it is checked again when more certainty is
            // asked.
            if (certainty > 2 && !q.isProbablePrime(certainty - 2)) {
                continue;
            }
            // a prime of low NAF weight makes small-exponent attacks easier
            if (WNafUtil.getNafWeight(p) < minWeight) {
                continue;
            }
            break;
        }
        return new BigInteger[] {p, q};
    }

    /** Finds a generator of the subgroup of order q of the safe prime p = 2q + 1. */
    public static BigInteger findGenerator(BigInteger p, BigInteger q, SecureRandom random) {
        BigInteger pMinusTwo = p.subtract(TWO);
        BigInteger g;
        // a square other than 1 has order q
        do {
            // h is drawn from 2 to p - 2, which leaves out 1 and p - 1, whose squares are 1.
            BigInteger h = BigIntegers.createRandomInRange(TWO, pMinusTwo, random);
            g = h.modPow(TWO, p);
        } while (g.equals(ONE));
        return g;
    }
}
