/*
 * Produces Signer objects that feed written bytes into a java.security.Signature and return the
 * signature on request. sign looks an algorithm name up in a static table of object identifiers
 * and passes the result to createSigner, which asks the current SignatureFactory for a Signature
 * and initialises it with the private key. The factory starts as DefaultSignatureFactory and is
 * replaced by setProvider or setProviderName, which must be called before a signer is created to
 * affect it. For identifiers under PLAIN_SIGNATURE_ROOT, the result is converted from a DER
 * sequence to fixed-length r followed by s.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Permission;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.Signature;
import java.security.SignatureException;
import java.util.Arrays;
import java.util.Hashtable;

public class SignatureBuilder {
    private SignatureFactory signatureFactory = new DefaultSignatureFactory();
    /**
     * Filled once when the class loads and only read afterwards; get returns null for a name that
     * is not in the table.
     */
    private static final Hashtable algorithmMap = new Hashtable();

    static {
        algorithmMap.put(DsaAlgorithmName.decodeString(""), SignatureAlgorithm.ALGORITHM_1);
        algorithmMap.put(EcdsaAlgorithmName.decodeString(""), SignatureAlgorithm.ALGORITHM_2);
        algorithmMap.put(DsaAlgorithmName.decodeString(""), SignatureAlgorithm.ALGORITHM_3);
        algorithmMap.put(EcdsaAlgorithmName.decodeString(""), SignatureAlgorithm.ALGORITHM_4);
        algorithmMap.put(DsaAlgorithmName.decodeString(""), SignatureAlgorithm.ALGORITHM_5);
        algorithmMap.put(EcdsaAlgorithmName.decodeString(""), SignatureAlgorithm.ALGORITHM_6);
        algorithmMap.put(DsaAlgorithmName.decodeString(""), SignatureAlgorithm.ALGORITHM_7);
        algorithmMap.put(EcdsaAlgorithmName.decodeString(""), SignatureAlgorithm.ALGORITHM_8);
        algorithmMap.put(DsaAlgorithmName.decodeString(""), SignatureAlgorithm.ALGORITHM_9);
        algorithmMap.put(EcdsaAlgorithmName.decodeString(""), SignatureAlgorithm.ALGORITHM_10);
        algorithmMap.put(DsaAlgorithmName.decodeString(""), SignatureAlgorithm.ALGORITHM_11);
    }

    public static int max(int first, int second) {
        return first > second ? first : second;
    }

    /**
     * Each call replaces the factory, so the last of setProvider and setProviderName wins, and
     * only signers created afterwards use it.
     */
    public SignatureBuilder setProvider(Provider provider) {
        this.signatureFactory = new ProviderSignatureFactory(provider);
        return this;
    }

    public SignatureBuilder setProviderName(String providerName) {
        this.signatureFactory = new NamedProviderSignatureFactory(providerName);
        return this;
    }

    /**
     * An unknown name gives a null identifier, which is passed to createSigner as is.
     */
    public Signer sign(String algorithmName, PrivateKey key) throws SignerException {
        ObjectIdentifier algorithm = (ObjectIdentifier) algorithmMap.get(algorithmName);
        return this.createSigner(algorithm, key);
    }

    public static byte[] toPlainSignature(byte[] derSignature) {
        return buildPlainSignature(derSignature);
    }

    /** Copies the magnitude bytes, skipping a leading sign byte of zero. */
    private static void copyUnsigned(byte[] source, byte[] target, int offset) {
        int length = source.length;
        int start = 0;
        // The source must hold at least one byte, and the target needs room for the copied length
        // starting at offset.
        if (source[0] == 0) {
            start = 1;
            --length;
        }

        System.arraycopy(source, start, target, offset, length);
    }

    /**
     * Uses the same rule as copyUnsigned so both agree on the copied length; e.g. a 33-byte array
     * starting with zero counts as 32.
     */
    private static int unsignedLength(byte[] value) {
        int length = value.length;
        if (value[0] == 0) {
            --length;
        }

        return length;
    }

    /**
     * Checked exceptions from creating or initialising the Signature are wrapped in
     * SignerException with the cause kept; the returned Signer and its stream share that one
     * Signature.
     */
    public Signer createSigner(ObjectIdentifier algorithm, PrivateKey key) throws SignerException {
        Signature signature;
        try {
            signature = this.signatureFactory.createSignature(algorithm);
            signature.initSign(key);
        } catch (NoSuchAlgorithmException e) {
            throw new SignerException(EcdsaAlgorithmName.decodeString("") + e.getMessage(), e);
        } catch (NoSuchProviderException e) {
            throw new SignerException(DsaAlgorithmName.decodeString("") + e.getMessage(), e);
        } catch (InvalidKeyException e) {
            throw new SignerException(EcdsaAlgorithmName.decodeString("") + e.getMessage(), e);
        }

        // Declared locally so it captures the initialised signature; each write forwards bytes to
        // update and rethrows a SignatureException as SignatureStreamException.
        class SigningStream extends OutputStream {
            private Signature target;

            {
                this.target = signature;
            }

            @Override
            public void write(byte[] data) throws IOException {
                try {
                    this.target.update(data);
                } catch (SignatureException e) {
                    throw new SignatureStreamException(Permission.decodeString("") + e.getMessage(), e);
                }
            }

            @Override
            public void write(int value) throws IOException {
                try {
                    this.target.update((byte) value);
                } catch (SignatureException e) {
                    throw new SignatureStreamException(MessageText.decodeString("") + e.getMessage(), e);
                }
            }

            /**
             * Per java.security.Signature, sign also resets the object, so bytes written
             * afterwards start a new signature.
             */
            public byte[] sign() throws SignatureException {
                return this.target.sign();
            }

            @Override
            public void write(byte[] data, int offset, int length) throws IOException {
                try {
                    this.target.update(data, offset, length);
                } catch (SignatureException e) {
                    throw new SignatureStreamException(Permission.decodeString("") + e.getMessage(), e);
                }
            }
        }

        SigningStream stream = new SigningStream();
        return new Signer() {
            @Override
            public OutputStream getOutputStream() {
                return stream;
            }

            @Override
            public byte[] getSignature() {
                try {
                    byte[] signatureBytes = stream.sign();
                    // Identifiers under the plain-signature root get the r and s form; all others
                    // return the bytes as the Signature produced them.
                    return !algorithm.belongsTo(SignatureAlgorithm.PLAIN_SIGNATURE_ROOT) ? signatureBytes : SignatureBuilder.toPlainSignature(signatureBytes);
                } catch (SignatureException e) {
                    // Thrown without a throws clause, so SignerRuntimeException must be unchecked
                    // for this to compile.
                    throw new SignerRuntimeException(MessageText2.decodeString("") + e.getMessage(), e);
                }
            }

            @Override
            public ObjectIdentifier getAlgorithm() {
                return algorithm;
            }
        };
    }

    /** Converts a DER encoded (r, s) sequence into the fixed-length concatenation r || s. */
    private static byte[] buildPlainSignature(byte[] derSignature) {
        // Element 0 of the sequence is r and element 1 is s.
        Asn1Sequence sequence = Asn1Sequence.parse(derSignature);
        BigInteger r = Asn1Integer.from(sequence.getObjectAt(0)).getValue();
        BigInteger s = Asn1Integer.from(sequence.getObjectAt(1)).getValue();
        byte[] rBytes = r.toByteArray();
        byte[] sBytes = s.toByteArray();
        int rLength = unsignedLength(rBytes);
        int sLength = unsignedLength(sBytes);
        // Both halves are right-aligned in slots of the longer magnitude length; e.g. a 32-byte r
        // and a 31-byte s give a 64-byte result with s written from offset 33, so byte 32 stays
        // zero.
        int partLength = max(rLength, sLength);
        byte[] result = new byte[partLength * 2];
        Arrays.fill(result, (byte) 0);
        copyUnsigned(rBytes, result, partLength - rLength);
        copyUnsigned(sBytes, result, partLength * 2 - sLength);
        return result;
    }
}
