package com.zennonex.com.spire.pdf.general.paper.presentation.openxml;

import com.zennonex.com.spire.doc.packages.DataStream;
import com.zennonex.com.spire.doc.packages.Part;
import com.zennonex.com.spire.ms.System.Xml.XmlDocument;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The XML document of an OOXML (ECMA-376) package part. */
public class PptxBaseXmlDocument extends XmlDocument {
    /**
     * Downlevel conditional comments ({@code <![if ...]>}, {@code <![endif]>}) are not well-formed
     * XML; a part that has them is read with each one hidden in an XML comment.
     */
    private static final Pattern HIDDEN_CONDITIONAL = Pattern.compile("<!--(\\[(?:if\\b[^\\]]*|endif)\\])-->");

    /** The part this document is the content of. */
    public Part part;
    /** The namespaces of the schemas the part uses. */
    public String[] SchemasUsed = new String[0];
    /** Whether whitespace is kept when the part is read. */
    public boolean preserveSpaces;
    /** Whether the part's conditional comments were hidden when it was read. */
    public boolean conditionalCommentsHidden;
    /** Whether the part is written without indentation. */
    public boolean forbidIdentation;
    /** The relationships going out of the part, or null. */
    public Relationships relationships;

    public PptxBaseXmlDocument() {
    }

    /** Called before the document is written; parts that keep state outside the XML write it here. */
    public void beforeSave() {
    }

    /** Called once the document has been written: the marks made for the save are cleared. */
    public void cleanupAfterSaving() {
        // Null when the part has no relationships, and then there is nothing to clear.
        if (relationships != null) {
            relationships.resetMarks();
        }
    }

    public Relationships getRelationships() {
        return relationships;
    }

    public void setRelationships(Relationships relationships) {
        this.relationships = relationships;
    }

    /** Called once the document has been read. */
    public void afterLoad() {
    }

    /** Called once the whole package has been read. */
    public void afterPackageLoad() {
    }

    /**
     * Copies the written XML from {@code source} (read from its current position to the end) to
     * {@code target}, turning the hidden conditional comments back into conditional comments.
     */
    public static void unhideConditionalComments(DataStream source, DataStream target) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // Reads until read returns 0 or less, so the whole rest of source is held in memory.
        while ((n = source.read(buffer, 0, buffer.length)) > 0) {
            bytes.write(buffer, 0, n);
        }
        byte[] data = bytes.toByteArray();
        // A UTF-8 byte order mark (EF BB BF) is skipped for decoding but copied to the output
        // unchanged.
        int bom = data.length >= 3 && data[0] == (byte) 0xEF && data[1] == (byte) 0xBB && data[2] == (byte) 0xBF ? 3 : 0;
        // The bytes are decoded as UTF-8, and the result is encoded as UTF-8 again.
        String text = new String(data, bom, data.length - bom, StandardCharsets.UTF_8);
        Matcher m = HIDDEN_CONDITIONAL.matcher(text);
        // $1 is the bracketed text: <!--[if a]--> becomes <![if a]> and <!--[endif]--> becomes
        // <![endif]>. Because of \b, "[iffy]" is not matched.
        String restored = m.replaceAll("<!$1>");
        if (bom > 0) {
            target.write(data, 0, bom);
        }
        byte[] out = restored.getBytes(StandardCharsets.UTF_8);
        target.write(out, 0, out.length);
    }
}
