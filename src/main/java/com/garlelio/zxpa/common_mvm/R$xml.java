/*
 * Maps five XML resource names to int IDs as compile-time constants; 2131951619, between
 * file_paths and gdt_file_path, has no field.
 */
package com.garlelio.zxpa.common_mvm;

public final class R$xml {
    public static final int bd_file_paths = 2131951616;
    public static final int byte_file_paths = 2131951617;
    public static final int file_paths = 2131951618;
    public static final int gdt_file_path = 2131951620;
    public static final int provider_paths = 2131951621;

    private R$xml() {
    }
}
