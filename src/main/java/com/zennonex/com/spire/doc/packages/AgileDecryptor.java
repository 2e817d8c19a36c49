/*
 * Decrypts a package protected with agile encryption. decrypt reads the XML descriptor from the
 * info stream, hashes the password with its salt over spinCount rounds, and uses that hash to
 * check the password against the encrypted verifier pair and to unwrap the package key. It then
 * decrypts the package stream in 4096-byte segments, each with its own IV. Keys and IVs are cut or
 * padded by adjust, and one MessageDigest is shared by the helpers because each digest() call
 * resets it. initialize only throws.
 */
package com.zennonex.com.spire.doc.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Agile encryption of ECMA-376 part 2.3.4.10: an XML descriptor, a password key from a salted,
 * iterated hash, an intermediate key and the package in AES-CBC segments of 4096 bytes.
 */
public class AgileDecryptor implements Decryptor {

    /**
     * Each of these three fixed blocks is hashed after the password hash to give a separate AES
     * key: one for the verifier input, one for the verifier value, one for the key value.
     */
    private static final byte[] VERIFIER_INPUT_BLOCK = {(byte) 0xfe, (byte) 0xa7, (byte) 0xd2, 0x76, 0x3b, 0x4b, (byte) 0x9e, 0x79};
    private static final byte[] VERIFIER_VALUE_BLOCK = {(byte) 0xd7, (byte) 0xaa, 0x0f, 0x6d, 0x30, 0x61, 0x34, 0x4e};
    private static final byte[] KEY_VALUE_BLOCK = {0x14, 0x6e, 0x0b, (byte) 0xe7, (byte) 0xab, (byte) 0xac, (byte) 0xd0, (byte) 0xd6};
    /**
     * Plaintext length of one package segment; segment n is decrypted with its own IV derived from
     * n.
     */
    private static final int SEGMENT_LENGTH = 4096;

    /** Writing agile encryption is not offered: packages are encrypted with standard encryption. */
    @Override
    public void initialize(SeekableStream infoStream, SeekableStream input, SeekableStream packageStream, String password) {
        throw new UnsupportedOperationException("agile encryption is only read; use standard encryption to write");
    }

    /**
     * The XML is parsed first, so a bad descriptor fails before any hashing; a wrong password
     * fails at the verifier check before the package is read.
     */
    @Override
    public void decrypt(SeekableStream infoStream, SeekableStream packageStream, SeekableStream output, String password) {
        byte[] info = StandardDecryptor.readAll(infoStream);
        Element keyData;
        Element encryptedKey;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            factory.setExpandEntityReferences(false);
            // Any document carrying a DOCTYPE is rejected, so no DTD or external entity is read.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            // The XML starts after the first 8 bytes of the info stream, which are skipped.
            Document document = factory.newDocumentBuilder()
                    .parse(new ByteArrayInputStream(info, 8, info.length - 8));
            keyData = firstElement(document, "keyData");
            encryptedKey = firstElement(document, "encryptedKey");
        } catch (Exception e) {
            throw new IllegalStateException("the encryption info is not valid", e);
        }

        // the key that encrypts the intermediate key, from the password
        String passwordHash = hashName(encryptedKey);
        byte[] passwordSalt = base64(encryptedKey, "saltValue");
        // A missing attribute reads as an empty string, and parseInt then throws
        // NumberFormatException.
        int spinCount = Integer.parseInt(encryptedKey.getAttribute("spinCount"));
        int passwordKeyBytes = Integer.parseInt(encryptedKey.getAttribute("keyBits")) / 8;
        int passwordBlockSize = Integer.parseInt(encryptedKey.getAttribute("blockSize"));
        MessageDigest digest = newDigest(passwordHash);
        digest.update(passwordSalt);
        // First hash is H(salt || password as UTF-16LE); digest() resets the digest, so the loop
        // starts clean.
        byte[] hash = digest.digest(password.getBytes(StandardCharsets.UTF_16LE));
        byte[] iterator = new byte[4];
        for (int i = 0; i < spinCount; i++) {
            putIntLE(iterator, i);
            // Each round hashes the 4-byte little-endian round number before the previous hash, so
            // spinCount 100000 adds 100000 hashes.
            digest.update(iterator);
            hash = digest.digest(hash);
        }
        // The salt is the IV, e.g. a 16-byte salt with blockSize 16 is used unchanged.
        byte[] iv = adjust(passwordSalt, passwordBlockSize);
        byte[] verifierInput = aesCbc(blockKey(digest, hash, VERIFIER_INPUT_BLOCK, passwordKeyBytes), iv,
                base64(encryptedKey, "encryptedVerifierHashInput"));
        // Only the first salt-length bytes of the decrypted input are hashed, dropping the CBC
        // block padding.
        verifierInput = Arrays.copyOf(verifierInput, passwordSalt.length);
        byte[] verifierValue = aesCbc(blockKey(digest, hash, VERIFIER_VALUE_BLOCK, passwordKeyBytes), iv,
                base64(encryptedKey, "encryptedVerifierHashValue"));
        byte[] expected = digest.digest(verifierInput);
        // The decrypted value is block-padded, so it is cut to the digest length, e.g. 32 bytes
        // cut to 20 for SHA-1, before a constant-time compare.
        if (!MessageDigest.isEqual(expected, Arrays.copyOf(verifierValue, expected.length))) {
            throw new IllegalStateException("the password is not valid");
        }
        byte[] intermediate = aesCbc(blockKey(digest, hash, KEY_VALUE_BLOCK, passwordKeyBytes), iv,
                base64(encryptedKey, "encryptedKeyValue"));
        int keyBytes = Integer.parseInt(keyData.getAttribute("keyBits")) / 8;
        // The unwrapped key is cut to keyData's keyBits / 8, e.g. 256 bits gives 32 bytes.
        byte[] key = Arrays.copyOf(intermediate, keyBytes);

