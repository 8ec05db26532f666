/*
 * Holds int values for XML resources from 0x7f130000 to 0x7f130005; 0x7f130003 is unused, so the
 * values are not contiguous.
 */
package com.garlelio.zxpa.lib_common;

public final class R$xml {

    public static final int bd_file_paths = 0x7f130000;

    public static final int byte_file_paths = 0x7f130001;

    public static final int file_paths = 0x7f130002;

    public static final int gdt_file_path = 0x7f130004;

    public static final int provider_paths = 0x7f130005;

    private R$xml() {
    }
}
