package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.primitives.PdfDictionary;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The cross-reference table of a PDF document: its objects by object number and its trailer, and
 * the resolution of indirect references to the objects they point at.
 */
public class CrossReferenceTable {

    /**
     * Bounds chains of references so a cycle cannot loop forever; whatever is reached after 32
     * steps is returned unresolved.
     */
    private static final int MAX_DEPTH = 32;

    private final Map<Integer, Object> objects = new HashMap<Integer, Object>();
    private PdfDictionary trailer = new PdfDictionary();

    public CrossReferenceTable() {
    }

    /** The trailer dictionary. */
    public PdfDictionary getTrailer() {
        return trailer;
    }

    public void setTrailer(PdfDictionary value) {
        // Null becomes an empty dictionary, so getTrailer never returns null and
        // getEncryptDictionary can read it directly.
        this.trailer = value == null ? new PdfDictionary() : value;
    }

    /** Registers the object with the given object number. */
    public void setObject(int objectNumber, Object value) {
        // A second call with the same number replaces the earlier object.
        objects.put(objectNumber, value);
    }

    /** The object with the given object number, or null. */
    public Object getObject(int objectNumber) {
        return objects.get(objectNumber);
    }

    /** The encryption dictionary named by the trailer, or null when the document is not encrypted. */
    public PdfDictionary getEncryptDictionary() {
        Object entry = trailer.get("Encrypt");
        // The Encrypt entry may be an indirect reference; a missing entry or any non-dictionary
        // target yields null.
        Object resolved = resolve(entry);
        return resolved instanceof PdfDictionary ? (PdfDictionary) resolved : null;
    }

    /**
     * The object an indirect reference points at (following chains of references); any other
     * object is returned as it is.
     */
    @SuppressWarnings("unchecked")
    public static <T> T resolve(T obj) {
        Object current = obj;
        // A reference whose target is null resolves to null, which also ends the loop.
        for (int depth = 0; depth < MAX_DEPTH && current != null; depth++) {
            Object next = target(current);
            // Identity test: a non-reference is its own target, which ends the walk.
            if (next == current) {
                break;
            }
            current = next;
        }
        return (T) current;
    }

    /** Same as {@link #resolve(Object)}. */
    public static <T> T dereference(T obj) {
        return resolve(obj);
    }

    /** Same as {@link #resolve(Object)}. */
    public static <T> T unwrap(T obj) {
        return resolve(obj);
    }

    /** The target of a reference object, or the object itself when it is not a reference. */
    private static Object target(Object obj) {
        if (obj instanceof PdfReference) {
            return ((PdfReference) obj).getTarget();
        }
        // Reference types other than PdfReference are recognized only by their class name suffix
        // and read through getTarget, then getObject.
        String name = obj.getClass().getSimpleName();
        if (name.endsWith("Reference") || name.endsWith("Ref")) {
            for (String getter : new String[] {"getTarget", "getObject"}) {
                try {
                    Method m = obj.getClass().getMethod(getter);
                    return m.invoke(obj);
                } catch (NoSuchMethodException e) {
                    // try the next accessor
                } catch (ReflectiveOperationException e) {
                    // An accessor that exists but fails to run leaves the object unresolved
                    // instead of throwing.
                    return obj;
                }
            }
        }
        return obj;
    }
}
