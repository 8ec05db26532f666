/*
 * Names six XML resources as int constants; their values sit above every mipmap and raw value, so
 * no id repeats across the three classes.
 */
package com.garlelio.zxpa.module_message;

public final class R$xml {
  public static final int bd_file_paths = 2131951616;
  
  public static final int byte_file_paths = 2131951617;
  
  public static final int file_paths = 2131951618;
  
  public static final int file_paths_public = 2131951619;
  
  public static final int gdt_file_path = 2131951620;
  
  public static final int provider_paths = 2131951621;
  
  private R$xml() {}
}
