/*
 * Encrypts and decrypts documents whose encrypt dictionary has the Filter name Standard, using a
 * password. It reads the stored parameters, checks user and owner passwords, builds the stored
 * values for a new file, and encrypts or decrypts the data of each object. Keys of 40 and 128 bits
 * use MD5 and RC4 with a key made for each object, while 256-bit keys use SHA-256 and AES around
 * one random file key. The setters for passwords, key size and permissions clear keysComputed, so
 * ensureKeysComputed rebuilds the stored values on the next getOwnerValue, getUserKey or
 * encryptOrDecryptObject call. readEncryptDictionary marks them as computed, so values read from a
 * file are kept.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Security.Cryptography.MD5CryptoServiceProvider;
import com.zennonex.com.spire.ms.System.Security.Cryptography.Rijndael;
import com.zennonex.com.spire.ms.System.Security.Cryptography.SHA256Managed;
import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;
import com.zennonex.com.spire.pdf.security.PdfEncryptionKeySize;
import com.zennonex.com.spire.pdf.security.PdfPermissionsFlags;

import java.util.EnumSet;

public class StandardEncryption implements Cloneable {
    public static final byte DEFAULT_VERSION = 8;
    /**
     * File key for the 256-bit path. It is set by generateFileKey, by deriveFileKey or by the
     * revision 5/6 handlers, and it is used directly by encryptWithFileKey and decryptWithFileKey.
     */
    private byte[] encryptionKey;
    /**
     * When non-zero, getRevision returns this value and ignores the dictionary and the key size.
     */
    private int versionOverride;
    private PdfEncryptionKeySize keySize;
    private byte[] randomSeed;
    private String userPassword;
    private boolean encryptionEnabled;
    /**
     * Shared by all instances and replaced by each constructor through setPadding. padKey32 fills
     * short keys from it, and extractPasswordString searches for its first two bytes.
     */
    private static byte[] padding;
    private int stmFilterVersion;
    /**
     * Applied in setPermissions when the revision is above 2, keeping only the low 12 permission
     * bits.
     */
    private static final int PERMISSION_MASK_12 = 0xfff;
    private static final int HASH_LENGTH = 32;
    private byte[] userKey;
    private static final int KEY_BLOCK_LENGTH = 32;
    /**
     * Source of the random salts, of the 32-byte file key and of the IV that starts each
     * aesEncrypt output.
     */
    private RandomBytesGenerator randomSource;
    private SHA256Managed sha256;
    /**
     * False after any setter that changes key inputs; ensureKeysComputed rebuilds the stored
     * values only while it is false.
     */
    private boolean keysComputed;
    /**
     * 256-byte RC4 permutation, rebuilt from scratch by rc4KeySchedule at the start of every
     * rc4Process call.
     */
    private byte[] rc4State;
    /**
     * Revision read from the dictionary; only checkUserPassword and checkPasswordAny test this
     * field directly for 5 and 6, while other code calls getRevision.
     */
    private int revision;
    private boolean modified;
    /**
     * In the MD5 path it holds the value built by computeUserValue and is compared in
     * checkUserPassword; in the 256-bit path it holds the 48-byte result of computeUserValueV5.
     */
    private byte[] ownerEntry;
    private EnumSet<PdfPermissionsFlags> permissions;
    private static final int REVISION_3 = 3;
    private byte[] passwordKey; // Store the computed password key
    private static byte[] EMPTY_BYTES = new byte[]{};
    private String ownerPassword = "";
    private PdfDictionary encryptDictionary;
    /**
     * 16 random bytes from computeUserKeyV5 or copied from userKey in checkOwnerPasswordV5; its
     * second half is the salt that deriveFileKey and computeUserEncryptedKey hash with the
     * password.
     */
    private byte[] userKeySalt;
    private static final int REVISION_2 = 2;
    private static final int KEY_256_BITS = 32 * 8;
    private static final int AES_BLOCK_SIZE = 16;
    private static final int ITERATIONS_20 = 20;
    private static Object LOCK = new Object();
    private MD5CryptoServiceProvider md5;
    private boolean encryptMetadata;
    /**
     * Signed 32-bit permission word, fed little-endian into computeEncryptionKey and
     * computePermsEntry.
     */
    private int permissionBits;
    private byte[] documentId;
    private CrossReferenceTable crossTable;
    private byte[] ownerEncryptedKey;
    /**
     * ORed into the flag value by setPermissions when an owner password differs from the user
     * password.
     */
    private static final int PERMISSION_RESERVED_BITS = 0xfffff0c0;
    private CryptFilterMode cryptFilterMode;
    private static final byte ALL_BITS = (byte) 0xff;
    /**
     * Number of extra MD5 rounds for revisions above 2; HASH_ROUNDS - 30 (20) is also the bound of
     * the RC4 XOR loops.
     */
    private static final int HASH_ROUNDS = 50;
    private static final int KEY_LENGTH_40_BYTES = 5;
    private static final int AES_KEY_LENGTH = 16;
    private static final int MIN_KEY_LENGTH = KEY_LENGTH_40_BYTES;
    private PdfArray idArray;
    /**
     * Set by the table constructor when the cross-reference table supplied an encrypt dictionary.
     */
    private boolean encryptDictionaryPresent;
    private byte[] userEncryptedKey;
    private byte[] permsEntry;
    private static final int DEFAULT_STM_VERSION = -4;




    public byte[] getRc4State() {
        return rc4State;
    }

    /**
     * Builds the value stored as ownerEncryptedKey on the 256-bit path. It hashes the owner
     * password, the second eight bytes of userKeySalt and the 48-byte ownerEntry with SHA-256,
     * then uses the 32-byte digest as an AES-256 key with a zero IV to encrypt encryptionKey. It
     * needs userKeySalt, ownerEntry and encryptionKey to be set first, which ensureKeysComputed
     * does before it calls this method.
     */
    private byte[] computeUserEncryptedKey() {
        byte[] validationSalt = new byte[8];
        byte[] keySalt = new byte[8];
        byte[] password = AsciiDecoder.getInstance().encodeString(ownerPassword);
        System.arraycopy(userKeySalt, 0, keySalt, 0, keySalt.length);
        System.arraycopy(userKeySalt, 8, validationSalt, 0, validationSalt.length);
        byte[] data = new byte[password.length + keySalt.length + ownerEntry.length];
        System.arraycopy(password, 0, data, 0, password.length);
        // Bytes 8 to 15 of userKeySalt go into the hash; keySalt, the first eight bytes, only
        // supplies the length of the gap.
        System.arraycopy(validationSalt, 0, data, password.length, keySalt.length);
        System.arraycopy(ownerEntry, 0, data, password.length + keySalt.length, ownerEntry.length);
        byte[] hash = getSha256().computeHash(data);
        Rijndael aesCipher = Rijndael.create();
        aesCipher.spr___16836(1);
        aesCipher.spr___3587(KEY_256_BITS);
        aesCipher.setKey(hash);
        aesCipher.setIV(new byte[AES_BLOCK_SIZE]); //zero IV
        aesCipher.spr___4641(1);
        ByteArrayStream destinationStream = new ByteArrayStream();
        CipherStream cryptoStream = new CipherStream(destinationStream, aesCipher.createEncryptor(), 1);
        cryptoStream.write(encryptionKey, 0, encryptionKey.length);
        cryptoStream.close();
        destinationStream.close();
        return destinationStream.toByteArray();
    }

    /**
     * Determines whether the specified password can be used to decrypt the document.
     *
     * @param password The password to test decryption with.
     * @return true if the password is valid; otherwise, false.
     */
    public boolean isPasswordValid(String password) {
        // Compute the encryption key with the given password(s).
        return checkPasswordAny(password);
    }

    /**
     * RC4 over data using every byte of key.
     */
    private byte[] rc4Apply(byte[] data, byte[] key) {
        return rc4Process(data, key, key.length);
    }

    public String getProducerName() {
        return ProducerInfo.DEFAULT.getName();
    }

    /**
     * Expects aesEncrypt's layout: the first 16 bytes are the IV and the rest is ciphertext. Input
     * shorter than 16 bytes leaves blockPos short of a block and returns an empty array. For a
     * 48-byte input, 16 bytes become the IV and 32 bytes are decrypted.
     */
    private byte[] aesDecrypt(byte[] data, byte[] key) {
        ByteArrayStream dataStream = new ByteArrayStream();
        int dataIndex = 0;
        byte[] blockBuffer = new byte[AES_BLOCK_SIZE]; // AES block size is 16
        byte[] decBlock = null;
        int remaining = data.length;
        int blockPos = 0;
        int toCopy = Math.min(blockBuffer.length - blockPos, remaining);
        System.arraycopy(data, dataIndex, blockBuffer, blockPos, toCopy);
        dataIndex += toCopy;
        blockPos += toCopy;
        remaining -= toCopy;
        if (blockPos == blockBuffer.length) {
            AesBlockCipher decryptorStream = new AesBlockCipher(key, blockBuffer, false);
            // A negative output size is clamped to zero so the buffer allocation cannot fail.
            int decOutSize = decryptorStream.getUpdateOutputSize(remaining);
            if (decOutSize < 0) {
                decOutSize = 0;
            }
            decBlock = new byte[decOutSize];
            decryptorStream.processBytes(data, dataIndex, remaining, decBlock, 0);
            dataStream.write(decBlock, 0, decBlock.length);
            decBlock = new byte[decryptorStream.getFinalOutputSize()];
            int decBytes = decryptorStream.doFinal(decBlock);
            // The final block can yield fewer bytes than the size reported before padding was
            // stripped, so only decBytes bytes are written.
            if (decBytes != decBlock.length) {
                byte[] tmp = new byte[decBytes];
                System.arraycopy(decBlock, 0, tmp, 0, decBytes);
                dataStream.write(tmp, 0, tmp.length);
            }
            else {
                dataStream.write(decBlock, 0, decBlock.length);
            }
        }

        dataStream.close();
        return dataStream.toByteArray();
    }

    public String getUserPassword() {
        return this.userPassword;
    }


    public int getPermissionBits() {
        return permissionBits;
    }

    /**
     * Revisions 5 and 6 hand the check to a handler built over the encrypt dictionary, which also
     * sets encryptionKey. Other revisions rebuild the check value from the candidate password and
     * compare it with ownerEntry.
     */
    private boolean checkUserPassword(String userPassword) {
        if (revision == 6) {
            Revision6Handler r6 = new Revision6Handler(encryptDictionary, 48);

            encryptionKey = r6.computeUserKey(userPassword);
            return r6.validateUserPassword(userPassword);
        }
        else if (revision == 5) {
            Revision5Handler r5 = new Revision5Handler(encryptDictionary, 48);
            encryptionKey = r5.computeUserKey(userPassword);
            return r5.validateUserPassword(userPassword);
        }
        else {
            if (null == userKey) {
                ensureKeysComputed();
            }

            // This stores the derived key in passwordKey as a side effect, and computeUserValue
            // then reads it.
            passwordKey = computeEncryptionKey(userPassword, userKey);

            byte[] userValue = computeUserValue();
            boolean result = false;
            int rev = getRevision();
            if (rev == 2) {
                // Revision 2 needs all bytes to match; later revisions compare the first 16 bytes,
                // although equalsPrefix still requires both arrays to have the same length.
                result = equalsBytes(userValue, ownerEntry);
            }
            else {
                result = equalsPrefix(userValue, ownerEntry, 16);
            }
            return result;
        }
    }

    /**
     * RC4 keystream generation: after the key schedule, each step swaps two state bytes and XORs
     * one state byte into the output. Only the first keyLength bytes of key are used, which lets
     * encryptOrDecryptObject pass a longer MD5 digest and use a prefix of it.
     */
    private byte[] rc4Process(byte[] data, byte[] key, int keyLength) {
        byte[] output = new byte[data.length];
        rc4KeySchedule(key, keyLength);
        int index = 0;
        int i = 0;
        int j = 0;

        for (; index < data.length; index++) {
            // Indices wrap at 256 and state bytes are read with & 0xFF, so signed bytes act as
            // values from 0 to 255.
            i = (i + 1) % 256;
            j = (j + (getRc4State()[i] & 0xFF)) % 256;
            int x = (getRc4State()[i] & 0xFF);
            getRc4State()[i] = getRc4State()[j];
            getRc4State()[j] = (byte) x;
            int k = ((getRc4State()[i] & 0xFF) + (getRc4State()[j] & 0xFF)) % 256;
            int pixel = getRc4State()[k];
            int current = data[index];
            int rounded = pixel & 0xFF;
            byte xored = (byte) ((current & 0xFF) ^ (rounded));
            output[index] = xored;
        }

        return output;
    }

    /**
     * 40-bit gives 5 bytes, 128-bit gives 16 bytes, and any other size gives 32 bytes.
     */
    public int getKeyLength() {
        return getKeySize() == PdfEncryptionKeySize.Key_40_Bit ? KEY_LENGTH_40_BYTES : getKeySize() == PdfEncryptionKeySize.Key_128_Bit ? AES_KEY_LENGTH : KEY_BLOCK_LENGTH;
    }

    /**
     * Sets the owner password.
     *
     * @param ownerPassword Supposed, the owner password to encrypt with.
     */
    public void setOwnerPassword(String ownerPassword) {
        if (ownerPassword == null) {
            throw new NullPointerException(StringResources.decode(""));
        }
        if (getMd5() == null) {
            throw new UnsupportedOperationException(StringTable.decode(""));
        }
        // Only a real change marks the object modified and forces the stored values to be rebuilt.
        if (!StringUtil.areEqual(this.ownerPassword, ownerPassword)) {
            this.modified = true;
            this.ownerPassword = ownerPassword;
            this.keysComputed = false;
        }
    }

    /**
     * MD5-hashes the key. Only input longer than 16 bytes is cut, to min(getKeyLength() + 5, 16)
     * bytes. The 10-byte key built in encryptOrDecryptObject is under that limit, so the full
     * 16-byte digest comes back.
     */
    private byte[] trimKey(byte[] key) {
        if (key == null) {
            throw new NullPointerException(StringResources.decode(""));
        }

        int keyLength = key.length;
        key = getMd5().computeHash(key);
        if (keyLength > 16) {
            byte[] ret = new byte[Math.min(getKeyLength() + MIN_KEY_LENGTH, KEY_BLOCK_LENGTH / 2)];
            System.arraycopy(key, 0, ret, 0, ret.length - 0);
            return ret;
        }

        return key;
    }

    /**
     * Check value for revisions above 2: MD5 of the padded empty password followed by the document
     * id, RC4-encrypted with passwordKey. Nineteen more RC4 passes follow, each with passwordKey
     * XORed by 1 through 19, and the 16 bytes are then padded to 32. Because of the padding,
     * checkUserPassword compares only the first 16 bytes.
     */
    private byte[] computeRevision3Key() {
        if (getPasswordKey() == null) {
            throw new NullPointerException(StringTable.decode(""));
        }

        java.util.List<Byte> temp = new java.util.ArrayList<Byte>();
        byte[] userBytes = padPassword("");
        for (int index = 0, i = index; index < userBytes.length; index++, i = index) {
            Byte currentUser = userBytes[i];
            temp.add(currentUser);
        }
        temp.addAll(java.util.Arrays.asList(ArrayUtil.toObjectArray(getDocumentId(), null)));
        byte[] result = new byte[temp.size()];

        for (int index = 0, i = index; index < temp.size(); index++, i = index) {
            byte currentByte = temp.get(i);
            result[i] = currentByte;
        }
        byte[] hash = result;
        hash = new MD5CryptoServiceProvider().computeHash(hash);

        result = new byte[KEY_BLOCK_LENGTH / 2];
        System.arraycopy(hash, 0, result, 0, result.length);
        hash = rc4Apply(result, getPasswordKey());
        byte[] newKey = getPasswordKey();
        // HASH_ROUNDS - 30 is 20, so i runs from 1 to 19.
        for (byte i = 1; (i & 0xff) < HASH_ROUNDS - 30; ++i) {

            newKey = xorBytes(getPasswordKey(), i);
            hash = rc4Process(hash, newKey, newKey.length);
        }

        hash = padKey32(hash);

        return hash;
    }

    /**
     * MD5 over the 32-byte padded password, userKey, the four permission bytes in little-endian
     * order and the document id. It adds four 0xFF bytes when the revision is above 3 and metadata
     * is not encrypted. For example, permissionBits 0xFFFFF0C0 adds C0 F0 FF FF. The first
     * getKeyLength() bytes are stored in passwordKey and also returned.
     */
    private byte[] computeEncryptionKey(String userPassword, byte[] userKey) {
        if (userPassword == null) {
            throw new NullPointerException(StringResources.decode(""));
        }

        if (userKey == null) {
            throw new NullPointerException(StringTable.decode(""));
        }

        byte[] userBytes = padPassword(userPassword);
        java.util.List<Byte> temp = new java.util.ArrayList<Byte>();

        Byte[] a = new Byte[userBytes.length];
        for (int index = 0, i = index; index < userBytes.length; index++, i = index) {
            Byte currentByte = userBytes[i];
            a[i] = currentByte;
        }

        temp.addAll(java.util.Arrays.asList(a));

        temp.addAll(java.util.Arrays.asList(ArrayUtil.toObjectArray(userKey, null)));
        temp.addAll(java.util.Arrays.asList(ArrayUtil.toObjectArray(new byte[]{(byte) permissionBits, (byte) (permissionBits >> 8), (byte) (permissionBits >> 16), (byte) (permissionBits >> 24)}, null)));

        temp.addAll(java.util.Arrays.asList(ArrayUtil.toObjectArray(getDocumentId(), null)));

        if (getRevision() > REVISION_3 && !isEncryptMetadata()) {
            temp.add((byte) 0xff);
            temp.add((byte) 0xff);
            temp.add((byte) 0xff);
            temp.add((byte) 0xff);
        }

        byte[] data = new byte[temp.size()];
        for (int index = 0, i = index; index < temp.size(); index++, i = index) {
            byte currentByte = temp.get(i);
            data[i] = currentByte;
        }

        if (getMd5() == null) {
            throw new UnsupportedOperationException(StringResources.decode(""));
        }
        MD5CryptoServiceProvider md5 = new MD5CryptoServiceProvider();
        byte[] result = md5.computeHash(data);
        // Revisions above 2 re-hash the first key-length bytes of the previous digest 50 times;
        // revision 2 keeps the single digest.
        if (getRevision() > REVISION_2) {
            for (int index = 0, i = index; index < HASH_ROUNDS; index++, i = index) {
                byte[] currentResult = new byte[getKeyLength()];
                System.arraycopy(md5.getHash(), 0, currentResult, 0, currentResult.length);
                result = md5.computeHash(currentResult);
            }
        }

        setPasswordKey(new byte[getKeyLength()]);
        System.arraycopy(md5.getHash(), 0, getPasswordKey(), 0, getPasswordKey().length);

        return getPasswordKey();
    }

    /**
     * MD5 of the padded password, re-hashed 50 times in full for revisions above 2, then cut to
     * getKeyLength() bytes. This key does not depend on the document id or permissions.
     */
    private byte[] computeKeyFromPassword(String password) {
        byte[] userPasswordBytes = padPassword(password);
        MD5CryptoServiceProvider md5 = new MD5CryptoServiceProvider();
        byte[] md5Output = md5.computeHash(userPasswordBytes);
        if (getRevision() > REVISION_2) {
            for (int index = 0, i = index; index < HASH_ROUNDS; index++, i = index) {
                md5Output = md5.computeHash(md5.getHash());
            }
        }

        byte[] passwordKey = new byte[getKeyLength()];
        System.arraycopy(md5.getHash(), 0, passwordKey, 0, passwordKey.length);
        md5.spr__132();
        return passwordKey;
    }

    /**
     * Recovers the 256-bit file key by AES-256 decryption with a zero IV. When userKeySalt is set,
     * the key is SHA-256 of the password, the second half of the salt and the 48-byte ownerEntry,
     * and it decrypts ownerEncryptedKey. Otherwise, when randomSeed is set, the key is SHA-256 of
     * the password and the second half of the seed, and it decrypts userEncryptedKey. One of the
     * two must be set before the call.
     */
    private void deriveFileKey(String userPassword) {
        byte[] key = null;
        byte[] data = null;
        if (userKeySalt != null) {
            byte[] hash = new byte[8];
            byte[] salt = new byte[8];
            byte[] password = AsciiDecoder.getInstance().encodeString(userPassword);
            byte[] u = new byte[48];
            System.arraycopy(ownerEntry, 0, u, 0, 48);
            System.arraycopy(userKeySalt, 0, hash, 0, hash.length);
            System.arraycopy(userKeySalt, 8, salt, 0, salt.length);

            byte[] newArray = new byte[password.length + hash.length + u.length];
            System.arraycopy(password, 0, newArray, 0, password.length);
            System.arraycopy(salt, 0, newArray, password.length, salt.length);
            System.arraycopy(u, 0, newArray, password.length + hash.length, u.length);
            key = getSha256().computeHash(newArray);
            data = ownerEncryptedKey;
        }
        else if (randomSeed != null) {
            byte[] salt = new byte[8];
            byte[] hashObject = new byte[8];
            byte[] password = AsciiDecoder.getInstance().encodeString(userPassword);
            System.arraycopy(randomSeed, 0, salt, 0, salt.length);
            System.arraycopy(randomSeed, 8, hashObject, 0, hashObject.length);
            byte[] newArray = new byte[password.length + hashObject.length];
            System.arraycopy(password, 0, newArray, 0, password.length);
            System.arraycopy(hashObject, 0, newArray, password.length, hashObject.length);
            key = getSha256().computeHash(newArray);
            data = userEncryptedKey;
        }

        Rijndael aesCipher = Rijndael.create();
        byte[] IV = new byte[AES_BLOCK_SIZE];
        aesCipher.spr___16836(1);
        aesCipher.spr___3587(KEY_256_BITS);
        aesCipher.setKey(key);
        aesCipher.setIV(IV);
        aesCipher.spr___4641(1);
        ByteArrayStream destinationStream = new ByteArrayStream();
        CipherStream cryptoStream = new CipherStream(destinationStream, aesCipher.createDecryptor(), 1);
        cryptoStream.write(data, 0, data.length);

        cryptoStream.close();
        destinationStream.close();
        encryptionKey = destinationStream.toByteArray();
    }

    /**
     * Changing the size invalidates the stored values, because the key length and the revision
     * both depend on it.
     */
    public void setKeySize(PdfEncryptionKeySize keySize) {
        if (this.keySize != keySize) {
            this.keySize = keySize;
            modified = true;
            keysComputed = false;
        }
    }

    public boolean isEncryptMetadata() {
        return encryptMetadata;
    }

    public void setEncryptionEnabled(boolean value) {
        encryptionEnabled = value;
    }

    /**
     * Takes randomSeed from ownerEntry bytes 32 to 47; the copy from offset 0 is overwritten by
     * the second copy. It compares SHA-256 of the password and the first eight seed bytes with
     * ownerEntry bytes 0 to 31. deriveFileKey runs whether or not the hashes matched.
     */
    private boolean checkOwnerPassword(String ownerPassword) {
        byte[] hash = new byte[8];
        byte[] salt = new byte[8];
        byte[] storedHash = new byte[HASH_LENGTH];
        randomSeed = new byte[16];
        byte[] data = AsciiDecoder.getInstance().encodeString(ownerPassword);
        System.arraycopy(ownerEntry, 0, storedHash, 0, storedHash.length);
        System.arraycopy(ownerEntry, 0, randomSeed, 0, 16);
        System.arraycopy(ownerEntry, HASH_LENGTH, randomSeed, 0, 16);
        System.arraycopy(randomSeed, 0, hash, 0, hash.length);
        System.arraycopy(randomSeed, hash.length, salt, 0, salt.length);
        byte[] newArray = new byte[data.length + hash.length];
        System.arraycopy(data, 0, newArray, 0, data.length);
        System.arraycopy(hash, 0, newArray, data.length, hash.length);
        byte[] key = getSha256().computeHash(newArray);
        boolean result = false;
        if (key.length == storedHash.length) {
            int index = 0;
            // Stops at the first byte that differs; the password matches only when all 32 bytes
            // were passed.
            while (index < key.length && key[index] == storedHash[index]) {
                index++;
            }

            if (index == key.length) {
                result = true;
            }
        }

        deriveFileKey(ownerPassword);

        return result;
    }

    public PdfArray getIdentifierArray() {
        PdfArray result = new PdfArray();
        // The PdfArray created first is replaced by the value read from the trailer of the
        // cross-reference table.
        result = TypeCast.as(this.crossTable.getTrailer().get(""), PdfArray.class);
        return result;
    }

    /**
     * RC4 key schedule: it resets the state to 0 through 255 and repeats the key to fill 256
     * bytes. With keyLength 5, temp holds k0 to k4, then k0 to k4 again, and so on. A keyLength of
     * zero makes i % keyLength throw ArithmeticException.
     */
    private void rc4KeySchedule(byte[] key, int keyLength) {
        byte[] temp = new byte[256];
        for (int index = 0, i = index; index < 256; index++, i = index) {
            temp[i] = key[i % keyLength];
            getRc4State()[i] = (byte) i;
        }

        int j = 0;
        for (int i = 0, q = i; i < 256; i++, q = i) {
            j = (j + (getRc4State()[q] & 0xff) + (temp[q] & 0xff)) % 256;
            int x = getRc4State()[q];
            getRc4State()[q] = getRc4State()[j];
            getRc4State()[j] = (byte) x;
        }
    }

    /**
     * Triggers a rebuild first when a setter has cleared keysComputed.
     */
    public byte[] getOwnerValue() {
        ensureKeysComputed();
        return ownerEntry;
    }

    /**
     * A null or empty owner password falls back to the user password. The padded user password is
     * RC4-encrypted with the MD5-derived owner key, and for revisions above 2 it gets 19 more
     * passes with the key XORed by 1 through 19.
     */
    public byte[] computeOwnerEntry(String userPassword, String ownerPassword) {
        String ownerCopy = ownerPassword;
        if (ownerCopy == null || "".equals(ownerCopy)) {
            ownerCopy = userPassword;
        }
        byte[] ownerBytes = computeKeyFromPassword(ownerCopy);
        byte[] userBytes = padPassword(userPassword);
        byte[] oEntry = rc4Process(userBytes, ownerBytes, ownerBytes.length);
        if (getRevision() > REVISION_2) {
            byte[] newKey = ownerBytes;
            for (byte i = 1; i < 20; i++) {
                newKey = xorBytes(ownerBytes, i);
                oEntry = rc4Process(oEntry, newKey, newKey.length);
            }
        }

        return oEntry;
    }

    public boolean isEncryptDictionaryPresent() {
        return encryptDictionaryPresent;
    }

    /**
     * Treats the password as the owner password. Revisions 5 and 6 use the handlers' owner checks.
     * Other revisions decrypt the stored userKey with the owner key to recover the padded user
     * password, and then validate that password as a user password.
     */
    private boolean checkPasswordAny(String password) {
        if (revision == 6) {
            Revision6Handler r6 = new Revision6Handler(encryptDictionary, 48);
            encryptionKey = r6.computeOwnerKey(password);
            return r6.validateOwnerPassword(password);
        }
        else if (revision == 5) {
            Revision5Handler r5 = new Revision5Handler(encryptDictionary, 48);
            encryptionKey = r5.computeOwnerKey(password);
            return r5.validateOwnerPassword(password);
        }
        else {
            passwordKey = computeKeyFromPassword(password);
            if (null == userKey) {
                ensureKeysComputed();
            }
            byte[] newUserEntry = userKey;
            if (getRevision() == 2) {
                newUserEntry = rc4Apply(newUserEntry, passwordKey);
            }
            else if (getRevision() > 2) {
                newUserEntry = userKey;
                // Undoes the encryption order: the XOR byte goes from 19 down to 0. For example, i
                // = 0 uses 19 and i = 19 uses 0.
                for (int i = 0; i < 20; i++) {
                    byte[] passwordKeyCopy = xorBytes(passwordKey, (byte) (20 - i - 1));
                    newUserEntry = rc4Apply(newUserEntry, passwordKeyCopy);
                }
            }
            // Cleared so that checkUserPassword derives its own key from the recovered user
            // password.
            passwordKey = null;

            String pass = extractPasswordString(newUserEntry);
            boolean result = checkUserPassword(pass);
            // On success, both passwords are recorded so that later key rebuilds reproduce the
            // same values.
            if (result == true) {
                userPassword = pass;
                ownerPassword = password;
            }

            return result;
        }
    }

    /**
     * Fills 16 random bytes, used as the AES IV written in front of each encrypted object.
     */
    private byte[] generateRandom16() {

        byte[] intermed = new byte[16];
        randomSource.nextBytes(intermed);
        return intermed;
    }

    private byte[] encryptWithFileKey(byte[] data) {
        return aesEncrypt(data, encryptionKey);
    }

    /**
     * Revision 2 check value: RC4 of the padded empty password with passwordKey, so passwordKey
     * must be computed first.
     */
    private byte[] computeUserValueRev2() {
        if (getPasswordKey() == null) {
            throw new NullPointerException(StringTable.decode(""));
        }
        byte[] uValue = rc4Apply(padPassword(""), getPasswordKey());
        return uValue;
    }

    /**
     * Encodes with the system ASCII encoding, then truncates or pads the result to exactly 32
     * bytes.
     */
    private byte[] padPassword(String source) {
        if (source == null) {
            throw new NullPointerException("source");
        }
        byte[] result = getEncoding().encodeString(source);
        return padKey32(result);
    }

    public void setPasswordKey(byte[] value) {
        if (this.passwordKey != value) {
            this.passwordKey = value;
        }
    }

    public void setEncryptDictionary(PdfDictionary value) {
        this.encryptDictionary = value;
    }

    /**
     * Installs a copy of id as the document id before checking, because the MD5 key derivation
     * hashes it. The password is tried as the user password first, then as the owner password. On
     * failure passwordKey is cleared and the previous id is restored; on success the new id is
     * kept.
     */
    public boolean tryPassword(String password, PdfString id) {
        if (password == null) {
            throw new NullPointerException("password");
        }

        if (id == null) {
            throw new NullPointerException("key");
        }
        byte[] oldDocID = this.documentId;
        this.documentId = TypeCast.as(id.getBytes().clone(), byte[].class);
        boolean valid = false;
        if (checkUserPassword(password)) {
            valid = true;
            this.userPassword = password;
        }
        else if (checkPasswordAny(password)) {
            valid = true;
            this.ownerPassword = password;
        }
        else {
            passwordKey = null;
        }

        if (!valid) {
            this.documentId = oldDocID;
        }

        return valid;
    }

    /**
     * Both elements are the same PdfString built from the document id, which is created with
     * default bytes if none was set.
     */
    public PdfArray getTrailerEntries() {

        PdfArray ids = new PdfArray();
        PdfString id1 = new PdfString(getDocumentId(), true);
        PdfString id2 = id1;
        ids.add(id1);
        ids.add(id2);
        return ids;
    }

    private byte[] decryptWithFileKey(byte[] data) {
        return aesDecrypt(data, encryptionKey);
    }

    /**
     * Order matters on the 256-bit path. computeUserValueV5 sets randomSeed and ownerEntry,
     * computeUserKeyV5 reads ownerEntry and sets userKeySalt, and the file key must exist before
     * both encrypted keys and the Perms entry are built. On the MD5 path, userKey is built first
     * because computeEncryptionKey hashes it, and computeUserValue then needs the passwordKey it
     * produces.
     */
    private void ensureKeysComputed() {
        if (!keysComputed) {
            if (getKeySize() == PdfEncryptionKeySize.Key_256_Bit) {
                this.ownerEntry = computeUserValueV5();
                this.userKey = computeUserKeyV5();
                generateFileKey();
                this.userEncryptedKey = computeUserEncryptedKeyV5();
                this.ownerEncryptedKey = computeUserEncryptedKey();
                this.permsEntry = computePermsEntry();
            }
            else {
                if (getMd5() == null) {
                    throw new UnsupportedOperationException(StringResources.decode(""));
                }
                this.userKey = computeOwnerValue();
                this.passwordKey = computeEncryptionKey(getUserPassword(), userKey);
                this.ownerEntry = computeUserValue();
            }
            keysComputed = true;
        }
    }

    /**
     * Writes the values held by this object, calling getOwnerValue and getUserKey so the stored
     * values are rebuilt first if needed. Length is in bits, so a 16-byte key writes 128.
     */
    public void writeEncryptDictionary(PdfDictionary dictionary) {
        dictionary.setName("Filter", "Standard");
        dictionary.setNumber("", this.permissionBits);
        dictionary.setProperty("", new PdfString(getOwnerValue(), false));
        dictionary.setProperty("", new PdfString(getUserKey(), false));
        dictionary.setNumber("Length", getKeyLength() * 8);
        if (cryptFilterMode == CryptFilterMode.AES || getKeySize() == PdfEncryptionKeySize.Key_256_Bit) {
            // For revision 6 the two numbers are 6 and 5; otherwise both are keySize.getValue() +
            // 2, for example 4 when getValue returns 2.
            dictionary.setNumber("", revision == 6 ? 6 : keySize.getValue() + 2);
            dictionary.setNumber("", revision == 6 ? 5 : keySize.getValue() + 2);
            dictionary.setName("", "");
            dictionary.setName("StrF", "");
            dictionary.setProperty("", new PdfDictionary(buildStdCryptFilters()));
            if (getKeySize() == PdfEncryptionKeySize.Key_256_Bit) {
                dictionary.setProperty("", new PdfString(userEncryptedKey, false));
                dictionary.setProperty("", new PdfString(ownerEncryptedKey, false));
                dictionary.setProperty("Perms", new PdfString(permsEntry, false));
                if (!dictionary.containsKey("EncryptMetadata")) {
                    dictionary.setProperty("EncryptMetadata", new PdfBooleanValue(false));
                }
            }
        }
        else {
            // A positive revision or stream filter version is written as it stands; otherwise the
            // number falls back to a value taken from keySize.getValue().
            if (revision > 0) {
                dictionary.setNumber("", revision);
            }
            else {
                dictionary.setNumber("", keySize.getValue() + 1);
            }
            if (stmFilterVersion > 0) {
                dictionary.setNumber("", stmFilterVersion);
            }
            else {
                dictionary.setNumber("", keySize.getValue());
            }
        }

        dictionary.setArchive(false);
    }

    /**
     * Chooses the single RC4 pass for revision 2 and the 20-pass variant for all later revisions.
     */
    private byte[] computeUserValue() {
        byte[] result = null;
        if (getRevision() == 2) {
            result = computeUserValueRev2();
        }
        else {
            result = computeRevision3Key();
        }
        return result;
    }

    /**
     * 16-byte block: the four permission bytes in little-endian order, four 0xFF bytes and eight
     * fixed ASCII bytes, encrypted with AES-256 under the file key and a zero IV. encryptionKey
     * must already be set, as ensureKeysComputed does.
     */
    private byte[] computePermsEntry() {
        byte[] toks = new byte[16];
        byte[] permissions = new byte[]{(byte) permissionBits, (byte) (permissionBits >> 8), (byte) (permissionBits >> 16), (byte) (permissionBits >> 24)};
        System.arraycopy(permissions, 0, toks, 0, permissions.length);
        int index = permissions.length;
        toks[index++] = (byte) 255;
        toks[index++] = (byte) 255;
        toks[index++] = (byte) 255;
        toks[index++] = (byte) 255;
        toks[index++] = 'F';
        toks[index++] = 'a';
        toks[index++] = 'd';
        toks[index++] = 'b';
        toks[index++] = 'b';
        toks[index++] = 'b';
        toks[index++] = 'b';
        toks[index++] = 'b';
        Rijndael aesCipher = Rijndael.create();
        byte[] IV = new byte[AES_BLOCK_SIZE];
        aesCipher.spr___16836(1);
        aesCipher.spr___3587(KEY_256_BITS);
        aesCipher.setKey(encryptionKey);
        aesCipher.setIV(IV);
        aesCipher.spr___4641(1);
        ByteArrayStream destinationStream = new ByteArrayStream();
        CipherStream cryptoStream = new CipherStream(destinationStream, aesCipher.createEncryptor(), 1);
        cryptoStream.write(toks, 0, toks.length);
        cryptoStream.close();
        destinationStream.close();
        return destinationStream.toByteArray();
    }

    /**
     * Created on first use; if construction throws, the exception is swallowed and null is
     * returned.
     */
    public SHA256Managed getSha256() {
        if (sha256 == null) {
            try {
                sha256 = new SHA256Managed();
            }
            catch (Exception e) {
            }
        }
        return sha256;
    }

    /**
     * Static and shared, so a change affects every instance; writes are synchronized on LOCK.
     */
    public static void setPadding(byte[] value) {

        synchronized (LOCK) {
            if (padding != value) {
                padding = value;
            }
        }
    }

    /**
     * Loads the stored parameters from a dictionary whose Filter is Standard and throws
     * InvalidEncryptionException for any other filter. It keeps the first dictionary it was given.
     * It fills ownerEntry and userKey only while they are null, and marks the keys as computed so
     * the file's values are not regenerated.
     */
    public void readEncryptDictionary(PdfDictionary encryptDictionary) {
        if (encryptDictionary == null) {
            throw new NullPointerException(StringTable.decode(""));
        }

        if (this.encryptDictionary == null) {
            this.encryptDictionary = encryptDictionary;
        }

        PdfName filter = TypeCast.as(CrossReferenceTable.dereference(encryptDictionary.get("Filter")), PdfName.class);
        if (!"Standard".equals(filter.getValue())) {
            throw new InvalidEncryptionException(StringResources.decode("") + filter.getValue());
        }
        this.permissionBits = encryptDictionary.getInt("");
        // Only the bits in 0xf3f are turned into flags; permissionBits keeps the full word.
        this.permissions = PdfPermissionsFlags.getPermisionsFromValue(this.permissionBits & 0xf3f);
        this.keySize = PdfEncryptionKeySize.fromValue(encryptDictionary.getInt(""));
        this.revision = encryptDictionary.getInt("");
        this.stmFilterVersion = encryptDictionary.getInt("");
        if (keySize.getValue() == 4) {
            if (keySize.getValue() != encryptDictionary.getInt("")) {
                throw new InvalidEncryptionException(StringTable.decode(""));
            }
        }
        if (keySize.getValue() == 5) {
            this.userEncryptedKey = encryptDictionary.getString("").getBytes();
            this.ownerEncryptedKey = encryptDictionary.getString("").getBytes();
            this.permsEntry = encryptDictionary.getString("Perms").getBytes();
        }
        // Revisions 5 and 6 store 48-byte entries and earlier revisions 32-byte ones; a shorter
        // string makes the copy throw IndexOutOfBoundsException.
        if (ownerEntry == null) {
            if (revision == 5 || revision == 6) {
                ownerEntry = new byte[48];
                System.arraycopy(encryptDictionary.getString("").getBytes(), 0, ownerEntry, 0, 48);
            }
            else {
                ownerEntry = new byte[32];
                System.arraycopy(encryptDictionary.getString("").getBytes(), 0, ownerEntry, 0, 32);
            }
        }
        if (userKey == null) {
            if (revision == 5 || revision == 6) {
                userKey = new byte[48];
                System.arraycopy(encryptDictionary.getString("").getBytes(), 0, userKey, 0, 48);
            }
            else {
                userKey = new byte[32];
                System.arraycopy(encryptDictionary.getString("").getBytes(), 0, userKey, 0, 32);
            }
        }
        int length = 0;
        // With no Length entry, the length falls back to 40, 128 or 256 according to
        // keySize.getValue() being 1, 2 or anything else.
        if (encryptDictionary.containsKey("Length")) {
            length = encryptDictionary.getInt("Length");
        }
        else if (keySize.getValue() == 1) {
            length = 40;
        }
        else if (keySize.getValue() == 2) {
            length = 128;
        }
        else {
            length = 256;
        }

        // A 128-bit length picks RC4 below the compared number, and picks AES or RC4 at exactly 4
        // from the method name in the nested crypt filter dictionary. Other lengths fall to 40-bit
        // or 256-bit.
        if (length == 128 && encryptDictionary.getInt("") < 4) {
            this.keySize = PdfEncryptionKeySize.Key_128_Bit;
            this.cryptFilterMode = CryptFilterMode.RC4;
        }
        else if (length == 128 && encryptDictionary.getInt("") == 4) {
            this.keySize = PdfEncryptionKeySize.Key_128_Bit;
            PdfDictionary cf = TypeCast.as(TypeCast.as(encryptDictionary.get(""), PdfDictionary.class).get(""), PdfDictionary.class);
            PdfName cfm = TypeCast.as(cf.get(new PdfName("")), PdfName.class);
            if (!"".equals(cfm.getValue())) {
                this.cryptFilterMode = CryptFilterMode.AES;
            }
            else {
                this.cryptFilterMode = CryptFilterMode.RC4;
            }

        }
        else if (length == 40) {
            this.keySize = PdfEncryptionKeySize.Key_40_Bit;
        }
        else {
            this.keySize = PdfEncryptionKeySize.Key_256_Bit;
        }
        // Rejects a length that does not match the chosen size. For example, Length 64 is classed
        // as 256-bit and then throws because 64 is not 256. Length 128 with the compared number
        // above 4 throws the same way.
        if (length != 0 && (this.keySize == PdfEncryptionKeySize.Key_40_Bit && length != 40 || this.keySize == PdfEncryptionKeySize.Key_128_Bit && length != 128 || this.keySize == PdfEncryptionKeySize.Key_256_Bit && length != 256)) {
            throw new InvalidEncryptionException(StringResources.decode(""));
        }
        keysComputed = true;
        this.modified = false;
    }

    /**
     * Cuts the decrypted bytes at the first pair equal to the first two padding bytes and turns
     * the rest into a string. For example, "abc" followed by padding gives end = 3. If no pair is
     * found, the whole array is kept.
     */
    private String extractPasswordString(byte[] data) {

        int end = data.length;
        for (int i = 0, j = i; i < end; i++, j = i) {
            if (data[j] == StandardEncryption.padding[0] && j < end - 1 && data[j + 1] == StandardEncryption.padding[1]) {
                end = j;
                break;
            }
        }
        return PdfString.bytesToString(java.util.Arrays.copyOf(data, end));
    }

    public static byte[] getPadding() {
        return padding;
    }

    public void setCryptFilterMode(CryptFilterMode value) {
        cryptFilterMode = value;
    }

    /**
     * 32 random bytes, the AES-256 file key for new 256-bit documents.
     */
    private void generateFileKey() {
        encryptionKey = new byte[KEY_BLOCK_LENGTH];
        randomSource.nextBytes(encryptionKey);
    }

    /**
     * Draws a fresh 16-byte randomSeed, splits it into a validation salt and a key salt, and
     * returns 48 bytes: SHA-256(user password + validation salt), then both salts. The hash buffer
     * is sized by the password's character count.
     */
    private byte[] computeUserValueV5() {
        byte[] validationSalt = new byte[8];
        byte[] keySalt = new byte[8];
        randomSeed = new byte[16];
        randomSource.nextBytes(randomSeed);
        byte[] password = AsciiDecoder.getInstance().encodeString(userPassword);
        System.arraycopy(randomSeed, 0, validationSalt, 0, validationSalt.length);
        System.arraycopy(randomSeed, 8, keySalt, 0, keySalt.length);
        byte[] data = new byte[getUserPassword().length() + validationSalt.length];
        System.arraycopy(password, 0, data, 0, password.length);
        System.arraycopy(validationSalt, 0, data, getUserPassword().length(), validationSalt.length);
        byte[] hash = getSha256().computeHash(data);
        byte[] u = new byte[hash.length + validationSalt.length + keySalt.length];
        System.arraycopy(hash, 0, u, 0, hash.length);
        System.arraycopy(validationSalt, 0, u, hash.length, validationSalt.length);
        System.arraycopy(keySalt, 0, u, hash.length + validationSalt.length, keySalt.length);
        return u;
    }

    /**
     * where is true to encrypt and false to decrypt. 256-bit documents use the file key directly.
     * Other sizes derive an object key from passwordKey, the low three bytes of the object number
     * and a zero generation. For example, object 300 (0x12C) adds 2C 01 00 00 00.
     */
    public byte[] encryptOrDecryptObject(long currObjNumber, byte[] data, boolean where) {
        if (data == null) {
            throw new NullPointerException("data");
        }
        if (getKeySize() == PdfEncryptionKeySize.Key_256_Bit) {
            return where ? encryptWithFileKey(data) : decryptWithFileKey(data);
        }
        ensureKeysComputed();
        final int extra = 0;
        byte[] newKey = null;
        int n = 0;
        // 40-bit keys: the 5 password bytes plus 5 object bytes make 10, which trimKey hashes to
        // 16 bytes. RC4 then uses only the first n = 10 bytes.
        if (getPasswordKey().length == MIN_KEY_LENGTH) {
            newKey = new byte[getPasswordKey().length + 5];
            for (int index = 0, i = index; index < getPasswordKey().length; index++, i = index) {
                newKey[i] = getPasswordKey()[i];
            }

            int k = getPasswordKey().length - 1;
            newKey[++k] = (byte) currObjNumber;
            newKey[++k] = (byte) (currObjNumber >> 8);
            newKey[++k] = (byte) (currObjNumber >> 16);
            newKey[++k] = (byte) extra;
            newKey[++k] = (byte) (extra >> 8);
            n = newKey.length;
            newKey = trimKey(newKey);
        }
        else {
            // Longer keys: MD5 over passwordKey and the five object bytes, using the full 16-byte
            // digest.
            newKey = new byte[5];
            MD5CryptoServiceProvider md5 = getMd5();
            md5.initialize();
            int k = -1;
            newKey[++k] = (byte) currObjNumber;
            newKey[++k] = (byte) (currObjNumber >> 8);
            newKey[++k] = (byte) (currObjNumber >> 16);
            newKey[++k] = (byte) extra;
            newKey[++k] = (byte) (extra >> 8);
            md5 = getMd5();
            md5.transformBlock(getPasswordKey(), 0, getPasswordKey().length, getPasswordKey(), 0);
            md5 = getMd5();
            md5.transformBlock(newKey, 0, newKey.length, newKey, 0);
            if (getCryptFilterMode() == CryptFilterMode.AES) {
                getMd5().transformBlock(EMPTY_BYTES, 0, EMPTY_BYTES.length, EMPTY_BYTES, 0);
            }
            md5.transformFinalBlock(newKey, 0, 0);

            newKey = getMd5().getHash();
            n = newKey.length;
        }

        // n never exceeds the key length. The AES branch ignores n and uses the whole derived key.
        n = Math.min(n, newKey.length);
        if (getCryptFilterMode() == CryptFilterMode.AES) {
            return where ? aesEncrypt(data, newKey) : aesDecrypt(data, newKey);
        }
        else {
            return rc4Process(data, newKey, n);
        }
    }

    /**
     * Two nulls count as equal and a single null as unequal; otherwise the lengths and every byte
     * must match.
     */
    private boolean equalsBytes(byte[] input, byte[] entry) {
        boolean result = false;
        if (input != null && entry != null) {
            if (input.length != entry.length) {
                result = false;
            }

            else {
                result = true;
                for (int index = 0, i = index; i < input.length; index++, i = index) {
                    if (input[i] != entry[i]) {
                        result = false;
                        break;
                    }
                }
            }
        }
        else {
            result = input == entry;
        }
        return result;
    }

    /**
     * When the user and owner passwords are equal, or the owner password is empty, the raw flag
     * value is stored. Otherwise the reserved bits are ORed in and the low two bits cleared, so a
     * flag value of 0x4 becomes 0xFFFFF0C4. Above revision 2 only 12 bits remain, so the same word
     * becomes 0x0C4.
     */
    public void setPermissions(EnumSet<PdfPermissionsFlags> value) {
        this.modified = true;
        this.permissions = value;
        this.permissionBits = getUserPassword().equals(getOwnerPassword()) || getOwnerPassword().isEmpty() ? PdfPermissionsFlags.toValue(permissions) : (PdfPermissionsFlags.toValue(permissions) |
                PERMISSION_RESERVED_BITS) & ~0x3;
        if (getRevision() > REVISION_2) {
            permissionBits = permissionBits & PERMISSION_MASK_12;
        }

        keysComputed = false;
    }

    public boolean isUserPassword(String password) {
        return checkUserPassword(password);
    }

    public void setEncryptDictionaryPresent(boolean value) {
        encryptDictionaryPresent = value;
    }

    public CryptFilterMode getCryptFilterMode() {
        return cryptFilterMode;
    }

    /**
     * Starts from a field-by-field clone, then deep-copies documentId, rc4State, passwordKey (when
     * present), userKey and ownerEntry, so those arrays must be non-null. Other arrays such as
     * encryptionKey are still shared with the original.
     */
    public StandardEncryption cloneEncryption() {
        StandardEncryption standardEncryption = TypeCast.as(this.cloneEncryptionObject(), StandardEncryption.class);
        standardEncryption.setKeySize(keySize);
        standardEncryption.setUserPassword(getUserPassword());
        standardEncryption.setOwnerPassword(getOwnerPassword());
        standardEncryption.setPermissions(getPermissions());

        standardEncryption.documentId = TypeCast.as(this.documentId.clone(), byte[].class);
        standardEncryption.rc4State = TypeCast.as(this.rc4State.clone(), byte[].class);

        standardEncryption.versionOverride = this.versionOverride;
        if (this.passwordKey != null) {
            standardEncryption.passwordKey = TypeCast.as(this.passwordKey.clone(), byte[].class);
        }
        standardEncryption.rc4State = TypeCast.as(this.rc4State.clone(), byte[].class);
        standardEncryption.userKey = TypeCast.as(this.userKey.clone(), byte[].class);
        standardEncryption.ownerEntry = TypeCast.as(this.ownerEntry.clone(), byte[].class);
        // Copied last because setPermissions above always sets modified and clears keysComputed.
        standardEncryption.keysComputed = this.keysComputed;
        standardEncryption.modified = this.modified;
        return standardEncryption;
    }

    /**
     * Reads the salt from userKey bytes 32 to 47 into userKeySalt. It compares SHA-256 of the
     * password, the first eight salt bytes and the 48-byte ownerEntry with userKey bytes 0 to 31.
     * It then runs deriveFileKey, which takes the userKeySalt branch, whatever the comparison
     * gave.
     */
    private boolean checkOwnerPasswordV5(String ownerPassword) {
        byte[] hash = new byte[8];
        byte[] salt = new byte[8];
        byte[] storedHash = new byte[HASH_LENGTH];
        this.userKeySalt = new byte[16];
        byte[] u = new byte[48];
        System.arraycopy(ownerEntry, 0, u, 0, 48);
        byte[] data = AsciiDecoder.getInstance().encodeString(ownerPassword);
        System.arraycopy(userKey, 0, storedHash, 0, storedHash.length);
        System.arraycopy(userKey, 32, userKeySalt, 0, 16);
        System.arraycopy(userKeySalt, 0, hash, 0, hash.length);
        System.arraycopy(userKeySalt, hash.length, salt, 0, salt.length);
        byte[] newArray = new byte[data.length + hash.length + u.length];
        System.arraycopy(data, 0, newArray, 0, data.length);
        System.arraycopy(hash, 0, newArray, data.length, hash.length);
        System.arraycopy(u, 0, newArray, data.length + hash.length, u.length);
        byte[] key = getSha256().computeHash(newArray);

        boolean result = false;
        if (key.length == storedHash.length) {
            int index = 0;
            while (index < key.length && key[index] == storedHash[index]) {
                index++;
            }

            if (index == key.length) {
                result = true;
            }
        }

        deriveFileKey(ownerPassword);

        return result;
    }

    /**
     * Builds a one-entry crypt filter dictionary whose method name depends on the key size, with
     * AuthEvent DocOpen and Length 32 for 256-bit keys or 128 otherwise.
     */
    private PdfDictionary buildStdCryptFilters() {
        PdfDictionary cfDictionary = new PdfDictionary();
        PdfDictionary stdCfDictionary = new PdfDictionary();
        if (!stdCfDictionary.containsKey(new PdfName(""))) {
            if (this.getKeySize() == PdfEncryptionKeySize.Key_256_Bit) {
                stdCfDictionary.set(new PdfName(""), new PdfName(""));
            }

            else {
                stdCfDictionary.set(new PdfName(""), new PdfName(""));
            }
        }
        if (!stdCfDictionary.containsKey(new PdfName("AuthEvent"))) {

            stdCfDictionary.set(new PdfName("AuthEvent"), new PdfName("DocOpen"));
        }
        if (!stdCfDictionary.containsKey(new PdfName("Length"))) {
            if (this.getKeySize() == PdfEncryptionKeySize.Key_256_Bit) {
                stdCfDictionary.set(new PdfName("Length"), new PdfNumber(32));
            }
            else {
                stdCfDictionary.set(new PdfName("Length"), new PdfNumber(128));
            }
        }
        if (!cfDictionary.containsKey(new PdfName(""))) {
            cfDictionary.set(new PdfName(""), stdCfDictionary);
        }

        return cfDictionary;
    }

    public EnumSet<PdfPermissionsFlags> getPermissions() {
        return permissions;
    }

    /**
     * True when the permissions are not the defaults or when either password is non-empty, but
     * only while encryption is enabled.
     */
    public boolean isEncryptionNeeded() {

        boolean result = !PdfPermissionsFlags.isDefaultPermissions(getPermissions()) || !"".equals(userPassword) ||
                !"".equals(ownerPassword);

        result = encryptionEnabled ? result : false;
        return result;
    }

    public PdfDictionary getEncryptDictionary() {
        return encryptDictionary;
    }

    /**
     * CloneNotSupportedException is wrapped in IllegalStateException so callers need no checked
     * exception.
     */
    public Object cloneEncryptionObject() {
        try {
            return clone();
        }
        catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sets the user password.
     *
     * @param userPassword Supposed, the user password to decrypt the document.
     */
    public void setUserPassword(String userPassword) {
        if (userPassword == null) {
            throw new NullPointerException(StringTable.decode(""));
        }
        if (getMd5() == null) {
            throw new UnsupportedOperationException(StringResources.decode(""));
        }
        // Same rule as setOwnerPassword: only an actual change marks the object modified and
        // clears keysComputed.
        if (StringUtil.areEqual(this.userPassword, userPassword) == false) {
            this.modified = true;
            this.userPassword = userPassword;
            this.keysComputed = false;
        }
    }

    public void setRc4State(byte[] value) {
        if (rc4State != value) {
            rc4State = value;
        }
    }

    /**
     * Returns exactly 32 bytes. The key is copied up to 32 bytes and any shortfall is filled from
     * the start of the shared padding. For example, a 3-byte key takes 29 padding bytes.
     */
    private byte[] padKey32(byte[] key) {
        if (key == null) {
            throw new NullPointerException(StringTable.decode(""));
        }

        final int blockSize = KEY_BLOCK_LENGTH;

        byte[] rv = new byte[KEY_BLOCK_LENGTH];
        int keyLength = key.length;
        if (keyLength > 0) {
            System.arraycopy(key, 0, rv, 0, Math.min(keyLength, KEY_BLOCK_LENGTH));
        }
        if (keyLength < blockSize) {
            System.arraycopy(getPadding(), 0, rv, keyLength, blockSize - keyLength);
        }
        return rv;
    }

    /**
     * Triggers a rebuild first when a setter has cleared keysComputed.
     */
    public byte[] getUserKey() {
        ensureKeysComputed();
        return userKey;
    }

    public MD5CryptoServiceProvider getMd5() {
        return md5;
    }

    /**
     * Draws a fresh userKeySalt and returns 48 bytes: SHA-256(owner password + validation salt +
     * ownerEntry), then the validation salt and the key salt. ownerEntry must already hold the
     * 48-byte result of computeUserValueV5.
     */
    private byte[] computeUserKeyV5() {
        byte[] validationSalt = new byte[8];
        byte[] keySalt = new byte[8];
        this.userKeySalt = new byte[16];
        randomSource.nextBytes(userKeySalt);
        byte[] password = AsciiDecoder.getInstance().encodeString(ownerPassword);
        System.arraycopy(userKeySalt, 0, validationSalt, 0, validationSalt.length);
        System.arraycopy(userKeySalt, 8, keySalt, 0, keySalt.length);
        byte[] data = new byte[password.length + validationSalt.length + ownerEntry.length];
        System.arraycopy(password, 0, data, 0, password.length);
        System.arraycopy(validationSalt, 0, data, password.length, validationSalt.length);
        System.arraycopy(ownerEntry, 0, data, password.length + validationSalt.length, ownerEntry.length);
        byte[] hash = getSha256().computeHash(data);
        byte[] o = new byte[hash.length + validationSalt.length + keySalt.length];
        System.arraycopy(hash, 0, o, 0, hash.length);
        System.arraycopy(validationSalt, 0, o, hash.length, validationSalt.length);
        System.arraycopy(keySalt, 0, o, hash.length + validationSalt.length, keySalt.length);
        return o;
    }

    public void setEncryptMetadata(boolean value) {
        encryptMetadata = value;
    }

    /**
     * Field initializers run first, so ownerPassword is already empty when setPermissions runs.
     * That stores the raw flags, and the revision defaults to 3 for a 128-bit key, so the 12-bit
     * mask applies. If MD5 construction fails, md5 stays null and the password setters throw.
     */
    public StandardEncryption() {
        userPassword = "";
        keySize = PdfEncryptionKeySize.Key_128_Bit;
        versionOverride = 0;
        encryptDictionaryPresent = false;
        cryptFilterMode = CryptFilterMode.RC4;
        randomSource = new RandomBytesGenerator();
        encryptMetadata = true;
        setPadding(new byte[]{});
        setRc4State(new byte[256]);
        setEncryptionEnabled(true);
        setPermissions(PdfPermissionsFlags.getDefaultPermissions());
        try {
            md5 = new MD5CryptoServiceProvider();
        }
        catch (Exception e) {
        }
    }

    /**
     * Same defaults as the no-argument constructor. When the table has an encrypt dictionary, it
     * is read and its EncryptMetadata flag is applied.
     */
    public StandardEncryption(CrossReferenceTable table) throws Exception {
        userPassword = "";
        keySize = PdfEncryptionKeySize.Key_128_Bit;
        versionOverride = 0;
        encryptDictionaryPresent = false;
        cryptFilterMode = CryptFilterMode.RC4;
        randomSource = new RandomBytesGenerator();
        encryptMetadata = true;
        setPadding(new byte[]{});
        setRc4State(new byte[256]);
        setEncryptionEnabled(true);
        setPermissions(EnumSet.of(PdfPermissionsFlags.Default));
        try {
            md5 = new MD5CryptoServiceProvider();
        }
        catch (Exception e) {
        }
        this.crossTable = table;
        encryptDictionary = table.getEncryptDictionary();
        if (encryptDictionary != null) {
            readEncryptDictionary(encryptDictionary);
            if (encryptDictionary.containsKey("EncryptMetadata")) {
                setEncryptMetadata(TypeCast.as(encryptDictionary.get("EncryptMetadata"), PdfBooleanValue.class).getValue());
            }
            encryptDictionaryPresent = true;
        }
    }

    public AsciiDecoder getEncoding() {
        return AsciiDecoder.getSystemInstance();
    }

    public PdfEncryptionKeySize getKeySize() {
        return keySize;
    }

    /**
     * Throws if either array is shorter than length. Unequal lengths give false, even though only
     * the first length bytes are compared. Two 32-byte arrays that differ only at byte 20 give
     * true for length 16.
     */
    private boolean equalsPrefix(byte[] a, byte[] b, int length) {
        boolean result = false;

        if (a != null && b != null) {

            if (a.length < length || b.length < length) {
                throw new IllegalArgumentException(StringResources.decode(""));
            }

            if (a.length != b.length) {
                result = false;
            }
            else {
                result = true;
                for (int index = 0, i = index; i < length; index++, i = index) {
                    if (a[i] != b[i]) {
                        result = false;
                        break;
                    }
                }
            }
        }
        else {
            result = a == b;
        }
        return result;
    }

    /**
     * XORs every byte with index, giving the varied keys of the RC4 pass loops.
     */
    private byte[] xorBytes(byte[] originalKey, byte index) {
        if (originalKey == null) {
            throw new NullPointerException(StringTable.decode(""));
        }
        byte[] result = new byte[originalKey.length];
        for (int i = 0; i < originalKey.length; i++) {
            result[i] = (byte) ((originalKey[i] & 0xff) ^ (index & 0xff));
        }
        return result;
    }

    /**
     * versionOverride wins when non-zero. Otherwise a number from the encrypt dictionary is used
     * when present, else 2 for 40-bit keys and 3 for any other size.
     */
    public int getRevision() {
        int rv = 0;
        if (0 == versionOverride) {
            if (encryptDictionary != null) {
                PdfNumber num;
                if ((num = TypeCast.as(encryptDictionary.get(""), PdfNumber.class)) != null) {
                    rv = num.intValue();
                }
                else {
                    rv = getKeySize() == PdfEncryptionKeySize.Key_40_Bit ? REVISION_2 : REVISION_3;
                }

            }
            else {
                rv = getKeySize() == PdfEncryptionKeySize.Key_40_Bit ? REVISION_2 : REVISION_3;
            }

        }
        else {
            rv = versionOverride;
        }
        return rv;
    }

    public byte[] getPasswordKey() {
        return passwordKey;
    }

    /**
     * With no id set, it creates 16 bytes holding 0 through 15 and keeps them for later calls.
     */
    public byte[] getDocumentId() {
        if (documentId == null) {
            documentId = new byte[16];
            for (byte i = 0; ((i) & 0xff) < 16; ++i) {
                documentId[i & 0xff] = i;
            }
        }

        return documentId;
    }

    /**
     * The output is the random 16-byte IV followed by the update and final ciphertext, the layout
     * aesDecrypt reads back.
     */
    private byte[] aesEncrypt(byte[] data, byte[] key) {

        ByteArrayStream stream = new ByteArrayStream();
        byte[] encryptedBlock = null;
        byte[] IV = generateRandom16();
        AesBlockCipher aes = new AesBlockCipher(key, IV, true);
        stream.write(IV, 0, IV.length);
        encryptedBlock = new byte[aes.getUpdateOutputSize(data.length)];
        aes.processBytes(data, 0, data.length, encryptedBlock, 0);
        stream.write(encryptedBlock, 0, encryptedBlock.length);
        encryptedBlock = new byte[aes.getFinalOutputSize()];
        aes.doFinal(encryptedBlock);
        stream.write(encryptedBlock, 0, encryptedBlock.length);

        stream.close();
        return stream.toByteArray();
    }

    public String getOwnerPassword() {
        return ownerPassword;
    }

    /**
     * The padded user password is RC4-encrypted with the MD5 key of the owner password, or of the
     * user password when the owner password is empty. Above revision 2 it gets 19 more passes with
     * the key XORed by 1 through 19. ensureKeysComputed stores the result in userKey.
     */
    private byte[] computeOwnerValue() {//compute O

        byte[] ownerBytes = padPassword(getUserPassword());
        String ownerCopy = getOwnerPassword();
        if (ownerCopy == null || "".equals(ownerCopy)) {
            ownerCopy = getUserPassword();
        }
        byte[] ownerPasswordBytes = computeKeyFromPassword(ownerCopy);
        byte[] oEntry = rc4Process(ownerBytes, ownerPasswordBytes, ownerPasswordBytes.length);
        if (getRevision() > REVISION_2) {
            byte[] newOwnerPasswordKey = ownerPasswordBytes;
            for (byte index = 1; ((index) & 0xff) < HASH_ROUNDS - 30; ++index) {
                newOwnerPasswordKey = xorBytes(ownerPasswordBytes, index);
                oEntry = rc4Process(oEntry, newOwnerPasswordKey,
                        newOwnerPasswordKey.length);
            }

        }

        return oEntry;
    }

    /**
     * Hashes the user password with the key salt, bytes 8 to 15 of randomSeed, and uses the digest
     * as an AES-256 key with a zero IV to encrypt the file key. randomSeed must come from
     * computeUserValueV5 first.
     */
    private byte[] computeUserEncryptedKeyV5() {
        byte[] validationSalt = new byte[8];
        byte[] keySalt = new byte[8];
        byte[] password = AsciiDecoder.getInstance().encodeString(userPassword);
        System.arraycopy(randomSeed, 0, validationSalt, 0, validationSalt.length);
        System.arraycopy(randomSeed, 8, keySalt, 0, keySalt.length);
        byte[] data = new byte[password.length + keySalt.length];
        System.arraycopy(password, 0, data, 0, password.length);
        System.arraycopy(keySalt, 0, data, password.length, keySalt.length);
        byte[] hash = getSha256().computeHash(data);
        Rijndael aesCipher = Rijndael.create();
        byte[] IV = new byte[AES_BLOCK_SIZE];
        aesCipher.spr___16836(1);
        aesCipher.spr___3587(KEY_256_BITS);
        aesCipher.setKey(hash);
        aesCipher.setIV(IV);
        aesCipher.spr___4641(1);
        ByteArrayStream destinationStream = new ByteArrayStream();
        CipherStream cryptoStream = new CipherStream(destinationStream, aesCipher.createEncryptor(), 1);
        cryptoStream.write(encryptionKey, 0, encryptionKey.length);

        cryptoStream.close();

        destinationStream.close();
        return destinationStream.toByteArray();

    }

    public boolean isModified() {
        return this.modified;
    }

}
