/*
 * Immutable cipher parameters holding a key, an optional IV, a key size and a boolean flag, built
 * only through the two static factories. The private constructor rejects a null key, turns a null
 * IV into an empty array and accepts only sizes 8, 16, 24 or 32. createDefault fixes the size at
 * 32 with the flag off, while createWithKeySize takes the caller's size and sets the flag on.
 */
package com.zennonex.com.spire.doc.packages;

public final class KeyParameters
        implements CipherParameters {
    private static final int DEFAULT_KEY_SIZE = 32;

    public byte[] getIv() {
        return ArrayUtil.copy(iv);
    }

    public byte[] getKey() {
        return key;
    }

    private final byte[] iv;
    private final byte[] key;
    private final int keySize;
    private final boolean flag;

    private KeyParameters(byte[] key, byte[] iv, int keySize, boolean flag) {
        super();
        if (key == null) {
            throw new IllegalArgumentException(ErrorStringsC.decode(""));
        }
        this.key = ArrayUtil.copy(key);
        if (iv == null) {
            this.iv = new byte[0];
        } else {
            this.iv = ArrayUtil.copy(iv);
        }

        // Only the size value is checked here, not the key length, so a 16-byte key with size 32
        // is accepted.
        switch (keySize) {
            case 8:
            case 16:
            case 24:
            case 32:
                break;
            default:
                throw new IllegalArgumentException(ErrorStringsD.decode(""));
        }

        this.keySize = keySize;
        this.flag = flag;
    }

    public boolean isFlagged() {
        return flag;
    }

    public int getKeySize() {
        return keySize;
    }

    public static KeyParameters createDefault(byte[] key, byte[] iv) {
        return new KeyParameters(key, iv, DEFAULT_KEY_SIZE, false);
    }

    /**
     * An unsupported size such as 12 reaches the constructor's default branch and throws
     * IllegalArgumentException.
     */
    public static KeyParameters createWithKeySize(byte[] key, byte[] iv, int keySize) {
        return new KeyParameters(key, iv, keySize, true);
    }
}
