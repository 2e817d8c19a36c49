/*
 * Keeps two static tables in step through register, one mapping names to object identifiers and
 * one mapping back, and the static block registers fifteen pairs when the class loads. Lookups by
 * name pass the name through StringCase.normalize, but register stores names unchanged, so a
 * registered name is found only if it already equals its normalized form. find goes one step
 * further and turns the identifier into parameters through ParametersByIdentifier.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.htmlconverter.qt.PdfLayoutHTMLResult;

import java.util.Enumeration;
import java.util.Hashtable;

public class ObjectTypeRegistry
{

    public static final Hashtable nameToType = new Hashtable<>();

    public static final Hashtable typeToName = new Hashtable<>();

    static
    {
        register(RegistryNames.decode(""), ObjectIdentifiers.ID_1);
        register(PdfLayoutHTMLResult.decode(""), ObjectIdentifiers.ID_2);
        register(RegistryNames.decode(""), ObjectIdentifiers.ID_3);
        register(PdfLayoutHTMLResult.decode(""), ObjectIdentifiers.ID_4);
        register(RegistryNames.decode(""), ObjectIdentifiers.ID_5);
        register(PdfLayoutHTMLResult.decode(""), ObjectIdentifiers.ID_6);
        register(RegistryNames.decode(""), ObjectIdentifiers.ID_7);
        register(PdfLayoutHTMLResult.decode(""), ObjectIdentifiers.ID_8);
        register(RegistryNames.decode(""), ObjectIdentifiers.ID_9);
        register(PdfLayoutHTMLResult.decode(""), ObjectIdentifiers.ID_10);
        register(RegistryNames.decode(""), ObjectIdentifiers.ID_11);
        register(PdfLayoutHTMLResult.decode(""), ObjectIdentifiers.ID_12);
        register(RegistryNames.decode(""), ObjectIdentifiers.ID_13);
        register(PdfLayoutHTMLResult.decode(""), ObjectIdentifiers.ID_14);
        register(RegistryNames.decode(""), ObjectIdentifiers.ID_15);
    }

    public ObjectTypeRegistry()
    {
    }

    public static Enumeration keys()
    {
        return nameToType.keys();
    }

    public static void register(String name, ObjectIdentifier type)
    {
        // Registering a name again overwrites its identifier, but the old identifier keeps its
        // entry in typeToName; Hashtable rejects a null name or identifier with
        // NullPointerException.
        nameToType.put(name, type);
        typeToName.put(type, name);
    }

    public static RegisteredParameters find(String name)
    {
        ObjectIdentifier type = (ObjectIdentifier) nameToType.get(StringCase.normalize(name));
        // An unknown name yields null rather than an exception.
        if (type != null)
            return toFormatObject(type);
        return null;
    }

    public static String nameOf(ObjectIdentifier type)
    {
        return (String) typeToName.get(type);
    }

    public static RegisteredParameters toFormatObject(ObjectIdentifier type)
    {
        return ParametersByIdentifier.get(type);
    }

    public static ObjectIdentifier typeFor(String name)
    {
        return (ObjectIdentifier) nameToType.get(StringCase.normalize(name));
    }
}
