package com.zennonex.com.spire.doc.packages;

/** Reads the axes (catAx, valAx, dateAx, serAx) of a chart. */
public class AxisReader extends XmlReaderBase {

    /**
     * The index is the position code: 0 left, 1 bottom, 2 right, 3 top.
     */
    private static final String[] POSITIONS = {"l", "b", "r", "t"};

    public AxisReader(ServiceLocator serviceLocator) {
        super(serviceLocator);
    }

    /** Makes the axis horizontal when it stands on the bottom or top of the plot area. */
    public static void updatePosition(ChartAxis axis) {
        // Only positions 1 (bottom) and 3 (top) give a horizontal axis.
        axis.setHorizontal(axis.getPosition() == 1 || axis.getPosition() == 3);
    }

    /** Reads the axis element the reader stands on. */
    public ChartAxis readAxis(XmlDocumentReader xmlDocumentReader) {
        begin(xmlDocumentReader);
        // The name is taken before the loop because the reader moves on to child elements.
        String name = reader.getLocalName();
        ChartAxis axis = new ChartAxis();
        while (reader.isElement(name)) {
            switch (reader.getLocalName()) {
                case "axId":
                    axis.setId(reader.getIntAttribute("val", 0));
                    break;
                case "axPos":
                    // A missing val reads as "l", position 0. The horizontal flag is updated at
                    // once to match.
                    axis.setPosition(ChartValues.indexOf(POSITIONS, reader.getAttribute("val", "l"), 0));
                    updatePosition(axis);
                    break;
                default:
                    // Other children are skipped, so the loop still moves forward.
                    skipElement();
                    break;
            }
        }
        return axis;
    }
}
