package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.DigestInfo;

import java.util.Arrays;
import java.util.Locale;

import javax.crypto.Cipher;

/** Verifies an RSA PKCS #1 v1.5 signature over a hash computed beforehand. */
public class HashVerifier {

    private final SignatureOptions key;
    private String hashAlgorithm = "";

    public HashVerifier(SignatureOptions key) {
        this.key = key;
    }

    /** The hash algorithm by name (SHA1, SHA256, SHA384, SHA512, MD5). */
    public void setHashAlgorithm(String name) {
        // Null is stored as empty, which hashOid passes on unmatched.
        this.hashAlgorithm = name == null ? "" : name;
    }

    /** True when the signature holds the hash under the key. */
    public boolean verifySignature(byte[] hash, byte[] signature) {
        try {
            // Decrypting the signature under the key removes the PKCS #1 type 1 padding and leaves
            // the encoded DigestInfo.
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, key.getKey());
            byte[] recovered = rsa.doFinal(signature);
            // The DigestInfo is rebuilt with a NULL parameter and DER encoded, so only a
            // byte-for-byte match passes; an encoding that leaves out the NULL fails.
            byte[] expected = new DigestInfo(new AlgorithmIdentifier(
                    new ASN1ObjectIdentifier(hashOid(hashAlgorithm)), DERNull.INSTANCE), hash)
                    .getEncoded(ASN1Encoding.DER);
            return Arrays.equals(recovered, expected);
        } catch (Exception e) {
            // Any failure, whether a bad key, bad padding or an unknown algorithm name, reads as
            // an invalid signature.
            return false;
        }
    }

    /** The JCA name of a hash algorithm name. */
    static String jcaHashName(String name) {
        // "SHA-256" and "sha256" both give SHA256.
        return name.replace("-", "").toUpperCase(Locale.ROOT);
    }

    /** The object identifier of the hash algorithm; another (or a blank) name comes back as given, which is no identifier. */
    private static String hashOid(String name) {
        switch (jcaHashName(name)) {
            case "SHA256":
                return "2.16.840.1.101.3.4.2.1";
            case "SHA384":
                return "2.16.840.1.101.3.4.2.2";
            case "SHA512":
                return "2.16.840.1.101.3.4.2.3";
            case "MD5":
                return "1.2.840.113549.2.5";
            case "SHA1":
                return "1.3.14.3.2.26";
            default:
                return name;
        }
    }
}
