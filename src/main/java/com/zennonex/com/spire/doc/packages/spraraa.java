/*
 * Reads a drawing element from a document's DrawingML markup into a ShapeObject, TextBox or
 * DocPicture. spr_____4919 walks the anchor or inline child, and its attribute and child readers
 * put each position, extent, wrapping, distance, lock and hyperlink setting into one sprrjy
 * property set under numeric keys. When the graphic child is reached, readShapeElement parses it
 * as its own XmlDocument and, unless spr__4 is set, gathers the parts it links to through the
 * collect methods and createRelatedData, which recurses into XML parts. Afterwards spr_____4919
 * adjusts extents, hands the property set to the shape and picks the returned type. The reader,
 * context, property set and namespace tables are instance fields shared by every method, so calls
 * on one instance must not overlap.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.HorizontalPosition;
import com.zennonex.com.spire.doc.RelativeHorizontalPosition;
import com.zennonex.com.spire.doc.RelativeVerticalPosition;
import com.zennonex.com.spire.doc.VerticalPosition;
import com.zennonex.com.spire.doc.documents.ShapeType;
import com.zennonex.com.spire.doc.documents.TextWrappingStyle;
import com.zennonex.com.spire.doc.fields.DocPicture;
import com.zennonex.com.spire.doc.fields.ShapeObject;
import com.zennonex.com.spire.doc.fields.TextBox;
import com.zennonex.com.spire.ms.System.Collections.ArrayList;
import com.zennonex.com.spire.ms.System.Collections.Hashtable;
import com.zennonex.com.spire.ms.System.Collections.IList;
import com.zennonex.com.spire.ms.System.Collections.msArrayList;
import com.zennonex.com.spire.ms.System.Xml.XmlDocument;
import com.zennonex.com.spire.ms.System.Xml.XmlElement;

import java.util.Iterator;

public class spraraa
{
    /**
     * Public flag passed to the first ShapeObject in readShapeElement through spr_____2669; the
     * shape produced by sprhyaa always has it set back to false.
     */
    public boolean spr__14 = false;
    
    /**
     * Prefix-to-URI table used by every collect method's XPath query; initNamespaces replaces it
     * for each document loaded, so a nested load from createRelatedData leaves the nested
     * document's prefixes in place.
     */
    private Hashtable relationshipNamespaces; 
    /**
     * Prefix-to-URI table for the query in spr_____4927; built alongside relationshipNamespaces
     * and updated only for keys seeded by initNamespaces.
     */
    private Hashtable drawingNamespaces;
    /**
     * Context given to spr_____4919; it resolves relationship targets and parts and supplies the
     * document passed to each ShapeObject.
     */
    private sprkmaa docContext;
    /**
     * Taken from docContext.spr___674(); every read method moves it forward, so their call order
     * follows the element nesting.
     */
    private sprkaaa reader;
    /**
     * Created fresh on each spr_____4919 call; every value read goes here under a numeric key
     * until it is handed to the shape at the end.
     */
    private sprrjy properties;
    /**
     * Set by readShapeElement; stays null when no graphic child is read, in which case
     * spr_____4919 returns null.
     */
    private ShapeObject shape;

    // Content types of parts that are linked directly as images
    private String[] imageContentTypes = {"image/gif", "image/jpeg", "", "image/png"};

    // Element and attribute names; the readers switch on the index of a name in this table
    private static final sprbgp DRAWING_TAGS = new sprbgp(
        // 0
        "anchor", "inline", sproqaa.spr___8949(""), sprtfca.spr___8949(""), sproqaa.spr___8949(""), 
        sprtfca.spr___8949(""), sproqaa.spr___8949(""), sprtfca.spr___8949(""), "hidden", 
        // 9
        sproqaa.spr___8949(""), "locked", sprtfca.spr___8949(""), sproqaa.spr___8949(""), sprtfca.spr___8949(""), 
        sproqaa.spr___8949(""), "cNvGraphicFramePr", sprtfca.spr___8949(""), sproqaa.spr___8949(""), 
        sprtfca.spr___8949(""), "graphic", 
        // 20
        sproqaa.spr___8949(""), sprtfca.spr___8949(""), sproqaa.spr___8949(""), sprtfca.spr___8949(""), 
        sproqaa.spr___8949(""), sprtfca.spr___8949(""), sproqaa.spr___8949(""), sprtfca.spr___8949(""), 
        sproqaa.spr___8949(""), "AlternateContent", 
        // 30
        "", "", "", "", "start", sprtfca.spr___8949(""), "graphicFrameLocks", "", "descr", "", "name", "title",
        // 42
        "hlinkClick", "hlinkHover", "tgtFrame", "tooltip", "action", "",
        "highlightClick", "history", "invalidUrl", "",
        // 52
        sproqaa.spr___8949(""), sprtfca.spr___8949(""), sproqaa.spr___8949(""), sprtfca.spr___8949(""), 
        sproqaa.spr___8949(""), "wrapText", sprtfca.spr___8949(""), sproqaa.spr___8949(""), "hyperlink", 
        sprtfca.spr___8949(""), 
        // 62
        "chart", "userShapes", "imagedata", sproqaa.spr___8949(""), 
        "externalData", sprtfca.spr___8949(""), sproqaa.spr___8949(""));

    /**
     * When true, readShapeElement skips loading linked parts and gives the shape an sprayaa built
     * from null; like spr__14 it is passed to the first shape and cleared on the one kept.
     */
    public boolean spr__4 = false;

    // Returns true once the graphic element has been read into a shape
    private boolean readDrawingElement(boolean isSimplePos)
    {
        boolean hasShape = false;
        // Dispatches on the current child element's index in DRAWING_TAGS; each case consumes the
        // whole element so the caller's loop can move on.
        switch (DRAWING_TAGS.spr___11988(reader.spr___4676()))
        {
            case 12: //SIMPLE POSITION
                // The anchor's simple-position attribute, remembered by readWrappedShape, decides
                // whether this element's offset replaces the positioning; when it is off, the
                // element goes to reader.spr_____13277 instead.
                if (isSimplePos)
                {
                    setSimplePosition();
                }
                else
                {
                    reader.spr_____13277();
                }
                break;
            case 15: //cNvGraphicFramePr
                readGraphicFrameProperties();
                break;
            case 16:
                readPictureProperties();
                break;
            case 17:
                readDistances();
                break;
            case 18: //EXTENT
                // Keys 4131 and 4132 get the extent values converted by sprxcca.spr___20676, while
                // 4127 and 4128 keep the raw ones; spr_____4919 later divides by the converted
                // pair and drops the raw pair unless the shape is a group.
                sprunv extent = sprmvaa.spr_____16081(reader);
                properties.spr_____100(4131, sprxcca.spr___20676(extent.spr_____5()));
                properties.spr_____100(4132, sprxcca.spr___20676(extent.spr___555()));
                properties.spr_____100(4127, extent.spr_____5());
                properties.spr_____100(4128, extent.spr___555());
                break;
            case 19: //GRAPHIC
                readShapeElement();
                // Tells readWrappedShape the graphic was read, which switches its loop condition
                // for the next pass.
                hasShape = true;
                break;
            case 20: //HORIZONTAL POSITION
                readHorizontalPosition();
                break;
            case 21: //VERTICAL POSITION
                readVerticalPosition();
                break;
            case 22:
                // Entry 22 is applied only when properties.spr_____2735() is false;
                // spr_____11486() then chooses between placing the shape behind or in front of
                // text.
                if (!properties.spr_____2735())
                {
                    if (properties.spr_____11486())
                    {
                        readWrapping(TextWrappingStyle.Behind);
                    }
                    else
                    {
                        readWrapping(TextWrappingStyle.In_Front_Of_Text); 
                    }
                }
                break;
            case 23: //WRAP_SQUARE                
                readWrapping(TextWrappingStyle.Square);
                break;
            case 24: //WRAP_THROUGH
                readWrapping(TextWrappingStyle.Through);   
                break;
            case 25: //WRAP_TIGHT
                readWrapping(TextWrappingStyle.Tight); 
                break;
            case 26: //WRAP_TOP
                readWrapping(TextWrappingStyle.Top_And_Bottom);
                break;
            case 27: //IMAGE SCALE
                // Masking with 0xff keeps only the low byte, so 0x10E gives 14 and the element is
                // read, while 0x10D gives 13 and nothing is read here.
                if ((docContext.spr___2124().spr___9149().spr_____710() & 0xff) >= 14)
                {
                    readImageScale();
                }
                break;
            case 28:
                if ((docContext.spr___2124().spr___9149().spr_____710() & 0xff) >= 14)
                {
                    readTextFormat();
                }
                break;
            case 29: //ALTERNATE CONTENT
                // Alternate content is skipped whole, the same way as an unknown element.
                reader.spr___11086();
                break;
            default: 
                // Skip unknown element
                reader.spr___11086();
                break;
        }
        
        return hasShape;
    }
    
    private void readHyperlinks()
    {
        // Reads the attributes of a hyperlink element; entry 39 is resolved through
        // docContext.spr___1753 only when the reader, cast to sprucaa, returns a non-null
        // spr_____20687, and the cast requires the reader to be an sprucaa.
        while (reader.spr___11085()) 
        {
            switch (DRAWING_TAGS.spr___11988(reader.spr___4676()))
            {
                case 39:
                    if (((sprucaa)reader).spr_____20687() != null)
                        properties.spr_____100(898, docContext.spr___1753(reader.spr____116()));
                    break;
                case 44:
                    // The tgtFrame and tooltip attributes are stored as read, under keys 4120 and
                    // 909.
                    properties.spr_____100(4120, reader.spr____116());
                    break;
                case 45:
                    properties.spr_____100(909, reader.spr____116());
                    break;
            }
        }
        
        // Child elements of the hyperlink are not interpreted; each one is skipped.
        while (reader.spr___11071("hlinkClick")) 
        {
            switch (DRAWING_TAGS.spr___11988(reader.spr___4676()))    
            {
                default:
                    // Skip unknown element
                    reader.spr___11086();
                    break;
            }
        }
    }
    
    private void readPictureProperties()
    {
        // Attributes of the properties element: hidden, descr, name and title go to keys 958, 897,
        // 896 and 4103, and entry 39 is read through spr_____11631(true) into 4124.
        while (reader.spr___11085()) 
        {
            switch (DRAWING_TAGS.spr___11988(reader.spr___4676()))
            {
                case 8: //HIDDEN
                    properties.spr_____100(958, reader.spr___11075());
                    break;
                case 38: //DESCRIPTION
                    properties.spr_____100(897, reader.spr____116());
                    break;
                case 39:
                    properties.spr_____100(4124, reader.spr_____11631(true));
                    break;
                case 40: //SHAPE NAME
                    properties.spr_____100(896, reader.spr____116());
                    break;
                case 41: //TITLE
                    properties.spr_____100(4103, reader.spr____116());
                    break;
            }
        }       
        
        // Only an hlinkClick child is read, through readHyperlinks; hlinkHover and any other child
        // fall to the default case and are skipped.
        while (reader.spr___11071(sprtfca.spr___8949(""))) 
        {
            switch (DRAWING_TAGS.spr___11988(reader.spr___4676()))
            {
                case 42: //HYPERLINK
                    readHyperlinks(); 
                    break;
                default:
                    // Skip unknown element 
                    reader.spr___11086();
                    break;
            }
        }    
    }
    
    private void collectPictureRelations(XmlDocument xmlDoc, sprayaa relatedDatas, String xPath)
    {        
        // Selects the attribute nodes matching xPath, resolving prefixes through
        // relationshipNamespaces, and adds one RelatedData per value accepted by
        // sprapba.spr___10555, with the value resolved by docContext.spr___1753.
        IList nodes = sprpeba.spr___10728(xmlDoc.getDocumentElement(), xPath, relationshipNamespaces);
                
        for (Iterator iterator = nodes.iterator(); iterator.hasNext();)
        {
            XmlAttributeNode attr = (XmlAttributeNode)iterator.next();
            
            if (sprapba.spr___10555(attr.getValue()))
                msArrayList.add(relatedDatas, new RelatedData(attr, docContext.spr___1753(attr.getValue())));
        }
    }

    /**
     * Entry point: reads one drawing from the reader held by input and returns null when no
     * graphic was found, otherwise a TextBox, a DocPicture copy or the shape itself.
     */
    public ShapeObject spr_____4919(sprkmaa input)
    {
        docContext = input;        
        reader = input.spr___674();
        
        // A new property set per call keeps values from an earlier drawing out of this one.
        properties = new sprrjy();

        shape = null;
        
        // Only anchor and inline children are read; an anchored shape starts as in front of text,
        // and a wrap child read later may replace that style.
        while (reader.spr___11071("drawing")) 
        {
            switch (DRAWING_TAGS.spr___11988(reader.spr___4676()))
            {
                case 0: //ANCHOR
                    readWrappedShape(TextWrappingStyle.In_Front_Of_Text);
                    break;
                case 1: //INLINE
                    readWrappedShape(TextWrappingStyle.Inline);
                    break;
                default:
                    // Skip unknown element
                    reader.spr___11086();
                    break;
            }
        } 
       
        // Without a graphic child there is nothing to return, even if positions and wrapping were
        // read.
        if (shape == null)
            return null;
        
        // Converting extent and offset...
        if (properties.hasKey(4130))
            shape.spr_____67().spr___2733(4130);
        // The offsets 4129 and 4130 taken from the markup live in properties, so the shape's own
        // entries for those keys are passed to spr___2733 on shape.spr_____67() before the
        // hand-over.
        if (properties.hasKey(4129))
            shape.spr_____67().spr___2733(4129);
            
        // The shape's width under 4131 is read before spr___2733 is called for it; 6060 gets the
        // ratio of that width, converted by sprxcca.spr___20687, to the extent width, passed with
        // 2 to sprkvs.spr___24458, so 200 over 100 gives 2.0.
        if (properties.hasKey(4131))
        {
            double initialExtentWidth = (Double)properties.spr_____104(4131);
            double oldWidth = sprxcca.spr___20687((Double)shape.getShapeAttribute(4131));
            shape.setShapeAttr(6060, (float)sprkvs.spr___24458(oldWidth / initialExtentWidth, 2));
            shape.spr_____67().spr___2733(4131);
        }
        
        // Height follows the same steps, with 4132 and key 6061.
        if (properties.hasKey(4132))
        {
            double initialExtentHeight = (Double)properties.spr_____104(4132);
            double oldHeight = sprxcca.spr___20687((Double)shape.getShapeAttribute(4132));
            shape.setShapeAttr(6061, (float)sprkvs.spr___24458(oldHeight / initialExtentHeight, 2));
            shape.spr_____67().spr___2733(4132);
        }
        
        // Raw extent keys 4127 and 4128 are passed on only for groups.
        if (shape.getShapeType() != ShapeType.Group)
        {
            properties.spr___2733(4127);
            properties.spr___2733(4128);
        }
        
        // Runs after the adjustments above, so keys removed from properties are not passed to the
        // shape.
        shape.spr_____67().spr_____914(properties);
        
        // A text box is returned as the TextBox from spr_____2668 only when spr_____2634() is
        // true; otherwise it may still match the image branch or be returned as is.
        if (shape.getShapeType() == ShapeType.Text_Box && shape.spr_____2634())
        {
            TextBox textBox = shape.spr_____2668();
            return textBox;
        }
        else if (shape.getShapeType() == ShapeType.Image || shape.hasImage())
        {
            // Image shapes, or any shape whose hasImage() is true, are returned as the DocPicture
            // from spr___9237 with spr_____2923(true) applied.
            DocPicture copy = shape.spr___9237();
            copy.spr_____2923(true);
            return copy;
        }
        return shape;
    }
    
    /**
     * Walks the node tree depth first and overwrites entries of the two namespace tables with URIs
     * found on the way; keys absent from a table are never added, so only the prefixes seeded by
     * initNamespaces can change.
     */
    private void collectNamespaces(XmlNode xmlNode)
    {
        // Returns at once on a null node, so a missing subtree adds nothing.
        if (xmlNode == null)
            return;

        if (xmlNode.getAttributes() != null)
        {
            Iterator attrIterator = xmlNode.getAttributes().iterator();
            
            while (attrIterator.hasNext())
            {
                XmlAttributeNode current = (XmlAttributeNode)attrIterator.next();

                if (!sprmeu.spr___4306(current.getPrefix())
                   && "".equals(current.getPrefix())
                   && !sprmeu.spr___4306(current.getLocalName())
                   && !sprmeu.spr___4306(current.getValue()))
                {
                    if (relationshipNamespaces.containsKey(current.getLocalName()))
                        relationshipNamespaces.put(current.getLocalName(), current.getValue());
                    if (drawingNamespaces.containsKey(current.getLocalName()))
                        drawingNamespaces.put(current.getLocalName(), current.getValue());
                }
            }
        }

        if (xmlNode.getChildNodes() != null)
        {
            Iterator childIterator = xmlNode.getChildNodes().iterator();
            
            while (childIterator.hasNext())
            {
                XmlNode current = (XmlNode)childIterator.next();

                // An element with both a prefix and a namespace URI updates the entry named by its
                // prefix, so a later element with the same prefix overrides an earlier one.
                if (!sprmeu.spr___4306(current.getPrefix())
                    && !sprmeu.spr___4306(current.getNamespaceURI()))
                {
                    if (relationshipNamespaces.containsKey(current.getPrefix()))
                        relationshipNamespaces.put(current.getPrefix(), current.getNamespaceURI());
                    if (drawingNamespaces.containsKey(current.getPrefix()))
                        drawingNamespaces.put(current.getPrefix(), current.getNamespaceURI());
                }


                // Recurses only into children that have children or attributes; other nodes cannot
                // carry declarations to read.
                if ((current.getChildNodes() != null && current.getChildNodes().getCount() > 0) 
                    || (current.getAttributes() != null && current.getAttributes().size() > 0))
                    collectNamespaces(current);
             }
        }
    }

    private void readDistances()
    {
        // Reads four attributes through spr___11077 into keys 4146, 4143, 4145 and 4144; other
        // attributes are ignored.
        while (reader.spr___11085())
        {
            switch (DRAWING_TAGS.spr___11988(reader.spr___4676()))   
            {
                case 30:
                    properties.spr_____100(4146, reader.spr___11077());
                    break;
                case 31:
                    properties.spr_____100(4143, reader.spr___11077()); 
                    break;
                case 32:
                    properties.spr_____100(4145, reader.spr___11077()); 
                    break;
                case 33:
                    properties.spr_____100(4144, reader.spr___11077()); 
                    break;
            }
        }
    }
    
    private void readGraphicFrameProperties()
    {
        // Only the graphicFrameLocks child is read, with sprmvaa.spr_____16079 writing into the
        // property set; other children are skipped.
        while (reader.spr___11071("cNvGraphicFramePr"))
        {
            switch (DRAWING_TAGS.spr___11988(reader.spr___4676()))   
            {
                case 36: //LOCKS
                    sprmvaa.spr_____16079(reader, properties);
                    break;
                default:
                    // Skip unknown element
                    reader.spr___11086();
                    break;
            }
        }
    }
    
    /**
     * Parses a distance with sprxrba.spr___14764 and keeps it only within 0 to 20116800, so "9525"
     * gives 9525 while "-1" or "20116801" give 0; the range check means the cast to int never
     * loses digits.
     */
    private int parseEmuValue(String value)
    {
        long parsedValue = sprxrba.spr___14764(value);
        
        // Out-of-range values fall back to 0
        if (parsedValue > 20116800 || parsedValue < 0)
        {
            parsedValue = 0;
        }
        
        return (int)parsedValue;
    }
    
    private void setSimplePosition()
    {
        // A simple position is measured from the page with no named alignment, so both axes are
        // set to Page and None before the offset is read.
        properties.spr_____100(912, RelativeHorizontalPosition.Page);
        properties.spr_____100(911, HorizontalPosition.None);
        properties.spr_____100(914, RelativeVerticalPosition.Page);
        properties.spr_____100(913, VerticalPosition.None);    

        // The offset's spr____171 goes to 4129 and spr____32 to 4130, the same keys
        // readHorizontalPosition and readVerticalPosition write, so whichever runs last wins.
        sprbbw offset = sprmvaa.spr_____16077(reader);
        properties.spr_____100(4129, sprxcca.spr___20676(offset.spr____171()));
        properties.spr_____100(4130, sprxcca.spr___20676(offset.spr____32()));
    }
    
    private sprayaa loadRelatedDatas(XmlDocument xmlDoc)
    {
        // Must run first, because spr_____4927 and every collect method below query through the
        // tables it fills.
        initNamespaces(xmlDoc);
        sprayaa relatedDatas = new sprayaa(spr_____4927(xmlDoc));
        
        // Every collect call appends to the same list, so entries come in the order link, picture,
        // shape and then chart.
        collectLinkRelations(xmlDoc, relatedDatas, sproqaa.spr___8949(""));
        collectLinkRelations(xmlDoc, relatedDatas, sprtfca.spr___8949(""));
        
        collectPictureRelations(xmlDoc, relatedDatas, sproqaa.spr___8949(""));
        collectShapeRelations(xmlDoc, relatedDatas, sprtfca.spr___8949(""));
        
        collectChartRelations(xmlDoc, relatedDatas, sproqaa.spr___8949(""));
        collectChartRelations(xmlDoc, relatedDatas, sprtfca.spr___8949(""));
        collectChartRelations(xmlDoc, relatedDatas, sproqaa.spr___8949(""));
        collectChartRelations(xmlDoc, relatedDatas, sprtfca.spr___8949(""));
        collectChartRelations(xmlDoc, relatedDatas, sproqaa.spr___8949(""));
        
        return relatedDatas;
    }
    
    private void readShapeElement()
    {
        // The graphic element is copied out as its own XmlDocument, so its linked parts are
        // searched in that document alone.
        XmlDocument shapeXml = sprpeba.spr___18859(reader.spr___11072(), true);
        sprayaa relatedDatas = spr__4 ? new sprayaa(null) : loadRelatedDatas(shapeXml);
            
        // The flags are set on the first shape before sprhyaa.spr_____12302 produces the shape
        // kept; that one has both cleared.
        shape = new ShapeObject(docContext.spr___2124(), shapeXml, relatedDatas);
        shape.spr_____2669(spr__14);
        shape.spr_____2621(spr__4);
        
        shape = new sprhyaa().spr_____12302(shape, docContext);
        shape.spr_____2669(false);
        shape.spr_____2621(false);
    }
    
    /**
     * Adds a RelatedData per matching attribute, resolving it according to the parent element's
     * name in DRAWING_TAGS; a name outside the handled cases throws IllegalStateException.
     */
    private void collectShapeRelations(XmlDocument xmlDoc, sprayaa relatedDatas, String xPath)
    {
        IList links = sprpeba.spr___10728(xmlDoc.getDocumentElement(), xPath, relationshipNamespaces);
                
        for (Iterator iterator = links.iterator(); iterator.hasNext();)
        {
            XmlAttributeNode attr = (XmlAttributeNode)iterator.next();
            
            if (sprapba.spr___10555(attr.getValue()))
            {
                RelatedData data = null;
                switch (DRAWING_TAGS.spr___11988(attr.getParentElement().getLocalName()))
                {
                    // hlinkClick, hlinkHover, hyperlink and entries 59 and 61 are resolved through
                    // spr___1753, and only when the reader's spr_____20687 is non-null.
                    case 42:
                    case 43:
                    case 59:
                    case 60:
                    case 61:
                        if (((sprucaa)reader).spr_____20687() != null)
                        {
                            data = new RelatedData(attr, docContext.spr___1753(attr.getValue()));
                            msArrayList.add(relatedDatas, data);  
                        }
                        
                        break;
                    // chart, userShapes and entry 67 go through createRelatedData, which loads XML
                    // targets in full together with their own linked parts.
                    case 62:
                    case 63:
                    case 67:
                        data = createRelatedData(attr);
                        msArrayList.add(relatedDatas, data);
                        break;
                    // For imagedata and entries 65 and 66, a value for which docContext.spr___1757
                    // is false is resolved by spr____219, any other by spr___1753 with the extra
                    // true flag.
                    case 64:
                    case 65:
                    case 66:
                        if (!docContext.spr___1757(attr.getValue()))
                        {
                            data = new RelatedData(attr, docContext.spr____219(attr.getValue()));
                        }
                        else 
                        {
                            data = new RelatedData(attr, docContext.spr___1753(attr.getValue()), true);
                        }
                        msArrayList.add(relatedDatas, data);
                        break;
                    // Entry 68 is accepted and adds nothing.
                    case 68:
                        break;
                    default: throw new IllegalStateException(sprtfca.spr___8949(""));
                }
            }
        }
    }

    private boolean isXmlTarget(String target)
    {
        boolean isXml = false;

        int index = target.lastIndexOf("");
        if (index == -1)
        {
            return false;
        }

        // Lower-casing makes the comparison with "xml" ignore case.
        String extension = target.substring(index + 1).toLowerCase();
        if ("xml".equals(extension))
        {
            isXml = true;
        }

        return isXml;
    }
    
    public XmlElement spr_____4927(XmlDocument xmlDoc)
    {
        // Returns the first element matching the query, resolved through drawingNamespaces, or
        // null when nothing matches; loadRelatedDatas passes the result to the sprayaa it builds.
        IList elements = sprpeba.spr___10728(xmlDoc.getDocumentElement(), sproqaa.spr___8949(""), drawingNamespaces);
    
        if (elements.size() == 0)
            return null;
        return (XmlElement)elements.get_Item(0);
    }

    private void readHorizontalPosition()
    {
        // Attribute entry 52 is converted by spruoaa.spr_____21469 into key 912; child entry 53
        // sets 911 from reader.spr___3073() and entry 54 sets 4129 from the converted number.
        while (reader.spr___11085())
        {
            switch (DRAWING_TAGS.spr___11988(reader.spr___4676()))
            {
                case 52:
                    properties.spr_____100(912, spruoaa.spr_____21469(reader.spr____116()));
                    break;
            }
        }

        while (reader.spr___11071(sprtfca.spr___8949("")))
        {
            switch (DRAWING_TAGS.spr___11988(reader.spr___4676()))
            {
                case 53:
                    properties.spr_____100(911, spruoaa.spr_____21462(reader.spr___3073()));
                    break;
                case 54:
                    properties.spr_____100(4129, sprxcca.spr___20676(reader.spr___11068()));
                    break;
                default:
                    // Skip unknown element
                    reader.spr___11086();
                    break;
            }
        }
    }

    private void readVerticalPosition()
    {
        // Mirrors readHorizontalPosition, with keys 914, 913 and 4130 and the vertical converters
        // from spruoaa.
        while (reader.spr___11085())
        {
            switch (DRAWING_TAGS.spr___11988(reader.spr___4676()))
            {
                case 52:
                    properties.spr_____100(914, spruoaa.spr_____21494(reader.spr____116()));
                    break;
            }
        }

        while (reader.spr___11071(sproqaa.spr___8949("")))
        {
            switch (DRAWING_TAGS.spr___11988(reader.spr___4676()))
            {
                case 53:
                    properties.spr_____100(913, spruoaa.spr___11703(reader.spr___3073()));
                    break;
                case 54:
                    properties.spr_____100(4130, sprxcca.spr___20676(reader.spr___11068()));
                    break;
                default:
                    // Skip unknown element
                    reader.spr___11086();
                    break;
            }
        }
    }

    /**
     * Unlike collectShapeRelations, a null result from createRelatedData is dropped, so targets
     * that were not loaded leave no entry.
     */
    private void collectChartRelations(XmlDocument xmlDoc, sprayaa relatedDatas, String xPath)
    {
        IList links = sprpeba.spr___10728(xmlDoc.getDocumentElement(), xPath, relationshipNamespaces);

        for (Iterator iterator = links.iterator(); iterator.hasNext();)
        {
            XmlAttributeNode attr = (XmlAttributeNode)iterator.next();

            if (sprapba.spr___10555(attr.getValue()))
            {
                RelatedData data = createRelatedData(attr);
                if (data != null)
                {
                    msArrayList.add(relatedDatas, data);
                }
            }
        }
    }

    private void readWrapping(TextWrappingStyle wrapType)
    {
        // Key 954 was set earlier from the anchor attributes; when it is true, 4154 becomes the
        // negated gap between 0xFFFFFFFF and properties.spr___18696(), so 0xFFFFFFF0 gives -15.
        if ((Boolean)properties.spr_____104(954))
        {
            properties.spr_____100(4154, -(0xFFFFFFFFL - properties.spr___18696()));
        }
        
        // Overrides the style set by readWrappedShape with the one chosen by this wrap element.
        properties.spr_____100(4097, wrapType); //WRAP STYLE
        
        // Wrap distances here are read through spr___11077, without the range check parseEmuValue
        // applies to the anchor's own distances.
        while (reader.spr___11085()) 
        {
            switch (DRAWING_TAGS.spr___11988(reader.spr___4676()))
            {
                case 4: //DISTANCE_B
                    properties.spr_____100(903, reader.spr___11077());
                    break;
                case 5: //DISTANCE_L
                    properties.spr_____100(900, reader.spr___11077());
                    break;
                case 6: //DISTANCE_R
                    properties.spr_____100(902, reader.spr___11077());
                    break;
                case 7: //DISTANCE_T
                    properties.spr_____100(901, reader.spr___11077());
                    break;
                case 57: //WRAP_TEXT
                    properties.spr_____100(4098, spruoaa.spr_____21512(reader.spr____116())); 
                    break;
            }
        }

        // Returns to the element so its name can end the child loop below.
        reader.spr___11091();
        String tagName = reader.spr___4676();
        while (reader.spr___11071(tagName))
        {
            switch (DRAWING_TAGS.spr___11988(reader.spr___4676()))   
            {
                case 17:
                    readDistances();
                    break;
                case 58: //POLYGON
                    readPolygonPoints();
                    break;
                default:
                    // Skip unknown element
                    reader.spr___11086();
                    break;
            }
        } 
    }
    
    /**
     * Loads a linked part: image content types give a plain RelatedData, other parts are parsed as
     * XML with their own linked parts, theme override and, for chartex parts, color and style
     * bytes; null means the target was not loaded.
     */
    private RelatedData createRelatedData(XmlAttributeNode attr)
    {
        boolean isEmbedded = sproqaa.spr___8949("").equals(attr.getName());

        sprucaa reader = null;
        // For the embedded case the context's current reader is saved here and passed back through
        // spr_____10275 before each return; this local shadows the reader field.
        if (isEmbedded)
        {
            reader = docContext.spr_____9282();
        }

        String target = docContext.spr___1753(attr.getValue());
        if (sprapba.spr___10555(target) && isXmlTarget(target))
        {            
            sprngaa targetPart = docContext.spr___12074(target);

            // Image parts are linked directly
            if (sprjzs.spr___20597(imageContentTypes, targetPart.spr__233(), 0, imageContentTypes.length) > -1)
            {
                RelatedData relatedData = null;
                if (!docContext.spr___1757(attr.getValue()))
                {
                    relatedData = new RelatedData(attr, docContext.spr____219(attr.getValue()));
                }
                else
                {
                    relatedData = new RelatedData(attr, docContext.spr___1753(attr.getValue()), true);
                }
                return relatedData;
            }

            // The part reached through spr_____10281 and spr_____20687 is the one whose relations
            // are scanned and whose stream is parsed below.
            sprngaa part = docContext.spr_____10281(attr.getValue()).spr_____20687();

            String chartPartRelID = "";
            XmlDocument themeOvrDoc = null;
            byte[] chartColorStyle = null;
            byte[] chartStyle = null;
            if (part.spr___12077() != null)
            {
                for (Iterator iterator = part.spr___12077().iterator(); iterator.hasNext();)
                {
                    sprhtz relation = (sprhtz)iterator.next();

                    // A relation whose type contains themeOverride past its first character, with
                    // spr___21096() false, is parsed as the theme override; a failure leaves
                    // themeOvrDoc null and the loop goes on.
                    if (!relation.spr___21096() && relation.spr__2().indexOf("themeOverride") > 0)
                    {
                        try
                        {
                            themeOvrDoc = sprpeba.spr______176(
                                docContext.spr___12074(part.spr_____12845(relation)).spr___3982(), true);
                        }
                        catch (Exception ignored)
                        {
                        }
                    }

                    // Color and style bytes are kept only for the chartex content type; a failed
                    // read leaves that array null.
                    if ("application/vnd.ms-office.chartex+xml".equals(part.spr__233()))
                    {
                        try
                        {
                            if ("http://schemas.microsoft.com/office/2011/relationships/chartColorStyle".equals(relation.spr__2()))
                            {
                                sprngaa chartColorStylePart =
                                    docContext.spr___12074(part.spr_____12845(relation));
                                chartColorStyle = sprapba.spr___10570(chartColorStylePart.spr___3982());
                            }
                            else if ("http://schemas.microsoft.com/office/2011/relationships/chartStyle".equals(relation.spr__2()))
                            {
                                sprngaa chartStylePart =
                                    docContext.spr___12074(part.spr_____12845(relation));
                                chartStyle = sprapba.spr___10570(chartStylePart.spr___3982());
                            }
                        }
                        catch (Exception ignored)
                        {
                        }
                    }
                }
            }

            part.spr___3982().setPosition(0L);   // Make sure read from the begin
            XmlDocument xmlChart = sprpeba.spr______176(part.spr___3982(), true);
            // The recursive call rebuilds the shared namespace tables from this part and collects
            // its own linked parts, so nested targets are loaded before this RelatedData is made.
            sprayaa relatedDatas = loadRelatedDatas(xmlChart);

            docContext.spr_____9282();

            RelatedData relatedData;
            if (isEmbedded)
            {
                docContext.spr_____10275(reader);
            }

            relatedData = new RelatedData(attr, xmlChart, relatedDatas);
            relatedData.themeOverride = themeOvrDoc;
            relatedData.colorData = chartColorStyle;
            relatedData.styleData = chartStyle;

            return relatedData;
        }
        else
        {
            // The saved reader is also handed back before returning null.
            if (isEmbedded)
            {
                docContext.spr_____10275(reader);
            }
            return null;
        }
    }

     
    private void readPolygonPoints()
    {
        ArrayList points = new ArrayList();
        
        while (reader.spr___11071(sprtfca.spr___8949("")))
        {
            switch (DRAWING_TAGS.spr___11988(reader.spr___4676()))
            {
                // Entry 34 (start) and entry 35 are both read as points by sprmvaa.spr_____16077,
                // in document order.
                case 34:
                case 35:
                    msArrayList.add(points, sprmvaa.spr_____16077(reader));
                    break;
                default:
                    // Skip unknown element
                    reader.spr___11086();
                    break;
            }
        }
        
        // At least one point must have been read, since get(0) on an empty list throws.
        sprbbw firstPoint = (sprbbw)points.get(0);
        sprbbw lastPoint = (sprbbw)points.get(points.size() - 1);
        
        // A closing point equal to the first is dropped, so (0,0),(10,0),(10,10),(0,0) becomes
        // three points stored under 899.
        if (firstPoint.equals(lastPoint))
            points.remove(points.size() - 1);
            
        sprrqy[] path = new sprrqy[points.size()];
        
        for (int i = 0; i < points.size(); i++)
        {
            path[i] = new sprrqy((sprbbw)points.get(i));
        }
        
        properties.spr_____100(899, path);
    }
    
    private void readImageScale()
    {
        // Attribute entry 52 is converted by spruoaa.spr_____21489 into key 1988.
        while (reader.spr___11085())
        {
            switch (DRAWING_TAGS.spr___11988(reader.spr___4676()))   
            {
                case 52:
                    properties.spr_____100(1988, spruoaa.spr_____21489(reader.spr____116()));
                    break;
            }
        }
        
        while (reader.spr___11071(sprtfca.spr___8949("")))
        {
            switch (DRAWING_TAGS.spr___11988(reader.spr___4676()))   
            {
                case 55:
                    // The number read from the element is divided by 100, so 150 becomes 1.5 under
                    // key 1984.
                    final float scales = sprxrba.spr___32039(reader.spr___3073()) / 100.0F;
                    properties.spr_____100(1984, scales); //SCALES
                    break;
                default:
                    // Skip unknown element
                    reader.spr___11086();
                    break;
            }
        }
    }
    
    private void readTextFormat()
    {
        // Follows readImageScale, with spruoaa.spr_____21493 into 1989 and child entry 56 divided
        // by 100 into 1985.
        while (reader.spr___11085()) 
        {
            switch (DRAWING_TAGS.spr___11988(reader.spr___4676()))   
            {
                case 52:
                    properties.spr_____100(1989, spruoaa.spr_____21493(reader.spr____116()));
                    break;
            }
        }
        
        while (reader.spr___11071(sprtfca.spr___8949("")))
        {
            switch (DRAWING_TAGS.spr___11988(reader.spr___4676()))   
            {
                case 56:
                    final float scales = sprxrba.spr___32039(reader.spr___3073()) / 100.0F;
                    properties.spr_____100(1985, scales);
                    break;
                default:
                    // Skip unknown element
                    reader.spr___11086();
                    break;
            }
        }
    }
 
    private void collectLinkRelations(XmlDocument xmlDoc, sprayaa relatedDatas, String xPath)
    {
        // Entries are resolved by docContext.spr____219 rather than spr___1753, and nothing is
        // added when the reader's spr_____20687 is null.
        IList links = sprpeba.spr___10728(xmlDoc.getDocumentElement(), xPath, relationshipNamespaces);
                
        for (Iterator iterator = links.iterator(); iterator.hasNext();)
        {
            XmlAttributeNode attr = (XmlAttributeNode)iterator.next();
            
            if (sprapba.spr___10555(attr.getValue()))
            {
                if (((sprucaa)reader).spr_____20687() != null)
                    msArrayList.add(relatedDatas, new RelatedData(attr, docContext.spr____219(attr.getValue())));
            }
        }
    }
    
    private void initNamespaces(XmlDocument xmlDoc)
    {
        // Seeds both tables with the standard relationships and DrawingML URIs, then lets
        // collectNamespaces replace them with what the document declares.
        relationshipNamespaces = new Hashtable();
        relationshipNamespaces.put("", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        
        drawingNamespaces = new Hashtable();
        drawingNamespaces.put("", "http://schemas.openxmlformats.org/drawingml/2006/main");
        drawingNamespaces.put("", "http://schemas.openxmlformats.org/drawingml/2006/picture");
        
        collectNamespaces(xmlDoc);
    }
         
    private void readWrappedShape(TextWrappingStyle wrapType)
    {         
        // The style passed in is only the default; a wrap child read later replaces it.
        properties.spr_____100(4097, wrapType);
        
        boolean isSimplePos = false;
        
        while (reader.spr___11085())
        {
            switch (DRAWING_TAGS.spr___11988(reader.spr___4676()))
            {
                // Entries 2 and 3 are read as booleans into 950 and 954; readWrapping consults 954
                // when a wrap child arrives.
                case 2:
                    properties.spr_____100(950, reader.spr___11075());
                    break;
                case 3:
                    properties.spr_____100(954, reader.spr___11075());
                    break;
                // Distances go through parseEmuValue, so out-of-range values become 0.
                case 4: //DISTANCE_B
                    properties.spr_____100(903, parseEmuValue(reader.spr____116()));
                    break;
                case 5: //DISTANCE_L
                    properties.spr_____100(900, parseEmuValue(reader.spr____116()));
                    break;
                case 6: //DISTANCE_R
                    properties.spr_____100(902, parseEmuValue(reader.spr____116()));
                    break;
                case 7: //DISTANCE_T
                    properties.spr_____100(901, parseEmuValue(reader.spr____116()));
                    break;
                case 8: //HIDDEN
                    properties.spr_____100(958, reader.spr___11075());
                    break;
                case 9:
                    properties.spr_____100(944, reader.spr___11075());
                    break;
                case 10: //LOCKED
                    properties.spr_____100(4099, reader.spr___11075());
                    break;
                case 11:
                    // Parsed by sprxrba.spr___14764 without a range check; readWrapping replaces
                    // it when 954 is true.
                    properties.spr_____100(4154, sprxrba.spr___14764(reader.spr____116()));
                    break;
                case 12: //SIMPLE POSITION
                    // Only remembered here; readDrawingElement passes it on when the
                    // simple-position child arrives.
                    isSimplePos = reader.spr___11075();
                    break;
            }
        }

        reader.spr___11091();
        String tagName = reader.spr___4676();
        boolean deleteTag = false;

        // After the graphic has been read, continue until the end tag is reached
        while (deleteTag ? !reader.spr___11084(tagName) : reader.spr___11071(tagName)) 
        {
            // deleteTag is reassigned each pass, so only the pass right after the graphic tests
            // spr___11084(tagName); any later element returning false switches the test back to
            // spr___11071.
            deleteTag = readDrawingElement(isSimplePos);
        }
    }
}
