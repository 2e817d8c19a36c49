package com.zennonex.com.spire.doc.packages;

/** How an encoder treats the check value: STRICT refuses text it cannot encode; the lookup modes add the check value. */
public enum CodeMode {
    STRICT,
    LOOKUP,
    LOOKUP_ALT,
    EXTENDED_LOOKUP
}
