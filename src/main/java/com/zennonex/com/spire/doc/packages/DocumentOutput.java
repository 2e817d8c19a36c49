package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The output of a document being saved as a package: the document and the parts written so far,
 * by name.
 */
public class DocumentOutput {
    private final Document document;
    private final Map<String, ByteArrayStream> parts = new LinkedHashMap<>();
    private boolean settingEnabled;

    public DocumentOutput(Document document) {
        this.document = document;
    }

    public Document getDocument() {
        return document;
    }

    /** Whether the optional setting of the settings part is written. */
    public boolean isSettingEnabled() {
        return settingEnabled;
    }

    public void setSettingEnabled(boolean value) {
        settingEnabled = value;
    }

    /** Starts a part with the given name and hands out a writer of its XML. */
    public XmlOutputWriter createWriter(String partName) {
        ByteArrayStream stream = new ByteArrayStream();
        // Since the map is linked, a second part of the same name replaces the first but keeps the
        // first one's place in the order.
        parts.put(partName, stream);
        return new XmlOutputWriter(stream);
    }

    /** The parts written so far, by name. */
    public Map<String, ByteArrayStream> getParts() {
        return parts;
    }

    /** Adds parts to the package, each with its content type and its relationship from another part. */
    public class PackageParts {

        /**
         * Adds a part and relates the source part to it; the id of the relationship is put in
         * {@code relationshipId[0]}. Returns the part, to write its data into.
         */
        public ResolvedFont addPart(String sourcePartName, String partName, String contentType,
                String relationshipType, String[] relationshipId) {
            ByteArrayStream stream = new ByteArrayStream();
            parts.put(partName, stream);
            contentTypes.put(partName, contentType);
            List<String[]> related = relationships.get(sourcePartName);
            if (related == null) {
                related = new ArrayList<String[]>();
                relationships.put(sourcePartName, related);
            }
            // Ids count per source part, so the third part related from one source gets "rId3".
            // Parts related from different sources can share an id.
            String id = "rId" + (related.size() + 1);
            related.add(new String[] { id, relationshipType, partName });
            // The id goes back through the caller's one-element array; an empty array throws here.
            relationshipId[0] = id;
            return new ResolvedFont(stream);
        }
    }

    private final Map<String, String> contentTypes = new LinkedHashMap<>();
    private final Map<String, List<String[]>> relationships = new LinkedHashMap<>();
    private final List<String> embeddedFontNames = new ArrayList<>();
    private final Set<String> usedFontNames = new LinkedHashSet<>();
    private final PackageParts packageParts = new PackageParts();

    /** The names of the fonts to embed, a face marked in the name ("Arial Bold"). */
    public List<String> getEmbeddedFontNames() {
        return embeddedFontNames;
    }

    /** The names of the fonts the document's text uses, in the order met. */
    public Set<String> getUsedFontNames() {
        return usedFontNames;
    }

    /** Starts a part with its content type, related from the main document, and hands out a writer of its XML. */
    public XmlStreamWriter createPartWriter(String partName, String contentType, String relationshipType) {
        String[] id = new String[1];
        // The empty source name stands for the main document. The relationship id is made but not
        // handed back to the caller.
        ResolvedFont part = packageParts.addPart("", partName, contentType, relationshipType, id);
        return new XmlStreamWriter(part.getStream(), partName);
    }

    /** Adds the parts that are not written as XML. */
    public PackageParts getPackageWriter() {
        return packageParts;
    }
}
