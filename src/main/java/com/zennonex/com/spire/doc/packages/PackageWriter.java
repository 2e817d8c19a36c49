/*
 * Collects part providers and builds them into a DocumentPackage, optionally writing it to a
 * target and preparing a signature request. addPart, setOptions, setEncryptor and
 * setWriterSettings all return the writer, so calls can be chained. build and save create the
 * parts from the pending providers in the order they were added. build produces a package without
 * writing it and without a signature. save needs a target and writer settings; it writes the
 * package bytes to the target's stream and attaches a RequestSignature. decodeString turns string
 * constants back into text with an alternating two-key XOR, applied from the last character
 * backwards.
 */
package com.zennonex.com.spire.doc.packages;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PackageWriter
{
  private List parts;
  private ProgressListener options;
  private WriterSettings writerSettings;
  
  public PackageWriter()
  {
    parts = new ArrayList();
    options = null;
    writerSettings = null;
  }
  
  public PackageWriteResult build() throws PackageException
  {
    return write(null, null);
  }
  
  public PackageWriter setOptions(ProgressListener progressListener)
  {
    options = progressListener;
    return this;
  }
  
  public PackageWriter setEncryptor(Filter filter)
  {
    // setEncryptor and setWriterSettings both replace writerSettings, so the later call wins.
    writerSettings = new WriterSettings(4, filter);
    return this;
  }
  
  private PackageWriteResult write(OutputTarget target, PartReference[] partItems) throws PackageException
  {
    RequestSignature signature;
    Iterator iterator = parts.iterator();
    PartCollection partCollection = new PartCollection();
    // A failure in any provider stops the whole write with a PackageException that keeps the
    // cause.
    while (iterator.hasNext())
    {
      try
      {
        // The provider's stream is requested now, at write time, not when the part was added.
        partCollection.add(((PendingPart)iterator.next()).createPart());
      }
      catch (Exception exp)
      {
        throw new PackageException(ErrorMessages.decodeString(""), exp);
      }
    }
    DocumentPackage documentPackage = new DocumentPackage(writerSettings, new PartListView(partCollection), options);
    signature = null;
    if (target != null)
    {
      // Settings are checked only after every provider has run, so a save with no settings still
      // creates all the parts before it fails.
      if (writerSettings == null)
        throw new PackageException(ArgumentMessages.decodeString(""));
      try
      {
        OutputStream writerStream = target.openStream();
        writerStream.write(documentPackage.getBytes(""));
        writerStream.close();
      }
      catch (Exception exp)
      {
        throw new PackageException((new StringBuilder(ErrorMessages.decodeString(""))).append(exp).toString(), exp);
      }
      PropertyStore props = new PropertyStore(target.getProperties());
      SignatureKey key = target.getSignatureTarget();
      // A null or empty partItems gives a signature request without an explicit part list.
      if (partItems == null || partItems.length <= 0)
      {
        signature = new RequestSignature(key, props);
      }
      else
      {
        PartCollection signatureParts = new PartCollection();
        for (int i = 0; i != partItems.length; i++)
        {
          signatureParts.add(partItems[i].getPart());
        }
        signature = new RequestSignature(key, props, new PartListView(signatureParts));
      }
    }
    return new PackageWriteResult(new PackageResult(documentPackage, signature));
  }
  
  public PackageWriter setWriterSettings(WriterSettings settings)
  {
    writerSettings = settings;
    return this;
  }
  
  /**
   * A null target is rejected here, so build is the only way to get a package without writing it.
   */
  public PackageWriteResult save(OutputTarget target, PartReference[] partItems) throws PackageException, IllegalArgumentException
  {
    if (target == null)
      throw new IllegalArgumentException(ArgumentMessages.decodeString(""));
    return write(target, partItems);
  }
  
  public static String decodeString(String s)
  {
    int length = s.length();
    char[] chars = new char[length];
    int key2 = (3 ^ 5) << 3 ^ 1;
    int key1 = 3;
    int index = length - 1;
    // walks backwards, alternating the two xor keys
    while (index >= 0)
    {
      chars[index] = (char)(s.charAt(index) ^ key1);
      index--;
      if (index < 0)
        break;
      chars[index] = (char)(s.charAt(index) ^ key2);
      index--;
    }
    return new String(chars);
  }
  
  public PackageWriter addPart(final PartProvider provider)
  {
    parts.add(new PendingPart(provider, null));
    return this;
  }
  
  public PackageWriter addPart(final PartProvider provider, final ProgressListener listener)
  {
    parts.add(new PendingPart(provider, listener));
    return this;
  }

  private static class PendingPart
  {
    public ProgressListener listener;
    public PartProvider provider;

    PendingPart(PartProvider provider, ProgressListener listener)
    {
      this.provider = provider;
      this.listener = listener;
    }

    public PackagePart createPart() throws Exception
    {
      return new PackagePart(provider.getStream(), listener);
    }
  }
}
