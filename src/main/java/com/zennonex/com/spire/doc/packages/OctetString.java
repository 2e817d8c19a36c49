/*
 * An ASN.1 primitive value that holds raw bytes. It is written as tag 12 followed by the length
 * and the content bytes. Equality and hashing compare only the byte contents. getInstance and
 * getTagged turn general objects and tagged wrappers into this type: a byte array is parsed, and
 * any other type is rejected with IllegalArgumentException.
 */
package com.zennonex.com.spire.doc.packages;

import java.io.IOException;

public class OctetString extends Asn1Object implements Encodable
{
  private byte[] octets;

  @Override
  public boolean asn1Equals(Asn1Object octetString)
  {
    if (!(octetString instanceof OctetString))
      return false;
    OctetString string = (OctetString)octetString;
    return ByteUtil.areEqual(octets, string.octets);
  }

  public static OctetString getInstance(Object obj)
  {
    // null comes back as null, and an existing OctetString is returned as it is.
    if ((obj != null) && (!(obj instanceof OctetString)))
    {
      if ((obj instanceof byte[]))
      {
        try
        {
          // Any parse failure, including a parsed object of another type failing the cast, becomes
          // an IllegalArgumentException that carries the cause text.
          return (OctetString)fromBytes((byte[])obj);
        }
        catch (Exception excep)
        {
          throw new IllegalArgumentException(ErrorText.decodeString("") + excep.toString());
        }
      }
      throw new IllegalArgumentException(TypeErrorText.decodeString("") + obj.getClass().getName());
    }
    return (OctetString)obj;
  }

  @Override
  public int encodedLength() throws IOException
  {
    // One tag byte, then the bytes of the length field, then the content.
    return 1 + Asn1Length.lengthOfLength(octets.length) + octets.length;
  }

  @Override
  public int hashCode()
  {
    return ByteUtil.calculateHash(octets);
  }

  public static OctetString getTagged(Asn1TaggedObject obj, boolean isExplicit)
  {
    Asn1Object inner = obj.getObject();
    // With explicit tagging, or when the inner object is already this type, the inner object is
    // converted directly; otherwise the tagging is implicit and the inner octet string's bytes are
    // wrapped again.
    if ((isExplicit) || ((inner instanceof OctetString)))
      return getInstance(inner);
    return new OctetString(Asn1OctetString.getInstance(inner).getOctets());
  }

  @Override
  public String getString()
  {
    return Strings.fromByteArray(octets);
  }

  @Override
  public void encode(Asn1OutputStream out) throws IOException
  {
    out.writeEncoded(12, octets);
  }

  @Override
  public boolean isConstructed()
  {
    return false;
  }

  public OctetString(String string)
  {
    octets = Strings.toByteArray(string);
  }

  public OctetString(byte[] string)
  {
    // The array is stored without a copy, so later changes by the caller show up in this object.
    octets = string;
  }

  @Override
  public String toString()
  {
    return getString();
  }
}
