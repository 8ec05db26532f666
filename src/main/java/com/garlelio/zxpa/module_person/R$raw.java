/*
 * Holds the int resource identifier for the module's single raw resource.
 */
package com.garlelio.zxpa.module_person;

public final class R$raw {
    public static final int picture_music = 2131689478;

    private R$raw() {
    }
}
