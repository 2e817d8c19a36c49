package com.zennonex.com.spire.doc.packages;

/** Object identifiers of the terminal authentication signature algorithms (BSI TR-03110). */
public final class SignatureAlgorithm {

    private SignatureAlgorithm() {
    }

    /**
     * Every identifier below extends this arc: the RSA algorithms sit under .1 and the ECDSA ones
     * under .2. For example, ALGORITHM_9 is 0.4.0.127.0.7.2.2.2.2.3, so a prefix test against
     * PLAIN_SIGNATURE_ROOT picks out the plain r || s signatures.
     */
    private static final String TA = "0.4.0.127.0.7.2.2.2";

    /** Root of the ECDSA algorithms, whose signatures are plain r || s. */
    public static final ObjectIdentifier PLAIN_SIGNATURE_ROOT = new ObjectIdentifier(TA + ".2");

    /** RSA v1.5 with SHA-1. */
    public static final ObjectIdentifier ALGORITHM_1 = new ObjectIdentifier(TA + ".1.1");
    /** RSA v1.5 with SHA-256. */
    public static final ObjectIdentifier ALGORITHM_2 = new ObjectIdentifier(TA + ".1.2");
    /** RSA-PSS with SHA-1. */
    public static final ObjectIdentifier ALGORITHM_3 = new ObjectIdentifier(TA + ".1.3");
    /** RSA-PSS with SHA-256. */
    public static final ObjectIdentifier ALGORITHM_4 = new ObjectIdentifier(TA + ".1.4");
    /** RSA v1.5 with SHA-512. */
    public static final ObjectIdentifier ALGORITHM_5 = new ObjectIdentifier(TA + ".1.5");
    /** RSA-PSS with SHA-512. */
    public static final ObjectIdentifier ALGORITHM_6 = new ObjectIdentifier(TA + ".1.6");
    /** ECDSA with SHA-1. */
    public static final ObjectIdentifier ALGORITHM_7 = new ObjectIdentifier(TA + ".2.1");
    /** ECDSA with SHA-224. */
    public static final ObjectIdentifier ALGORITHM_8 = new ObjectIdentifier(TA + ".2.2");
    /** ECDSA with SHA-256. */
    public static final ObjectIdentifier ALGORITHM_9 = new ObjectIdentifier(TA + ".2.3");
    /** ECDSA with SHA-384. */
    public static final ObjectIdentifier ALGORITHM_10 = new ObjectIdentifier(TA + ".2.4");
    /** ECDSA with SHA-512. */
    public static final ObjectIdentifier ALGORITHM_11 = new ObjectIdentifier(TA + ".2.5");
}
