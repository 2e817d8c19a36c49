/*
 * Writes a settings XML document for its owning document output, using the OpenDocument office
 * namespace. writeSettings registers namespaces, opens the document and a root element, then emits
 * a view block followed by a configuration block before closing both. Every individual setting is
 * one element carrying name and type attributes and a text value, produced by writeConfigItem. The
 * XML writer is obtained from the owner once in the constructor and shared by all write methods.
 * The private writers therefore assume writeSettings has already opened the root element.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;

public class SettingsWriter
{
   private XmlOutputWriter xmlWriter;
   private DocumentOutput owner;

   private void writeConfigSettings()
   {
      ConfigOptions settings = owner.getDocument().getDocumentSettings().getConfigOptions();
      this.xmlWriter.writeStartElement(StringDecoder.decode(""));
      this.xmlWriter.writeAttribute("config:name", TextDecoder.decode(""));
      this.writeConfigItem(StringDecoder.decode(""), "boolean", "false");
      this.writeConfigItem(TextDecoder.decode(""), "boolean", "false");
      this.writeConfigItem(StringDecoder.decode(""), "string", TextDecoder.decode(""));
      this.writeConfigItem(StringDecoder.decode(""), "boolean", "false");
      this.writeConfigItem(TextDecoder.decode(""), "boolean", "true");
      // The value is the negation of isRestricted, so a restricted configuration is written as
      // false.
      this.writeConfigItem(StringDecoder.decode(""), "boolean", XmlConvert.fromBoolean(!settings.isRestricted()));
      this.writeConfigItem(TextDecoder.decode(""), "string", StringDecoder.decode(""));
      this.writeConfigItem(TextDecoder.decode(""), "boolean", "false");
      // This item is written only when the owner reports the setting enabled; otherwise it is left
      // out entirely rather than written as false.
      if (this.owner.isSettingEnabled())
      {
         this.writeConfigItem(StringDecoder.decode(""), "boolean", "true");
      }

      this.writeConfigItem(TextDecoder.decode(""), "boolean", settings.isFeatureEnabled()? "true" : "false");
      // This item is emitted only when defaults are not allowed, and then always as false; when
      // they are allowed nothing is written.
      if (!settings.isDefaultAllowed())
      {
         this.writeConfigItem(StringDecoder.decode(""), "boolean", "false");
      }

      this.xmlWriter.writeEndElement(TextDecoder.decode(""));
   }

   public void writeSettings()
   {
      // Namespaces are registered before writeStartDocument, so the config prefix used in
      // attribute names is already known to the namespace manager when elements are written.
      this.xmlWriter.getNamespaceManager().addNamespace("office", "urn:oasis:names:tc:opendocument:xmlns:office:1.0");
      this.xmlWriter.getNamespaceManager().addNamespace(StringDecoder.decode(""), "http://www.w3.org/1999/xlink");
      this.xmlWriter.getNamespaceManager().addNamespace(TextDecoder.decode(""), StringDecoder.decode(""));
      this.xmlWriter.getNamespaceManager().addNamespace("config", TextDecoder.decode(""));
      this.xmlWriter.writeStartDocument();
      this.xmlWriter.writeStartElement(StringDecoder.decode(""));
      // View settings precede configuration settings, and both are written inside the root element
      // opened just above.
      this.writeViewConfig();
      this.writeConfigSettings();
      this.xmlWriter.writeEndElement(TextDecoder.decode(""));
      this.xmlWriter.writeEndDocument();
   }

   private void writeConfigItem(String name, String type, String value)
   {
      this.xmlWriter.writeStartElement(StringDecoder.decode(""));
      this.xmlWriter.writeAttribute("config:name", name);
      this.xmlWriter.writeAttribute("config:type", type);
      // The value becomes the element's text content, not an attribute.
      this.xmlWriter.writeString(value);
      this.xmlWriter.writeEndElement(TextDecoder.decode(""));
   }

   // Restores an obfuscated string by XORing its characters, from the end, with two alternating keys.
   public static String decode(String s)
   {
      int i  = (3 ^ 5) << 4 ^ 2 << 1;
      int len  = s.length();
      char data[] = new char[len];
      int jj = (3 ^ 5) << 3 ^ (2 ^ 5);
      int rr = (2 ^ 5) << 4 ^ 5 << 1;

      // The loop walks backwards from the last character, applying rr to positions len-1, len-3
      // and so on, and jj to the positions in between. For an odd length it stops after a final rr
      // step.
      for (int k=len-1,j; k>=0; )
      {
         j = k--;
         data[j] = (char)(s.charAt(j) ^ rr);
         if (k < 0) break;
         j = k--;
         data[j] = (char)(s.charAt(j) ^ jj);
      }
      return new String(data);
   }

   public SettingsWriter(DocumentOutput owner)
   {
      this.owner = owner;
      // The writer is created once here, so every later write call appends to the same output.
      this.xmlWriter = owner.createWriter(StringDecoder.decode(""));
   }

   private void writeViewConfig()
   {
      Document document = this.owner.getDocument();
      this.xmlWriter.writeStartElement(TextDecoder.decode(""));
      this.xmlWriter.writeAttribute("config:name", StringDecoder.decode(""));
      // This item appears only when a view option is set.
      if (document.getDocumentSettings().isViewOptionSet())
      {
         this.writeConfigItem(TextDecoder.decode(""), "boolean", "true");
      }

      // Two more nested elements are opened here, and the three end-element calls at the end of
      // the method close them innermost first, then the outer view element.
      this.xmlWriter.writeStartElement(StringDecoder.decode(""));
      this.xmlWriter.writeAttribute("config:name", TextDecoder.decode(""));
      this.xmlWriter.writeStartElement(StringDecoder.decode(""));
      this.writeConfigItem(TextDecoder.decode(""), "int", "");
      this.writeConfigItem(StringDecoder.decode(""), "int", "");
      this.writeConfigItem(TextDecoder.decode(""), "int", "");
      this.writeConfigItem(StringDecoder.decode(""), "int", "");
      // Zoom type is written from its numeric value and zoom percent as a decimal integer; both
      // are read from the document's view setup at write time.
      this.writeConfigItem("ZoomType", TextDecoder.decode(""), XmlConvert.fromValue(document.getViewSetup().getZoomType().getValue()));
      this.writeConfigItem(StringDecoder.decode(""), TextDecoder.decode(""), Integer.toString(document.getViewSetup().getZoomPercent()));
      this.xmlWriter.writeEndElement(StringDecoder.decode(""));
      this.xmlWriter.writeEndElement(TextDecoder.decode(""));
      this.xmlWriter.writeEndElement(StringDecoder.decode(""));
   }
}
