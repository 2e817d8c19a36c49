package com.zennonex.com.spire.doc.packages;

/**
 * The user the program runs for.
 */
public final class SystemUser {

    private SystemUser() {
    }

    /** The name of the user, or an empty string when it is not known. */
    public static String getUserName() {
        String name = System.getProperty("user.name");
        return name == null ? "" : name;
    }
}
