package com.zennonex.com.spire.doc.packages;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.zennonex.com.spire.pdf.primitives.PdfDictionary;

/**
 * Checks passwords and finds the file key of a PDF document encrypted with AES-256 by the
 * standard security handler of revision 5: the password hash is SHA-256 of password, salt
 * and (for the owner) the U string.
 */
public class Revision5Handler {

    private final byte[] owner;
    private final byte[] user;
    private final byte[] ownerKey;
    private final byte[] userKey;

    /** @param length the length of the O and U strings (48) */
    public Revision5Handler(PdfDictionary encryptDictionary, int length) {
        // O and U are padded with zeros or cut to the length, so the fixed slices below never run
        // past the end. Bytes 0..32 hold the hash, 32..40 the validation salt and 40..48 the key
        // salt.
        owner = Arrays.copyOf(encryptDictionary.getString("O").getBytes(), length);
        user = Arrays.copyOf(encryptDictionary.getString("U").getBytes(), length);
        ownerKey = encryptDictionary.getString("OE").getBytes();
        userKey = encryptDictionary.getString("UE").getBytes();
    }

    public boolean validateUserPassword(String password) {
        byte[] hash = hash(encode(password), Arrays.copyOfRange(user, 32, 40), new byte[0]);
        // Only the first 32 bytes of U are compared with the hash.
        return MessageDigest.isEqual(hash, Arrays.copyOf(user, 32));
    }

    public boolean validateOwnerPassword(String password) {
        // The owner hash also takes the whole U string (48 bytes) as user data.
        byte[] hash = hash(encode(password), Arrays.copyOfRange(owner, 32, 40), user);
        return MessageDigest.isEqual(hash, Arrays.copyOf(owner, 32));
    }

    /** The file key, decrypted from UE with the user password. */
    public byte[] computeUserKey(String password) {
        byte[] key = hash(encode(password), Arrays.copyOfRange(user, 40, 48), new byte[0]);
        // The hash of the password and the key salt decrypts UE into the file key.
        return aes256(key, userKey);
    }

    /** The file key, decrypted from OE with the owner password. */
    public byte[] computeOwnerKey(String password) {
        byte[] key = hash(encode(password), Arrays.copyOfRange(owner, 40, 48), user);
        return aes256(key, ownerKey);
    }

    /** The 32-byte hash of the password with the salt and the user data. */
    protected byte[] hash(byte[] password, byte[] salt, byte[] userData) {
        // The order matters: password, then salt, then user data.
        MessageDigest sha256 = digest("SHA-256");
        sha256.update(password);
        sha256.update(salt);
        sha256.update(userData);
        return sha256.digest();
    }

    /** The password as UTF-8, cut to 127 bytes. */
    private static byte[] encode(String password) {
        byte[] bytes = (password == null ? "" : password).getBytes(StandardCharsets.UTF_8);
        // A null password counts as empty. Bytes beyond 127 are cut off rather than rejected.
        return bytes.length > 127 ? Arrays.copyOf(bytes, 127) : bytes;
    }

    private static byte[] aes256(byte[] key, byte[] data) {
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/NoPadding");
            // The IV is zero and there is no padding: UE and OE are whole AES blocks.
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            // Checked crypto failures become unchecked, so callers do not have to declare them.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    protected static MessageDigest digest(String name) {
        try {
            return MessageDigest.getInstance(name);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
