/*
 * Reads a chart part's XML into a ChartSpace model. readChartPart takes a reference element, finds
 * the part URI among its attributes, loads the part XML and, when the part source can supply one,
 * a theme override, then hands off to readChartSpaceContent. That method walks the chartSpace
 * children and descends through readChartFormat into readPlotArea and readSeries, and every
 * element is dispatched by its position in the shared elementNames table. Helper readers are
 * created lazily from the service locator and reused. The theme override has to be read before the
 * content, because the accent colours it holds seed the PropertiesCalculator that is set last.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.zennonex.com.spire.ms.System.Xml.XmlDocument;

public class ChartSpaceReader extends XmlReaderBase {
    /**
     * The helper readers in this field and the three below start as null, are built on first use
     * by their getters, and are then reused for the rest of the read.
     */
    private ChartReader chartReader;
    /**
     * Every case label in this class is a position in this table as returned by indexOf, so
     * inserting, removing or reordering an entry shifts every label after it; for example barChart
     * sits at 40, which getChartTypeIndex turns into series type 10.
     */
    private static final KeywordTable elementNames = new KeywordTable("", "chart", "date1904", "externalData", "lang", "pivotSource", "protection", "roundedCorners", "", "style", "", "userShapes", "AlternateContent", "", "printSettings", "", "Fallback", "Choice", "autoTitleDeleted", "backWall", "dispBlanksAs", "floor", "legend", "", "plotArea", "plotVisOnly", "showDLblsOverMax", "sideWall", "title", "", "areaChart", "", "lineChart", "", "stockChart", "radarChart", "scatterChart", "pieChart", "", "doughnutChart", "barChart", "", "", "surfaceChart", "", "bubbleChart", "valAx", "", "dateAx", "", "layout", "dTable", "", "", "dropLines", "", "varyColors", "grouping", "gapDepth", "barDir", "gapWidth", "shape", "overlap", "serLines", "", "bubbleScale", "showNegBubbles", "sizeRepresents", "firstSliceAng", "holeSize", "", "marker", "smooth", "upDownBars", "custSplit", "", "secondPieSize", "splitPos", "splitType", "radarStyle", "scatterStyle", "", "wireframe");
    private SeriesReader seriesReader;
    private AxisReader textReader;
    private UserShapesReader styleReader;

    /**
     * Reads one chart-type element whose name is current on the reader. The tag picks the series
     * type, then each child either writes one numbered slot of the series properties or adds a
     * value list, and complete() runs once all children are consumed.
     */
    private ChartSeries readSeries() {
        String tagName = reader.getLocalName();
        // Throws IllegalArgumentException for any tag outside table positions 30 to 45;
        // readPlotArea only calls here for those positions.
        int typeIndex = getChartTypeIndex(tagName);

        final ChartSeries series = ChartSeriesFactory.create(typeIndex);

        ChartSpaceReader currentReader = this;
        l1:
        while (currentReader.reader.readNextChild(tagName)) {
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 15:
                    currentReader = this;
                    // This loop body runs exactly once: it skips the element and moves on to the
                    // next child.
                    while (true) {
                        if (0 == 0) {
                            currentReader.skipElement();
                            continue l1;
                        }
                    }
                case 52:
                    // The series index is taken from val, with 0 passed as the fallback.
                    series.setIndex(reader.getIntAttribute("val", 0));
                    currentReader = this;
                    continue l1;
                case 53:
                    // Data labels replace whatever slot 3 held.
                    series.getProperties().set(3, getChartReader().readDataLabels(reader));
                    currentReader = this;
                    continue l1;
                case 54:
                    // Slot 5 records that this child was present, and the ShapeProperties object
                    // already held in slot 4 is filled in place rather than replaced.
                    series.getProperties().set(5, true);
                    getChartReader().readShapeProperties(reader, (ShapeProperties) series.getProperties().get(4));
                    currentReader = this;
                    continue l1;
                case 55:
                    ValueList valueList;
                    // Value lists with no values are dropped, so the series only gains lists that
                    // hold at least one value.
                    if ((valueList = getSeriesReader().read(reader)).getCount() > 0) {
                        currentReader = this;
                        series.addValueList(valueList);
                        continue l1;
                    }
                    continue l1;
                case 56:
                    // Boolean children such as this one pass true as the fallback when val is
                    // missing.
                    series.getProperties().set(13, reader.getBoolAttribute("val", true));
                    currentReader = this;
                    continue l1;
                case 57:
                    // The grouping text is turned into a value by ChartEnumParser before it is
                    // stored in slot 11.
                    series.getProperties().set(11, ChartEnumParser.parseGrouping(reader.getAttribute("val", "")));
                    currentReader = this;
                    continue l1;
                case 58:
                    // gapDepth and gapWidth both fall back to 150, while overlap falls back to 0.
                    series.getProperties().set(9, reader.getIntAttribute("val", 150));
                    currentReader = this;
                    continue l1;
                case 59:
                    // The bar direction stored in slot 14 is read back later by
                    // applyDefaultDataLabels.
                    series.getProperties().set(14, ChartEnumParser.parseBarDirection(reader.getAttribute("val", "")));
                    currentReader = this;
                    continue l1;
                case 60:
                    series.getProperties().set(10, reader.getIntAttribute("val", 150));
                    currentReader = this;
                    continue l1;
                case 61:
                    series.getProperties().set(15, ChartEnumParser.parseShape(reader.getAttribute("val", "")));
                    currentReader = this;
                    continue l1;
                case 62:
                    series.getProperties().set(16, reader.getIntAttribute("val", 0));
                    currentReader = this;
                    continue l1;
                case 63:
                    // serLines fills the ShapeProperties in slot 8 in place, without setting any
                    // presence flag of its own.
                    getChartReader().readShapeProperties(reader, (ShapeProperties) series.getProperties().get(8));
                    currentReader = this;
                    continue l1;
                case 64:
                    series.getProperties().set(17, reader.getBoolAttribute("val", true));
                    currentReader = this;
                    continue l1;
                case 65:
                    series.getProperties().set(18, reader.getIntAttribute("val", 0));
                    currentReader = this;
                    continue l1;
                case 66:
                    series.getProperties().set(19, reader.getBoolAttribute("val", true));
                    currentReader = this;
                    continue l1;
                case 67:
                    // The size-representation text is parsed into slot 20; the bubble settings
                    // around it use slots 18 and 19.
                    series.getProperties().set(20, ChartEnumParser.parseSizeRepresents(reader.getAttribute("val", "")));
                    currentReader = this;
                    continue l1;
                case 68:
                    // firstSliceAng falls back to 0 and holeSize to 10.
                    series.getProperties().set(21, reader.getIntAttribute("val", 0));
                    currentReader = this;
                    continue l1;
                case 69:
                    series.getProperties().set(22, reader.getIntAttribute("val", 10));
                    currentReader = this;
                    continue l1;
                case 70:
                    // Same pattern as dropLines: slot 7 marks presence and the ShapeProperties in
                    // slot 6 is filled in place.
                    series.getProperties().set(7, true);
                    getChartReader().readShapeProperties(reader, (ShapeProperties) series.getProperties().get(6));
                    currentReader = this;
                    continue l1;
                case 71:
                    series.getProperties().set(23, reader.getBoolAttribute("val", true));
                    currentReader = this;
                    continue l1;
                case 72:
                    series.getProperties().set(24, reader.getBoolAttribute("val", true));
                    currentReader = this;
                    continue l1;
                case 73:
                    // The UpDownBars object in slot 25 is filled in place.
                    getChartReader().readUpDownBars(reader, (UpDownBars) series.getProperties().get(25));
                    currentReader = this;
                    continue l1;
                case 74:
                    // A custSplit child replaces slot 26 with a freshly read value.
                    series.getProperties().set(26, getChartReader().readCustomSplit(reader));
                    currentReader = this;
                    continue l1;
                case 75:
                    series.getProperties().set(27, ChartEnumParser.parseEnumValue(reader.getAttribute("val", "")));
                    currentReader = this;
                    continue l1;
                case 76:
                    // secondPieSize falls back to 75, and splitPos, unlike the other numeric
                    // children, is read as a double with 0.0 as the fallback.
                    series.getProperties().set(28, reader.getIntAttribute("val", 75));
                    currentReader = this;
                    continue l1;
                case 77:
                    series.getProperties().set(29, reader.getDoubleAttribute("val", 0.0));
                    currentReader = this;
                    continue l1;
                case 78:
                    series.getProperties().set(30, ChartEnumParser.parseSplitType(reader.getAttribute("val", "")));
                    currentReader = this;
                    continue l1;
                case 79:
                    series.getProperties().set(31, ChartEnumParser.parseRadarStyle(reader.getAttribute("val", "")));
                    currentReader = this;
                    continue l1;
                case 80:
                    series.getProperties().set(32, ChartEnumParser.parseScatterStyle(reader.getAttribute("val", "")));
                    currentReader = this;
                    continue l1;
                case 81:
                    // The BandFormats object in slot 33 is filled in place.
                    getChartReader().readBandFormatsRoot(getReader(), (BandFormats) series.getProperties().get(33));
                    currentReader = this;
                    continue l1;
                case 82:
                    series.getProperties().set(34, reader.getBoolAttribute("val", true));
                    currentReader = this;
                    continue l1;
                default:
                    // Unrecognised children go to skipUnknownElement and add nothing to the
                    // series.
                    currentReader = this;
                    currentReader.skipUnknownElement();
                    continue l1;
            }
        }

        // complete() runs only after every child has been applied, so it sees all slots and value
        // lists.
        series.complete();
        return series;
    }

    /**
     * Acts only when the plot area holds exactly one series of type 7, 8, 9 or 12 (types 7 and 9
     * come from the pieChart and doughnutChart tags). Even then, the resource-text fill is added
     * only if no fill was read from the XML; two or more series, or a single series of any other
     * type, leave the plot area untouched.
     */
    private static void ensureSeriesTextRef(final PlotArea plotArea) {
        if (plotArea.getSeriesList().size() != 1) {
            return;
        }

        switch (plotArea.getSeriesList().get(0).getType()) {
            case 7:
            case 8:
            case 9:
            case 12:
                break;
            default:
                return;
        }

        if (plotArea.getFormat().getFill() == null) {
            TextBody textBody = new TextBody();
            textBody.setValue(ResourceStrings.get(""));
            plotArea.getFormat().setFill(new FillFormat(textBody));
        }
    }

    private AxisReader getTextReader() {
        if (textReader == null) {
            textReader = new AxisReader(getServiceLocator());
        }

        return textReader;
    }

    /**
     * Reads the children of the chart element into a new ChartFormat, returning it empty when the
     * element has no recognised children.
     */
    private ChartFormat readChartFormat() {
        final ChartFormat chartFormat = new ChartFormat();
        ChartSpaceReader currentReader = this;
        l1:
        while (currentReader.reader.readNextChild("chart")) {
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 15:
                    currentReader = this;
                    while (true) {
                        if (0 == 0) {
                            currentReader.skipElement();
                            continue l1;
                        }
                    }
                case 18:
                    chartFormat.setAutoTitleDeleted(reader.getBoolAttribute("val", true));
                    currentReader = this;
                    continue l1;
                case 19:
                    // backWall, floor and sideWall are all read through readSeriesValues.
                    chartFormat.setBackWall(getChartReader().readSeriesValues(reader));
                    currentReader = this;
                    continue l1;
                case 20:
                    chartFormat.setDisplayBlanksAs(ChartEnumParser.parseDisplayBlanksAs(reader.getAttribute("val", "")));
                    currentReader = this;
                    continue l1;
                case 21:
                    chartFormat.setFloor(getChartReader().readSeriesValues(reader));
                    currentReader = this;
                    continue l1;
                case 22:
                    chartFormat.setLegend(getChartReader().readLegend(reader));
                    currentReader = this;
                    continue l1;
                case 23:
                    chartFormat.setFormatSet(getChartReader().readFormatSet(reader));
                    currentReader = this;
                    continue l1;
                case 24:
                    // The plot area is read with this ChartFormat handed in, before the
                    // ChartFormat itself is returned.
                    chartFormat.setPlotArea(readPlotArea(chartFormat));
                    currentReader = this;
                    continue l1;
                case 25:
                    chartFormat.setPlotVisibleOnly(reader.getBoolAttribute("val", true));
                    currentReader = this;
                    continue l1;
                case 26:
                    chartFormat.setShowDataLabelsOverMax(reader.getBoolAttribute("val", true));
                    currentReader = this;
                    continue l1;
                case 27:
                    chartFormat.setSideWall(getChartReader().readSeriesValues(reader));
                    currentReader = this;
                    continue l1;
                case 28:
                    chartFormat.setTitle(getChartReader().readTitle(reader));
                    currentReader = this;
                    continue l1;
                case 29:
                    // The child at table position 29 is read through readView3D and stored as the
                    // chart options.
                    chartFormat.setChartOptions(getChartReader().readView3D(reader));
                    currentReader = this;
                    continue l1;
                default:
                    currentReader = this;
                    currentReader.skipUnknownElement();
                    continue l1;
            }
        }

        return chartFormat;
    }

    private ChartReader getChartReader() {
        if (chartReader == null) {
            chartReader = new ChartReader(getServiceLocator());
        }

        return chartReader;
    }

    public void readChartSpaceContent(final XmlDocumentReader xmlDocumentReader, final ChartSpace chartSpace) {
        // The reader must be set first, because every read method in this class works through the
        // reader field.
        setReader(xmlDocumentReader);
        readChartSpaceElements(chartSpace);
        // The chart's elements take their default fills and lines from the accent colours the part's theme override holds.
        List<ColorValue> accents = new ArrayList<ColorValue>();
        for (Map.Entry<String, ColorValue> color : chartSpace.themeOverride.colors.entrySet()) {
            if (color.getKey().startsWith("accent")) {
                accents.add(color.getValue());
            }
        }
        // The accent colours are passed in the map's iteration order, and an override with no
        // accent keys gives an empty array.
        chartSpace.setPropertiesCalculator(new PropertiesCalculator(accents.toArray(new ColorValue[0])));
    }

    /**
     * Maps table positions 30 to 45 onto series types 0 to 15 by a fixed offset of 30; for example
     * doughnutChart at 39 gives 9, and any other tag throws.
     */
    private static int getChartTypeIndex(final String tagName) {
        switch (elementNames.indexOf(tagName)) {
            case 30:
                return 0;
            case 31:
                return 1;
            case 32:
                return 2;
            case 33:
                return 3;
            case 34:
                return 4;
            case 35:
                return 5;
            case 36:
                return 6;
            case 37:
                return 7;
            case 38:
                return 8;
            case 39:
                return 9;
            case 40:
                return 10;
            case 41:
                return 11;
            case 42:
                return 12;
            case 43:
                return 13;
            case 44:
                return 14;
            case 45:
                return 15;
            default:
                throw new IllegalArgumentException(ErrorMessages3.get(""));
        }
    }

    private UserShapesReader getStyleReader() {
        if (styleReader == null) {
            styleReader = new UserShapesReader(getServiceLocator());
        }

        return styleReader;
    }

    /**
     * Resolves a chart reference element to a loaded ChartSpace. Returns null when the element is
     * not named chart, when no attribute supplies a part URI with a value, or when the part source
     * returns no XML for that URI.
     */
    public ChartSpace readChartPart(final XmlDocumentReader xmlDocumentReader) {
        if (!"chart".equals(xmlDocumentReader.getLocalName())) {
            return null;
        }

        String chartUri = null;

        XmlDocumentReader currentReader = xmlDocumentReader;

        l1:
        while (currentReader.moveToNextAttribute()) {
            // The attribute whose name resolves to table position 0 supplies the URI; if several
            // match, the last one wins.
            switch (elementNames.indexOf(xmlDocumentReader.getLocalName())) {
                case 0:
                    currentReader = xmlDocumentReader;
                    while (true) {
                        if (0 == 0) {
                            chartUri = currentReader.getValue();
                            continue l1;
                        }
                    }
                default:
                    continue l1;
            }
        }

        if (!StringHelper.hasValue(chartUri)) {
            return null;
        }

        XmlDocument chartXml = getServiceLocator().getPartSource().getPartXml(chartUri);
        XmlDocument overrideXml = null;

        // A theme override is only looked up when the part source is a ChartPartSource; with any
        // other source nothing is read into the override.
        if (getServiceLocator().getPartSource() instanceof ChartPartSource) {
            overrideXml = ((ChartPartSource) getServiceLocator().getPartSource()).getThemeOverrideXml(chartUri);
        }

        if (chartXml == null) {
            return null;
        }

        ChartSpace chartSpace = new ChartSpace(chartUri);
        // The override is read before the chart content, because readChartSpaceContent builds the
        // properties calculator from the accent colours collected here.
        if (overrideXml != null) {
            XmlDocumentReader overrideReader = new XmlDocumentReader(XmlDocumentConverter.toElement(overrideXml), null);
            readThemeOverride(overrideReader, chartSpace.themeOverride);
        }

        XmlDocumentReader chartReader = new XmlDocumentReader(XmlDocumentConverter.toElement(chartXml), null);
        readChartSpaceContent(chartReader, chartSpace);
        return chartSpace;
    }

    /**
     * For series of type 10 or 11 (type 10 comes from the barChart tag) whose bar direction in
     * slot 14 parsed to 0, moves the first axis to position 1 unless it is already horizontal. It
     * also moves the second axis to position 0 if it is horizontal, and refreshes each changed
     * axis through AxisReader.updatePosition; all other series are skipped.
     */
    private void applyDefaultDataLabels(PlotArea plotArea) {
        for (ChartSeries series : plotArea.getSeriesList()) {
            if (series.getType() != 10 && series.getType() != 11) {
                continue;
            }

            if (((Integer) series.getProperties().get(14)).intValue() != 0) {
                continue;
            }

            // The cast relies on series of these two types being BarSeries instances.
            BarSeries barSeries = (BarSeries) series;
            if (!barSeries.getFirstAxis().isHorizontal()) {
                barSeries.getFirstAxis().setPosition(1);
                AxisReader.updatePosition(barSeries.getFirstAxis());
            }

            if (barSeries.getSecondAxis().isHorizontal()) {
                barSeries.getSecondAxis().setPosition(0);
                AxisReader.updatePosition(barSeries.getSecondAxis());
            }
        }
    }

    /**
     * Walks the children of chartSpace, storing scalar settings on the ChartSpace and passing
     * nested structures to ChartReader, the style reader or readAlternateContent. After the loop,
     * a default fill is supplied if none was read.
     */
    private void readChartSpaceElements(final ChartSpace chartSpace) {
        ChartSpaceReader currentReader = this;

        l1:
        while (currentReader.reader.readNextChild("chartSpace")) {
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 1:
                    chartSpace.setChart(readChartFormat());
                    currentReader = this;
                    continue l1;
                case 2:
                    chartSpace.setDate1904(reader.getBoolAttribute("val", true));
                    currentReader = this;
                    continue l1;
                case 3:
                    chartSpace.setExternalData(reader.getAttribute("", ""));
                    currentReader = this;
                    continue l1;
                case 4:
                    chartSpace.setLanguage(reader.getAttribute("val", ""));
                    currentReader = this;
                    continue l1;
                case 5:
                    chartSpace.setPivotSource(getChartReader().readPivotSource(reader));
                    currentReader = this;
                    continue l1;
                case 6:
                    chartSpace.setProtection(getChartReader().readProtection(reader));
                    currentReader = this;
                    continue l1;
                case 7:
                    chartSpace.setRoundedCorners(reader.getBoolAttribute("val", true));
                    currentReader = this;
                    continue l1;
                case 8:
                    currentReader = this;
                    currentReader.getChartReader().readFillAndLine(reader, chartSpace.getFormat());
                    continue l1;
                case 9:
                    // This style can later be replaced by the Fallback style read in
                    // readAlternateContent; whichever comes later in the document wins.
                    chartSpace.setStyle(reader.getIntAttribute("val", 0));
                    currentReader = this;
                    continue l1;
                case 10:
                    currentReader = this;
                    currentReader.getChartReader().readTextProperties(reader, chartSpace.getTextProperties());
                    continue l1;
                case 11:
                    // The id must be stored before readUserShapes runs, because that call reads it
                    // back through getUserShapesId.
                    chartSpace.setUserShapesId(reader.getAttribute("", ""));
                    currentReader = this;
                    currentReader.getStyleReader().readUserShapes(chartSpace, chartSpace.getUserShapesId());
                    continue l1;
                case 12:
                    currentReader = this;
                    currentReader.readAlternateContent(chartSpace);
                    continue l1;
                case 13:
                    // Keep every attribute that has both a name and a value
                    while (getReader().moveToNextAttribute()) {
                        String key = getReader().getLocalName();
                        String value = getReader().getValue();
                        if (!"".equals(key) && !"".equals(value)) {
                            chartSpace.attributes.put(key, value);
                        }
                    }
                    continue l1;
                case 14:
                // printSettings and the entry at position 15 are skipped whole.
                case 15:
                    currentReader = this;
                    currentReader.skipElement();
                    continue l1;
                default:
                    currentReader = this;
                    currentReader.skipUnknownElement();
                    continue l1;
            }
        }

        // This is the same resource-text default that ensureSeriesTextRef gives a single pie-like
        // plot area, and it applies only when no fill came from the XML.
        if (chartSpace.getFormat().getFill() == null) {
            TextBody textBody = new TextBody();
            textBody.setValue(ResourceStrings.get(""));
            chartSpace.getFormat().setFill(new FillFormat(textBody));
        }
    }

    /**
     * Collects the colours of every clrScheme child, matched case-insensitively, into the
     * override's colour map, keyed by each colour element's own local name (for example accent1);
     * a key seen twice keeps the later colour. Each value is read from the first child of its
     * colour element by a ColorSchemeReader over a fresh ColorScheme, so a colour element without
     * children adds nothing. All other children of themeOverride are skipped.
     */
    private void readThemeOverride(XmlDocumentReader chartThemeOverrideXmlReader, ThemeOverride chartThemeOverride) {
        ColorSchemeReader colorSchemeReader = new ColorSchemeReader(new ColorScheme());

        ColorValue colorValue = null;

        XmlDocumentReader currentReader = chartThemeOverrideXmlReader;
        l1:
        while (currentReader.readNextChild("themeOverride")) {
            if (chartThemeOverrideXmlReader.getLocalName().equalsIgnoreCase("clrScheme")) {
                while (chartThemeOverrideXmlReader.readNextChild("clrScheme")) {
                    String colorId;
                    if (chartThemeOverrideXmlReader.readNextChild(colorId = chartThemeOverrideXmlReader.getLocalName())) {
                        colorValue = colorSchemeReader.readColor(chartThemeOverrideXmlReader);
                        chartThemeOverride.colors.put(colorId, colorValue);
                    }
                }
                continue l1;
            }
            currentReader = chartThemeOverrideXmlReader;
            currentReader.skip();
        }
    }

    private SeriesReader getSeriesReader() {
        if (seriesReader == null) {
            seriesReader = new SeriesReader(getServiceLocator());
        }

        return seriesReader;
    }

    /**
     * Reads the plotArea children. Each chart-type element becomes a series, positions 46 to 49
     * (among them valAx and dateAx) go through the axis reader, and the layout and data table are
     * set directly.
     */
    private PlotArea readPlotArea(final ChartFormat chartFormat) {
        PlotArea plotArea = new PlotArea(chartFormat);

        ChartSpaceReader currentReader = this;

        l1:
        while (currentReader.reader.readNextChild("plotArea")) {
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 8:
                    currentReader = this;
                    while (true) {
                        if (0 == 0) {
                            currentReader.getChartReader().readFillAndLine(reader, plotArea.getFormat());
                            continue l1;
                        }
                    }
                case 15:
                    currentReader = this;
                    currentReader.skipElement();
                    continue l1;
                case 30:
                case 31:
                case 32:
                case 33:
                case 34:
                case 35:
                case 36:
                case 37:
                case 38:
                case 39:
                case 40:
                case 41:
                case 42:
                case 43:
                case 44:
                case 45:
                    // Positions 30 to 45 are exactly the range that getChartTypeIndex accepts, so
                    // readSeries never throws from this call.
                    plotArea.addSeries(readSeries());
                    currentReader = this;
                    continue l1;
                case 46:
                case 47:
                case 48:
                case 49:
                    plotArea.addAxis(getTextReader().readAxis(reader));
                    currentReader = this;
                    continue l1;
                case 50:
                    plotArea.setLayout(getChartReader().readLayout(reader));
                    currentReader = this;
                    continue l1;
                case 51:
                    plotArea.setDataTable(getChartReader().readDataTable(reader));
                    currentReader = this;
                    continue l1;
                default:
                    currentReader = this;
                    currentReader.skipUnknownElement();
                    continue l1;
            }
        }

        // Both post-passes run only after the loop, so they see every series and axis, whatever
        // order they appear in.
        ensureSeriesTextRef(plotArea);
        applyDefaultDataLabels(plotArea);

        return plotArea;
    }

    public ChartSpaceReader(final ServiceLocator serviceLocator) {
        super(serviceLocator);
    }

    /**
     * Within AlternateContent only the Fallback branch is read, and from it only the style value;
     * Choice is skipped whole, as is every other Fallback child.
     */
    private void readAlternateContent(final ChartSpace chartSpace) {
        ChartSpaceReader currentReader = this;

        l1:
        while (currentReader.getReader().readNextChild("AlternateContent")) {
            switch (elementNames.indexOf(getReader().getLocalName())) {
                case 16:
                    currentReader = this;
                    while (true) {
                        if (0 == 0) {
                            l3:
                            while (currentReader.getReader().readNextChild("Fallback")) {
                                switch (elementNames.indexOf(getReader().getLocalName())) {
                                    case 9:
                                        while (true) {
                                            if (0 == 0) {
                                                // This replaces any style set earlier from the
                                                // chartSpace style child.
                                                chartSpace.setStyle(getReader().getIntAttribute("val", 0));
                                                currentReader = this;
                                                continue l3;
                                            }
                                        }
                                    default:
                                        currentReader = this;
                                        currentReader.skipElement();
                                        continue l3;
                                }
                            }
                            continue l1;
                        }
                    }
                case 17:
                    currentReader = this;
                    currentReader.skipElement();
                    continue l1;
                default:
                    currentReader = this;
                    currentReader.skipUnknownElement();
                    continue l1;
            }
        }
    }
}
