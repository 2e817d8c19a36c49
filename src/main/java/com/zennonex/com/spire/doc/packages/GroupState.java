package com.zennonex.com.spire.doc.packages;

/** The state a transparency group is drawn with: the surface state it starts from and its group entries. */
public class GroupState {

    private final GraphicsState initialState;
    private final boolean knockout;
    private final boolean isolated;
    private final GroupColorSpace colorSpace;

    /**
     * The arguments are stored as given. Knockout comes before isolated; nothing catches the two
     * adjacent booleans being swapped.
     */
    public GroupState(GraphicsState initialState, boolean knockout, boolean isolated, GroupColorSpace colorSpace) {
        this.initialState = initialState;
        this.knockout = knockout;
        this.isolated = isolated;
        this.colorSpace = colorSpace;
    }

    public GraphicsState getInitialState() {
        return initialState;
    }

    public boolean isKnockout() {
        return knockout;
    }

    public boolean isIsolated() {
        return isolated;
    }

    public GroupColorSpace getColorSpace() {
        return colorSpace;
    }
}
