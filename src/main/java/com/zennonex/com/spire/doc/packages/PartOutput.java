package com.zennonex.com.spire.doc.packages;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The output of a writer of an Office Open XML package: the package, and a stack of writers of the
 * parts being written, the current one on top. Related parts (pictures, links, charts) are added to
 * the package with a relationship from the current part.
 */
public class PartOutput {
    private static final String IMAGE_RELATIONSHIP = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image";
    private static final String HYPERLINK_RELATIONSHIP = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink";
    private static final String PACKAGE_RELATIONSHIP = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/package";

    private final PartPackage pkg;
    private final Deque<PartContext> writers = new ArrayDeque<PartContext>();
    /**
     * One counter per relationship type for the whole output, not per part, so two parts in one
     * folder still get distinct numbers.
     */
    private final Map<String, Integer> indexes = new HashMap<String, Integer>();

    /** An output that writes the main part of the package first. */
    public PartOutput(PartPackage pkg, PackagePart mainPart) {
        this.pkg = pkg;
        // The main part's writer sits at the bottom; a commit on it empties the stack, and
        // getCurrentWriter then returns null.
        writers.push(new PartContext(mainPart));
    }

    public PartPackage getPackage() {
        return pkg;
    }

    /** The writer of the current part. */
    public PartContext getCurrentWriter() {
        return writers.peek();
    }

    /** The writer of the current part, to go on writing it. */
    public PartContext openWriter() {
        return writers.peek();
    }

    /** The next number (1, 2 ...) for a part related by the relationship type. */
    public int nextIndex(String relType) {
        // The first call for a type gives 1, the next 2, and so on.
        int index = indexes.getOrDefault(relType, 0) + 1;
        indexes.put(relType, index);
        return index;
    }

    /** Adds a part related to the parent part and gives a writer of it; target[0] receives the relationship id. */
    public PartContext addRelationship(PackagePart parent, String partName, String contentType, String relType, String[] target) {
        // The new part's writer is not made current; pass it to endPart for that.
        return new PartContext(pkg.createPart(parent, partName, contentType, relType, target));
    }

    /** Makes the writer the current one (on top of the stack). */
    public void endPart(PartContext writer) {
        // Pushes without flushing the writer below; each endPart needs one commit to get back to
        // it.
        writers.push(writer);
    }

    /** Finishes the current part: writes out what its writer holds and goes back to the writer below it. */
    public void commit() {
        // pop throws NoSuchElementException when no writer is left.
        writers.pop().flush();
    }

    /** The id of a new relationship from the current part to the outside address (a hyperlink). */
    public String toPartName(String target) {
        // The true flag marks a target outside the package, unlike the false used for the parts
        // the package holds.
        return getCurrentWriter().getPart().getRelationships().addRelationship(HYPERLINK_RELATIONSHIP, target, true);
    }

    /** The id of a new relationship from the current part to a linked picture outside the package. */
    public String encodeText(String target) {
        return getCurrentWriter().getPart().getRelationships().addRelationship(IMAGE_RELATIONSHIP, target, true);
    }

    /** The id of a new relationship from the current part to a package outside this one. */
    public String resolveText(String target) {
        return getCurrentWriter().getPart().getRelationships().addRelationship(PACKAGE_RELATIONSHIP, target, true);
    }

    /**
     * Adds the picture as a media part related to the current part and gives the id of the relationship;
     * the part name and most extensions and metafile content types are names the part writer hides.
     */
    public String encodeBytes(byte[] bytes) {
        String extension;
        String contentType;
        switch (ImageUtils.detectImageType(bytes)) {
            case Jpeg: case JPEG: extension = StringResolver.resolve(""); contentType = "image/jpeg"; break;
            case Gif: case GIF: extension = StringResolver.resolve(""); contentType = "image/gif"; break;
            case Bmp: case BMP: case Dib: extension = StringResolver.resolve(""); contentType = "image/bmp"; break;
            case Tiff: case TIFF: extension = StringResolver.resolve(""); contentType = "image/tiff"; break;
            case Emf: extension = StringResolver.resolve(""); contentType = ""; break;
            case Wmf: extension = StringResolver.resolve(""); contentType = ""; break;
            case Pict: extension = "pict"; contentType = ""; break;
            default: extension = "png"; contentType = "image/png"; break;
        }
        PackagePart parent = getCurrentWriter().getPart();
        // Example: "/ppt/slides/slide1.xml" gives "/ppt/slides/"; a name with no '/' gives an
        // empty folder.
        String folder = parent.getName().substring(0, parent.getName().lastIndexOf('/') + 1);
        // Locale.ROOT keeps the lowercasing the same under every default locale, Turkish included.
        String name = folder + StringResolverAlt.resolve("") + nextIndex(IMAGE_RELATIONSHIP) + "." + extension.toLowerCase(Locale.ROOT);
        String[] id = new String[1];
        PackagePart part = pkg.createPart(parent, name, contentType, IMAGE_RELATIONSHIP, id);
        // The relationship already exists by now; the bytes go into the new part's stream as
        // given.
        part.getStream().write(bytes, 0, bytes.length);
        return id[0];
    }
}