        // the package, segment by segment
        MessageDigest dataDigest = newDigest(hashName(keyData));
        byte[] keySalt = base64(keyData, "saltValue");
        int blockSize = Integer.parseInt(keyData.getAttribute("blockSize"));
        // The package stream is an 8-byte little-endian plaintext size followed by the ciphertext.
        ByteBuffer data = ByteBuffer.wrap(StandardDecryptor.readAll(packageStream)).order(ByteOrder.LITTLE_ENDIAN);
        long size = data.getLong();
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        for (int segment = 0; data.hasRemaining() && plain.size() < size; segment++) {
            // Each chunk is cut down to whole cipher blocks, e.g. 1000 remaining bytes with
            // blockSize 16 give 992; fewer than 16 give 0 and end the loop.
            byte[] chunk = new byte[Math.min(SEGMENT_LENGTH, data.remaining()) / blockSize * blockSize];
            if (chunk.length == 0) {
                break;
            }
            data.get(chunk);
            // The iterator buffer is reused here as the segment number in little-endian form.
            putIntLE(iterator, segment);
            dataDigest.update(keySalt);
            // Segment IV is H(keySalt || segment number) cut or padded to blockSize.
            byte[] segmentIv = adjust(dataDigest.digest(iterator), blockSize);
            byte[] decrypted = aesCbc(key, segmentIv, chunk);
            plain.write(decrypted, 0, decrypted.length);
        }
        // After this check, size is at most plain.size(), so the int cast below keeps its value,
        // and the padding past size is dropped.
        if (size < 0 || size > plain.size()) {
            throw new IllegalStateException("the encrypted package is truncated");
        }
        output.write(plain.toByteArray(), 0, (int) size);
    }

    /**
     * Finds the first element of that local name in any namespace and accepts it only if it names
     * AES with CBC chaining.
     */
    private static Element firstElement(Document document, String localName) {
        NodeList nodes = document.getElementsByTagNameNS("*", localName);
        if (nodes.getLength() == 0) {
            throw new IllegalStateException("the encryption info has no " + localName);
        }
        Element element = (Element) nodes.item(0);
        String cipher = element.getAttribute("cipherAlgorithm");
        String chaining = element.getAttribute("cipherChaining");
        if (!"AES".equals(cipher) || !"ChainingModeCBC".equals(chaining)) {
            throw new IllegalStateException("unsupported cipher: " + cipher + " " + chaining);
        }
        return element;
    }

    /** The digest name of the element's hashAlgorithm (SHA1, SHA256, SHA384, SHA512). */
    private static String hashName(Element element) {
        String name = element.getAttribute("hashAlgorithm");
        // "SHA1" becomes "SHA-1" and "SHA512" becomes "SHA-512"; "SHA-256" and other names pass
        // unchanged to MessageDigest.
        if (name.startsWith("SHA") && !name.startsWith("SHA-")) {
            return "SHA-" + name.substring(3);
        }
        return name;
    }

    private static byte[] base64(Element element, String attribute) {
        return Base64.getDecoder().decode(element.getAttribute(attribute));
    }

    /**
     * Key for one block is H(hash || block), cut or padded to keyBytes, e.g. a 20-byte SHA-1
     * result for 32 key bytes gets twelve 0x36 bytes.
     */
    private static byte[] blockKey(MessageDigest digest, byte[] hash, byte[] block, int keyBytes) {
        digest.update(hash);
        return adjust(digest.digest(block), keyBytes);
    }

    /** Cuts the value to length, or pads it with 0x36 bytes. */
    private static byte[] adjust(byte[] value, int length) {
        byte[] result = Arrays.copyOf(value, length);
        if (value.length < length) {
            Arrays.fill(result, value.length, length, (byte) 0x36);
        }
        return result;
    }

    private static void putIntLE(byte[] target, int value) {
        target[0] = (byte) value;
        target[1] = (byte) (value >>> 8);
        target[2] = (byte) (value >>> 16);
        target[3] = (byte) (value >>> 24);
    }

    /**
     * Always decrypts, with no padding, so data must be a whole number of 16-byte blocks or an
     * IllegalStateException is thrown.
     */
    private static byte[] aesCbc(byte[] key, byte[] iv, byte[] data) {
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * An unknown digest name becomes an IllegalStateException.
     */
    private static MessageDigest newDigest(String name) {
        try {
            return MessageDigest.getInstance(name);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
