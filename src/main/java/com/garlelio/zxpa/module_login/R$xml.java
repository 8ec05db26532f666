/*
 * Holds integer IDs of this module's XML resources as static constants that other code reads.
 */
package com.garlelio.zxpa.module_login;

public final class R$xml {
  public static final int bd_file_paths=0x7f130000;
  public static final int byte_file_paths=0x7f130001;
  public static final int file_paths=0x7f130002;
  public static final int gdt_file_path=0x7f130004;
  public static final int provider_paths=0x7f130005;

  /**
   * The private constructor stops instances from being created.
   */
  private R$xml() {}
}
