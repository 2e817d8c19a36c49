/*
 * Builds WriterProviders that bind each WriteRequest to an EngineOutputStream. Subclasses supply
 * the engine for a request and the output context. initEngine creates the engine, configures it
 * against a context and wraps it as a stream. createStreamWriter opens a new context from the
 * source's callback for every request, while createDirectWriter shares one given context across
 * all requests.
 */
package com.zennonex.com.spire.doc.packages;

import java.io.IOException;
import java.io.OutputStream;

public abstract class WriterFactory {
   /**
    * Public and mutable, and set to SettingsDefaults.DEFAULT by the constructor.
    */
   public DefaultSettings settings;

   public abstract EncodingEngine createEngine(WriteRequest request) throws ProcessingException;

   public abstract OutputContext createContext(Callback callback) throws IOException;

   private EngineOutputStream initEngine(final WriteRequest request, OutputContext output) throws ProcessingException {
      final EncodingEngine engine = this.createEngine(request);
      // The engine is configured with the output before it is wrapped, so the returned stream is
      // already bound to that context.
      engine.configure(false, output);
      return new EngineOutputStream(engine);
   }

   public WriterProvider createStreamWriter(final WriterSource source) throws ProcessingException {
      // Each createWriter call opens its own output context from the captured source's callback.
      return new WriterProvider() {
         @Override
         public RequestWriter createWriter(final WriteRequest request) throws ProcessingException {
            try {
               OutputContext output = WriterFactory.this.createContext(source.getCallback());
               final EngineOutputStream engine = WriterFactory.wrapEngine(WriterFactory.this, request, output);
               return new RequestWriter() {
                  // Both fields are assigned from the captured request and engine in the instance
                  // initializer below.
                  private EngineOutputStream boundEngine;
                  private WriteRequest boundRequest;

                  {
                     this.boundRequest = request;
                     this.boundEngine = engine;
                  }

                  @Override
                  public boolean process(byte[] data) {
                     return this.boundEngine.process(data);
                  }

                  @Override
                  public WriteRequest getRequest() {
                     return this.boundRequest;
                  }

                  @Override
                  public OutputStream getOutputStream() {
                     // A null engine throws IllegalStateException instead of returning null.
                     if (this.boundEngine == null) {
                        throw new IllegalStateException(WriterMessageDecoder.decodeText(""));
                     } else {
                        return this.boundEngine;
                     }
                  }
               };
            } catch (IOException e) {
               // An IOException from opening the context is rethrown as a ProcessingException. The
               // message is the decoded prefix followed by the exception text, and the exception
               // is kept as the cause.
               throw new ProcessingException(ErrorMessageDecoder.decodeText("") + e, e);
            }
         }

         @Override
         public boolean isStreamed() {
            // A streamed provider also exposes its source, unlike the direct provider.
            return true;
         }

         @Override
         public WriterSource getSource() {
            return source;
         }
      };
   }

   // Decodes from the last character backwards, XOR-ing with two alternating keys.
   public static String decodeText(String str) {
      int unusedKey = 3;
      unusedKey ^= 5;
      unusedKey <<= 3;
      unusedKey ^= 5;
      // The result has the same length as the input, and each character is transformed on its own.
      int length = str.length();
      char[] chars = new char[length];
      int secondKey = 1;
      secondKey <<= 3;
      secondKey ^= 1;
      int index = length - 1;
      int firstKey = 5;
      firstKey <<= 4;
      firstKey ^= 5 << 1;

      // The keys alternate from the end of the string, so the last character always gets firstKey.
      // For length 3, index 2 uses firstKey, index 1 uses secondKey and index 0 uses firstKey
      // again. An empty string skips the loop and returns an empty string.
      while(index >= 0) {
         int position = index--;
         chars[position] = (char)(str.charAt(position) ^ firstKey);
         if (index < 0) {
            break;
         }

         position = index--;
         chars[position] = (char)(str.charAt(position) ^ secondKey);
      }

      return new String(chars);
   }

   public WriterProvider createDirectWriter(final OutputContext output) throws ProcessingException {
      return new WriterProvider() {
         @Override
         public RequestWriter createWriter(final WriteRequest request) throws ProcessingException {
            // Every writer from this provider wraps its own engine, but all of them share the
            // single output context passed in.
            final EngineOutputStream engine = WriterFactory.wrapEngine(WriterFactory.this, request, output);
            return new RequestWriter() {
               private EngineOutputStream boundEngine;
               private WriteRequest boundRequest;

               {
                  this.boundRequest = request;
                  this.boundEngine = engine;
               }

               @Override
               public boolean process(byte[] data) {
                  return this.boundEngine.process(data);
               }

               @Override
               public WriteRequest getRequest() {
                  return this.boundRequest;
               }

               @Override
               public OutputStream getOutputStream() {
                  if (this.boundEngine == null) {
                     throw new IllegalStateException(WriterMessageDecoder.decodeText(""));
                  } else {
                     return this.boundEngine;
                  }
               }
            };
         }

         @Override
         public WriterSource getSource() {
            // A direct provider has no source, so this returns null.
            return null;
         }

         @Override
         public boolean isStreamed() {
            return false;
         }
      };
   }

   /**
    * Static entry point through which the anonymous providers reach the private initEngine.
    */
   public static EngineOutputStream wrapEngine(WriterFactory factory, WriteRequest request, OutputContext output) throws ProcessingException {
      return factory.initEngine(request, output);
   }

   public WriterFactory() {
      this.settings = SettingsDefaults.DEFAULT;
   }
}
