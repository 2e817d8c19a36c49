package com.zennonex.com.spire.doc;

import com.zennonex.com.spire.doc.packages.ConfigOptions;

/** Settings of a document: view options, compatibility options and configuration items. */
public class DocumentSettings {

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

    /** The configuration items written to the settings of an OpenDocument file. */
    public ConfigOptions getConfigOptions() {
        if (configOptions == null) {
            configOptions = new ConfigOptions();
        }
        return configOptions;
    }
}
