/*
 * Reads chart XML elements into chart model objects such as legends, titles, axis scaling, data
 * labels, error bars, trendlines and cached series data. Most public methods call begin with the
 * given reader and then use the inherited reader field, looping over child elements and
 * dispatching on each child's position in the static tagNames table; children they do not handle
 * go to skipElement. Nested elements are handled by calling the matching reader method, so one
 * document position is shared down the whole call chain. readSeriesData can also look cached
 * values up in an enclosing ChartPart when the inline cache looks empty.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.Iterator;

/**
 * Reads the elements of a chart part from an XML document.
 */
public class ChartReader  extends XmlReaderBase
{
	
	/**
	 * Builds a fresh MessageLookup from the pivotSource element: the child at index 40 supplies an
	 * integer index (default 0), and the name child supplies text.
	 */
	public MessageLookup readPivotSource(XmlDocumentReader xmlDocumentReader)
	{
        begin(xmlDocumentReader);
        MessageLookup source = new MessageLookup();
        while (reader.isElement("pivotSource")) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 40:
                    source.setIndex(reader.getIntAttribute("val", 0));
                    break;
                case 41: // name
                    source.setName(reader.getText());
                    break;
                // A child at table index 16 is closed with finishElement; this continue has the
                // same effect as a break, because nothing follows the switch inside the loop.
                case 16:
                    finishElement();
                    continue;
                default:
                    skipElement();
                    break;
            }
        }
        return source;
	}

	/**
	 * Fills the given TextProperties in place: bodyPr and lstStyle are read into the objects the
	 * caller already owns, through the lazily created RichTextReader.
	 */
	public void readTextProperties(XmlDocumentReader xmlDocumentReader, TextProperties txPr)
	{
        begin(xmlDocumentReader);
        while (reader.isElement("")) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 0: // bodyPr
                    getRichTextReader().readBodyPr(reader, txPr.getBodyPr());
                    break;
                case 1: // lstStyle
                    getRichTextReader().readLstStyle(reader, txPr.getLstStyle());
                    break;
                case 2:
                    // The paragraph list is replaced through setParagraphs rather than merged, so
                    // a later child at index 2 overrides an earlier one.
                    txPr.setParagraphs(getRichTextReader().readParagraphs(reader));
                    break;
                default:
                    skipElement();
                    break;
            }
        }
	}

	/**
	 * Reads only the index 18 children, through readFillAndLine, into the caller's
	 * ShapeProperties; everything else is skipped.
	 */
	public void readShapeProperties(XmlDocumentReader xmlDocumentReader, ShapeProperties spPr)
	{
        begin(xmlDocumentReader);
        // The loop boundary is the starting element's own local name, which lets one method serve
        // downBars, upBars and leaderLines alike.
        String name = reader.getLocalName();
        while (reader.isElement(name)) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 18:
                    readFillAndLine(reader, spPr);
                    break;
                default:
                    skipElement();
                    break;
            }
        }
	}

	/**
	 * Creates a DataPoint and fills it from the dPt children: idx, explosion and the integer
	 * fields default to 0, and marker and shape properties are filled into objects the DataPoint
	 * already holds.
	 */
	public DataPoint readDataPoint(XmlDocumentReader xmlDocumentReader)
	{
        begin(xmlDocumentReader);
        DataPoint dataPoint = new DataPoint();
        while (reader.isElement("dPt")) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 18:
                    readFillAndLine(reader, dataPoint.getShapeProperties());
                    break;
                case 25: // idx
                    dataPoint.setIndex(reader.getIntAttribute("val", 0));
                    break;
                case 28: // marker
                    readMarker(reader, dataPoint.getMarker());
                    break;
                case 52: // pictureOptions
                    dataPoint.setPictureOptions(readPictureOptions(reader));
                    break;
                case 85:
                    // The boolean flags here default to true when the val attribute is absent, so
                    // an element written with no value still turns the flag on.
                    dataPoint.setBubble3D(reader.getBooleanAttribute("val", true));
                    break;
                case 86: // explosion
                    dataPoint.setExplosion(reader.getIntAttribute("val", 0));
                    break;
                case 87: // invertIfNegative
                    dataPoint.setInvertIfNegative(reader.getBooleanAttribute("val", true));
                    break;
                case 16:
                    finishElement();
                    continue;
                default:
                    skipElement();
                    break;
            }
        }
        return dataPoint;
	}

	/**
	 * Fills the caller's DataSequence from a cache element (strCache, numCache or an error bar's
	 * data element), ending at that element's own closing name; the sequence's point type, fixed
	 * when it was constructed, decides how each point child is parsed.
	 */
	public void readDataSequence(XmlDocumentReader xmlDocumentReader, DataSequence data)
	{
        begin(xmlDocumentReader);
        String name = reader.getLocalName();
        while (reader.isElement(name)) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 82: // ptCount
                    data.setCount(reader.getIntAttribute("val", 0));
                    break;
                case 84:
                    // Each index 84 child becomes one point through readDataPointValue, using this
                    // sequence's point type to choose a label or a numeric value.
                    data.setPoint(readDataPointValue(reader, data.getPointType()));
                    break;
                case 54: // formatCode
                    // The formatCode text is stored through setFormula; the type 2 step below
                    // copies it down to points that carry no value of their own.
                    data.setFormula(reader.getText());
                    break;
                case 16:
                    finishElement();
                    continue;
                default:
                    skipElement();
                    break;
            }
        }
		
		// Only point type 2, which mapTagToType gives to numRef, gets this step: points are
		// normalized, then each point whose getFormula is empty under Checks.isEmpty receives the
		// sequence-level formatCode value, while points that already have one keep it.
		if (data.getPointType() == 2) {
			data.normalizePoints();
            Iterator items = data.getSeriesList().getItems().iterator();
            while (items.hasNext()) {
                DataPointValue point = (DataPointValue) items.next();
                if (Checks.isEmpty(point.getFormula())) {
                    point.setFormula(data.getFormula());
                }
            }
        }
	}
	
	/**
	 * Reads one point element in two stages and returns either a PointLabelData (type 1) or a
	 * DataPointValue carrying a parsed double and the format string; index defaults to 0 and
	 * format to null when their nodes are missing.
	 */
	public DataPointBase readDataPointValue(XmlDocumentReader xmlDocumentReader, int pointType)
	{
        begin(xmlDocumentReader);
        int index = 0;
        String value = null;
        String format = null;
        // The first stage walks nodes with hasNext, taking idx through getIntValue and formatCode
        // through getElementText and passing every other node to skipNode; it has to finish before
        // the child elements are read.
        while (reader.hasNext()) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 25: // idx
                    index = reader.getIntValue();
                    break;
                case 54: // formatCode
                    format = reader.getElementText();
                    break;
                default:
                    skipNode();
                    break;
            }
        }
        
        // The second stage reads child elements, taking the text of the one at index 74 as the
        // value; if no such child appears, value stays null.
        while (reader.isElement("")) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 74:
                    value = reader.getText();
                    break;
                default:
                    skipElement();
                    break;
            }
        }
        
        // Type 1 keeps the value as raw text, so label points are never run through DoubleParser.
        if (pointType == 1) {
            return new PointLabelData(index, value);
        }
        // Any other point type is parsed as a number, for example a value text of 12.5 with idx 3
        // gives DataPointValue(3, 12.5, format).
        double number = DoubleParser.parse(value);
        return new DataPointValue(index, number, format);
	}

	/**
	 * Returns a new FormatSet; each pivotFmt child is read by readPivotFormat and passed to
	 * setPivotFormat, so with several children the last one read is the last set.
	 */
	public FormatSet readFormatSet(XmlDocumentReader xmlDocumentReader)
	{
        begin(xmlDocumentReader);
        FormatSet formatSet = new FormatSet();
        while (reader.isElement("")) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 26: // pivotFmt
                    formatSet.setPivotFormat(readPivotFormat());
                    break;
                default:
                    skipElement();
                    break;
            }
        }
        return formatSet;
	}

	/**
	 * Builds SeriesValues from the current element's children, bounded by that element's own name:
	 * shape properties, thickness (default 0) and picture options.
	 */
	public SeriesValues readSeriesValues(XmlDocumentReader xmlDocumentReader)
	{
        begin(xmlDocumentReader);
        String name = reader.getLocalName();
        SeriesValues sv = new SeriesValues();
        while (reader.isElement(name)) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 18:
                    readFillAndLine(reader, sv.getShapeProperties());
                    break;
                case 51: // thickness
                    sv.setThickness(reader.getIntAttribute("val", 0));
                    break;
                case 52: // pictureOptions
                    sv.setPictureOptions(readPictureOptions(reader));
                    break;
                case 16:
                    finishElement();
                    continue;
                default:
                    skipElement();
                    break;
            }
        }
        return sv;
	}

	/**
	 * Builds a View3D using fallback values when val is missing: depthPercent and hPercent 100,
	 * perspective 30, rotations 0, and true for the index 32 flag.
	 */
	public View3D readView3D(XmlDocumentReader xmlDocumentReader)
	{
        begin(xmlDocumentReader);
        View3D view = new View3D();
        while (reader.isElement("")) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 29: // depthPercent
                    view.setDepthPercent(reader.getIntAttribute("val", 100));
                    break;
                case 30: // hPercent
                    view.setHeightPercent(reader.getIntAttribute("val", 100));
                    break;
                case 31: // perspective
                    view.setPerspective(reader.getIntAttribute("val", 30));
                    break;
                case 32:
                    view.setAxesFlag(reader.getBooleanAttribute("val", true));
                    break;
                case 33: // rotX
                    view.setRotX(reader.getIntAttribute("val", 0));
                    break;
                case 34: // rotY
                    view.setRotY(reader.getIntAttribute("val", 0));
                    break;
                case 16:
                    finishElement();
                    continue;
                default:
                    skipElement();
                    break;
            }
        }
        return view;
	}

	/**
	 * Reads chart protection flags; each of the five flags defaults to true when its element
	 * exists without a val attribute, and flags whose elements are absent are left as the new
	 * ChartProtection holds them.
	 */
	public ChartProtection readProtection(XmlDocumentReader xmlDocumentReader)
	{
        begin(xmlDocumentReader);
        ChartProtection protection = new ChartProtection();
        while (reader.isElement("protection")) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 35: // chartObject
                    protection.setChartObject(reader.getBooleanAttribute("val", true));
                    break;
                case 36: // data
                    protection.setData(reader.getBooleanAttribute("val", true));
                    break;
                case 37: // formatting
                    protection.setFormatting(reader.getBooleanAttribute("val", true));
                    break;
                case 38: // selection
                    protection.setSelection(reader.getBooleanAttribute("val", true));
                    break;
                case 39: // userInterface
                    protection.setUserInterface(reader.getBooleanAttribute("val", true));
                    break;
                default:
                    skipElement();
                    break;
            }
        }
        return protection;
	}

	/**
	 * Dispatches the fill and line children of a shape properties element: the six fill kinds at
	 * indices 3 to 8 share one fill reader, index 9 goes to the line reader, and indices 10 to 17
	 * are closed with finishElement without reading any content.
	 */
	public void readFillAndLine(XmlDocumentReader xmlDocumentReader, ShapeProperties shapeProps)
	{
        begin(xmlDocumentReader);
        while (reader.isElement("")) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 3: // blipFill
                case 4: // gradFill
                case 5:
                case 6: // noFill
                case 7: // pattFill
                case 8: // solidFill
                    // The fill reader picks the concrete fill from the current element, so blip,
                    // gradient, pattern, solid or no fill all end in the same setFill call; a
                    // later fill child is set after an earlier one.
                    shapeProps.setFill(getTextReader().getFillReader().read(reader));
                    break;
                case 9:
                    shapeProps.setLine(getTextReader().getLineReader().read(reader));
                    break;
                case 10: // custGeom
                case 11:
                case 12:
                case 13:
                case 14: // effectDag
                case 15: // effectLst
                case 16:
                case 17:
                    // Geometry and effect elements such as custGeom, effectDag and effectLst are
                    // closed here rather than skipped, and nothing from them reaches shapeProps.
                    finishElement();
                    break;
                default:
                    skipElement();
                    break;
            }
        }
	}

	/**
	 * Reads a text element into a new RichText: plain text from the index 74 child, formatted runs
	 * from rich, or a referenced sequence from strRef.
	 */
	public RichText readRichText(XmlDocumentReader xmlDocumentReader)
	{
        begin(xmlDocumentReader);
        RichText richText = new RichText();
        while (reader.isElement("")) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 74:
                    richText.setText(reader.getText());
                    break;
                case 73: // rich
                    // An empty run is added first, and RichTextReader.read then receives the whole
                    // run list with "rich" as the element name at which it stops.
                    richText.addRun(new RichTextRun());
                    getRichTextReader().read(reader, 
                        richText.getRuns(), "rich");
                    break;
                case 75: // strRef
                    // strRef is read as full series data, including the ChartPart lookup that
                    // readSeriesData falls back on.
                    richText.setSequence(readSeriesData(reader));
                    break;
                case 16:
                    finishElement();
                    continue;
                default:
                    skipElement();
                    break;
            }
        }
        return richText;
	}

	/**
	 * Reads a cache value through a hasNext node walk: formatCode text goes to setFormula and the
	 * sourceLinked number to setCount; other nodes go to skipNode.
	 */
	public CacheValue readCacheValue(XmlDocumentReader xmlDocumentReader)
	{
        begin(xmlDocumentReader);
        CacheValue cacheValue = new CacheValue();
        while (reader.hasNext()) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 54: // formatCode
                    cacheValue.setFormula(reader.getElementText());
                    break;
                case 55: // sourceLinked
                    cacheValue.setCount(reader.getNumberValue());
                    break;
                default:
                    skipNode();
                    break;
            }
        }
        return cacheValue;
	}

	/**
	 * Builds a Legend from its children, filling the shape and text properties the Legend already
	 * holds and replacing its layout, overlay, position and entry.
	 */
	public Legend readLegend(XmlDocumentReader xmlDocumentReader)
	{
        begin(xmlDocumentReader);
        Legend legend = new Legend();
        while (reader.isElement("legend")) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 18:
                    readFillAndLine(reader, legend.getShapeProperties());
                    break;
                case 23:
                    readTextProperties(reader, legend.getTextProperties());
                    break;
                case 19: // layout
                    legend.setLayout(readLayout(reader));
                    break;
                case 22: // overlay
                    legend.setOverlay(reader.getBooleanAttribute("val", true));
                    break;
                case 21: // legendPos
                    // A missing val passes an empty string to parseLegendPosition, so the default
                    // position is left to ChartValues.
                    legend.setPosition(ChartValues.parseLegendPosition(
                        reader.getStringAttribute("val", "")));
                    break;
                case 20: // legendEntry
                    // readLegendEntries reads one legendEntry element and returns one LegendEntry,
                    // which is then given to setLegendEntries.
                    legend.setLegendEntries(readLegendEntries());
                    break;
                case 16:
                    finishElement();
                    continue;
                default:
                    skipElement();
                    break;
            }
        }
        return legend;
	}

	/**
	 * Fills the caller's Scaling in place; logBase, max and min are read as doubles and default to
	 * 0 when val is absent.
	 */
	public void readScaling(XmlDocumentReader xmlDocumentReader, Scaling scaling)
	{
        begin(xmlDocumentReader);
        while (reader.isElement("scaling")) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 56: // logBase
                    scaling.setLogBase(reader.getDoubleAttribute("val", 0));
                    break;
                case 57: // max
                    scaling.setMax(reader.getDoubleAttribute("val", 0));
                    break;
                case 58: // min
                    scaling.setMin(reader.getDoubleAttribute("val", 0));
                    break;
                case 59: // orientation
                    scaling.setOrientation(ChartValues.parseOrientation(
                        reader.getStringAttribute("val", StringDecoder.decode(""))));
                    break;
                case 16:
                    finishElement();
                    continue;
                default:
                    skipElement();
                    break;
            }
        }
	}

	/**
	 * Fills the caller's DataSequence from a multi-level string cache: ptCount sets the count, and
	 * each index 83 child is handed to readMultiLevelStrLevel, which merges its points into the
	 * same series list.
	 */
	public void readMultiLevelStrCache(XmlDocumentReader xmlDocumentReader, DataSequence data)
	{
        begin(xmlDocumentReader);
        while (reader.isElement("multiLvlStrCache")) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 82: // ptCount
                    data.setCount(reader.getIntAttribute("val", 0));
                    break;
                case 83:
                    readMultiLevelStrLevel(data);
                    break;
                case 16:
                    finishElement();
                    continue;
                default:
                    skipElement();
                    break;
            }
        }
	}
	
	/**
	 * Builds DisplayUnits; a builtInUnit element with no val is parsed as "thousands", and
	 * custUnit defaults to 0.
	 */
	public DisplayUnits readDisplayUnits(XmlDocumentReader xmlDocumentReader)
	{
        begin(xmlDocumentReader);
        DisplayUnits displayUnits = new DisplayUnits();
        while (reader.isElement("dispUnits")) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 60: // builtInUnit
                    displayUnits.setBuiltInUnit(ChartValues.parseBuiltInUnit(
                        reader.getStringAttribute("val", "thousands")));
                    break;
                case 61: // custUnit
                    displayUnits.setCustomUnit(reader.getDoubleAttribute("val", 0));
                    break;
                case 62: // dispUnitsLbl
                    // readDisplayUnitsLabel returns null when the label element had no children,
                    // so the label may be set to null here.
                    displayUnits.setLabel(readDisplayUnitsLabel());
                    break;
                case 16:
                    finishElement();
                    continue;
                default:
                    skipElement();
                    break;
            }
        }
        return displayUnits;
	}

	/**
	 * Fills the caller's UpDownBars; gapWidth defaults to 150, and the up and down bars are read
	 * as shape properties into objects the caller already holds.
	 */
	public void readUpDownBars(XmlDocumentReader xmlDocumentReader, UpDownBars upDownBars)
	{
        begin(xmlDocumentReader);
        // Visibility is switched on before any child is read, so an upDownBars element with no
        // children still marks the bars as shown.
        upDownBars.setShow(true);
        while (reader.isElement("upDownBars")) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 43: // gapWidth
                    upDownBars.setGapWidth(reader.getIntAttribute("val", 150));
                    break;
                case 42: // downBars
                    readShapeProperties(reader, upDownBars.getDownBars());
                    break;
                case 44: // upBars
                    readShapeProperties(reader, upDownBars.getUpBars());
                    break;
                case 16:
                    finishElement();
                    continue;
                default:
                    skipElement();
                    break;
            }
        }
	}

	/**
	 * Collects the val of each secondPiePt child (default 0) in document order into a CustomSplit
	 * and returns it as an int array; with no such children the array comes from an empty split.
	 */
	public int[] readCustomSplit(XmlDocumentReader xmlDocumentReader)
	{
        begin(xmlDocumentReader);
        CustomSplit split = CustomSplit.create();
        while (reader.isElement("custSplit")) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 45: // secondPiePt
                    split.add(reader.getIntAttribute("val", 0));
                    break;
                default:
                    skipElement();
                    break;
            }
        }
        return split.toArray();
	}

	/**
	 * Fills one side (plus or minus) of an error bar, bounded by the starting element's own name.
	 */
	public void readErrorBarData(XmlDocumentReader xmlDocumentReader, ErrorBarData dataSource)
	{
        begin(xmlDocumentReader);
        String name = reader.getLocalName();
        while (reader.isElement(name)) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 113:
                    // Indices 113 and 114 each set a new unlinked DataSequence with point type 1
                    // or 2 respectively, then fill it with readDataSequence, so type 1 yields
                    // label points and type 2 numeric points with the normalization step.
                    dataSource.setSequence(new DataSequence(1, false));
                    readDataSequence(reader, dataSource.getSequence());
                    break;
                case 114:
                    dataSource.setSequence(new DataSequence(2, false));
                    readDataSequence(reader, dataSource.getSequence());
                    break;
                case 75: // strRef
                case 80: // multiLvlStrRef
                case 81: // numRef
                    // String, multi-level string and numeric references all go through
                    // readSeriesData; the result is stored as the values, separately from the
                    // sequence above.
                    dataSource.setValues(readSeriesData(reader));
                    break;
                default:
                    skipElement();
                    break;
            }
        }
	}

	/**
	 * Reads a strRef, multiLvlStrRef or numRef element into SeriesData, holding the formula
	 * reference text and a cached DataSequence; when that cache looks empty it tries to replace it
	 * with a sequence stored in the enclosing ChartPart.
	 */
	public SeriesData readSeriesData(XmlDocumentReader xmlDocumentReader)
	{
        begin(xmlDocumentReader);
        String elementName = reader.getLocalName();
        
        SeriesData seriesData = new SeriesData();
        // The cache's point type comes from the reference element's own name, for example numRef
        // gives type 2, so numeric caches are parsed as numbers and normalized.
        seriesData.setData(new DataSequence(ChartReader.mapTagToType(elementName), true));
        
        while (reader.isElement(elementName)) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 76:
                    seriesData.setFormulaRef(reader.getText());
                    break;
                case 77: // strCache
                    // strCache and numCache go to the same method; the point type set above, not
                    // the cache's tag, decides how points are parsed.
                    readDataSequence(reader, seriesData.getData());
                    break;
                case 78: // numCache
                    readDataSequence(reader, seriesData.getData());
                    break;
                case 79: // multiLvlStrCache
                    readMultiLevelStrCache(reader, seriesData.getData());
                    break;
                case 16:
                    finishElement();
                    continue;
                default:
                    skipElement();
                    break;
            }
        }
        
        // When the cached values are empty or a single "0", look the sequence
        // up in the chart part by its formula reference.
        if (seriesData.getData().getSeriesList().getSize() == 0 ||
            seriesData.getData().getSeriesList().getSize() == 1) {
            // With exactly one cached point, the point is kept unless its value equals "0"; a
            // non-zero single value such as "7" returns at once, while "0" falls through to the
            // lookup as if the cache were empty.
            if (seriesData.getData().getSeriesList().getSize() == 1) {
                SeriesList seriesList = seriesData.getData().getSeriesList().getFirst();
                seriesList.normalize();
                DataPointBase point = (DataPointBase) seriesList.get();
                if (!point.getValue().equals("0")) {
                    return seriesData;
                }
            }
            ChartPart chartPart;
            // The lookup needs the current part to be a ChartPart and an ancestor ChartPart from
            // ChartUtil.findAncestor; otherwise the cached data read above is returned unchanged.
            if (getContext().getPart() instanceof ChartPart
                    && (chartPart = ChartUtil.findAncestor(getContext().getPart(), ChartPart.class)) != null) {
                String formulaRef = seriesData.getFormulaRef();
                // Apostrophes are removed before any lookup, so a reference written as 'Sheet
                // 1'!$A$2:$A$5 is looked up as Sheet 1!$A$2:$A$5.
                formulaRef = formulaRef.replace("'", "");
                DataSequence localValues = chartPart.findSequence(formulaRef);
                if (localValues == null) {
                    StringBuilder finalSeries = new StringBuilder(TextDecoder.decode(""));
                    // The rewrite runs only when splitting on '!' gives exactly two tokens, a
                    // sheet name and a cell range; any other shape leaves localValues null and the
                    // cache untouched.
                    String[] tokens = StringHelper.splitOnChar(formulaRef, '!');
                    if (tokens.length == 2) {
                        String sheetName = tokens[0];
                        String seriesIndex = tokens[1];
                        int lastNumber = 0;
                        char[] chars = seriesIndex.toCharArray();
                        // Characters other than ASCII letters, digits and ':' are dropped, for
                        // example each '$'; a separator from Strings.appendSeparator goes before
                        // each run of digits and before each colon, and lastNumber tracks whether
                        // the previous kept character was a digit.
                        for (int i = 0; i < chars.length; i++) {
                            if (chars[i] >= 'a' && chars[i] <= 'z' ||
                                chars[i] >= 'A' && chars[i] <= 'Z') {
                                finalSeries.append(chars[i]);
                                lastNumber = 0;
                            }
                            // Worked example: $A$2:$A$5 keeps A, 2, :, A, 5 in that order, with
                            // separator calls before 2, before the colon and before 5; a run such
                            // as 12 gets one separator call before the 1 only.
                            if (chars[i] >= '0' && chars[i] <= '9') {
                                if (lastNumber == 0) {
                                    Strings.appendSeparator(finalSeries, StringDecoder.decode(""));
                                }
                                finalSeries.append(chars[i]);
                                lastNumber = 1;
                            }
                            if (chars[i] == ':') {
                                Strings.appendSeparator(finalSeries, TextDecoder.decode(""));
                                finalSeries.append(chars[i]);
                                lastNumber = 0;
                            }
                        }
                        // The rebuilt range is joined back to the sheet name with '!' for a second
                        // lookup in the same ChartPart.
                        localValues = chartPart.findSequence(sheetName + "!" + finalSeries.toString());
                    }
                }
                // The inline cache is replaced only when one of the lookups found a sequence;
                // otherwise the empty or "0" cache is returned.
                if (localValues != null) {
                    seriesData.setData(localValues);
                }
            }
        }
        return seriesData;
	}

	/**
	 * Builds PictureOptions; pictureStackUnit defaults to 0 and the three apply flags default to
	 * true when val is missing.
	 */
	public PictureOptions readPictureOptions(XmlDocumentReader xmlDocumentReader)
	{
        begin(xmlDocumentReader);
        PictureOptions pictureOptions = new PictureOptions();
        while (reader.isElement("pictureOptions")) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 91: // pictureFormat
                    pictureOptions.setPictureFormat(ChartValues.parsePictureFormat(
                        reader.getStringAttribute("val", TextDecoder.decode(""))));
                    break;
                case 92: // pictureStackUnit
                    pictureOptions.setPictureStackUnit(reader.getDoubleAttribute("val", 0));
                    break;
                case 88: // applyToEnd
                    pictureOptions.setApplyToEnd(reader.getBooleanAttribute("val", true));
                    break;
                case 89: // applyToFront
                    pictureOptions.setApplyToFront(reader.getBooleanAttribute("val", true));
                    break;
                case 90: // applyToSides
                    pictureOptions.setApplyToSides(reader.getBooleanAttribute("val", true));
                    break;
                default:
                    skipElement();
                    break;
            }
        }
        return pictureOptions;
	}

	/**
	 * Reads a data labels element: each listed child is read by readLabelElement into the shared
	 * label properties, and an index 27 child becomes a DataLabel whose parent is those same
	 * properties.
	 */
	public DataLabels readDataLabels(XmlDocumentReader xmlDocumentReader)
	{
        begin(xmlDocumentReader);
        DataLabels labels = new DataLabels();
        while (reader.isElement("")) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 16:
                case 18:
                case 23:
                case 24:
                // idx, layout and the index 53 child are not in this list, so at this level they
                // go to skipElement; readLabelElement handles them only for calls that come
                // through readDataLabel or readDataLabelSet.
                case 95:
                case 96:
                case 97:
                case 98:
                case 99:
                case 100:
                case 101:
                case 102:
                case 103:
                case 104:
                case 105:
                    readLabelElement(labels.getProperties());
                    break;
                case 27:
                    labels.setDataLabel(readDataLabel(labels.getProperties()));
                    break;
                default:
                    skipElement();
                    break;
            }
        }
        return labels;
	}

	/**
	 * Collects label properties into a new DataLabelProperties without calling begin; the loop
	 * tests the passed reader while readLabelElement reads from the inherited reader field.
	 */
	public DataLabelProperties readDataLabelSet(XmlDocumentReader reader)
	{
        DataLabelProperties props = new DataLabelProperties();
        while (reader.isElement("")) {
            readLabelElement(props);
        }
        return props;
	}

	/**
	 * Builds ErrorBars from errBars children: the type, direction and value type are parsed from
	 * strings with an empty default, the plus and minus data are filled in place, noEndCap
	 * defaults to true and val to 0.
	 */
	public ErrorBars readErrorBars(XmlDocumentReader xmlDocumentReader)
	{
        begin(xmlDocumentReader);
        
        ErrorBars errorBars = new ErrorBars();
        
        while (reader.isElement("errBars")) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 106: // errBarType
                    errorBars.setErrBarType(ChartValues.parseErrBarType(
                        reader.getStringAttribute("val", "")));
                    break;
                case 107: // errDir
                    errorBars.setErrDir(ChartValues.parseErrDir(
                        reader.getStringAttribute("val", "")));
                    break;
                case 108: // errValType
                    errorBars.setErrValType(ChartValues.parseErrValType(
                        reader.getStringAttribute("val", "")));
                    break;
                case 109: // minus
                    readErrorBarData(reader, errorBars.getMinus());
                    break;
                case 110: // plus
                    readErrorBarData(reader, errorBars.getPlus());
                    break;
                case 111: // noEndCap
                    errorBars.setNoEndCap(reader.getBooleanAttribute("val", true));
                    break;
                case 112: // val
                    errorBars.setValue(reader.getDoubleAttribute("val", 0));
                    break;
                case 18:
                    readFillAndLine(reader, errorBars.getShapeProperties());
                    break;
                case 16:
                    finishElement();
                    continue;
                default:
                    skipElement();
                    break;
            }
        }
        
        return errorBars;
	}

	/**
	 * Fills the caller's Marker; size defaults to 5 and a symbol element with no val is parsed as
	 * "none".
	 */
	public void readMarker(XmlDocumentReader xmlDocumentReader, Marker marker)
	{
        begin(xmlDocumentReader);
        while (reader.isElement("marker")) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 18:
                    readFillAndLine(reader, marker.getShapeProperties());
                    break;
                case 93: // size
                    marker.setSize(reader.getIntAttribute("val", 5));
                    break;
                case 94: // symbol
                    String symbol = reader.getStringAttribute("val", "none");
                    // The value "auto" is rewritten to "default" before parsing, so
                    // parseMarkerSymbol receives "default" for an auto symbol.
                    if (symbol.equals("auto")) {
                        symbol = "default";
                    }
                    marker.setSymbol(ChartValues.parseMarkerSymbol(symbol));
                    break;
                case 16:
                    finishElement();
                    break;
                default:
                    skipElement();
                    break;
            }
        }
	}

	/**
	 * Builds a Trendline: its name comes from text, its label from readTrendlineLabel, and its
	 * type from a string with an empty default; order and period default to 0, and intercept,
	 * backward and forward default to 0.0.
	 */
	public Trendline readTrendline(XmlDocumentReader xmlDocumentReader)
	{
        begin(xmlDocumentReader);
        Trendline trendline = new Trendline();
        while (reader.isElement("trendline")) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 18:
                    readFillAndLine(reader, trendline.getShapeProperties());
                    break;
                case 41: // name
                    trendline.setName(reader.getText());
                    break;
                case 122: // trendlineLbl
                    trendline.setTrendlineLabel(readTrendlineLabel());
                    break;
                case 123: // trendlineType
                    trendline.setTrendlineType(ChartValues.parseTrendlineType(
                        reader.getStringAttribute("val", "")));
                    break;
                case 117:
                    trendline.setDispRSqr(reader.getBooleanAttribute("val", true));
                    break;
                case 116: // dispEq
                    trendline.setDispEq(reader.getBooleanAttribute("val", true));
                    break;
                case 120: // order
                    trendline.setOrder(reader.getIntAttribute("val", 0));
                    break;
                case 121: // period
                    trendline.setPeriod(reader.getIntAttribute("val", 0));
                    break;
                case 119: // intercept
                    trendline.setIntercept(reader.getDoubleAttribute("val", 0));
                    break;
                case 115: // backward
                    trendline.setBackward(reader.getDoubleAttribute("val", 0));
                    break;
                case 118: // forward
                    trendline.setForward(reader.getDoubleAttribute("val", 0));
                    break;
                case 16:
                    finishElement();
                    continue;
                default:
                    skipElement();
                    break;
            }
        }
        return trendline;
	}

	/**
	 * Reads one band format element into a new ShapeProperties and registers it once, after its
	 * children are done, under the last idx seen, or under 0 if there is no idx.
	 */
	private void readBandFormats(ShapeProperties2 bandFmts)
	{
        int index = 0;
        ShapeProperties sp = new ShapeProperties();
        while (reader.isElement("")) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 25: // idx
                    index = reader.getIntAttribute("val", 0);
                    break;
                case 18:
                    readFillAndLine(reader, sp);
                    break;
                default:
                    skipElement();
                    break;
            }
        }
        
        // Registration happens after the loop so the index is known whichever order idx and the
        // fill children appear in.
        bandFmts.addBandFormat(index, sp);
	}

	/**
	 * Calls readBandFormats for each index 46 child, so each such child adds one entry to
	 * bandFmts.
	 */
	public void readBandFormatsRoot(XmlDocumentReader xmlReader, ShapeProperties2 bandFmts)
	{
        begin(xmlReader);
        while (reader.isElement("")) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 46:
                    readBandFormats(bandFmts);
                    break;
                default:
                    skipElement();
                    break;
            }
        }
	}

	/**
	 * Builds a DataTable2; the four border and key flags default to true when val is absent, and
	 * text and shape properties are filled into objects the table already holds.
	 */
	public DataTable2 readDataTable(XmlDocumentReader xmlDocumentReader)
	{
        begin(xmlDocumentReader);
        DataTable2 dataTable = new DataTable2();
        while (reader.isElement("dTable")) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 47: // showHorzBorder
                    dataTable.setShowHorzBorder(reader.getBooleanAttribute("val", true));
                    break;
                case 48: // showKeys
                    dataTable.setShowKeys(reader.getBooleanAttribute("val", true));
                    break;
                case 49: // showOutline
                    dataTable.setShowOutline(reader.getBooleanAttribute("val", true));
                    break;
                case 50: // showVertBorder
                    dataTable.setShowVertBorder(reader.getBooleanAttribute("val", true));
                    break;
                case 23:
                    readTextProperties(reader, dataTable.getTextProperties());
                    break;
                case 18:
                    readFillAndLine(reader, dataTable.getShapeProperties());
                    break;
                default:
                    skipElement();
                    break;
            }
        }
        return dataTable;
	}

	/**
	 * Handles exactly one child per call and stores it in labelProps under a numeric property key;
	 * callers supply the loop.
	 */
	private void readLabelElement(DataLabelProperties labelProps)
	{
        switch (tagNames.indexOf(reader.getLocalName())) {
            case 18:
                // Each shape or text child gets a fresh properties object that is stored whole, so
                // a repeated child replaces the earlier value under the same key (14 for shape, 16
                // for text).
                ShapeProperties spPr = new ShapeProperties();
                readFillAndLine(reader, spPr);
                labelProps.setProperty(14, spPr);
                break;
            case 23:
                TextProperties txPr = new TextProperties();
                readTextProperties(reader, txPr);
                labelProps.setProperty(16, txPr);
                break;
            case 25: // idx
                labelProps.setProperty(3, 
                    reader.getIntAttribute("val", 0));
                break;
            case 95:
                // A position element with no val is parsed as "center".
                String labelPosition = reader.getStringAttribute("val", "center");
                labelProps.setProperty(2,
                    ChartValues.parseLabelPosition(labelPosition));
                break;
            case 19: // layout
                labelProps.setProperty(4,
                    readLayout(reader));
                break;
            case 24: // delete
                labelProps.setProperty(1,
                    reader.getBooleanAttribute("val", true));
                break;
            case 53:
                labelProps.setProperty(15, 
                    readRichText(reader));
                break;
            // The show flags map in turn to keys 7 to 12 and showLeaderLines to 13, each
            // defaulting to true when val is absent.
            case 96:
                labelProps.setProperty(5, 
                    readCacheValue(reader));
                break;
            case 97: // separator
                labelProps.setProperty(6, 
                    reader.getText());
                break;
            case 98: // showBubbleSize
                labelProps.setProperty(7, 
                    reader.getBooleanAttribute("val", true));
                break;
            case 99: // showCatName
                labelProps.setProperty(8, 
                    reader.getBooleanAttribute("val", true));
                break;
            case 100: // showLeaderLines
                labelProps.setProperty(13, 
                    getReader().getBooleanAttribute("val", true));
                break;
            case 101: // showLegendKey
                labelProps.setProperty(9, 
                    reader.getBooleanAttribute("val", true));
                break;
            case 102: // showPercent
                labelProps.setProperty(10, 
                    reader.getBooleanAttribute("val", true));
                break;
            case 103: // showSerName
                labelProps.setProperty(11, 
                    reader.getBooleanAttribute("val", true));
                break;
            case 104: // showVal
                labelProps.setProperty(12, 
                    reader.getBooleanAttribute("val", true));
                break;
            case 105: // leaderLines
                // spPr is reused from case 18 because both cases share the switch's scope; a new
                // object is still assigned, so the key 17 value never aliases the key 14 one.
                spPr = new ShapeProperties();
                readShapeProperties(getReader(), spPr);     
                labelProps.setProperty(17, spPr); 
                break;
            case 16:
                finishElement();
                break;
            default:
                skipElement();
                break;
        }
	}
	
	/**
	 * Builds a DataLabel tied to the given parent properties, which may be null as from
	 * readPivotFormat, and reads each child into the label's own properties.
	 */
	private DataLabel readDataLabel(DataLabelProperties parentLabelPr)
	{
        DataLabel dataLabel = new DataLabel(parentLabelPr);
        while (reader.isElement("")) {
            readLabelElement(dataLabel.getProperties());
        }
        return dataLabel;
	}
	
	/**
	 * Builds a Title from its children: text from readRichText, then layout, overlay and text
	 * properties.
	 */
	public Title readTitle(XmlDocumentReader xmlDocumentReader)
	{
        begin(xmlDocumentReader);
        Title title = new Title();
        while (reader.isElement("title")) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 53:
                    title.setText(readRichText(reader));
                    break;
                case 18:
                    // Unlike most readers here, a new ShapeProperties is installed before filling,
                    // so a title only carries shape properties when such a child is present.
                    title.setShapeProperties(new ShapeProperties());
                    readFillAndLine(reader, title.getShapeProperties());
                    break;
                case 23:
                    readTextProperties(reader, title.getTextProperties());
                    break;
                case 19: // layout
                    title.setLayout(readLayout(reader));
                    break;
                case 22: // overlay
                    title.setOverlay(reader.getBooleanAttribute("val", true));
                    break;
                case 16:
                    finishElement();
                    continue;
                default:
                    skipElement();
                    break;
            }
        }
        return title;
	}

	/**
	 * Reads a pivotFmt element into a new PivotFormat, filling its text, shape and marker objects
	 * in place.
	 */
	private PivotFormat readPivotFormat()
	{
        PivotFormat format = new PivotFormat();
        while (reader.isElement("pivotFmt")) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 25: // idx
                    format.setIndex(reader.getIntAttribute("val", 0));
                    break;
                case 27:
                    // The data label is built with a null parent, so it holds only what its own
                    // children set.
                    format.setDataLabel(readDataLabel(null));
                    break;
                case 23:
                    readTextProperties(reader, format.getTextProperties());
                    break;
                case 18:
                    readFillAndLine(reader, format.getShapeProperties());
                    break;
                case 28: // marker
                    readMarker(reader, format.getMarker());
                    break;
                case 16:
                    finishElement();
                    continue;
                default:
                    skipElement();
                    break;
            }
        }
        return format;
	}
	
	/**
	 * Reads a single legendEntry element: idx defaults to 0, delete defaults to true when val is
	 * missing, and text properties are filled in place.
	 */
	private LegendEntry readLegendEntries()
	{
        LegendEntry entry = new LegendEntry();
        while (reader.isElement("legendEntry")) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 25: // idx
                    entry.setIndex(reader.getIntAttribute("val", 0));
                    break;
                case 24: // delete
                    entry.setDelete(reader.getBooleanAttribute("val", true));
                    break;
                case 23:
                    readTextProperties(reader, entry.getTextProperties());
                    break;
                case 16:
                    finishElement();
                    break;
                default:
                    skipElement();
                    break;
            }
        }
        return entry;
	}
	
	/**
	 * Returns null unless a manualLayout child appears; with several such children a new
	 * ManualLayout is made for each and the last one is returned.
	 */
	public ManualLayout readLayout(XmlDocumentReader xmlDocumentReader)
	{
        begin(xmlDocumentReader);
        ManualLayout layout = null;
        while (reader.isElement("layout")) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 63: // manualLayout
                    layout = new ManualLayout();
                    readManualLayout(layout);
                    break;
                case 16:
                    finishElement();
                    continue;
                default:
                    skipElement();
                    break;
            }
        }
        return layout;
	}
	
	/**
	 * Fills the given ManualLayout: the four position and size values at indices 64 to 67 are
	 * doubles defaulting to 0, and the mode and target strings are parsed through ChartValues.
	 */
	private void readManualLayout(ManualLayout layout)
	{
        while (reader.isElement("manualLayout")) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 64:
                    layout.setX(reader.getDoubleAttribute("val", 0));
                    break;
                case 65:
                    layout.setY(reader.getDoubleAttribute("val", 0));
                    break;
                case 66:
                    layout.setW(reader.getDoubleAttribute("val", 0));
                    break;
                case 67:
                    layout.setH(reader.getDoubleAttribute("val", 0));
                    break;
                case 68: // hMode
                    layout.setHMode(ChartValues.parseLayoutMode(
                        reader.getStringAttribute("val", StringDecoder.decode(""))));
                    break;
                case 69: // wMode
                    layout.setWMode(ChartValues.parseLayoutMode(
                        reader.getStringAttribute("val", TextDecoder.decode(""))));
                    break;
                case 70: // xMode
                    layout.setXMode(ChartValues.parseLayoutMode(
                        reader.getStringAttribute("val", StringDecoder.decode(""))));
                    break;
                case 71: // yMode
                    layout.setYMode(ChartValues.parseLayoutMode(
                        reader.getStringAttribute("val", TextDecoder.decode(""))));
                    break;
                case 72: // layoutTarget
                    layout.setLayoutTarget(ChartValues.parseLayoutTarget(
                        reader.getStringAttribute("val", StringDecoder.decode(""))));
                    break;
                case 16:
                    finishElement();
                    continue;
                default:
                    skipElement();
                    break;
            }
        }
	}
	
	/**
	 * Returns null when the element has no children.
	 */
	private DisplayUnitsLabel readDisplayUnitsLabel()
	{
        // The flag starts true and is cleared on the first pass through the loop, which is how a
        // dispUnitsLbl with no children yields null.
        boolean skipped = true;
        
        DisplayUnitsLabel label = new DisplayUnitsLabel();
        
        while (reader.isElement("dispUnitsLbl")) {
            skipped = false;
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 19: // layout
                    label.setLayout(readLayout(reader));
                    break;
                case 53:
                    label.setText(readRichText(reader));
                    break;
                case 18:
                    readFillAndLine(reader, label.getShapeProperties());
                    break;
                case 23:
                    readTextProperties(reader, label.getTextProperties());
                    break;
                default:
                    skipElement();
                    break;
            }
        }
        
        return skipped ? null : label;
	}
	
	/**
	 * Builds a TrendlineLabel from its children, including a cache value at index 96 read by
	 * readCacheValue.
	 */
	private TrendlineLabel readTrendlineLabel()
	{
        TrendlineLabel label = new TrendlineLabel();
        
        while (reader.isElement("trendlineLbl")) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 19: // layout
                    label.setLayout(readLayout(reader));
                    break;
                case 53:
                    label.setText(readRichText(reader));
                    break;
                case 18:
                    readFillAndLine(reader, label.getShapeProperties());
                    break;
                case 23:
                    readTextProperties(reader, label.getTextProperties());
                    break;
                case 96:
                    label.setCache(readCacheValue(reader));
                    break;
                case 16:
                    finishElement();
                    continue;
                default:
                    skipElement();
                    break;
            }
        }
        
        return label;
	}
	
	/**
	 * Merges one level of a multi-level string cache into the series list: each point is read as a
	 * label (type 1) and its text is set on the SeriesItem stored under the point's idx.
	 */
	private void readMultiLevelStrLevel(DataSequence data)
	{
        while (reader.isElement("")) {
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 84:
                    DataPointBase point = readDataPointValue(
                        reader, 1);
                    SeriesItem item = (SeriesItem)data.getSeriesList()
                        .get(point.getIndex());
                    // An item is created and put only when none exists yet, so points from
                    // different levels with the same idx reach the same item and setText is called
                    // on it again.
                    if (item == null) {
                        item = new SeriesItem(point.getIndex());
                        data.getSeriesList().put(point.getIndex(), item);
                    }
                    item.setText(point.getValue());
                    break;
                default:
                    skipElement();
                    break;
            }
        }
	}
	
	/**
	 * Maps a reference element name to a point type: strRef 1, numRef 2, multiLvlStrRef 3,
	 * anything else 0; readDataSequence and readDataPointValue use type 1 for labels and type 2
	 * for numeric normalization.
	 */
	private static int mapTagToType(String tagName)
	{
        switch (tagNames.indexOf(tagName)) {
            case 75: // strRef
                return 1;
            case 80: // multiLvlStrRef
                return 3;
            case 81: // numRef
                return 2;
            default:
                return 0;
        }
	}
	
	/**
	 * Passes the service locator to the base reader; the helper readers are not created here.
	 */
	public ChartReader(ServiceLocator serviceLocator)
	{
		super(serviceLocator);
	}

	/**
	 * Creates the RichTextReader from the current context on first use and returns the same
	 * instance afterwards.
	 */
	private RichTextReader getRichTextReader()
	{
		if (richTextReader == null) {
			richTextReader = new RichTextReader(getContext());
		}
		return richTextReader;
	}

	/**
	 * Creates the FillLineReader from the current context on first use; readFillAndLine takes both
	 * its fill and line readers from it.
	 */
	private FillLineReader getTextReader()
	{
		if (textReader == null) {
			textReader = new FillLineReader(getContext());
		}
		return textReader;
	}

	/**
	 * Null until getTextReader first runs.
	 */
	private FillLineReader textReader;
	
	/**
	 * Null until getRichTextReader first runs.
	 */
	private RichTextReader richTextReader;
	
	/**
	 * Each switch in this class matches a tag name by its position in this table, as the paired
	 * index comments show, so adding or removing an entry shifts every later position and breaks
	 * the case labels that depend on it.
	 */
	private static final KeywordTable tagNames = new KeywordTable(
		"bodyPr", "lstStyle", // 0-1
		"", "blipFill", // 2-3
		"gradFill", "", // 4-5
		"noFill", "pattFill", // 6-7
		"solidFill", "", // 8-9
		"custGeom", "", // 10-11
		"", "", // 12-13
		"effectDag", "effectLst", // 14-15
		"", "", // 16-17
		"", "layout", // 18-19
		"legendEntry", "legendPos", // 20-21
		"overlay", "", // 22-23
		"delete", "idx", // 24-25
		"pivotFmt", "", // 26-27
		"marker", "depthPercent", // 28-29
		"hPercent", "perspective", // 30-31
		"", "rotX", // 32-33
		"rotY", "chartObject", // 34-35
		"data", "formatting", // 36-37
		"selection", "userInterface", // 38-39
		"", "name", // 40-41
		"downBars", "gapWidth", // 42-43
		"upBars", "secondPiePt", // 44-45
		"", "showHorzBorder", // 46-47
		"showKeys", "showOutline", // 48-49
		"showVertBorder", "thickness", // 50-51
		"pictureOptions", "", // 52-53
		"formatCode", "sourceLinked", // 54-55
		"logBase", "max", // 56-57
		"min", "orientation", // 58-59
		"builtInUnit", "custUnit", // 60-61
		"dispUnitsLbl", "manualLayout", // 62-63
		"", "", // 64-65
		"", "", // 66-67
		"hMode", "wMode", // 68-69
		"xMode", "yMode", // 70-71
		"layoutTarget", "rich", // 72-73
		"", "strRef", // 74-75
		"", "strCache", // 76-77
		"numCache", "multiLvlStrCache", // 78-79
		"multiLvlStrRef", "numRef", // 80-81
		"ptCount", "", // 82-83
		"", "", // 84-85
		"explosion", "invertIfNegative", // 86-87
		"applyToEnd", "applyToFront", // 88-89
		"applyToSides", "pictureFormat", // 90-91
		"pictureStackUnit", "size", // 92-93
		"symbol", "", // 94-95
		"", "separator", // 96-97
		"showBubbleSize", "showCatName", // 98-99
		"showLeaderLines", "showLegendKey", // 100-101
		"showPercent", "showSerName", // 102-103
		"showVal", "leaderLines", // 104-105
		"errBarType", "errDir", // 106-107
		"errValType", "minus", // 108-109
		"plus", "noEndCap", // 110-111
		"val", "", // 112-113
		"", "backward", // 114-115
		"dispEq", "", // 116-117
		"forward", "intercept", // 118-119
		"order", "period", // 120-121
		"trendlineLbl", "trendlineType"); // 122-123
}
