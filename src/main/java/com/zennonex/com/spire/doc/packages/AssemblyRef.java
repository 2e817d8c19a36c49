package com.zennonex.com.spire.doc.packages;

/** The library the runtime types come from. */
public final class AssemblyRef {

    /**
     * Created once when the class loads; the private constructor prevents any other instance.
     */
    private static final AssemblyRef INSTANCE = new AssemblyRef();

    private AssemblyRef() {
    }

    public static AssemblyRef getInstance() {
        return INSTANCE;
    }

    /** The name of the library: the package of this class. */
    public String getFullNameText() {
        // The package name of this class serves as the library name.
        return AssemblyRef.class.getPackage().getName();
    }
}
