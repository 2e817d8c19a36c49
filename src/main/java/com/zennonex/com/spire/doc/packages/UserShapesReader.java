package com.zennonex.com.spire.doc.packages;

/** Reads the drawing of shapes a chart lays over itself (userShapes). */
public class UserShapesReader extends XmlReaderBase {

    public UserShapesReader(ServiceLocator serviceLocator) {
        super(serviceLocator);
    }

    /**
     * Looks the user shapes part up by its relationship id. The chart keeps the id
     * (ChartSpace.getUserShapesId()); the shapes themselves are not drawn in charts.
     */
    public void readUserShapes(ChartSpace chartSpace, String relationshipId) {
        // Only the id is stored; nothing is read from the part here.
        chartSpace.setUserShapesId(relationshipId);
    }
}
