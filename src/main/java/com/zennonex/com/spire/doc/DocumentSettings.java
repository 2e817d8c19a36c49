package com.zennonex.com.spire.doc;

import com.zennonex.com.spire.doc.packages.ConfigOptions;

/** Settings of a document: view options, compatibility options and configuration items. */
public class DocumentSettings {

    /**
     * Made with the settings and final, so getVersion never finds it null.
     */
    private final CompatibilityOptions compatibilityOptions = new CompatibilityOptions();
    private ConfigOptions configOptions;
    private boolean viewOptionSet;

    /** True when the document sets its own view options. */
    public boolean isViewOptionSet() {
        return viewOptionSet;
    }

    public void setViewOptionSet(boolean value) {
        viewOptionSet = value;
    }

    public CompatibilityOptions getCompatibilityOptions() {
        return compatibilityOptions;
    }

    /** The compatibility options, as the readers and the layout ask for them. */
    public CompatibilityOptions spr_____25009() {
        return getCompatibilityOptions();
    }

    /** The configuration items written to the settings of an OpenDocument file. */
    public ConfigOptions getConfigOptions() {
        // Made on first use, so this never returns null.
        if (configOptions == null) {
            configOptions = new ConfigOptions();
        }
        return configOptions;
    }

    // The values read from the settings part; each field is named as the reader names it.
    /** On/off settings of the settings part. */
    public boolean spr__107, spr__47, spr__103, spr__50, spr__139, spr__65, spr____48, spr____42, spr__89, spr__68, spr__132, spr__46, spr__113, spr__77, spr__131, spr__108, spr__145, spr____31, spr__127, spr____32, spr__78, spr__16, spr__144, spr__44, spr__90, spr__13, spr__136, spr__82, spr__3, spr__106, spr__91, spr__93, spr__20, spr____55, spr__48, spr__19, spr__137, spr____, spr_⃡, spr____36, spr__130, spr__100, spr__102, spr__43;
    /** Whether the spelling and the grammar of the document are checked (clean). */
    public boolean spr__135 = true, spr____40 = true;
    /** Numbers of the settings part; spr__134 the character spacing control, spr____43 the document type, spr__98 the style pane filter. */
    public int spr____39, spr__92, spr__12, spr__97, spr__57, spr____49, spr__104, spr____41, spr__63, spr__109, spr__134, spr____43, spr__98;
    /** Texts of the settings part: targets of relationships, names and values. */
    public String spr__114, spr____50, spr__52, spr__138, spr__79, spr__123, spr__67;
    /** How pages are laid on the sheet; null for one page on each sheet. */
    public com.zennonex.com.spire.doc.packages.sprgkx spr__70;
    /** The names of the fonts the document uses, gathered while it is saved. */
    public final com.zennonex.com.spire.doc.packages.sprisca spr__66 = new com.zennonex.com.spire.doc.packages.sprisca();
    /** The revision save ids. */
    public final com.zennonex.com.spire.doc.packages.sprrsca spr____44 = new com.zennonex.com.spire.doc.packages.sprrsca();
    /** The math properties. */
    public final com.zennonex.com.spire.doc.packages.sprasca spr__53 = new com.zennonex.com.spire.doc.packages.sprasca();
    /** The style pane filter, or null. */
    public com.zennonex.com.spire.doc.packages.sprylca spr____33;
    /** The names of the attached schemas. */
    public final java.util.ArrayList<String> spr____38 = new java.util.ArrayList<String>();
    /** The language of the captions and notes separators, or null. */
    public LocaleIDs spr__88;

    private byte compatibilityMode;
    /**
     * A document is unprotected until a reader sets the protection type.
     */
    private ProtectionType protectionType = ProtectionType.No_Protection;
    private com.zennonex.com.spire.doc.packages.PasswordProtection passwordProtection;
    private final com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary<String, String> keptAttributes =
            new com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary<String, String>();

    /** The compatibility mode the file names (the version of the word processor), 0 when none. */
    public byte spr_____710() {
        return compatibilityMode;
    }

    public void spr_____25006(byte value) {
        compatibilityMode = value;
    }

    /** What the document protection still allows. */
    public ProtectionType getProtectionType() {
        return protectionType;
    }

    public void spr_____25003(ProtectionType value) {
        protectionType = value;
    }

    /** The hashed password of the document protection. */
    public com.zennonex.com.spire.doc.packages.PasswordProtection spr_____25011() {
        // Made on first use and kept, so callers may change the returned object in place.
        if (passwordProtection == null) {
            passwordProtection = new com.zennonex.com.spire.doc.packages.PasswordProtection();
        }
        return passwordProtection;
    }

    /** Attributes of a settings element that are kept as they were read, by name. */
    public com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary<String, String> spr_____25012() {
        // The same dictionary is returned on every call; entries added here are kept with the
        // settings.
        return keptAttributes;
    }
}
