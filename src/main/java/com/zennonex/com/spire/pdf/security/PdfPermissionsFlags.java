package com.zennonex.com.spire.pdf.security;

import java.util.EnumSet;

/** The user access permissions of an encrypted document, with their bits in the /P entry. */
public enum PdfPermissionsFlags {
    Default(0),
    Print(1 << 2),
    Edit_Content(1 << 3),
    Copy_Content(1 << 4),
    Edit_Annotations(1 << 5),
    Fill_Fields(1 << 8),
    Accessibility_Copy_Content(1 << 9),
    Assemble_Document(1 << 10),
    Full_Quality_Print(1 << 11);

    private final int value;

    PdfPermissionsFlags(int value) {
        this.value = value;
    }

    /** The permissions whose bits are set in {@code value}; Default when there are none. */
    public static EnumSet<PdfPermissionsFlags> getPermisionsFromValue(int value) {
        EnumSet<PdfPermissionsFlags> flags = EnumSet.noneOf(PdfPermissionsFlags.class);
        for (PdfPermissionsFlags flag : values()) {
            if (flag.value != 0 && (value & flag.value) == flag.value) {
                flags.add(flag);
            }
        }
        if (flags.isEmpty()) {
            flags.add(Default);
        }
        return flags;
    }

    /** The /P bits of a set of permissions. */
    public static int toValue(EnumSet<PdfPermissionsFlags> flags) {
        int value = 0;
        if (flags != null) {
            for (PdfPermissionsFlags flag : flags) {
                value |= flag.value;
            }
        }
        return value;
    }

    public static EnumSet<PdfPermissionsFlags> getDefaultPermissions() {
        return EnumSet.of(Default);
    }

    /** Whether a set grants nothing beyond the default. */
    public static boolean isDefaultPermissions(EnumSet<PdfPermissionsFlags> flags) {
        return flags == null || toValue(flags) == Default.value;
    }
}
