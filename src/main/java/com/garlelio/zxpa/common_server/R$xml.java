/*
 * Maps XML resource names to packed integer IDs whose shared type byte is 0x13.
 */
package com.garlelio.zxpa.common_server;

public final class R$xml {
  public static final int bd_file_paths = 0x7f130000;
  public static final int byte_file_paths = 0x7f130001;
  public static final int file_paths = 0x7f130002;
  /**
   * gdt_file_path has 0x7f130004, skipping 0x7f130003, so these IDs are not consecutive either.
   */
  public static final int gdt_file_path = 0x7f130004;
  public static final int provider_paths = 0x7f130005;

  private R$xml() {}
}
