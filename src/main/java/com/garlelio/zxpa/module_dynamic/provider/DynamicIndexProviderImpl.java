/*
 * Routed service that hands other modules the dynamic index fragment without a direct dependency
 * on this module.
 */
package com.garlelio.zxpa.module_dynamic.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garlelio.zxpa.common_server.provider.DynamicIndexProvider;
import com.garlelio.zxpa.module_dynamic.DynamicIndexFragment;

/**
 * Other modules find this implementation through ARouter by this path; init has nothing to set up.
 */
@Route(path = "/dynamic/index")
public class DynamicIndexProviderImpl implements DynamicIndexProvider {
    @Override
    public Fragment getDynamicIndexFragment() {
        return DynamicIndexFragment.newInstance();
    }

    @Override
    public void init(Context context) {

    }
}
