/*
 * Writes one ShapeObject as DrawingML XML into a PartOutput and creates the package parts that its
 * related data needs. writeShape is the only public entry point. It stores the shape and the
 * output in fields, then resolves every RelatedData item by encoding inline data or by creating
 * chart, diagram, custom XML and embedded parts and storing their targets. After that it loads a
 * ShapeAttributes snapshot and emits the nested elements through private helpers, all of which
 * read those fields, so the helpers only work while writeShape is running. The static
 * relationshipElements table turns local names into the positions that writeRelatedParts uses as
 * its case labels.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.HorizontalPosition;
import com.zennonex.com.spire.doc.ShapeVerticalAlignment;
import com.zennonex.com.spire.doc.VerticalPosition;
import com.zennonex.com.spire.doc.documents.TextWrappingStyle;
import com.zennonex.com.spire.doc.documents.TextWrappingType;
import com.zennonex.com.spire.doc.fields.ShapeObject;
import com.zennonex.com.spire.ms.System.Xml.XmlDocument;

import java.util.Iterator;

///<summary>
///Writes DrawingML shape described by ShapeAttributes to a
///WordprocessingML document.
///</summary>

public class DrawingMLShapeWriter
{
    ///<summary>
    ///Attributes of the shape being written.
    ///</summary>
    private ShapeAttributes shapeProperties;
    ///<summary>
    ///Output for the shape being written.
    ///</summary>
    private PartOutput output;
    ///<summary>
    ///Shape being written.
    ///</summary>
    private ShapeObject shape;
    ///<summary>
    ///Hash of relationship elements.
    ///</summary>
    private static final KeywordTable relationshipElements = new KeywordTable("embed", "blip", "link", "", StringPoolA.lookup(""), StringPoolB.lookup(""), StringPoolA.lookup(""), "", StringPoolB.lookup(""), "hlinkHover", "hlinkClick", StringPoolA.lookup(""), "hyperlink", "chart", "externalData", "userShapes", StringPoolB.lookup(""), StringPoolA.lookup(""), StringPoolB.lookup(""), "imagedata", StringPoolA.lookup(""));
    ///<summary>
    ///Initializes the writer.
    ///</summary>
    public DrawingMLShapeWriter()
    {
        // Only this one ShapeAttributes instance exists, and every writeShape call reuses it by
        // resetting and reloading it; shape and output stay null until writeShape sets them.
        shapeProperties = new ShapeAttributes();
    }
    ///<summary>
    ///Writes non visual shape properties.
    ///</summary>
    private void writeNonVisualProps()
    {
        XmlWriter writer;
        writer = output.getCurrentWriter();
        writer.writeStartElement(StringPoolB.lookup(""));
        // The element is always opened and closed, but its lock child is written only for shapes
        // that are not floating, so the element may end up empty.
        if (!shape.isFloating())
            writeShapeLocks();
        writer.writeEndElement();
    }
    ///<summary>
    ///Writes related part for embedded package.
    ///</summary>
    ///<param name="data">The description of related data.
    ///</param>
    private void writeEmbeddedPackage(RelatedData data)
    {
        // External data holds a String, which is resolved to text and stored as the target; no
        // part is created and the byte handling below is skipped.
        if (data.isExternal)
        {
            // External link to the package.
            data.target.setValue(output.resolveText((String) data.content));
            return;
        }
        byte[] bytes;
        bytes = (byte[]) data.content;
        // Content with bytes starts with the spreadsheet type and empty content with the generic
        // binary type; the OLE check below can override only arrays of two or more bytes.
        String contentType = (bytes.length > 0) ? "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" : "application/octet-stream";
        String relType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/package";
        // The check that follows masks each byte with 0xff because Java bytes are signed: 0xD0 is
        // stored as -48 and would never equal the int 208 without the mask. The length > 1 test
        // keeps arrays of zero or one byte from being indexed past their end.
        String partTemplate = StringPoolA.lookup("");
        // For some embedded contents we need to distinguish specific
        // object types and provide correct type of file in the package.
        if (bytes.length > 1 && (bytes[0] & 0xff) == 0xd0 && (bytes[1] & 0xff) == 0xcf)
        {
            // OLE object contains magic sequence of bytes: D0CF.
            contentType = "application/vnd.openxmlformats-officedocument.oleObject";
            // The content type, relationship type and name template change together, so an OLE
            // payload gets a consistent part.
            relType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/oleObject";
            partTemplate = StringPoolB.lookup("");
        }
        // nextIndex is asked per relationship type, and the index it returns fills the template to
        // form the part name.
        String partName = StringUtil.format(partTemplate, output.nextIndex(relType));
        String target = null;
        // createPart reports the relationship target through this one-element array, which serves
        // as an out parameter and is read back after the call.
        String[] tempVar = new String[1];
        tempVar[0] = target;
        PackagePart part = output.getPackage().createPart(output.getCurrentWriter().getPart(), partName, contentType, relType, tempVar);
        target = tempVar[0];
        // Storing the target on data lets the shape XML refer to the newly created part.
        data.target.setValue(target);
        // The whole byte array goes to the new part's stream.
        part.getStream().write(bytes,0,bytes.length);
    }
    ///<summary>
    ///Writes shape into output package.
    ///</summary>
    ///<param name="drawingML">The shape to write.
    ///</param>
    ///<param name="Output">The output package.
    ///</param>
    public void writeShape(ShapeObject drawingML, PartOutput Output)
    {
        // Both fields must be set first, because writeRelatedParts and every helper read them.
        shape = drawingML;
        output = Output;
        // Related parts are resolved before any shape XML is opened, so every target node already
        // holds its encoded value or part reference. Nested relationships are handled recursively
        // through addRelatedPart.
        writeRelatedParts(drawingML.getRelatedDatas());
        XmlWriter writer;
        writer = Output.getCurrentWriter();
        writer.writeStartElement(StringPoolA.lookup(""));
        // The shared attribute object is reset before load because the same instance serves every
        // shape this writer handles.
        shapeProperties.reset();
        shapeProperties.load(drawingML.getProperties());
        // The element name depends on whether the properties describe a group. Group shapes get
        // only the four lock attributes below, while other shapes also get further attributes, a
        // point and both positions.
        writer.writeStartElement(drawingML.getProperties().isGroup() ? StringPoolB.lookup("") : StringPoolA.lookup(""));
        writer.writeOptionalAttribute(StringPoolB.lookup(""), shapeProperties.lockGroup);
        writer.writeOptionalAttribute(StringPoolA.lookup(""), shapeProperties.lockRotation);
        writer.writeOptionalAttribute(StringPoolB.lookup(""), shapeProperties.lockCrop);
        writer.writeOptionalAttribute(StringPoolA.lookup(""), shapeProperties.lockText);
        if (!drawingML.getProperties().isGroup())
        {
            writer.writeBooleanAttribute(StringPoolB.lookup(""), false);
            writer.writeOptionalAttribute(StringPoolA.lookup(""), shapeProperties.lockDrawing);
            // writeAttributeWithDefault receives a default per attribute: false for the aspect
            // lock and the locked flag, true for the vertex and adjust locks.
            writer.writeAttributeWithDefault(StringPoolB.lookup(""), shapeProperties.lockAspect, false);
            writer.writeAttributeWithDefault("locked", shapeProperties.lockFlag, false);
            writer.writeAttributeWithDefault(StringPoolA.lookup(""), shapeProperties.lockVertices, true);
            writer.writeAttributeWithDefault(StringPoolB.lookup(""), shapeProperties.lockAdjust, true);
            writer.writeOptionalAttribute("hidden", shapeProperties.hidden);
            // Every attribute of the open element is written before this first child, because an
            // XML writer cannot add attributes once a child element has started.
            GeometryWriter.writePoint(StringPoolA.lookup(""), 0, 0, writer);
            writePosition();
            writeVerticalPosition();
        }
        
        // Children follow in a fixed order: extent, style, wrapping, id, non-visual properties,
        // text body, then the optional opacity and wrap distance. Reordering these calls reorders
        // the output.
        writeExtent();
        writeShapeStyle();
        writeTextWrapping();
        writeShapeId();
        writeNonVisualProps();
        writeTextBody();
        // Opacity is written only when both transparency and opacity are set; wrap distance
        // likewise needs both of its values.
        if (shapeProperties.transparency != null && shapeProperties.opacity != null)
            writeOpacity();
        if (shapeProperties.wrapDistance != null && shapeProperties.wrapDistanceRatio != null)
            writeWrapDistance();
        // The first call closes the group or shape element and the second closes the outer element
        // opened before it.
        writer.writeEndElement();
        writer.writeEndElement();
    }
    
    private void writeHyperlinkClick()
    {
        // Called from writeShapeId while its element is open, so the hyperlink becomes a child of
        // that element; nothing is written when no click target is set.
        if (shapeProperties.hyperlinkClick == null)
            return;

        XmlWriter writer = output.getCurrentWriter();

        writer.writeStartElement(StringPoolB.lookup(""));
        // The namespace attribute value comes from the writer context's namespace map.
        writer.writeAttributeValue(StringPoolA.lookup(""), (String) writer.getContext().getNamespaces().get_Item(""));

        String target = (String) shapeProperties.hyperlinkClick;

        // Relative shapes get a fixed attribute without looking at the target. Other shapes turn a
        // valid URI into a part name, and an invalid one gives an empty id.
        if (shape.isRelative())
        {
            writer.writeAttribute("", "");
        }
        else
        {
            String id = UriUtil.isValid(target)
                ? output.toPartName(target)
                : "";

            writer.writeAttribute("", id);
        }

        writer.writeOptionalAttribute("tgtFrame", shapeProperties.targetFrame);
        writer.writeOptionalAttribute("tooltip", shapeProperties.tooltip);
        writer.writeEndElement();
    }
    ///<summary>
    ///Writes text body data.
    ///</summary>
    private void writeTextBody()
    {
        // A new KeywordTableTextBody is built on each call from the current shape and output, and
        // the whole text body is delegated to it.
        new KeywordTableTextBody(shape, output).writeTextBody();
    }

    private void writeChartColorStylePart(RelatedData data)
    {
        // Called from addRelatedPart only for floating shapes whose chart part is a ChartSpace,
        // and only when colorData is non-null.
        byte[] bytes;
        bytes = (byte[]) data.colorData;
        String contentType = "application/vnd.ms-office.chartcolorstyle+xml";
        String relType = "http://schemas.microsoft.com/office/2011/relationships/chartColorStyle";
        // The part name is numbered by nextIndex for the chart color style relationship type, and
        // the part is created under the current writer's part.
        String partName = StringUtil.format(StringPoolB.lookup(""), output.nextIndex(relType));
        String target = null;
        String[] tempVar = new String[1];
        tempVar[0] = target;
        PackagePart part = output.getPackage().createPart(output.getCurrentWriter().getPart(), partName, contentType, relType, tempVar);
        target = tempVar[0];
        part.getStream().write(bytes,0,bytes.length);
    }

    private void writeShapeStyle()
    {
        // The style element is skipped only when all four indexes are null. If any one is set, all
        // four go through writeAttributeWithDefault with a default of 0.
        if(shapeProperties.fillStyle == null
           && shapeProperties.lineStyle == null
           && shapeProperties.effectStyle == null
           && shapeProperties.fontStyle == null)
            return;

        XmlWriter writer = output.getCurrentWriter();

        writer.writeStartElement(StringPoolA.lookup(""));
        writer.writeAttributeWithDefault("", shapeProperties.fillStyle, 0);
        writer.writeAttributeWithDefault("", shapeProperties.lineStyle, 0);
        writer.writeAttributeWithDefault("", shapeProperties.effectStyle, 0);
        writer.writeAttributeWithDefault("", shapeProperties.fontStyle, 0);
        writer.writeEndElement();
    }

    ///<summary>
    ///Writes related part with the specified data.
    ///</summary>
    ///<param name="data">The data to write.
    ///</param>
    ///<param name="parentPart">The part associated with the new part.
    ///</param>
    ///<param name="partName">The name of the new part.
    ///</param>
    ///<param name="contentType">Content type of the new part.
    ///</param>
    ///<param name="relType">Relationship type for the new part.
    ///</param>
    private void addRelatedPart(RelatedData data, PackagePart parentPart, String partName, String contentType, String relType)
    {
        String target = null;
        // addRelationship reports the relationship target through this one-element array, which is
        // then stored on data.
        String[] tempVar = new String[1];
        tempVar[0] = target;
        PartContext partCtx = output.addRelationship(parentPart, partName, contentType, relType, tempVar);
        target = tempVar[0];
        data.target.setValue(target);
        output.endPart(partCtx);
        // The new part's context is ended before the children are written. The content is saved
        // only after the children, the optional chart style parts and commit, so any target nodes
        // the children fill in are already in place when data.content is saved.
        writeRelatedParts(data.children);
        // Chart style and color parts are added only for floating shapes whose chart part is a
        // ChartSpace, each only when its byte data is non-null.
        if (shape.isFloating() && shape.getChartPart() instanceof ChartSpace)
        {
            ChartSpace chart = TypeUtil.castTo(shape.getChartPart(), ChartSpace.class);
            if (data.styleData != null)
                writeChartStylePart(data);
            if (data.colorData != null)
                writeChartColorStylePart(data);
        }
        output.commit();
        // data.content must be an XmlDocument, or the cast fails; it is saved into the stream of
        // the part created above.
        XmlUtil.save((XmlDocument)data.content,partCtx.getPart().getStream());
    }
    ///<summary>
    ///Writes opacity.
    ///</summary>
    private void writeOpacity()
    {
        XmlWriter writer;
        // This writer comes from output.openWriter(), unlike the other helpers, which use
        // getCurrentWriter().
        writer = output.openWriter();
        writer.writeStartElement(StringPoolB.lookup(""));
        // For relative shapes transparency is cast to Integer before formatting; other shapes pass
        // the value as it is.
        if (shape.isRelative())
            writer.writeAttributeValue(StringPoolA.lookup(""), AttributeConverter.formatOpacity((Integer) shapeProperties.transparency));
        else
            writer.writeAttributeValue(StringPoolB.lookup(""), AttributeConverter.formatOpacity(shapeProperties.transparency));

        if (shapeProperties.opacity != null)
        {
            // The fraction is scaled to a whole percentage: 0.5f gives 50, and 0.125f gives 12.5,
            // which Math.round turns into 13.
            int opacity = Math.round(((Float) shapeProperties.opacity) * 100);
            writer.writeElementValue(StringPoolA.lookup(""), opacity + "");
        }
        writer.writeEndElement();
    }
    ///<summary>
    ///Writes related part based on the specified template.
    ///</summary>
    ///<param name="data">The data to write.
    ///</param>
    ///<param name="partNameTemplate">Name template for the new part.
    ///</param>
    ///<param name="contentType">Content type of the new part.
    ///</param>
    ///<param name="relType">Relationship type for the new part.
    ///</param>
    private void addPartFromTemplate(RelatedData data, String partNameTemplate, String contentType, String relType)
    {
        PartContext oldContext;
        // The template is filled with the next index for relType, so parts of the same
        // relationship type get distinct names.
        String partName = StringUtil.format(partNameTemplate, output.nextIndex(relType));
        // Diagram drawing parts first commit and end the current writer's context and use its part
        // as the parent. All other content types attach directly to the current writer's part.
        if ("application/vnd.ms-office.drawingml.diagramDrawing+xml".equals(contentType))
        {
            oldContext = output.getCurrentWriter();
            output.commit();
            PackagePart parentPart = output.getCurrentWriter().getPart();
            output.endPart(oldContext);
            addRelatedPart(data, parentPart, partName, contentType, relType);
        }
        else
        {
            PackagePart parentPart = output.getCurrentWriter().getPart();
            addRelatedPart(data, parentPart, partName, contentType, relType);
        }
    }
    ///<summary>
    ///Writes wrapping type as attribute.
    ///</summary>
    private void writeWrapText()
    {
        // wrapType must be a non-null ValueHolder, or the cast and getValue fail. This runs only
        // in the Tight, Through and Square branches, right after their start element, so the value
        // lands as an attribute.
        output.getCurrentWriter().writeAttributeValue("wrapText", AttributeConverter.formatWrapText(TextWrappingType.toCode(((ValueHolder)shapeProperties.wrapType).getValue())));
    }

    private void writeWrapDistance()
    {
        XmlWriter writer;
        writer = output.getCurrentWriter();
        writer.writeStartElement(StringPoolB.lookup(""));
        // As in writeOpacity, relative shapes cast the distance to Integer and other shapes pass
        // it as it is.
        if (shape.isRelative())
            writer.writeAttributeValue(StringPoolA.lookup(""), AttributeConverter.formatWrapDistance((Integer) shapeProperties.wrapDistance));
        else
            writer.writeAttributeValue(StringPoolB.lookup(""), AttributeConverter.formatWrapDistance(shapeProperties.wrapDistance));

        if (shapeProperties.wrapDistanceRatio != null)
        {
            // The ratio is scaled to a whole percentage: 0.125f becomes 12.5, which rounds to 13.
            int ratio = Math.round(((Float) shapeProperties.wrapDistanceRatio) * 100);
            String text = ratio + "";
            writer.writeElementValue(StringPoolA.lookup(""), text);
        }
        writer.writeEndElement();
    }
    ///<summary>
    ///Writes vertex of the wrapping polygon.
    ///</summary>
    ///<param name="pt">Vertex of the polygon.
    ///</param>
    private void writeWrapPolygonPoint(PathPoint2 pt)
    {
        XmlWriter writer;
        writer = output.getCurrentWriter();
        // Writes a following vertex like writeWrapPolygonStart, but under a different element
        // name.
        GeometryWriter.writePoint(StringPoolB.lookup(""), pt.getX().getValue(), pt.getY().getValue(), writer);
    }
    ///<summary>
    ///Writes horizontal position attributes and elements.
    ///</summary>
    private void writePosition()
    {
        XmlWriter writer;
        writer = output.getCurrentWriter();
        writer.writeStartElement(StringPoolB.lookup(""));
        // The relative height attribute is written before either child element.
        writer.writeAttributeValue(StringPoolA.lookup(""), AttributeConverter.formatRelativeHeight(shapeProperties.relativeHeight));
        // An alignment that is set and not None takes priority. Otherwise the offset is converted
        // to EMU through Units.toEmu, and a null offset writes 0.
        if (shapeProperties.horizontalPosition != null && HorizontalPosition.fromCode(shapeProperties.horizontalPosition) != HorizontalPosition.None)
            writer.writeElementValue(StringPoolB.lookup(""), AttributeConverter.formatHorizontal(HorizontalPosition.fromCode(shapeProperties.horizontalPosition)));
        else
        {
            int offset = 0;

            if (shapeProperties.horizontalOffset != null)
                offset = Units.toEmu(((Double) shapeProperties.horizontalOffset));

            writer.writeElementValue(StringPoolA.lookup(""), NumberParser.toText(offset));
        }
        
        writer.writeEndElement();
    }
    ///<summary>
    ///Writes the shape identity, name and description.
    ///</summary>
    private void writeShapeId()
    {
        XmlWriter writer;
        writer = output.getCurrentWriter();
        writer.writeStartElement(StringPoolB.lookup(""));
        // IdGenerator.next() is called once per written shape, so every shape consumes a new id.
        writer.writeAttributeWithDefault("", IdGenerator.next(), 0);
        // The name attribute is always present and falls back to an empty string when no name is
        // set.
        writer.writeAttribute("name", (shapeProperties.name != null) ? (String) shapeProperties.name : "");
        writer.writeOptionalAttribute("descr", shapeProperties.descr);
        writer.writeOptionalAttribute("title", shapeProperties.title);
        writer.writeOptionalAttribute("hidden", shapeProperties.hidden);
        // The hyperlink child follows the attributes, since attributes cannot be added after a
        // child starts.
        writeHyperlinkClick();
        writer.writeEndElement();
    }
    ///<summary>
    ///Writes DrawingML type of Wrapping polygon property.
    ///</summary>
    private void writeWrapPolygon()
    {
        XmlWriter writer;
        writer = output.getCurrentWriter();
        writer.writeStartElement(StringPoolA.lookup(""));
        writer.writeOptionalAttribute(StringPoolB.lookup(""), shapeProperties.editPoints);
        if (shapeProperties.polygon != null)
        {
            // The polygon is closed by repeating its first point: for points A, B and C the output
            // is start A, then B, C and A again. k advances together with i, and an empty array
            // fails at points[0].
            PathPoint2[] points = (PathPoint2[]) shapeProperties.polygon;
            int k = 1;
            writeWrapPolygonStart(points[0]);
            for (int i = 1; i < points.length; i++, k++)
                writeWrapPolygonPoint(points[k]);
            writeWrapPolygonPoint(points[0]);
        }
        else
        {
            // With no polygon, a fixed outline of five vertices is written, and its last vertex
            // repeats the first to close it.
            GeometryWriter.writePoint(StringPoolA.lookup(""), -389, 0, writer);
            GeometryWriter.writePoint(StringPoolB.lookup(""), -389, 21340, writer);
            GeometryWriter.writePoint(StringPoolA.lookup(""), 21795, 21340, writer);
            GeometryWriter.writePoint(StringPoolB.lookup(""), 21795, 0, writer);
            GeometryWriter.writePoint(StringPoolA.lookup(""), -389, 0, writer);
        }
        writer.writeEndElement();
    }
    ///<summary>
    ///Writes vertical position attributes and elements.
    ///</summary>
    private void writeVerticalPosition()
    {
        XmlWriter writer;
        writer = output.getCurrentWriter();
        writer.writeStartElement(StringPoolB.lookup(""));
        // The behind-document attribute is written before the position child.
        writer.writeAttributeValue(StringPoolA.lookup(""), AttributeConverter.formatBehindDoc(shapeProperties.behindDoc));
        if (shapeProperties.verticalPosition != null && shapeProperties.verticalPosition != VerticalPosition.None)
        {
            // A ShapeVerticalAlignment is converted to a VerticalPosition through its code before
            // formatting; any other non-None value is formatted directly.
            if (shapeProperties.verticalPosition instanceof ShapeVerticalAlignment)
                writer.writeElementValue(StringPoolB.lookup(""), AttributeConverter.formatVertical(VerticalPosition.fromCode(((ShapeVerticalAlignment) shapeProperties.verticalPosition).getValue())));
            else
                writer.writeElementValue(StringPoolA.lookup(""), AttributeConverter.formatVertical(shapeProperties.verticalPosition));
        }
        else
        {
            // Without an alignment, the vertical offset is written in EMU, with 0 when the offset
            // is null.
            int offset = 0;
            if (shapeProperties.verticalOffset != null)
                offset = Units.toEmu(((Double) shapeProperties.verticalOffset));
            writer.writeElementValue(StringPoolB.lookup(""), NumberParser.toText(offset));
        }
        writer.writeEndElement();
    }
    ///<summary>
    ///Writes start vertex of the wrapping polygon.
    ///</summary>
    ///<param name="pt">Vertex of the polygon.
    ///</param>
    private void writeWrapPolygonStart(PathPoint2 pt)
    {
        XmlWriter writer;
        writer = output.getCurrentWriter();
        // Writes the first vertex under its own element name, separate from the following
        // vertices.
        GeometryWriter.writePoint(StringPoolA.lookup(""), pt.getX().getValue(), pt.getY().getValue(), writer);
    }
    ///<summary>
    ///Writes drawing extents properties.
    ///</summary>
    private void writeExtent()
    {
        XmlWriter writer;
        writer = output.getCurrentWriter();
        // The extent is written only when both width and height are known, and both are converted
        // to EMU.
        if (shapeProperties.width == null || shapeProperties.height == null)
            return;
        GeometryWriter.writePair(StringPoolB.lookup(""), Units.toEmu((Double) shapeProperties.width), Units.toEmu((Double) shapeProperties.height), writer);
    }
    ///<summary>
    ///Writes non-visual properties.
    ///</summary>
    private void writeShapeLocks()
    {
        // The locks element is skipped only when all six flags are null; otherwise every flag goes
        // through writeOptionalAttribute.
        if (shapeProperties.noChangeAspect == null
           && shapeProperties.noEdit == null
           && shapeProperties.noMove == null
           && shapeProperties.noSelect == null
           && shapeProperties.noDrilldown == null
           && shapeProperties.noResize == null)

            return;

        XmlWriter writer = output.getCurrentWriter();

        writer.writeStartElement(StringPoolA.lookup(""));
        writer.writeAttributeValue(StringPoolB.lookup(""), (String) writer.getContext().getNamespaces().get_Item(""));
        writer.writeOptionalAttribute("noChangeAspect", shapeProperties.noChangeAspect);
        writer.writeOptionalAttribute("", shapeProperties.noEdit);
        writer.writeOptionalAttribute("noMove", shapeProperties.noMove);
        writer.writeOptionalAttribute("noSelect", shapeProperties.noSelect);
        writer.writeOptionalAttribute("noDrilldown", shapeProperties.noDrilldown);
        writer.writeOptionalAttribute("noResize", shapeProperties.noResize);
        writer.writeEndElement();
    }
    ///<summary>
    ///Writes text wrapping properties.
    ///</summary>
    private void writeTextWrapping()
    {
        XmlWriter writer = output.getCurrentWriter();
        // A missing wrapStyle falls back to ShapeProperties.DEFAULT_WRAP, and the code is then
        // mapped to a TextWrappingStyle.
        TextWrappingStyle style = TextWrappingStyle.fromCode((shapeProperties.wrapStyle != null ? (long) ((ValueHolder)shapeProperties.wrapStyle).getValue() : ShapeProperties.DEFAULT_WRAP.getValue()));
        switch (style)
        {
            // Inline shapes get no wrapping element at all.
            case Inline:
                return;
            // Tight and Through write the wrap-text attribute and then the polygon, under
            // different element names.
            case Tight:
                writer.writeStartElement(StringPoolA.lookup(""));
                writeWrapText();
                writeWrapPolygon();
                writer.writeEndElement();
                break;
            case Through:
                writer.writeStartElement(StringPoolB.lookup(""));
                writeWrapText();
                writeWrapPolygon();
                writer.writeEndElement();
                break;
            // Top and bottom wrapping needs no attributes or children, so its element stays empty.
            case Top_And_Bottom:
                writer.writeStartElement(StringPoolB.lookup(""));
                writer.writeEndElement();
                break;
            case Square:
                writer.writeStartElement(StringPoolA.lookup(""));
                writeWrapText();
                writer.writeEndElement();
                break;
            // Any other style is written as an empty element.
            default:
                writer.writeEmptyElement(StringPoolA.lookup(""));
                break;
        }
    }
    ///<summary>
    ///Writes related part with chart style.
    ///</summary>
    ///<param name="data">The data to write.
    ///</param>
    private void writeChartStylePart(RelatedData data)
    {
        // Called from addRelatedPart under the same condition as the color style part, and only
        // when styleData is non-null.
        byte[] bytes;
        bytes = (byte[]) data.styleData;
        String contentType = "application/vnd.ms-office.chartstyle+xml";
        String relType = "http://schemas.microsoft.com/office/2011/relationships/chartStyle";
        String partName = StringUtil.format(StringPoolB.lookup(""), output.nextIndex(relType));
        String target = null;
        String[] tempVar = new String[1];
        tempVar[0] = target;
        PackagePart part = output.getPackage().createPart(output.getCurrentWriter().getPart(), partName, contentType, relType, tempVar);
        target = tempVar[0];
        part.getStream().write(bytes,0,bytes.length);
    }
    ///<summary>
    ///Writes parts related to the shape.
    ///</summary>
    ///<param name="relatedDatas">Description of the related parts.
    ///</param>
    private void writeRelatedParts(RelatedDataList relatedDatas)
    {
        // A null list means the shape has no related data, so nothing is written.
        if (relatedDatas == null)
            return;

        Iterator iterator = relatedDatas.iterator();
        while (iterator.hasNext())
        {
            RelatedData item = (RelatedData) iterator.next();
            // Items are dispatched on the position of their target node's local name in
            // relationshipElements. Names outside the handled positions throw
            // IllegalStateException.
            switch (relationshipElements.indexOf(item.target.getLocalName()))
            {
                // Positions 0 ("embed") and 1 ("blip") store the byte content encoded by
                // output.encodeBytes.
                case 0:
                case 1:
                    item.target.setValue(output.encodeBytes((byte[]) item.content));
                    break;
                // Position 2 ("link") stores the string content encoded by output.encodeText.
                case 2:
                    item.target.setValue(output.encodeText((String) item.content));
                    break;
                case 3:
                    // For this position the parent element's local name chooses the handling.
                    // Positions 9, 10, 12 and 17 map the content to a part name, 14 writes an
                    // embedded package, and 19 and 20 encode bytes.
                    switch (relationshipElements.indexOf(item.target.getParentElement().getLocalName()))
                    {
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                            item.target.setValue(output.toPartName((String) item.content));
                            break;
                        case 14:
                            writeEmbeddedPackage(item);
                            break;
                        case 17:
                            item.target.setValue(output.toPartName((String) item.content));
                            break;
                        // Chart data becomes a chartEx part for floating shapes and a standard
                        // chart part otherwise.
                        case 13:
                        	if(shape.isFloating())
                            addPartFromTemplate(item, StringPoolA.lookup(""), "application/vnd.ms-office.chartex+xml", "http://schemas.microsoft.com/office/2014/relationships/chartEx");
                        	else
                        		addPartFromTemplate(item, StringPoolB.lookup(""), "application/vnd.openxmlformats-officedocument.drawingml.chart+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/chart");
                            break;
                        case 15:
                            addPartFromTemplate(item, StringPoolA.lookup(""), "application/vnd.openxmlformats-officedocument.drawingml.chartshapes+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/chartUserShapes");
                            break;
                        case 16:
                        	// The custom XML part name is built from the root element's local
                        	// name, which fills both format slots, and the root name also decides
                        	// between the InkML and generic XML content types.
                        	String rootName = ((XmlDocument)item.content).getDocumentElement().getLocalName();
                        	String partName = String.format(StringPoolB.lookup(""), rootName, rootName);
                        	addPartFromTemplate(item, partName + StringPoolA.lookup(""), "".equals(rootName) ? "application/inkml+xml" : "application/xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXml");
                            break;
                        case 19:
                        case 20:
                            item.target.setValue(output.encodeBytes((byte[]) item.content));
                            break;
                        default:
                            throw new IllegalStateException(StringPoolB.lookup(""));
                    }
                    break;
                // Positions 4 through 8 each create a diagram part: data, layout, quick style,
                // colors and drawing.
                case 4:
                    addPartFromTemplate(item, StringPoolA.lookup(""), "application/vnd.openxmlformats-officedocument.drawingml.diagramData+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramData");
                    break;
                case 5:
                    addPartFromTemplate(item, StringPoolB.lookup(""), "application/vnd.openxmlformats-officedocument.drawingml.diagramLayout+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramLayout");
                    break;
                case 6:
                    addPartFromTemplate(item, StringPoolA.lookup(""), "application/vnd.openxmlformats-officedocument.drawingml.diagramStyle+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramQuickStyle");
                    break;
                case 7:
                    addPartFromTemplate(item, StringPoolB.lookup(""), "application/vnd.openxmlformats-officedocument.drawingml.diagramColors+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramColors");
                    break;
                case 8:
                    addPartFromTemplate(item, StringPoolA.lookup(""), "application/vnd.ms-office.drawingml.diagramDrawing+xml", "http://schemas.microsoft.com/office/2007/relationships/diagramDrawing");
                    break;
                // Position 18 is accepted and left untouched.
                case 18:
                    break;
                default:
                    throw new IllegalStateException(StringPoolB.lookup(""));

            }
        }
    }
}
