/*
 * Registers under the ARouter path "/game/index" so other modules can get the game index fragment
 * through GameIndexProvider; each call builds a new fragment, and init does nothing.
 */
package com.garlelio.zxpa.module_game.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garlelio.zxpa.common_server.provider.GameIndexProvider;
import com.garlelio.zxpa.module_game.index.GameIndexFragment;

@Route(path = "/game/index")
public class GameIndexProviderImpl implements GameIndexProvider {

    @Override
    public Fragment getGameIndexFragment() {
        return GameIndexFragment.newInstance();
    }

    @Override
    public void init(Context context) {
    }
}
