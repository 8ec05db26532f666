package com.garlelio.zxpa.lib_common.util.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * For phone number and verify code fields: only ASCII letters and digits get in, so spaces,
 * dashes and other characters of pasted text are dropped.
 */
public class InputCharFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            boolean allowed = (c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
            if (!allowed) {
                if (kept == null) {
                    kept = new StringBuilder(end - start);
                    kept.append(source, start, i);
                }
            } else if (kept != null) {
                kept.append(c);
            }
        }
        // null keeps the source as it is.
        return kept == null ? null : kept.toString();
    }
}
