/*
 * Encrypts a package into an info stream and an encrypted-package stream, and decrypts it back.
 * Both directions derive the AES key with deriveKey and cipher whole 16-byte blocks with aes. The
 * info stream holds the version and flags, a header whose length is stored, then the salt, the
 * encrypted verifier and its encrypted hash. The package stream holds an 8-byte little-endian
 * plain length and then the ciphertext.
 */
package com.zennonex.com.spire.doc.packages;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

/**
 * Standard encryption of ECMA-376 part 2.3.4.5: AES in ECB mode with a key derived from the
 * password by 50,000 rounds of SHA-1.
 */
public class StandardDecryptor implements Decryptor {

    private static final int SPIN_COUNT = 50000;
    private static final int FLAGS = 0x24;          // fCryptoAPI | fAES
    private static final int ALG_AES_128 = 0x660E;
    private static final int ALG_AES_192 = 0x660F;
    private static final int ALG_AES_256 = 0x6610;
    private static final int ALG_SHA1 = 0x8004;
    private static final int PROVIDER_AES = 0x18;

    /**
     * Each call draws a new random salt and verifier, so the output differs from run to run, and
     * the key is always 128 bits.
     */
    @Override
    public void initialize(SeekableStream infoStream, SeekableStream input, SeekableStream packageStream, String password) {
        SecureRandom random = new SecureRandom();
        byte[] salt = new byte[16];
        byte[] verifier = new byte[16];
        random.nextBytes(salt);
        random.nextBytes(verifier);
        byte[] key = deriveKey(password, salt, 128);

        // The 20-byte SHA-1 is zero-padded to 32 bytes so that it fills two AES blocks; the stored
        // size of 20 lets decrypt cut the padding off.
        byte[] verifierHash = Arrays.copyOf(sha1(verifier), 32);
        // The 118 bytes are 12 for the version, flags and header size, 34 for the header, and then
        // the salt size, salt, verifier, hash size and hash.
        ByteBuffer info = ByteBuffer.allocate(12 + 34 + 4 + 16 + 16 + 4 + 32).order(ByteOrder.LITTLE_ENDIAN);
        info.putShort((short) 3).putShort((short) 2).putInt(FLAGS).putInt(34);
        // header: flags, size extra, algorithm, hash algorithm, key bits, provider type, two reserved,
        // and an empty CSP name (its null terminator)
        info.putInt(FLAGS).putInt(0).putInt(ALG_AES_128).putInt(ALG_SHA1).putInt(128).putInt(PROVIDER_AES)
                .putInt(0).putInt(0).putShort((short) 0);
        info.putInt(salt.length).put(salt).put(aes(true, key, verifier)).putInt(20).put(aes(true, key, verifierHash));
        infoStream.write(info.array(), 0, info.position());

        byte[] data = readAll(input);
        // The cipher adds no padding, so the length is rounded up to whole blocks with zeros; 100
        // bytes become 112.
        byte[] padded = Arrays.copyOf(data, (data.length + 15) / 16 * 16);
        byte[] size = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(data.length).array();
        packageStream.write(size, 0, size.length);
        byte[] encrypted = aes(true, key, padded);
        packageStream.write(encrypted, 0, encrypted.length);
    }

