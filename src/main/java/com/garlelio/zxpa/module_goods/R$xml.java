/*
 * Gives int ids for five XML resources in ascending order; 2131951619 has no field here.
 */
package com.garlelio.zxpa.module_goods;

public final class R$xml {

    private R$xml() {}

    public static final int bd_file_paths = 2131951616;

    public static final int byte_file_paths = 2131951617;

    public static final int file_paths = 2131951618;

    public static final int gdt_file_path = 2131951620;

    public static final int provider_paths = 2131951621;
}
