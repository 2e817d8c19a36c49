/*
 * Overrides only hash, so the password checks and key decryption inherited from Revision5Handler
 * use this iterated hash. Starting from the plain SHA-256 result, each round AES-encrypts repeated
 * input and rehashes the ciphertext with a digest the ciphertext selects.
 */
package com.zennonex.com.spire.doc.packages;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.zennonex.com.spire.pdf.primitives.PdfDictionary;

/**
 * The standard security handler of revision 6 (ISO 32000-2): as revision 5, with the password
 * hash of algorithm 2.B, rounds of AES-128 and SHA-256, SHA-384 or SHA-512.
 */
public class Revision6Handler extends Revision5Handler {

    private static final BigInteger THREE = BigInteger.valueOf(3);

    public Revision6Handler(PdfDictionary encryptDictionary, int length) {
        super(encryptDictionary, length);
    }

    @Override
    protected byte[] hash(byte[] password, byte[] salt, byte[] userData) {
        byte[] k = super.hash(password, salt, userData);
        try {
            javax.crypto.Cipher aes = javax.crypto.Cipher.getInstance("AES/CBC/NoPadding");
            for (int round = 0; ; round++) {
                // K1 is rebuilt every round because k may be 32, 48 or 64 bytes long; 64 copies
                // keep its length a multiple of 16, which NoPadding requires.
                int unit = password.length + k.length + userData.length;
                byte[] k1 = new byte[unit * 64];
                for (int i = 0; i < 64; i++) {
                    System.arraycopy(password, 0, k1, i * unit, password.length);
                    System.arraycopy(k, 0, k1, i * unit + password.length, k.length);
                    System.arraycopy(userData, 0, k1, i * unit + password.length + k.length, userData.length);
                }
                // The key is bytes 0..15 of k and the IV is bytes 16..31; k is at least 32 bytes
                // long, so both fit.
                aes.init(javax.crypto.Cipher.ENCRYPT_MODE, new SecretKeySpec(k, 0, 16, "AES"),
                        new IvParameterSpec(k, 16, 16));
                byte[] e = aes.doFinal(k1);
                // the first 16 bytes of E as a number, mod 3, pick the next hash
                int pick = new BigInteger(1, Arrays.copyOf(e, 16)).mod(THREE).intValue();
                k = digest(pick == 0 ? "SHA-256" : pick == 1 ? "SHA-384" : "SHA-512").digest(e);
                // At least 64 rounds run. At round 63 the loop stops only if E's last byte is at
                // most 32, and since that byte is at most 255 the loop always stops by round 286.
                if (round >= 63 && (e[e.length - 1] & 0xFF) <= round + 1 - 32) {
                    break;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
        return Arrays.copyOf(k, 32);
    }
}