    @Override
    public void decrypt(SeekableStream infoStream, SeekableStream packageStream, SeekableStream output, String password) {
        ByteBuffer info = ByteBuffer.wrap(readAll(infoStream)).order(ByteOrder.LITTLE_ENDIAN);
        info.getInt();  // version
        info.getInt();  // flags
        int headerSize = info.getInt();
        int headerStart = info.position();
        info.getInt();  // flags
        info.getInt();  // size extra
        int algorithm = info.getInt();
        info.getInt();  // hash algorithm
        int keyBits = info.getInt();
        if (algorithm != ALG_AES_128 && algorithm != ALG_AES_192 && algorithm != ALG_AES_256) {
            throw new IllegalStateException("unsupported encryption algorithm: 0x" + Integer.toHexString(algorithm));
        }
        // Jumps past the header by its stored size, which skips the CSP name whatever its length.
        info.position(headerStart + headerSize);
        byte[] salt = new byte[info.getInt()];
        info.get(salt);
        byte[] encryptedVerifier = new byte[16];
        info.get(encryptedVerifier);
        int verifierHashSize = info.getInt();
        byte[] encryptedVerifierHash = new byte[32];
        info.get(encryptedVerifierHash);

        byte[] key = deriveKey(password, salt, keyBits);
        // The password is right when the SHA-1 of the decrypted verifier equals the decrypted hash
        // cut to its stored size; MessageDigest.isEqual returns false if the lengths differ.
        byte[] verifierHash = sha1(aes(false, key, encryptedVerifier));
        byte[] expectedHash = Arrays.copyOf(aes(false, key, encryptedVerifierHash), verifierHashSize);
        if (!MessageDigest.isEqual(verifierHash, expectedHash)) {
            throw new IllegalStateException("the password is not valid");
        }

        ByteBuffer data = ByteBuffer.wrap(readAll(packageStream)).order(ByteOrder.LITTLE_ENDIAN);
        long size = data.getLong();
        // Keeps only whole 16-byte blocks, because the cipher rejects a partial block.
        byte[] encrypted = new byte[data.remaining() / 16 * 16];
        data.get(encrypted);
        byte[] decrypted = aes(false, key, encrypted);
        // For example, a 120-byte stream gives size 100 and 112 decrypted bytes, and only the
        // first 100 are written.
        if (size < 0 || size > decrypted.length) {
            throw new IllegalStateException("the encrypted package is truncated");
        }
        output.write(decrypted, 0, (int) size);
    }

    /** The key of ECMA-376 part 2.3.4.7 for the password and salt. */
    static byte[] deriveKey(String password, byte[] salt, int keyBits) {
        MessageDigest sha1 = newSha1();
        sha1.update(salt);
        // The starting hash is SHA-1 of the salt followed by the UTF-16LE password; digest resets
        // the instance, so one instance serves every step.
        byte[] hash = sha1.digest(password.getBytes(StandardCharsets.UTF_16LE));
        byte[] iterator = new byte[4];
        // Each round hashes the 4-byte little-endian round number followed by the previous hash.
        for (int i = 0; i < SPIN_COUNT; i++) {
            putIntLE(iterator, i);
            sha1.update(iterator);
            hash = sha1.digest(hash);
        }
        putIntLE(iterator, 0);
        sha1.update(hash);
        byte[] finalHash = sha1.digest(iterator);

        // Two 64-byte buffers, filled with 0x36 and 0x5C and XORed with the final hash, are hashed
        // to give 40 bytes; the key is the first keyBits/8 of them, for example 16 bytes for 128
        // bits.
        byte[] buffer = new byte[64];
        Arrays.fill(buffer, (byte) 0x36);
        for (int i = 0; i < finalHash.length; i++) {
            buffer[i] ^= finalHash[i];
        }
        byte[] x1 = sha1.digest(buffer);
        Arrays.fill(buffer, (byte) 0x5C);
        for (int i = 0; i < finalHash.length; i++) {
            buffer[i] ^= finalHash[i];
        }
        byte[] x2 = sha1.digest(buffer);
        byte[] x3 = new byte[x1.length + x2.length];
        System.arraycopy(x1, 0, x3, 0, x1.length);
        System.arraycopy(x2, 0, x3, x1.length, x2.length);
        return Arrays.copyOf(x3, keyBits / 8);
    }

    private static void putIntLE(byte[] target, int value) {
        // Writes the int little-endian, so 1 becomes 01 00 00 00.
        target[0] = (byte) value;
        target[1] = (byte) (value >>> 8);
        target[2] = (byte) (value >>> 16);
        target[3] = (byte) (value >>> 24);
    }

    /**
     * The data must be a multiple of 16 bytes and the key 16, 24 or 32 bytes; otherwise the
     * security exception is thrown wrapped in an IllegalStateException.
     */
    private static byte[] aes(boolean encrypt, byte[] key, byte[] data) {
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(encrypt ? javax.crypto.Cipher.ENCRYPT_MODE : javax.crypto.Cipher.DECRYPT_MODE,
                    new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] sha1(byte[] data) {
        return newSha1().digest(data);
    }

    private static MessageDigest newSha1() {
        try {
            return MessageDigest.getInstance("SHA-1");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The bytes of the stream from its current position to its end. */
    static byte[] readAll(SeekableStream stream) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        // Stops when read returns 0 or less.
        while ((count = stream.read(buffer, 0, buffer.length)) > 0) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }
}
