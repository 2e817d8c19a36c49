package com.zennonex.com.spire.doc.packages;

import java.util.LinkedHashMap;
import java.util.Map;

/** The root of a chart part: the chart and the settings around it. */
public class ChartSpace {

    /** The theme colours and fonts that override the document theme in this chart. */
    public ThemeOverride themeOverride = new ThemeOverride();

    /** Attributes of the chart space element kept as they were read. */
    public Map<String, String> attributes = new LinkedHashMap<String, String>();

    /**
     * The uri is fixed for the life of the object.
     */
    private final String uri;
    private Object chart;
    private boolean date1904;
    private String externalData;
    private String language;
    /**
     * Pivot source and protection are held as Object, so any type may be set and readers must
     * check it.
     */
    private Object pivotSource;
    private Object protection;
    private boolean roundedCorners;
    /**
     * A plain int with no range check; 0 until set.
     */
    private int style;
    private String userShapesId;
    /**
     * Format, text properties and text defaults are made once and never replaced. Callers change
     * them in place.
     */
    private final ShapeProperties format = new ShapeProperties();
    private final TextProperties textProperties = new TextProperties();
    /**
     * Null until set; this class never makes one.
     */
    private PropertiesCalculator propertiesCalculator;
    private final TextDefaults textDefaults = new TextDefaults();

    /** The run properties text of the chart falls back on: 10 pt for text, 14 pt for titles. */
    public static final class TextDefaults {

        private final RunProperties defaultRunProperties = new RunProperties();
        private final RunProperties titleRunProperties = new RunProperties();

        TextDefaults() {
            // Only the size is set on either run properties; a caller wanting other defaults sets
            // them on the returned objects.
            defaultRunProperties.setSize(10f);
            titleRunProperties.setSize(14f);
        }

        public RunProperties getDefaultRunProperties() {
            return defaultRunProperties;
        }

        public RunProperties getTitleRunProperties() {
            return titleRunProperties;
        }
    }

    /**
     * Apart from the uri and the made-once properties, everything starts empty, false, 0 or null.
     */
    public ChartSpace(String uri) {
        this.uri = uri;
    }

    /** The name of the part the chart was read from. */
    public String getUri() {
        return uri;
    }

    public Object getChart() {
        return chart;
    }

    public void setChart(Object value) {
        this.chart = value;
    }

    public boolean isDate1904() {
        return date1904;
    }

    public void setDate1904(boolean value) {
        this.date1904 = value;
    }

    public String getExternalData() {
        return externalData;
    }

    public void setExternalData(String value) {
        this.externalData = value;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String value) {
        this.language = value;
    }

    public Object getPivotSource() {
        return pivotSource;
    }

    public void setPivotSource(Object value) {
        this.pivotSource = value;
    }

    public Object getProtection() {
        return protection;
    }

    public void setProtection(Object value) {
        this.protection = value;
    }

    public boolean isRoundedCorners() {
        return roundedCorners;
    }

    public void setRoundedCorners(boolean value) {
        this.roundedCorners = value;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int value) {
        this.style = value;
    }

    public String getUserShapesId() {
        return userShapesId;
    }

    public void setUserShapesId(String value) {
        this.userShapesId = value;
    }

    /** The fill and line of the chart area. */
    public ShapeProperties getFormat() {
        return format;
    }

    /** The properties text of the chart falls back on. */
    public TextDefaults getTextDefaults() {
        return textDefaults;
    }

    /** The calculator of the style-dependent properties of the chart's elements. */
    public PropertiesCalculator getPropertiesCalculator() {
        return propertiesCalculator;
    }

    public void setPropertiesCalculator(PropertiesCalculator value) {
        this.propertiesCalculator = value;
    }

    /** The default text properties of the chart. */
    public TextProperties getTextProperties() {
        return textProperties;
    }
}
