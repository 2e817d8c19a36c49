package com.zennonex.com.spire.ms.System.Security.Cryptography;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The Rijndael block cipher with 128-bit blocks (AES), over the JCE. Its settings take the codes of
 * the runtime: cipher mode 1 CBC, 2 ECB, 3 OFB, 4 CFB; padding 1 none, 2 PKCS #7.
 */
public class Rijndael {

    private static final int BLOCK_BYTES = 16;

    private int mode = 1;
    private int padding = 2;
    private int keySize = 256;
    private byte[] key;
    private byte[] iv;

    protected Rijndael() {
    }

    public static Rijndael create() {
        return new Rijndael();
    }

    /** Sets the cipher mode (1 CBC, 2 ECB, 3 OFB, 4 CFB). */
    public void spr___16836(int cipherMode) {
        if (cipherMode < 1 || cipherMode > 4) {
            throw new IllegalArgumentException("Specified cipher mode is not valid for this algorithm.");
        }
        this.mode = cipherMode;
    }

    /** Sets the key size in bits (128, 192 or 256); a key set before is dropped. */
    public void spr___3587(int bits) {
        if (bits != 128 && bits != 192 && bits != 256) {
            throw new IllegalArgumentException("Specified key is not a valid size for this algorithm.");
        }
        this.keySize = bits;
        this.key = null;
    }

    /** Sets the padding (1 none, 2 PKCS #7). */
    public void spr___4641(int paddingMode) {
        if (paddingMode != 1 && paddingMode != 2) {
            throw new IllegalArgumentException("Specified padding mode is not valid for this algorithm.");
        }
        this.padding = paddingMode;
    }

    public void setKey(byte[] value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
        int bits = value.length * 8;
        if (bits != 128 && bits != 192 && bits != 256) {
            throw new IllegalArgumentException("Specified key is not a valid size for this algorithm.");
        }
        this.key = value.clone();
        this.keySize = bits;
    }

    public void setIV(byte[] value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
        if (value.length != BLOCK_BYTES) {
            throw new IllegalArgumentException("Specified initialization vector (IV) does not match the block size for this algorithm.");
        }
        this.iv = value.clone();
    }

    /** A cipher that encrypts with the current key, IV, mode and padding. */
    public Cipher createEncryptor() {
        return createCipher(Cipher.ENCRYPT_MODE);
    }

    /** A cipher that decrypts with the current key, IV, mode and padding. */
    public Cipher createDecryptor() {
        return createCipher(Cipher.DECRYPT_MODE);
    }

    private Cipher createCipher(int direction) {
        SecureRandom random = new SecureRandom();
        if (key == null) {
            key = new byte[keySize / 8];
            random.nextBytes(key);
        }
        if (iv == null) {
            iv = new byte[BLOCK_BYTES];
            random.nextBytes(iv);
        }
        String[] modes = {"CBC", "ECB", "OFB", "CFB"};
        String transformation = "AES/" + modes[mode - 1] + "/" + (padding == 1 ? "NoPadding" : "PKCS5Padding");
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            SecretKeySpec spec = new SecretKeySpec(key, "AES");
            if (mode == 2) {
                cipher.init(direction, spec);
            } else {
                cipher.init(direction, spec, new IvParameterSpec(iv));
            }
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
