// Stand-in for BackgroundLibrary (com.noober.background, com.github.JavaNoober.BackgroundLibrary,
// JitPack only). Only the members the project calls.
package com.noober.background;

import android.content.Context;

public class BackgroundLibrary {

    private BackgroundLibrary() {
    }

    /**
     * The library hooks the context's LayoutInflater to build backgrounds from bl_* attributes in
     * layouts. The project's layouts declare no bl_* attributes, so there is nothing to hook: the
     * stand-in leaves the inflater (and AppCompat's own factory) as it is.
     */
    public static void inject(Context context) {
    }
}
