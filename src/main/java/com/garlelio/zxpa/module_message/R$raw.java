/*
 * Names a single raw resource as an int constant for Android resource lookups.
 */
package com.garlelio.zxpa.module_message;

public final class R$raw {
  public static final int picture_music = 2131689478;
  
  private R$raw() {}
}
