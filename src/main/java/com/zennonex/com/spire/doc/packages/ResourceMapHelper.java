/*
 * Static helpers that wrap a base address in a new ResourceKey, then add or remove the relative
 * address for it in the shared MapRegistry.instance.
 */
package com.zennonex.com.spire.doc.packages;

public class ResourceMapHelper {

  public static void addEntry(String baseAddress, String relativeAddress)
  {
    ResourceKey rk = new ResourceKey(baseAddress);
    MapRegistry.instance.add(rk, relativeAddress);
  }

  public static void removeEntry(String baseAddress, String relativeAddress)
  {
    ResourceKey rk = new ResourceKey(baseAddress);
    MapRegistry.instance.remove(rk, relativeAddress);
  }
}
