/*
 * Registered under /matching/index as the provider that supplies the matching index fragment; each
 * call returns MatchingFragment.newInstance(), and init does no setup.
 */
package com.garlelio.zxpa.module_matching.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garlelio.zxpa.common_server.provider.MatchingIndexProvider;
import com.garlelio.zxpa.module_matching.index.MatchingFragment;

@Route(path = "/matching/index")
public class MatchingIndexProviderImpl implements MatchingIndexProvider {
    @Override
    public Fragment getMatchingIndexFragment() {
        return MatchingFragment.newInstance();
    }

    @Override
    public void init(Context context) {

    }
}
