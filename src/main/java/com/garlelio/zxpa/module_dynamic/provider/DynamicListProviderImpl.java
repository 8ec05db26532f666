/*
 * Routed service that builds the dynamic list fragment for a given user, looked up by other
 * modules through ARouter.
 */
package com.garlelio.zxpa.module_dynamic.provider;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garlelio.zxpa.common_server.provider.DynamicListProvider;
import com.garlelio.zxpa.module_dynamic.dynamic_list.DynamicListFragment;

@Route(path = "/dynamic/list")
public class DynamicListProviderImpl implements DynamicListProvider {
    @Override
    public Fragment getDynamicListFragment(String userId) {
        Log.e("=====","流程3");
        // Each call returns a new fragment, built from the fixed argument "user" and the given
        // user id.
        return DynamicListFragment.newInstance("user", userId);
    }

    @Override
    public void init(Context context) {

    }
}
