/*
 * Builds a ConcurrentHashMap keyed by GenericModuleId, looks up a null key and prints the map.
 */
package com.jalnovel.tools.zui.controller.module;

import com.jalnovel.tools.zui.lib.GenericModuleId;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HashTest {
  public static void main(String[] args) {
    Map<GenericModuleId, GenericModuleId> map = new ConcurrentHashMap<GenericModuleId, GenericModuleId>();
    // ConcurrentHashMap rejects null keys, so this get throws NullPointerException and the print
    // is never reached.
    map.get(null);
    System.out.println(map);
  }
}
