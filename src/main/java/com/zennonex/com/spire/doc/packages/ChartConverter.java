/*
 * Converts charts between two package formats by placing input and output streams in the shared
 * path-keyed streams store, then running a chain of ChartPart steps. Each step reads from a fixed
 * source path, targets the previous step's output, and hands its own output on, until the
 * subclass's processChartOutput or processOoxmlChart gets the final result. The class also reads
 * chart XML into series names, category labels and a DataTable, rescales nested group shapes
 * through a stack of transform nodes, attaches listed entries to a node, and runs XSLT over a
 * temporary copy of a part. initLists must run before either conversion, because the part lists
 * start out null. Each conversion also creates the tempDir that buildSuffix reads.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.data.table.DataRow;
import com.zennonex.com.spire.data.table.DataTable;
import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.zennonex.com.spire.ms.System.Collections.Generic.LinkedList;
import com.zennonex.com.spire.ms.System.Collections.Generic.Stack;
import com.zennonex.com.spire.ms.System.Collections.Hashtable;
import com.zennonex.com.spire.ms.System.Xml.XPathDocument;
import com.zennonex.com.spire.ms.System.Xml.XmlDocument;
import com.zennonex.com.spire.ms.System.Xml.XmlElement;
import com.zennonex.com.spire.pdf.grid.PdfGridColumn;

import java.util.Iterator;

public abstract class ChartConverter implements FormatConverter
{
    /**
     * Path-keyed store shared by every Storage call in this class; keys come from buildSuffix,
     * writeTempFile and the package expanded in runUofConversion.
     */
    public Dictionary<String, Stream> streams;

    /**
     * Assigned at the start of each conversion run; buildSuffix calls tempDir.toString(), so path
     * building before a run fails on null.
     */
    public TempDirectory tempDir;

    /**
     * Selects which suffix branch buildSuffix takes; the constructor sets it to RoundingModeCode,
     * which falls into the final else branches.
     */
    public ChartType format;

    /**
     * Steps chained in list order by runUofConversion; null until initLists is called.
     */
    public LinkedList<ChartPart> inputParts;

    /**
     * Steps chained in list order by runOoxConversion; null until initLists is called.
     */
    public LinkedList<ChartPart> outputParts;

    /**
     * Steps run after processOoxmlChart, each reading the last chained output and writing to
     * lastPartName.
     */
    public LinkedList<ChartPart> extraParts;

    /**
     * Target path handed to every extra part in runOoxConversion; no method shown here assigns it.
     */
    public String lastPartName;

    /**
     * The top entry is the transform of the innermost group currently being scaled;
     * scaleGroupNodes pushes one per group and pops it when that group is done.
     */
    public Stack<XmlNode> groupStack;

    /**
     * baseX..sizeY are overwritten together by readScaling from the transform on top of
     * groupStack. They define the mapping x' = baseX + (x - originX) * scaleX / sizeX, with the
     * same form for y.
     */
    public double baseX;

    public double baseY;

    public double scaleX;

    public double scaleY;

    public double originX;

    public double originY;

    /**
     * A zero size makes the scaled doubles Infinity or NaN, and Double.toString writes those words
     * into the XML.
     */
    public double sizeX;

    public double sizeY;

    /**
     * Created on the first lookup that passes the duplicate check, then reused for the life of the
     * converter.
     */
    private ResourceCache chartCache;

    /**
     * Appended to every value found in chartCache.
     */
    private String cachePrefix;

    /**
     * Keys already passed to lookupCachedValue, so each key is resolved at most once per converter
     * instance.
     */
    private Hashtable usedNames = new Hashtable();

    private ChangeListener inputListener;

    private ChangeListener outputListener;

    /**
     * Called by runOoxConversion with the registered source path, the output of the last chained
     * part, the target path and the resource directory.
     */
    public abstract void processOoxmlChart(String sourceofx, String outputUof, String sampleUof, String xsltDir);

    /**
     * Called by runUofConversion with the output of the last input part, the registered target
     * path and the resource directory.
     */
    public abstract void processChartOutput(String sourceUof, String sourceOfx, String xsltDir);

    public boolean isSupportedFile(String fileName)
    {
        return true;
    }

    public boolean isSupportedName(String fileName)
    {
        return true;
    }

    /**
     * Both validity checks return true unconditionally, so the exceptions in the run methods are
     * thrown only when a subclass overrides them.
     */
    public boolean isValidInput(Stream stream)
    {
        return true;
    }

    public boolean isValidOutput(Stream stream)
    {
        return true;
    }

    /**
     * Leaves tempDir, the part lists and lastPartName unset; initLists and a conversion run must
     * fill them before use.
     */
    public ChartConverter()
    {
        streams = new Dictionary<>();
        format = ChartType.RoundingModeCode;
        groupStack = new Stack<>();
        baseX = 0;
        baseY = 0;
        scaleX = 0;
        scaleY = 0;
        originX = 0;
        originY = 0;
        sizeX = 0;
        sizeY = 0;
    }

    /**
     * Builds the path tempDir + separator + side segment + format suffix. The suffix depends on
     * format and on whether the requested side is the source side for the given direction.
     */
    public String buildSuffix(boolean isOoxToUof, boolean isInput)
    {
        String baseName = tempDir.toString();
        String format = StringDecoder.decode("");
        boolean writeSideInput;

        // True when direction and side agree, so (true, true) and (false, false) use the first
        // table and (true, false) and (false, true) use the second.
        if ((isOoxToUof && isInput) || (!isOoxToUof && !isInput))
        {
            if (this.format == ChartType.DecimalScale)
            {
                format = PdfGridColumn.spr___8949("");
                writeSideInput = isInput;
            }
            else if (this.format == ChartType.Zero)
            {
                format = StringDecoder.decode("");
                writeSideInput = isInput;
            }
            else
            {
                format = PdfGridColumn.spr___8949("");
                writeSideInput = isInput;
            }
        }
        else
        {
            if (this.format == ChartType.DecimalScale)
            {
                format = StringDecoder.decode("");
                writeSideInput = isInput;
            }
            else if (this.format == ChartType.Zero)
            {
                format = PdfGridColumn.spr___8949("");
                writeSideInput = isInput;
            }
            else
            {
                format = StringDecoder.decode("");
                writeSideInput = isInput;
            }
        }

        // Input-side paths get no segment here, while output-side paths get an extra segment
        // before the suffix, which keeps the two registered paths apart.
        String baseFormat = writeSideInput ? "" : PdfGridColumn.spr___8949("");
        return baseName + PathUtils.DIRECTORY_SEPARATOR + baseFormat + "" + format;
    }

    /**
     * Registers the caller's streams under the input-side and output-side paths for this
     * direction, so later steps and the subclass hooks can open them by path alone.
     */
    private void writeStreams(Stream inputStream, Stream outputStream, boolean isOoxToUof)
    {
        String pathOnSource = buildSuffix(isOoxToUof, true);
        Storage.putStream(streams, pathOnSource, inputStream);
        String pathOnTarget = buildSuffix(isOoxToUof, false);
        Storage.putStream(streams, pathOnTarget, outputStream);
    }

    /**
     * Copies the entry inputFile chunk by chunk into a new entry named after the file without its
     * extension, and returns that entry name for PackageFactory to open. For example,
     * "dir/chart.xml" yields an entry beginning "chart" plus the alternate separator.
     */
    public String writeTempFile(String inputFile)
    {
        String chartName = PathUtils.getFileNameWithoutExtension(inputFile);
        String tempEntryName = chartName + PathUtils.ALT_DIRECTORY_SEPARATOR + StringDecoder.decode("");
        ChunkWriter writer = new ChunkWriter(Storage.createStream(streams, tempEntryName));
        writer.setEntryName(PdfGridColumn.spr___8949(""));
        StreamReader r = new StreamReader(Storage.openStream(streams, inputFile));

        while (!r.isEnd())
        {
            String currentText = r.readChunk();
            // Each chunk is encoded on its own with the UTF-8-with-signature code page before
            // being written at offset 0 for its full length.
            byte[] data = CodePage.getUtf8SigInstance().encodeString(currentText);
            writer.write(data, 0, data.length);
        }

        // Flushing before close pushes buffered bytes into the entry before the writer is
        // released.
        writer.flush();
        writer.close();
        return tempEntryName;
    }

    @Override
    public void setListener(ChangeListener listener)
    {
    }

    @Override
    public void setOutputListener(ChangeListener listener)
    {
    }

    // Resolves the third ':'-separated part of the message once, through the chart resources
    private String lookupCachedValue(String message)
    {
        // Example: "a:b:c:d" splits into four parts and parts[2] is "c". Three or five parts
        // return the empty string without touching usedNames.
        String[] parts = StringUtils.splitOnChar(message, ':');

        if (parts.length != 4)
        {
            return StringUtils.EMPTY;
        }

        if (usedNames.containsKey(parts[2]))
        {
            return StringUtils.EMPTY;
        }

        // The key is recorded before the lookup, so a later call with the same key returns empty
        // even when this lookup finds nothing.
        usedNames.addItem(parts[2], parts[2]);

        if (chartCache == null)
        {
            // The resource base for the cache is chosen once, by comparing the current culture
            // name, and stays fixed after that even if the culture changes.
            if (StringDecoder.decode("").equals(CultureComparer.getCurrent().getName()))
            {
                chartCache = new ResourceCache(TypeInfo.getTypeByName(ChartConverter.class.getName()).getAssemblyName() + PdfGridColumn.spr___8949("") + "", ResourceLocator.current());
                cachePrefix = "";
            }
            else
            {
                chartCache = new ResourceCache(TypeInfo.getTypeByName(ChartConverter.class.getName()).getAssemblyName() + StringDecoder.decode("") + "", ResourceLocator.current());
                cachePrefix = "";
            }
        }

        String lookedUpValue = chartCache.lookup(parts[2]);

        // A missing resource yields StringUtils.EMPTY rather than null.
        if (lookedUpValue != null)
        {
            lookedUpValue += cachePrefix;
            return lookedUpValue;
        }

        return StringUtils.EMPTY;
    }

    private void runUofConversion(Stream inputStream, Stream outputStream, String resourceDir)
    {
        // A fresh temp directory per run means paths from buildSuffix differ from any earlier run.
        tempDir = TempDirectory.create();

        if (!isValidInput(inputStream))
        {
            throw new InvalidFormatException(PdfGridColumn.spr___8949(""));
        }

        writeStreams(inputStream, outputStream, false);
        String chartUofInputPath = buildSuffix(false, true);
        String chartUofOutputPath = buildSuffix(false, false);
        // Throws on null when initLists was never called.
        LinkedList.Enumerator enumerator = inputParts.iterator();
        String outputDir = tempDir.toString();
        String nameHint = tempDir.toString() + PathUtils.DIRECTORY_SEPARATOR + StringDecoder.decode("");
        String name;

        // Expands the input package into streams under the temp directory before any part runs, so
        // the parts can open its entries by path.
        PackageFactory.open(inputStream).saveTo(outputDir, streams);
        String inputPath = chartUofInputPath;
        int i = 0;

        // Chains the parts: each gets the same source path, and its target is the previous part's
        // output (the first uses the input path). Names are numbered from 1. With two parts, part
        // 2 targets part 1's getOutputPath() and is named nameHint + "2" + suffix.
        while (enumerator.hasNext())
        {
            ChartPart part;
            part = (ChartPart) enumerator.next();
            i += 1;
            part.setSourcePath(chartUofInputPath);
            part.setTargetPath(inputPath);
            name = nameHint + i + PdfGridColumn.spr___8949("");
            part.setName(name);
            part.save();
            inputPath = part.getOutputPath();
        }

        // Only the last part's output is passed on, because it already reflects every earlier step
        // in the chain.
        ChartPart part = (ChartPart) inputParts.getLast().getValue();
        processChartOutput(part.getOutputPath(), chartUofOutputPath, resourceDir);
    }

    private void runOoxConversion(Stream inputStream, Stream outputStream, String resourceDir)
    {
        tempDir = TempDirectory.create();

        if (!isValidOutput(inputStream))
        {
            throw new ConversionException(StringDecoder.decode(""));
        }

        // Registers the streams for the OOX direction, so the paths below match those written
        // here.
        writeStreams(inputStream, outputStream, true);
        String chartOfxInputPath = buildSuffix(true, true);
        String chartOfxOutputPath = buildSuffix(true, false);
        LinkedList.Enumerator enumerator = outputParts.iterator();
        String nameHint = tempDir.toString() + PathUtils.DIRECTORY_SEPARATOR + PdfGridColumn.spr___8949("");
        int i = 0;
        String inputPath = chartOfxInputPath;
        String name;

        // Same chaining as the UOF run: fixed source path, target taken from the previous output,
        // names numbered from 1, with a different name segment.
        while (enumerator.hasNext())
        {
            ChartPart part = (ChartPart) enumerator.next();
            i += 1;
            part.setSourcePath(chartOfxInputPath);
            part.setTargetPath(inputPath);
            name = nameHint + i + StringDecoder.decode("");
            part.setName(name);
            part.save();
            inputPath = part.getOutputPath();
        }

        ChartPart part = (ChartPart) outputParts.getLast().getValue();
        // The subclass receives the registered source path, the chained output and the registered
        // target path; the extra parts then run after it.
        processOoxmlChart(chartOfxInputPath, part.getOutputPath(), chartOfxOutputPath, resourceDir);
        String chartPartOutputPath = part.getOutputPath();
        String chartPartInputPath = chartPartOutputPath;
        Iterator extraIterator = ((Iterable) extraParts).iterator();

        // Every extra part gets the same three values, so they all read the last chained output
        // and write under lastPartName with chartOfxOutputPath as their name.
        while (extraIterator.hasNext())
        {
            ChartPart part1 = (ChartPart) extraIterator.next();
            part1.setSourcePath(chartPartInputPath);
            part1.setTargetPath(lastPartName);
            part1.setName(chartOfxOutputPath);
            part1.save();
        }
    }

    /**
     * The resource name is the assembly name, then location, then xslname; the three local
     * segments are empty and add nothing. With location "x." and xslname "y.xsl" the name is
     * assemblyName + "x.y.xsl".
     */
    public static XPathDocument loadStylesheet(String xslname, String location) throws java.io.IOException
    {
        ResourceLocator locator = ResourceLocator.current();
        String baseName = TypeInfo.getTypeByName(ChartConverter.class.getName()).getAssemblyName();
        String subName = "";
        String dirName = "";
        String shortName = "";
        String baseResourceName = baseName + subName + dirName + shortName;
        baseResourceName += location + "" + xslname;
        return new XPathDocument(locator.locate(baseResourceName));
    }

    public void scaleGroups(XmlDocument xdoc, XmlNamespaces nm, String prefix, Stream resultFile)
    {
        // Selects the group containers, then each qualifying child, and lets scaleGroupNodes
        // rewrite its coordinates in place.
        if ("".equals(prefix))
        {
            Iterator groups = ((Iterable) xdoc.selectNodes(StringDecoder.decode(""), nm)).iterator();

            while (groups.hasNext())
            {
                XmlNode group = (XmlNode) groups.next();
                Iterator children = ((Iterable) group.selectNodes(PdfGridColumn.spr___8949(""), nm)).iterator();

                while (children.hasNext())
                {
                    XmlNode grpSp = (XmlNode) children.next();
                    scaleGroupNodes(grpSp, nm, prefix);
                }
            }
        }
        else if ("".equals(prefix))
        {
            Iterator groups = ((Iterable) xdoc.selectNodes(StringDecoder.decode(""), nm)).iterator();

            while (groups.hasNext())
            {
                XmlNode group = (XmlNode) groups.next();
                Iterator children = ((Iterable) group.selectNodes(PdfGridColumn.spr___8949(""), nm)).iterator();

                while (children.hasNext())
                {
                    XmlNode grpSp = (XmlNode) children.next();
                    scaleGroupNodes(grpSp.selectSingleNode(StringDecoder.decode(""), nm), nm, prefix);
                }
            }
        }

        // Saved whether or not a branch ran, so a prefix matching no branch writes the document
        // unchanged.
        Storage.saveXml(xdoc, resultFile);
    }

    /**
     * Builds one container element holding one extension per stored entry under customXMLPath,
     * followed by those under its subfolder. Each extension carries the entry's file name and a
     * deep copy of that entry's XML root, and the container is appended to the first node matching
     * firstNodeName.
     */
    public XmlDocument appendCustomXml(XmlDocument xmlDoc, String firstNodeName, String customXMLPath, XmlNamespaces nms)
    {
        XmlNode cNvPr = xmlDoc.selectSingleNode(firstNodeName, nms);
        XmlElement extLst = xmlDoc.createElement("", StringDecoder.decode(""), "");
        Iterator iterator = ((Iterable) Storage.listEntries(streams, customXMLPath)).iterator();

        while (iterator.hasNext())
        {
            KeyValuePair pair = (KeyValuePair) iterator.next();
            XmlElement extension = xmlDoc.createElement("", PdfGridColumn.spr___8949(""), "");
            extension.setAttribute(StringDecoder.decode(""), PdfGridColumn.spr___8949("") + PathUtils.getFileName((String) pair.getKey()));
            XmlDocument customDoc = new XmlDocument();
            customDoc.load((Stream) pair.getValue());
            // importNode with deep=true copies the whole subtree into xmlDoc, because a node owned
            // by customDoc cannot be appended to xmlDoc directly.
            XmlNode pic = xmlDoc.importNode(customDoc.getDocumentElement(), true);
            extension.appendChild(pic);
            extLst.appendChild(extension);
        }

        iterator = ((Iterable) Storage.listEntries(streams, customXMLPath + PathUtils.ALT_DIRECTORY_SEPARATOR + StringDecoder.decode(""))).iterator();

        while (iterator.hasNext())
        {
            KeyValuePair pair = (KeyValuePair) iterator.next();
            XmlElement extension = xmlDoc.createElement("", PdfGridColumn.spr___8949(""), "");
            extension.setAttribute(StringDecoder.decode(""), PdfGridColumn.spr___8949("") + PathUtils.getFileName((String) pair.getKey()));
            XmlDocument customDoc = new XmlDocument();
            customDoc.load((Stream) pair.getValue());
            XmlNode pic = xmlDoc.importNode(customDoc.getDocumentElement(), true);
            extension.appendChild(pic);
            extLst.appendChild(extension);
        }

        // The container is appended even when both listings are empty. The anchor selected above
        // must exist for this call to succeed.
        cNvPr.appendChild(extLst);
        return xmlDoc;
    }

    /**
     * Adds one extension per entry under picPath, storing only the entry key as an attribute and
     * loading no content; the container is appended to the matched node even when there are no
     * entries.
     */
    public XmlDocument appendPictures(XmlDocument xmlDoc, String fireNodeName, String picPath, XmlNamespaces nms)
    {
        XmlNode cNvPr = xmlDoc.selectSingleNode(fireNodeName, nms);
        XmlElement extLst = xmlDoc.createElement("", "", "");
        Iterator iterator = ((Iterable) Storage.listEntries(streams, picPath)).iterator();

        while (iterator.hasNext())
        {
            KeyValuePair pair = (KeyValuePair) iterator.next();
            XmlElement extension = xmlDoc.createElement(StringDecoder.decode(""), "", "");
            extension.setAttribute("", "", (String) pair.getKey());
            extLst.appendChild(extension);
        }

        cNvPr.appendChild(extLst);
        return xmlDoc;
    }

    /**
     * Lists the entries under olePath with each of three suffixes in turn, adding their keys to
     * one container in that order.
     */
    public XmlDocument appendOleObjects(XmlDocument xmlDoc, String fireNodeName, String olePath, XmlNamespaces nms)
    {
        XmlNode cNvPr = xmlDoc.selectSingleNode(fireNodeName, nms);
        XmlElement extLst = xmlDoc.createElement("", "", "");
        Iterator iterator = ((Iterable) Storage.listEntries(streams, olePath + PdfGridColumn.spr___8949(""))).iterator();

        while (iterator.hasNext())
        {
            KeyValuePair pair = (KeyValuePair) iterator.next();
            XmlElement extension = xmlDoc.createElement(StringDecoder.decode(""), "", "");
            extension.setAttribute("", "", (String) pair.getKey());
            extLst.appendChild(extension);
        }

        iterator = ((Iterable) Storage.listEntries(streams, olePath + PdfGridColumn.spr___8949(""))).iterator();

        while (iterator.hasNext())
        {
            KeyValuePair pair = (KeyValuePair) iterator.next();
            XmlElement extension = xmlDoc.createElement(StringDecoder.decode(""), "", "");
            extension.setAttribute("", "", (String) pair.getKey());
            extLst.appendChild(extension);
        }

        iterator = ((Iterable) Storage.listEntries(streams, olePath + PdfGridColumn.spr___8949(""))).iterator();

        while (iterator.hasNext())
        {
            KeyValuePair pair = (KeyValuePair) iterator.next();
            XmlElement extension = xmlDoc.createElement(StringDecoder.decode(""), "", "");
            extension.setAttribute("", "", (String) pair.getKey());
            extLst.appendChild(extension);
        }

        cNvPr.appendChild(extLst);
        return xmlDoc;
    }

    @Override
    public void convertToUof(Stream inputStream, Stream outputStream)
    {
        runUofConversion(inputStream, outputStream, null);
    }

    @Override
    public void convertToOox(Stream inputStream, Stream outputStream)
    {
        runOoxConversion(inputStream, outputStream, null);
    }

    /**
     * Each call replaces all three lists, discarding any parts registered before it, so register
     * parts after calling this.
     */
    public void initLists()
    {
        inputParts = new LinkedList<>();
        outputParts = new LinkedList<>();
        extraParts = new LinkedList<>();
    }

    /**
     * Concatenates, in document order, the inner text of one selected child of each run. A null
     * paragraph gives the empty string, and every run must contain that child or the lookup fails.
     */
    public static String getParagraphText(XmlNode paragraphNode, XmlNamespaces nm)
    {
        String paratext = StringUtils.EMPTY;

        if (paragraphNode != null)
        {
            Iterator iterator = ((Iterable) paragraphNode.selectNodes(PdfGridColumn.spr___8949(""), nm)).iterator();

            while (iterator.hasNext())
            {
                XmlNode run = (XmlNode) iterator.next();
                paratext = paratext + run.selectSingleNode(StringDecoder.decode(""), nm).getInnerText();
            }
        }
        return paratext;
    }

    /**
     * Parses eight doubles from attributes of child nodes of the given transform, replacing all
     * eight shared scaling fields. Every child must exist, and the last call made decides the
     * values the scaling code uses.
     */
    private void readScaling(XmlNode node, XmlNamespaces nm)
    {
        baseX = Converter.toDouble(node.selectSingleNode(PdfGridColumn.spr___8949(""), nm).getAttributes()
                .getAttribute("").getValue());
        baseY = Converter.toDouble(node.selectSingleNode(StringDecoder.decode(""), nm).getAttributes()
                .getAttribute("").getValue());
        scaleX = Converter.toDouble(node.selectSingleNode(PdfGridColumn.spr___8949(""), nm).getAttributes()
                .getAttribute("").getValue());
        scaleY = Converter.toDouble(node.selectSingleNode(StringDecoder.decode(""), nm).getAttributes()
                .getAttribute("").getValue());
        originX = Converter.toDouble(node.selectSingleNode(PdfGridColumn.spr___8949(""), nm)
                .getAttributes().getAttribute("").getValue());
        originY = Converter.toDouble(node.selectSingleNode(StringDecoder.decode(""), nm).getAttributes()
                .getAttribute("").getValue());
        sizeX = Converter.toDouble(node.selectSingleNode(PdfGridColumn.spr___8949(""), nm).getAttributes()
                .getAttribute("").getValue());
        sizeY = Converter.toDouble(node.selectSingleNode(StringDecoder.decode(""), nm).getAttributes()
                .getAttribute("").getValue());
    }

    /**
     * Returns false for a null node; otherwise true only when the selected child's val attribute
     * equals the compared literal, so that child must exist.
     */
    public static boolean isDataLabelShown(XmlNode dLbls, XmlNamespaces nm)
    {
        boolean shown = false;

        if (dLbls != null)
        {
            String showVal = dLbls.selectSingleNode(PdfGridColumn.spr___8949(""), nm).getAttributes()
                    .getAttribute("val").getValue();

            if ("".equals(showVal))
            {
                shown = true;
            }

        }

        return shown;
    }

    /**
     * Rewrites offset and extent in place using the current scaling fields, so readScaling must
     * run first. With baseX 100, originX 0, scaleX 200, sizeX 400, offX 50 becomes 100 +
     * 50*200/400 = 125 and cx 80 becomes 40. The returned node is the same object that was passed
     * in.
     */
    private XmlNode scaleNodeAttributes(XmlNode node, XmlNamespaces nm, String prefix)
    {
        double offX = Converter.toDouble(node.selectSingleNode(prefix + StringDecoder.decode(""), nm)
                .getAttributes().getAttribute("").getValue());
        double offY = Converter.toDouble(node.selectSingleNode(prefix + PdfGridColumn.spr___8949(""), nm)
                .getAttributes().getAttribute("").getValue());
        double newCx = Converter.toDouble(node.selectSingleNode(prefix + StringDecoder.decode(""), nm)
                .getAttributes().getAttribute("").getValue());
        double newCy = Converter.toDouble(node.selectSingleNode(prefix + PdfGridColumn.spr___8949(""), nm)
                .getAttributes().getAttribute("").getValue());
        // Reads all four values before writing any, so the offset writes cannot affect the extent
        // reads.
        node.selectSingleNode(prefix + StringDecoder.decode(""), nm).getAttributes().getAttribute("")
                .setValue(Double.toString(baseX + (offX - originX) * scaleX / sizeX));
        node.selectSingleNode(prefix + PdfGridColumn.spr___8949(""), nm).getAttributes()
                .getAttribute("").setValue(Double.toString(baseY + (offY - originY) * scaleY / sizeY));
        node.selectSingleNode(prefix + StringDecoder.decode(""), nm).getAttributes().getAttribute("")
                .setValue(Double.toString(newCx * scaleX / sizeX));
        node.selectSingleNode(prefix + PdfGridColumn.spr___8949(""), nm).getAttributes().getAttribute("")
                .setValue(Double.toString(newCy * scaleY / sizeY));
        return node;
    }

    // Maps the children of a group into the coordinate space of the enclosing group transforms
    private XmlNode scaleGroupNodes(XmlNode grpSp, XmlNamespaces nm, String prefix)
    {
        // Children are handled in document order, so the group's properties child must come before
        // its shapes for the stack to hold this group's transform.
        Iterator iterator = ((Iterable) grpSp.getChildNodes()).iterator();

        while (iterator.hasNext())
        {
            XmlNode child = (XmlNode) iterator.next();

            if ("".equals(child.getLocalName()))
            {
                // An empty stack marks the outermost group: its transform is pushed unscaled and
                // becomes the reference frame for everything inside it.
                if (groupStack.size() == 0)
                {
                    XmlNode xfrm = child.selectSingleNode(StringDecoder.decode(""), nm);
                    groupStack.push(xfrm);
                }
                else
                {
                    // A nested group's own properties are first mapped through its parent's
                    // transform. The mapped transform is then pushed, so this group's children
                    // scale relative to coordinates already in the outer frame.
                    XmlNode parent = groupStack.peek();
                    readScaling(parent, nm);
                    XmlNode clone = scaleNodeAttributes(child, nm, "");
                    XmlNode xfrm = clone.selectSingleNode(PdfGridColumn.spr___8949(""), nm);
                    groupStack.push(xfrm);
                }
            }
            else if ("".equals(child.getLocalName()))
            {
                // Recursion handles nested groups; each inner call pops its own pushed transform
                // before returning.
                scaleGroupNodes(child, nm, prefix);
            }
            else if ("".equals(child.getLocalName())
                    || "".equals(child.getLocalName())
                    || "".equals(child.getLocalName()))
            {
                // Shapes use the same mapping as scaleNodeAttributes, with the transform on top of
                // the stack reloaded into the shared fields first.
                double offX = Converter.toDouble(child.selectSingleNode(prefix + StringDecoder.decode(""), nm)
                        .getAttributes().getAttribute("").getValue());
                double offY = Converter.toDouble(child.selectSingleNode(prefix + PdfGridColumn.spr___8949(""), nm)
                        .getAttributes().getAttribute("").getValue());
                double newCx = Converter.toDouble(child.selectSingleNode(prefix + StringDecoder.decode(""), nm)
                        .getAttributes().getAttribute("").getValue());
                double newCy = Converter.toDouble(child.selectSingleNode(prefix + PdfGridColumn.spr___8949(""), nm)
                        .getAttributes().getAttribute("").getValue());

                XmlNode parent = groupStack.peek();
                readScaling(parent, nm);

                child.selectSingleNode(prefix + StringDecoder.decode(""), nm).getAttributes()
                        .getAttribute("").setValue(Double.toString(baseX + (offX - originX) * scaleX / sizeX));
                child.selectSingleNode(prefix + PdfGridColumn.spr___8949(""), nm).getAttributes()
                        .getAttribute("").setValue(Double.toString(baseY + (offY - originY) * scaleY / sizeY));
                child.selectSingleNode(prefix + StringDecoder.decode(""), nm).getAttributes()
                        .getAttribute("").setValue(Double.toString(newCx * scaleX / sizeX));
                child.selectSingleNode(prefix + PdfGridColumn.spr___8949(""), nm).getAttributes()
                        .getAttribute("").setValue(Double.toString(newCy * scaleY / sizeY));
            }
        }
        // This single pop pairs with the push made for this group's properties child, which
        // restores the parent's transform for siblings processed after the recursion returns.
        groupStack.pop();

        return grpSp;
    }

    /**
     * Returns, in document order, the children of the plot area whose qualified name contains the
     * matched fragment; the plot area node must exist.
     */
    public static LinkedList<XmlNode> getSeriesNodes(XmlDocument xdoc, XmlNamespaces nm)
    {
        LinkedList<XmlNode> series = new LinkedList<>();
        series.clear();
        XmlNode plotArea = xdoc.selectSingleNode(PdfGridColumn.spr___8949(""), nm);
        Iterator iterator = ((Iterable) plotArea.getChildNodes()).iterator();

        while (iterator.hasNext())
        {
            XmlNode child = (XmlNode) iterator.next();

            if (child.getName().contains(StringDecoder.decode("")))
            {
                series.addLast(child);
            }
        }

        return series;
    }

    /**
     * Builds an array as long as the node list, where slot i is the inner text of a selected child
     * of item i; an empty list gives an empty array.
     */
    public static String[] readNodeTexts(XmlNodeList series, XmlNamespaces nm)
    {
        String[] categories = new String[series.getCount()];
        int i = 0;

        while (i < series.getCount())
        {
            String text = series.item(i).selectSingleNode(PdfGridColumn.spr___8949(""), nm).getInnerText();
            categories[i] = text;
            i++;
        }

        return categories;
    }

    public static String[] readSeriesNames(XmlNode ser, XmlNamespaces nm)
    {
        // Chooses between two node sets depending on whether one child exists, then reads one text
        // per selected node in order.
        XmlNodeList count = ser.selectSingleNode(PdfGridColumn.spr___8949(""), nm) != null
                ? ser.selectNodes(StringDecoder.decode(""), nm)
                : ser.selectNodes(PdfGridColumn.spr___8949(""), nm);
        String[] categories = new String[count.getCount()];
        int i = 0;

        while (i < count.getCount())
        {
            String text = count.item(i).selectSingleNode(StringDecoder.decode(""), nm).getInnerText();
            categories[i] = text;
            i++;
        }

        return categories;
    }

    /**
     * Columns come from the series names: most chart types get one column per series, while the
     * two matched types get two suffixed columns per series. Rows come from the first series'
     * category entries when it has any; otherwise, for those two types, the row count comes from a
     * count attribute. There must be at least one series, because item 0 is read.
     */
    public static DataTable buildDataTable(XmlNode chartTypeNode, XmlNamespaces nm)
    {
        DataTable table = new DataTable();
        //Read all series and add column for each series
        XmlNodeList count = chartTypeNode.selectNodes(PdfGridColumn.spr___8949(""), nm);
        String[] series = readNodeTexts(count, nm);

        for (int i = 0; i < series.length; i++)
        {
            if (!StringDecoder.decode("").equals(chartTypeNode.getName())
                    && !PdfGridColumn.spr___8949("").equals(chartTypeNode.getName()))
            {
                table.getColumns().add(series[i], TypeInfo.getTypeByName(StringDecoder.decode("")).getClass());
            }
            else
            {
                table.getColumns().add(series[i] + StringDecoder.decode(""),
                        TypeInfo.getTypeByName(PdfGridColumn.spr___8949("")).getClass());
                table.getColumns().add(series[i] + StringDecoder.decode(""),
                        TypeInfo.getTypeByName(PdfGridColumn.spr___8949("")).getClass());
            }
        }

        //Rows of data
        String[] categories = readSeriesNames(count.item(0), nm);

        if (categories.length > 0)
        {
            for (int i = 0; i < categories.length; i++)
            {
                DataRow tempNewRow = table.newRow();

                //Columns of data
                for (int j = 0; j < count.getCount(); j++)
                {
                    String name = count.item(j).selectSingleNode(PdfGridColumn.spr___8949(""), nm).getInnerText();
                    // Point indexes in the XPath are 1-based, so row i reads point i + 1 from
                    // every series and stores it under that series' name.
                    String element = count.item(j).selectSingleNode(StringDecoder.decode("") + (i + 1) + PdfGridColumn.spr___8949(""), nm).getInnerText();
                    tempNewRow.setString(name, element);
                }

                // A row that fails to add is printed and skipped; the rows already added stay in
                // the table.
                try
                {
                    table.getRows().add(tempNewRow);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        else if (StringDecoder.decode("").equals(chartTypeNode.getName())
                || PdfGridColumn.spr___8949("").equals(chartTypeNode.getName()))
        {
            String strNumCat = StringUtils.EMPTY;
            XmlNode numCat = chartTypeNode.selectSingleNode(StringDecoder.decode(""), nm);

            if (numCat != null)
            {
                strNumCat = numCat.getAttributes().getAttribute("val").getValue();
            }
            else
            {
                strNumCat = chartTypeNode.selectSingleNode(PdfGridColumn.spr___8949(""), nm).getAttributes()
                        .getAttribute("val").getValue();
            }

            // A count of 0 produces no rows and leaves only the columns.
            int catCount = Converter.toInt(strNumCat);
            //strCat fills missing category names with indices of the categories "1,2,3..."
            int strCat = 1;

            // Example: catCount 3 with two series gives three rows of four cells each. If row i =
            // 1 has no category node, its category cell falls back to "2".
            for (int i = 0; i < catCount; i++)
            {
                DataRow tempNewRow = table.newRow();

                for (int j = 0; j < count.getCount(); j++)
                {
                    String name = count.item(j).selectSingleNode(StringDecoder.decode(""), nm).getInnerText();

                    if (PdfGridColumn.spr___8949("").equals(chartTypeNode.getName())
                            || StringDecoder.decode("").equals(chartTypeNode.getName()))
                    {
                        String element = StringUtils.EMPTY;
                        String value = StringUtils.EMPTY;
                        XmlNode categoryNode = count.item(j).selectSingleNode(PdfGridColumn.spr___8949("") + (i + 1) + StringDecoder.decode(""), nm);

                        if (categoryNode != null)
                        {
                            element = categoryNode.getInnerText();
                        }
                        else
                        {
                            element = Integer.toString(strCat);
                        }

                        XmlNode valueNode = count.item(j).selectSingleNode(PdfGridColumn.spr___8949("") + (i + 1) + StringDecoder.decode(""), nm);

                        if (valueNode != null)
                        {
                            value = valueNode.getInnerText();
                        }
                        else
                        {
                            value = count.item(j).selectSingleNode(PdfGridColumn.spr___8949("") + (i + 1) + StringDecoder.decode(""), nm).getInnerText();
                        }

                        tempNewRow.setString(name + PdfGridColumn.spr___8949(""), element);
                        tempNewRow.setString(name + StringDecoder.decode(""), value);
                    }
                }

                // Incremented once per row, so strCat always equals i + 1 when it is used as a
                // fallback name.
                strCat++;

                try
                {
                    table.getRows().add(tempNewRow);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        return table;
    }

    /**
     * Loads the stored chart, registers one namespace, and returns the text of one named child per
     * selected node; every selected node must have that child.
     */
    public String[] readCategories(String chartFile)
    {
        XmlDocument chart = new XmlDocument();
        Stream input = Storage.openStream(streams, chartFile);
        chart.load(input);
        XmlNamespaces ns = new XmlNamespaces(chart.getNameTable());
        ns.addNamespace("", "");
        XmlNodeList categories = chart.selectNodes(StringDecoder.decode(""), ns);
        String[] category = new String[categories.getCount()];
        int i = 0;

        while (i < categories.getCount())
        {
            XmlNode categoryNameNode = categories.item(i);
            XmlNode name = categoryNameNode.selectSingleNode(PdfGridColumn.spr___8949(""), ns);
            String nameText = name.getInnerText();
            category[i] = nameText;
            i++;
        }

        return category;
    }

    public String[] readCategoryLabels(String chartFile)
    {
        XmlDocument chart = new XmlDocument();
        Stream input = Storage.openStream(streams, chartFile);
        chart.load(input);
        XmlNamespaces ns = new XmlNamespaces(chart.getNameTable());
        ns.addNamespace("", "");
        XmlNode plotArea = chart.selectSingleNode(PdfGridColumn.spr___8949(""), ns);
        XmlNodeList categories;

        // The presence of one node under the plot area decides which of two node sets supplies the
        // labels; the plot area itself must exist.
        if (plotArea.selectSingleNode(StringDecoder.decode(""), ns) != null)
        {
            categories = plotArea.selectNodes(PdfGridColumn.spr___8949(""), ns);
        }
        else
        {
            categories = plotArea.selectNodes(StringDecoder.decode(""), ns);
        }

        String[] category = new String[categories.getCount()];
        int i = 0;

        while (i < categories.getCount())
        {
            XmlNode categoryNameNode = categories.item(i);
            XmlNode name = categoryNameNode.selectSingleNode(PdfGridColumn.spr___8949(""), ns);
            String nameText = name.getInnerText();
            category[i] = nameText;
            i++;
        }

        return category;
    }

    /**
     * Copies the input through writeTempFile, opens it as a package, and reads one part as the
     * XSLT source. The transform output goes through a writer onto the stored outputFile stream,
     * and external resources are passed along only when originalFile is stored.
     */
    public void transformChart(String directionXSL, ResourceResolver resourceResolver, String originalFile, String inputFile, String outputFile)
    {
        XsltTransform transform = new XsltTransform();
        XmlReaderCursor reader = null;
        IWritable writable = null;
        ExternalResources external = null;
        String sourcePartName = StringDecoder.decode("");
        Storage.openStream(streams, inputFile);
        Stream srcPic = Storage.openStream(streams, originalFile);
        Stream targetUof = Storage.openStream(streams, outputFile);

        try
        {
            // The resolver must also be a ResourceLoader; any other type throws here, and the
            // catch below handles it.
            XPathDocument style = new XPathDocument((((ResourceLoader) resourceResolver)).open(directionXSL));
            transform.setResolver(resourceResolver);
            String tempFile = writeTempFile(inputFile);
            Stream sourceStream = PackageFactory.open(Storage.openStream(streams, tempFile)).getStream(sourcePartName);
            reader = XmlReaderCursor.create(sourceStream);
            XsltProcessor processor = new XsltProcessor();
            processor.load(style, resourceResolver);

            if (srcPic != null)
            {
                external = new ExternalResources(srcPic, resourceResolver);
            }

            OutputWriter writer = new OutputWriter();
            writer.open(PdfGridColumn.spr___8949(""), "", outputFile);
            writable = new StreamSink(targetUof, streams);
            ByteArrayStream array = null;

            // A non-seekable source is re-read into an in-memory buffer
            if (!sourceStream.canSeek())
            {
                // writeTempFile runs a second time here, writing the copy again before its part is
                // read into a byte buffer the reader can rewind.
                array = (ByteArrayStream) PackageFactory.open(Storage.openStream(streams, writeTempFile(inputFile))).getStream(sourcePartName);
                reader = XmlReaderCursor.create(new ByteArrayStream(array.getBuffer()));
            }

            if (external != null)
            {
                processor.transform(new XPathDocument(reader), writer, writable, external);
            }
            else
            {
                processor.transform(new XPathDocument(reader), writer, writable);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
