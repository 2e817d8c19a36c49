/*
 * Turns a chart's ser element into a ValueList by walking its children and routing each, by local
 * name, to the ChartReader method that fills the matching part of the series. Index and order come
 * from val attributes, while text and data sequences come from the error-bar data reader. Unknown
 * children are skipped.
 */
package com.zennonex.com.spire.doc.packages;

/** Reads the series (ser) of a chart. */
public class SeriesReader extends XmlReaderBase {

    private ChartReader chartReader;

    public SeriesReader(ServiceLocator serviceLocator) {
        super(serviceLocator);
    }

    /**
     * Created on first use and then reused, so all series read by one SeriesReader go through one
     * ChartReader.
     */
    private ChartReader getChartReader() {
        if (chartReader == null) {
            chartReader = new ChartReader(getServiceLocator());
        }
        return chartReader;
    }

    /** Reads the ser element the reader stands on. */
    public ValueList read(XmlDocumentReader xmlDocumentReader) {
        begin(xmlDocumentReader);
        String name = reader.getLocalName();
        ValueList series = new ValueList();
        while (reader.isElement(name)) {
            switch (reader.getLocalName()) {
                case "idx":
                    // A missing val attribute leaves the index at 0.
                    series.setIndex(reader.getIntAttribute("val", 0));
                    break;
                case "order":
                    series.setOrder(reader.getIntAttribute("val", 0));
                    break;
                case "tx":
                    ErrorBarData tx = new ErrorBarData();
                    getChartReader().readErrorBarData(reader, tx);
                    series.setText(tx.getValues());
                    break;
                case "": // the shape properties, a name the shape readers hide
                    getChartReader().readShapeProperties(reader, series.getShapeProperties());
                    break;
                case "cat":
                // x values share the category store, and yVal below shares the value store.
                case "xVal":
                    getChartReader().readErrorBarData(reader, series.getCategories());
                    break;
                case "val":
                case "yVal":
                    getChartReader().readErrorBarData(reader, series.getValues());
                    break;
                case "bubbleSize":
                    getChartReader().readErrorBarData(reader, series.getBubbleSizes());
                    break;
                case "dLbls":
                    series.setLabels(getChartReader().readDataLabels(reader));
                    break;
                default:
                    // Unlisted children are passed over so the loop can move on to the next
                    // sibling.
                    skipElement();
                    break;
            }
        }
        return series;
    }
}
