/*
 * Names XML resource IDs as compile-time int constants. The values skip numbers, as gdt_file_path
 * at 2131951620 shows.
 */
package com.garlelio.zxpa.module_dynamic;

public final class R$xml {
  public static final int bd_file_paths = 2131951616;
  
  public static final int byte_file_paths = 2131951617;
  
  public static final int file_paths = 2131951618;
  
  public static final int gdt_file_path = 2131951620;
  
  public static final int provider_paths = 2131951621;
  
  private R$xml() {}
}
