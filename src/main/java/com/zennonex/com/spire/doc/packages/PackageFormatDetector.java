/*
 * Finds a document's file format, encryption state and signature state from a stream. detect first
 * treats the input as a compound file, where named entries choose among the binary Word formats.
 * Only if that finds no format does it walk the zip entries, reading the content-types part, the
 * package relationships and the manifest to pick an Open XML or OpenDocument format. Both passes
 * write into the shared formatInfo, which starts as Auto, and any result other than Auto counts as
 * success. The reader is closed whatever the outcome.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.FileFormat;

public class PackageFormatDetector
{
  private PackageReader packageReader;
  private CompoundFile rootDirectory;
  private FormatInfo formatInfo;
  private static final KeywordTable mimeTypeTable;
  
  static
  {
    // The switches use positions in this table: 0 and 1 are OpenDocument media types, 2 and 3 are
    // the Default and Override element names, 4 to 7 are Word main-part content types and 8 is the
    // Relationship element name, so reordering the table breaks every switch here.
    mimeTypeTable = new KeywordTable("application/vnd.oasis.opendocument.text", "application/vnd.oasis.opendocument.text-template", "Default", "Override", "application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml", "application/vnd.ms-word.document.macroEnabled.main+xml", "application/vnd.openxmlformats-officedocument.wordprocessingml.template.main+xml", "application/vnd.ms-word.template.macroEnabledTemplate.main+xml", "Relationship");
  }
  
  public static boolean hasSignatureOrigin(Stream relsStream)
  {
    String signatureOriginType = "http://schemas.openxmlformats.org/package/2006/relationships/digital-signature/origin";
    TokenReader scanner = new TokenReader(relsStream);
    // Walks the child elements of Relationships and returns true at the first Relationship whose
    // Type is the signature-origin type; any other element is skipped.
    while (scanner.isStartTag("Relationships"))
    {
      switch (PackageFormatDetector.mimeTypeTable.lookup(scanner.getName()))
      {
        case 8:
        {
          String type = scanner.getAttribute("Type", "");
          if (signatureOriginType.equals(type))
            return true;
          break;
        }
        default:
          scanner.skip();
      }
    }
    return false;
  }
  
  private static int mimeTypeToFormat(String mimeType)
  {
    // Only the two OpenDocument types map to a format; any other string, including the Word
    // content types, gives Auto.
    switch (PackageFormatDetector.mimeTypeTable.lookup(mimeType))
    {
      case 0:
        return FileFormat.Odt.getValue();
      case 1:
        return FileFormat.Ott.getValue();
      default:
        return FileFormat.Auto.getValue();
    }
  }
  
  private boolean detectBinaryFormat()
  {
    CompoundFile root;
    root = packageReader.getRootDirectory();
    // A stream that is not a compound file returns false, so detect goes on to the zip pass.
    if (root == null)
      return false;
    if (root.hasEntry(""))
    {
      formatInfo.setFormat(FileFormat.Docx.getValue());
      formatInfo.setEncrypted(true);
    }
    else
    {
      if (root.hasEntry("WordDocument"))
      {
        WordDocumentInfo wordInfo;
        boolean hasXmlSignatures;
        boolean hasSignatures;
        wordInfo = new WordDocumentInfo(new EntryStream(root.openEntry("WordDocument")));
        if (wordInfo.isPreWord97())
        {
          formatInfo.setFormat(FileFormat.Doc_Pre_97.getValue());
        }
        else
        {
          // The template flag from the WordDocument stream chooses between Dot and Doc.
          formatInfo.setFormat(wordInfo.template ? FileFormat.Dot.getValue() : FileFormat.Doc.getValue());
        }
        formatInfo.setEncrypted(wordInfo.encrypted);
        hasXmlSignatures = root.hasEntry("_xmlsignatures");
        hasSignatures = root.hasEntry("_signatures");
        formatInfo.setHasSignatures(hasXmlSignatures || hasSignatures);
        // When both signature entries exist, the XML signature kind is chosen.
        if (hasXmlSignatures)
        {
          formatInfo.setSignatureKind(SignatureKind.XML_SIGNATURES.getValue());
        }
        else
        {
          if (hasSignatures)
            formatInfo.setSignatureKind(SignatureKind.SIGNATURES.getValue());
          else
            formatInfo.setSignatureKind(SignatureKind.NONE.getValue());
        }
      }
    }
    // The compound root is kept only when a format was found, so getRootDirectory returns null for
    // zip or unknown inputs.
    rootDirectory = (formatInfo.getFormat() != FileFormat.Auto.getValue()) ? root : null;
    return formatInfo.getFormat() != FileFormat.Auto.getValue();
  }
  
  public static int readManifestMediaType(Stream manifestStream)
  {
    TokenReader reader = new TokenReader(manifestStream);
    while (reader.isStartTag("manifest"))
    {
      if ("file-entry".equals(reader.getName()))
      {
        String mediaType = "";
        String fullPath = "";
        // Both attributes are collected from the element before the path is checked, so their
        // order in the element does not matter.
        while (reader.nextAttribute())
        {
          if ("full-path".equals(reader.getName()))
          {
            fullPath = (reader.getText());
          }
          if (!"media-type".equals(reader.getName()))
            continue;
          mediaType = (reader.getText());
        }
        // the root entry carries the document's own media type
        if ("/".equals(fullPath))
          return mimeTypeToFormat(mediaType);
      }
      else
      {
        reader.skip();
      }
    }
    // A manifest with no root file entry gives Auto.
    return FileFormat.Auto.getValue();
  }
  
  private boolean detectFromZipEntries()
  {
    EntryIterator entries;
    entries = packageReader.openEntries();
    if (entries == null)
      return false;
    try
    {
      // Entries are read in archive order, and each matching entry overwrites the format set by an
      // earlier one; for example, Docx from the content types followed by a manifest that gives
      // Auto leaves Auto.
      while (entries.hasNext())
      {
        if (PathUtil.sameName(entries.getName(), "[Content_Types].xml"))
        {
          ByteArrayStream buffer = new ByteArrayStream();
          try
          {
            entries.copyTo(buffer);
            // Rewinds the buffer so that parsing starts at the first byte copied.
            buffer.setPosition(0L);
            formatInfo.setFormat(PackageFormatDetector.readContentTypes(buffer));
          }
          finally
          {
            if (buffer != null)
              buffer.dispose();
          }
        }
        else if (PathUtil.sameName(entries.getName(), "_rels/.rels"))
        {
          ByteArrayStream buffer = new ByteArrayStream();
          try
          {
            entries.copyTo(buffer);
            buffer.setPosition(0L);
            formatInfo.setHasSignatures(hasSignatureOrigin(buffer));
          }
          finally
          {
            if (buffer != null)
              buffer.dispose();
          }
        }
        else if (PathUtil.sameName(entries.getName(), PartNames.decodeString("")))
        {
          ByteArrayStream buffer = new ByteArrayStream();
          try
          {
            entries.copyTo(buffer);
            buffer.setPosition(0L);
            formatInfo.setFormat(ImportContext.readFormat(buffer).getValue());
          }
          finally
          {
            if (buffer != null)
              buffer.dispose();
          }
        }
        else if (PathUtil.sameName(entries.getName(), ManifestNames.decodeString("")))
        {
          ByteArrayStream buffer = new ByteArrayStream();
          try
          {
            entries.copyTo(buffer);
            // An encrypted package skips media-type parsing, so the format keeps whatever an
            // earlier entry set.
            boolean isEncryped = ImportContext.isEncryptedPackage(buffer);
            formatInfo.setEncrypted(isEncryped);
            if (!isEncryped)
            {
              buffer.setPosition(0L);
              formatInfo.setFormat(PackageFormatDetector.readManifestMediaType(buffer));
            }
          }
          finally
          {
            if (buffer != null)
              buffer.dispose();
          }
        }
        else if (PathUtil.sameName(entries.getName(), PartNames.decodeString("")))
        {
          ByteArrayStream buffer = new ByteArrayStream();
          try
          {
            entries.copyTo(buffer);
            buffer.setPosition(0L);
            formatInfo.setHasSignatures(ImportContext.readSignatureFlag(buffer));
          }
          finally
          {
            if (buffer != null)
              buffer.dispose();
          }
        }
      }
    }
    finally
    {
      entries = null;
    }
    // detect ignores this return value; the caller reads the result from formatInfo.
    return formatInfo.getFormat() != FileFormat.Auto.getValue();
  }
  
  public FormatInfo detect(Stream stream)
  {
    // Each call replaces the reader and the result object, so a detector holds only the result of
    // its latest call.
    packageReader = new PackageReader(stream);
    formatInfo = new FormatInfo();
    formatInfo.setFormat(FileFormat.Auto.getValue());
    try
    {
      // compound (binary) files first, then zip packages
      if (detectBinaryFormat())
        return formatInfo;
      detectFromZipEntries();
    }
    finally
    {
      // The reader is closed on success and on exceptions.
      packageReader.close();
    }
    return formatInfo;
  }
  
  public static int readContentTypes(Stream contentTypesStream)
  {
    TokenReader scanner = new TokenReader(contentTypesStream);
    // Default and Override elements are both checked, and the first recognised Word content type
    // decides the format; other elements are skipped.
    while (scanner.isStartTag("Types"))
    {
      switch (PackageFormatDetector.mimeTypeTable.lookup(scanner.getName()))
      {
        case 2:
        case 3:
        {
          String contentType = scanner.getAttribute("ContentType", "");
          switch (PackageFormatDetector.mimeTypeTable.lookup(contentType))
          {
            case 4:
              return FileFormat.Docx.getValue();
            case 5:
              return FileFormat.Docm.getValue();
            case 6:
              return FileFormat.Dotx.getValue();
            case 7:
              return FileFormat.Dotm.getValue();
          }
          break;
        }
        default:
          scanner.skip();
      }
    }
    return FileFormat.Auto.getValue();
  }
  
  public CompoundFile getRootDirectory()
  {
    return rootDirectory;
  }
}
