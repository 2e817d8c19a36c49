package com.zennonex.com.spire.doc.packages;

/** Makes the states transparency groups are drawn with. */
public final class GroupStateFactory {

    private GroupStateFactory() {
    }

    public static GroupState createGroupState(GraphicsState initialState, boolean knockout, boolean isolated,
            GroupColorSpace colorSpace) {
        // Passes the arguments straight through, in the same order, to the GroupState constructor.
        return new GroupState(initialState, knockout, isolated, colorSpace);
    }
}
