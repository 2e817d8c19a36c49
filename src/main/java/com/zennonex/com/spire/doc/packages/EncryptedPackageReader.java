/*
 * Reads and writes an encrypted package stored in a compound file. The constructor checks the
 * Version stream and loads the DataSpaceMap from the info storage; isStrongEncrypted then inspects
 * that map. decrypt checks the transform definition, picks a decryptor from the EncryptionInfo
 * stream and decrypts EncryptedPackage into a new stream. The static encrypt builds the same
 * storage layout from the static byte arrays, then has StandardDecryptor.initialize fill the
 * EncryptionInfo and EncryptedPackage streams.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;
import com.zennonex.com.spire.ms.System.Collections.msArrayList;

public class EncryptedPackageReader
{
   /**
    * Compound file passed to the constructor; decrypt reads its EncryptionInfo and
    * EncryptedPackage streams.
    */
   private CompoundFile fileRoot;
   /**
    * Sub-storage of the root that holds Version, DataSpaceMap, DataSpaceInfo and TransformInfo; it
    * must be set before any verification runs.
    */
   private Storage infoStorage;
   /**
    * DataSpaceMapEntry objects in stream order, filled by loadDataSpaceMap, which the constructor
    * always calls.
    */
   private ArrayList dataSpaces;

   /**
    * Written as-is into the Version stream by addDataSpaceInfo; each static array here is shared
    * by every encrypt call and wrapped in a new ByteArrayStream each time.
    */
   private static byte[] versionBytes = {};
   private static byte[] dataSpaceMapBytes = {};

   private static byte[] dataSpaceBytes = {};

   private static byte[] transformBytes = {};

   /**
    * The data space storages are added before the two encryption streams; the stream names match
    * those decrypt looks up, so decrypt can read a file built here.
    */
   public static CompoundFile encrypt(SeekableStream input, String password)
   {
      CompoundFile root = new CompoundFile(new TempDirectory(""));
      addDataSpaceInfo(root);

      Decryptor decryptor = new StandardDecryptor();
      ByteArrayStream infoStream = new ByteArrayStream();
      ByteArrayStream packageStream = new ByteArrayStream();
      decryptor.initialize(infoStream, input, packageStream, password);
      root.getRootStorage().addStream("EncryptionInfo", infoStream);
      root.getRootStorage().addStream("EncryptedPackage", packageStream);
      return root;
   }

   /**
    * The first int of EncryptionInfo picks the decryptor: ZeroCount or MaxTenth give
    * StandardDecryptor, RoundingModeCode gives AgileDecryptor, and every other value throws
    * IllegalStateException.
    */
   private static Decryptor createDecryptor(SeekableStream infoStream)
   {
      Decryptor decryptor = null;

      DataReader reader = new DataReader(infoStream);
      EncryptionVersion version = EncryptionVersion.fromValue(reader.readInt());

      switch (version)
      {
         case ZeroCount:
         case MaxTenth:
            decryptor = new StandardDecryptor();
            break;

         case MaxDigits:
         case DecimalScale:
            // Unsupported version
            throw new IllegalStateException(ErrorText.get(""));

         case RoundingModeCode:
            decryptor = new AgileDecryptor();
            break;

         default:
            throw new IllegalStateException(ErrorMessages.get(""));
      }

      // Rewinds the stream so the decryptor reads EncryptionInfo from its start, version int
      // included.
      infoStream.setPosition(0);

      return decryptor;
   }

   /**
    * Entry layout: a length int, a count of reference names each preceded by its own int, then the
    * data space name. The two length ints are read only to advance the reader.
    */
   private static DataSpaceMapEntry readDataSpaceMapEntry(DataReader reader)
   {
      DataSpaceMapEntry entry = new DataSpaceMapEntry();
      int length = reader.readInt();

      int count = reader.readInt();
      for (int i = 0; i < count; i++)
      {
         int referencedLength = reader.readInt();
         String value = readString(reader);
         msArrayList.add(entry.names, value);
      }

      entry.dataSpaceName = readString(reader);

      return entry;
   }

   /**
    * A byte length (negative throws), then the bytes decoded with the ANSI code page; the position
    * is then aligned to 4 bytes with Padding.align so the next field starts on a boundary.
    */
   private static String readString(DataReader reader)
   {
      int length = reader.readInt();
      if (length < 0)
         throw new IllegalStateException(ErrorMessages.get(""));
      byte[] nameBuffer = reader.readBytes(length);
      reader.setPosition(Padding.align(reader.getPosition(), 4));
      String value = CodePage.getAnsiInstance().decodeBytesToString(nameBuffer);
      return value;
   }

   /**
    * Builds the tree the reader side checks: DataSpaceInfo holding StrongEncryptionDataSpace,
    * TransformInfo holding the StrongEncryptionTransform storage, plus the DataSpaceMap and
    * Version streams. All of it is attached under the name the constructor looks up.
    */
   private static void addDataSpaceInfo(CompoundFile root)
   {
      Storage dataSpacesStorage = new Storage();
      dataSpacesStorage.addStream("StrongEncryptionDataSpace", new ByteArrayStream(dataSpaceBytes));

      Storage transformStorage = new Storage();
      transformStorage.addStream("", new ByteArrayStream(transformBytes));

      Storage transformInfo = new Storage();
      transformInfo.addStorage("StrongEncryptionTransform", transformStorage);

      Storage info = new Storage();
      info.addStorage("DataSpaceInfo", dataSpacesStorage);

      info.addStream("DataSpaceMap", new ByteArrayStream(dataSpaceMapBytes));
      info.addStream("Version", new ByteArrayStream(versionBytes));
      info.addStorage("TransformInfo", transformInfo);

      root.getRootStorage().addStorage("", info);
   }

   /**
    * Three consecutive ints must each equal 1; otherwise IllegalStateException is thrown.
    */
   private static void checkTransformHeader(DataReader reader)
   {
      if (reader.readInt() != 1)
         throw new IllegalStateException(ErrorText.get(""));

      if (reader.readInt() != 1)
         throw new IllegalStateException(ErrorMessages.get(""));

      if (reader.readInt() != 1)
         throw new IllegalStateException(ErrorText.get(""));
   }

   /**
    * The named stream must start with 8, then a non-negative count, then that many strings; a
    * count of 0 returns an empty array.
    */
   private String[] readDataSpaceDefinition(String dataSpaceName)
   {
      Storage dataSpaceInfo = infoStorage.getStorage("DataSpaceInfo");
      DataReader reader = new DataReader(dataSpaceInfo.getStream(dataSpaceName));
      int paramLength = reader.readInt();
      if (paramLength != 8)
         throw new IllegalStateException(ErrorMessages.get(""));
      int count = reader.readInt();
      if (count < 0)
         throw new IllegalStateException(ErrorMessages.get(""));
      java.util.ArrayList<String> names = new java.util.ArrayList<String>();
      for (int i = 0; i < count; i++)
         names.add(readString(reader));
      String[] definition = names.toArray(new String[0]);
      return definition;
   }

   /**
    * Same layout as readString, but the bytes are decoded with the UTF-8 code page instance.
    */
   private static String readAlternateString(DataReader reader)
   {
      // Length-prefixed string, padded to a 4-byte boundary
      int length = reader.readInt();
      if (length < 0)
         throw new IllegalStateException(ErrorMessages.get(""));
      byte[] value = reader.readBytes(length);
      reader.setPosition(Padding.align(reader.getPosition(), 4));
      String rs = CodePage.getUtf8SigInstance().decodeBytesToString(value);
      return rs;
   }

   /**
    * The Version stream must hold the expected container identifier string followed by the three 1
    * values.
    */
   private void verifyVersion()
   {
      SeekableStream versionStream = infoStorage.getStream("Version");
      DataReader reader = new DataReader(versionStream);
      String versionString = readString(reader);
      if (!"Microsoft.Container.DataSpaces".equals(versionString))
         throw new IllegalStateException(ErrorText.get(""));
      checkTransformHeader(reader);
   }

   /**
    * The header int must be 8. Each call replaces dataSpaces, and a count of zero or less leaves
    * the list empty.
    */
   private void loadDataSpaceMap()
   {
      DataReader reader = new DataReader(infoStorage.getStream("DataSpaceMap"));
      int startPadding = reader.readInt();
      if (startPadding != 8)
         throw new IllegalStateException(ErrorMessages.get(""));
      dataSpaces = new ArrayList();
      int dataSpaceCount = reader.readInt();
      for (int i = 0; i < dataSpaceCount; i++)
      {
         DataSpaceMapEntry entry = readDataSpaceMapEntry(reader);
         msArrayList.add(dataSpaces, entry);
      }
   }

   /**
    * The definition must name exactly one transform, StrongEncryptionTransform. That name selects
    * the storage whose stream must carry count 1, two strings matching the ErrorText lookups, then
    * the three 1 values; the leading length int is not checked.
    */
   private void verifyTransformInfo()
   {
      String[] value = readDataSpaceDefinition("StrongEncryptionDataSpace");
      if ((value.length != 1) || (!"StrongEncryptionTransform".equals(value[0])))
         throw new IllegalStateException(ErrorText.get(""));

      Storage transformInfo = infoStorage.getStorage("TransformInfo");
      Storage encryptionTransform = transformInfo.getStorage(value[0]);
      DataReader reader = new DataReader(encryptionTransform.getStream(""));
      int length = reader.readInt();
      int count = reader.readInt();
      if (count != 1)
         throw new IllegalStateException(ErrorMessages.get(""));
      String value2 = readString(reader);
      if (!ErrorText.get("").equals(value2))
         throw new IllegalStateException(ErrorMessages.get(""));
      String value3 = readString(reader);
      if (!ErrorText.get("").equals(value3))
         throw new IllegalStateException(ErrorMessages.get(""));
      checkTransformHeader(reader);
   }

   /**
    * The transform check runs first, so a malformed layout throws before any decryption. The
    * result is a new stream, and the package stream is left untouched.
    */
   public ByteArrayStream decrypt(String password)
   {
      verifyTransformInfo();

      SeekableStream infoStream = fileRoot.getRootStorage().getStream("EncryptionInfo");
      SeekableStream packageStream = fileRoot.getRootStorage().getStream("EncryptedPackage");
      Decryptor decryptor = createDecryptor(infoStream);

      ByteArrayStream decryptedPackageStream = new ByteArrayStream();
      decryptor.decrypt(infoStream, packageStream, decryptedPackageStream, password);

      return decryptedPackageStream;
   }

   /**
    * A constructed reader has passed the Version check and holds a loaded map; either check
    * failing throws IllegalStateException from here.
    */
   public EncryptedPackageReader(CompoundFile root)
   {
      this.fileRoot = root;
      this.infoStorage = root.getRootStorage().getStorage("");

      verifyVersion();
      loadDataSpaceMap();
   }

   public boolean isStrongEncrypted()
   {
      // Expects exactly one data space mapping EncryptedPackage to StrongEncryptionDataSpace
      if (dataSpaces.size() != 1)
         return false;
      DataSpaceMapEntry entry = (DataSpaceMapEntry) dataSpaces.get(0);
      if (!"StrongEncryptionDataSpace".equals(entry.dataSpaceName))
         return false;
      // The cast below assumes readDataSpaceMapEntry stored only Strings in names.
      if (entry.names.size() != 1)
         return false;
      if (!"EncryptedPackage".equals((String) entry.names.get(0)))
         return false;
      return true;
   }
}
