/*
 * Holds a versioned record of an algorithm identity, its parameters and extra data, and converts
 * it to and from a four-element encoded sequence. Built from parts, it gets version 4. Parsed from
 * a sequence, it reads positions 0 to 3 in the same order that toASN1Primitive writes them, so an
 * encoded instance parses back to the same fields.
 */
package com.zennonex.com.spire.doc.packages;

public class AlgorithmInfo extends EncodableObject
{
   private AlgorithmIdentity algorithm;
   private IntegerValue version;
   private ExtraData extras;
   private ParameterData parameters;

   public ExtraData getExtras()
   {
      return extras;
   }

   @Override
   public EncodedPrimitive toASN1Primitive()
   {
      // The element order must match the sequence constructor, which reads version at 0, algorithm
      // at 1, parameters at 2 and extras at 3.
      ElementVector cert = new ElementVector();
      cert.add(this.version);
      cert.add(this.algorithm);
      cert.add(this.parameters);
      cert.add(this.extras);
      return new EncodedSequence(cert);
   }

   public AlgorithmInfo(AlgorithmIdentity algo, ParameterData params, ExtraData extras)
   {
      this.version = new IntegerValue(4L);
      this.algorithm = algo;
      this.parameters = params;
      this.extras = extras;
   }

   public ParameterData getParameters()
   {
      return parameters;
   }

   public static AlgorithmInfo getInstance(TaggedData genObj, boolean explicit)
   {
      // The tagged object is first unwrapped into a sequence, honouring the explicit flag, and
      // then parsed like any other input.
      return getInstance(SequenceData.getInstance(genObj, explicit));
   }

   public AlgorithmInfo(SequenceData seq)
   {
      this.version = (IntegerValue)seq.getObjectAt(0);
      this.algorithm = AlgorithmIdentity.getInstance(seq.getObjectAt(1));
      this.parameters = ParameterData.getInstance(seq.getObjectAt(2));
      this.extras = (ExtraData)seq.getObjectAt(3);
   }

   public AlgorithmIdentity getAlgorithm()
   {
      return algorithm;
   }

   public static AlgorithmInfo getInstance(Object obj)
   {
      // An existing instance is returned unchanged, null yields null, and anything else is parsed
      // as a sequence.
      if(obj instanceof AlgorithmInfo)
      {
         return (AlgorithmInfo)obj;
      }
      else if (null != obj)
         return new AlgorithmInfo(SequenceData.getInstance(obj));

      return null;
   }

   public IntegerValue getVersion()
   {
      return version;
   }
}
