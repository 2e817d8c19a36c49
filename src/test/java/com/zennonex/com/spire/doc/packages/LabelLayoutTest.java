package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

class LabelLayoutTest {

    @Test
    void laysOutColumnLabelsThroughTheChartContext() throws Exception {
        // barDir "col" makes the bars vertical columns, so the label goes above the column top.
        ChartSpace space = read("<chartSpace><lang val=\"fr-FR\"/><chart><plotArea><barChart><barDir val=\"col\"/>"
                + "</barChart></plotArea></chart></chartSpace>", new ChartSpace("chart1.xml"));
        ChartSeries chart = ((ChartFormat) space.getChart()).getPlotArea().getSeriesList().get(0);
        // The names of the series and label elements are hidden, so the series and its labels are made here.
        ValueList series = new ValueList();
        series.setLabels(new DataLabels());
        RichText text = new RichText();
        text.setText("12");
        series.getLabels().getProperties().setProperty(15, text);
        DataLabel placed = new DataLabel(series.getLabels().getProperties());
        placed.getProperties().setProperty(3, 1);
        ManualLayout layout = new ManualLayout();
        layout.setX(0.1);
        layout.setY(0.2);
        layout.setW(0.2);
        layout.setH(0.1);
        placed.getProperties().setProperty(4, layout);
        series.getLabels().setDataLabel(placed);
        ChartContext context = new ChartContext(space, chart, new PointF(0, 0), new SizeF(400, 300), new SizeF(300, 250));

        // A column from y 200 up to y 50, centred on x 50: its label stands centred above its top,
        // 1.5 times the 10 pt default text size (15) away.
        LabelLayout label = LabelLayout.createForBar(context, 0, series, new Rectangle3(40, 50, 20, 150),
                new PointF(50, 200), new PointF(50, 50));
        label.updateLayout();
        assertEquals(50f, label.getLabelRect().getX() + label.getLabelRect().getWidth() / 2, 1e-3f);
        // The column top is y 50, so the label's bottom is 50 - 15 = 35.
        assertEquals(35f, label.getLabelRect().getBottom(), 1e-3f);
        // Laying out the label adds exactly one shape to the context.
        assertEquals(1, context.getShapeList().size());
        // A manual layout first moves the label by x 0.1 and y 0.2 of the 400 x 300 chart: (40, 60).
        LabelLayout moved = LabelLayout.createForBar(context, 1, series, new Rectangle3(40, 50, 20, 150),
                new PointF(50, 200), new PointF(50, 50));
        // 90 = 50 + 40 and 95 = 35 + 60: the manual offset is added to the default position, not
        // used in its place.
        assertEquals(90f, moved.getLabelRect().getX() + moved.getLabelRect().getWidth() / 2, 1e-3f);
        assertEquals(95f, moved.getLabelRect().getBottom(), 1e-3f);
    }

    @Test
    void drawsPieLeaderLinesInTheAccentOfTheirSeries() throws Exception {
        // The theme override part is reached through a hidden attribute name, so its colours are put here.
        ChartSpace space = new ChartSpace("chart1.xml");
        // The colours are put in before reading, so reading must keep the theme override they are
        // stored in.
        space.themeOverride.colors.put("dk1", ColorValue.fromArgb(0xFF000000));
        space.themeOverride.colors.put("accent1", ColorValue.fromArgb(0xFF4472C4));
        space.themeOverride.colors.put("accent2", ColorValue.fromArgb(0xFFED7D31));
        read("<chartSpace><chart><plotArea><pieChart/></plotArea></chart></chartSpace>", space);
        ChartSeries chart = ((ChartFormat) space.getChart()).getPlotArea().getSeriesList().get(0);
        ValueList series = new ValueList();
        series.setIndex(1);
        series.setLabels(new DataLabels());
        RichText text = new RichText();
        text.setText("12");
        series.getLabels().getProperties().setProperty(15, text);
        ChartContext context = new ChartContext(space, chart, new PointF(0, 0), new SizeF(400, 300), new SizeF(300, 250));

        // A slice from 0 to 90 degrees of a pie 200 wide: the pie is moved 1 along the 45 degree mid-angle,
        // so the leader starts on its edge at 100 + cos 45 + 100 cos 45 = 171.418 in x and y, and is drawn
        // 0.75 wide in the second accent (the second series), not in the dark colour listed first.
        LabelLayout label = LabelLayout.createForPie(context, 0, series, new Rectangle3(0, 0, 200, 200), Rectangle3.Zero, 0, 90);
        label.setVisible(true);
        label.arrangeLabel(new SizeF(300, 250));
        // The leader line is the first shape the context collects.
        Polyline leader = (Polyline) context.getShapeList().get(0);
        assertEquals(171.418f, ((PointF) leader.getPoints().get(0)).getX(), 1e-3f);
        assertEquals(171.418f, ((PointF) leader.getPoints().get(0)).getY(), 1e-3f);
        assertEquals(0xFFED7D31, ((SolidBrush) leader.getPen().getBrush()).getColor().toArgb());
        assertEquals(0.75f, leader.getPen().getWidth(), 1e-6f);
    }

    /**
     * The parser is namespace-aware, although the test XML uses no namespace, so elements are
     * matched by local name.
     */
    private static ChartSpace read(String xml, ChartSpace space) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element root = factory.newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        new ChartSpaceReader(ServiceLocator.instance()).readChartSpaceContent(new XmlDocumentReader(root, null), space);
        return space;
    }
}
