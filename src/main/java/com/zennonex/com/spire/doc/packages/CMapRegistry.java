/*
 * Holds two fixed sets of names, the CMap encodings and the character-collection registries,
 * behind one shared instance. Each query is an exact, case-sensitive lookup in one of the sets. A
 * null name gives false. Neither set is changed after construction.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The predefined CMaps of PDF (ISO 32000-1, table 118) and the character collections they serve. */
public final class CMapRegistry {

    /**
     * The one instance, built when the class loads. The private constructor stops any other from
     * being made.
     */
    private static final CMapRegistry INSTANCE = new CMapRegistry();

    /**
     * Matched exactly, so "Identity-H" is known but "identity-h" is not. The bare names "H" and
     * "V" count as encodings too.
     */
    private final Set<String> encodings = new HashSet<String>(Arrays.asList(
            "GB-EUC-H", "GB-EUC-V", "GBpc-EUC-H", "GBpc-EUC-V", "GBK-EUC-H", "GBK-EUC-V", "GBKp-EUC-H",
            "GBKp-EUC-V", "GBK2K-H", "GBK2K-V", "UniGB-UCS2-H", "UniGB-UCS2-V", "UniGB-UTF16-H", "UniGB-UTF16-V",
            "B5pc-H", "B5pc-V", "HKscs-B5-H", "HKscs-B5-V", "ETen-B5-H", "ETen-B5-V", "ETenms-B5-H", "ETenms-B5-V",
            "CNS-EUC-H", "CNS-EUC-V", "UniCNS-UCS2-H", "UniCNS-UCS2-V", "UniCNS-UTF16-H", "UniCNS-UTF16-V",
            "83pv-RKSJ-H", "90ms-RKSJ-H", "90ms-RKSJ-V", "90msp-RKSJ-H", "90msp-RKSJ-V", "90pv-RKSJ-H",
            "Add-RKSJ-H", "Add-RKSJ-V", "EUC-H", "EUC-V", "Ext-RKSJ-H", "Ext-RKSJ-V", "H", "V",
            "UniJIS-UCS2-H", "UniJIS-UCS2-V", "UniJIS-UCS2-HW-H", "UniJIS-UCS2-HW-V", "UniJIS-UTF16-H",
            "UniJIS-UTF16-V", "KSC-EUC-H", "KSC-EUC-V", "KSCms-UHC-H", "KSCms-UHC-V", "KSCms-UHC-HW-H",
            "KSCms-UHC-HW-V", "KSCpc-EUC-H", "UniKS-UCS2-H", "UniKS-UCS2-V", "UniKS-UTF16-H", "UniKS-UTF16-V",
            "Identity-H", "Identity-V"));

    /**
     * Each ordering appears twice, plain and with the -UCS2 suffix. For example, "Adobe-Japan1"
     * and "Adobe-Japan1-UCS2" are both known.
     */
    private final Set<String> registries = new HashSet<String>(Arrays.asList(
            "Adobe-GB1", "Adobe-CNS1", "Adobe-Japan1", "Adobe-Korea1",
            "Adobe-GB1-UCS2", "Adobe-CNS1-UCS2", "Adobe-Japan1-UCS2", "Adobe-Korea1-UCS2"));

    private CMapRegistry() {
    }

    public static CMapRegistry getInstance() {
        return INSTANCE;
    }

    /** True for the name of a predefined CMap. */
    public boolean isKnownEncoding(String name) {
        // A null name is rejected before the lookup.
        return name != null && encodings.contains(name);
    }

    /** True for a registry-ordering of a predefined character collection (with or without -UCS2). */
    public boolean isKnownRegistry(String name) {
        return name != null && registries.contains(name);
    }
}
