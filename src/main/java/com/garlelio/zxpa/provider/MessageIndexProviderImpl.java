/*
 * Registers with ARouter at /message/index so other modules can obtain the message index fragment
 * through the MessageIndexProvider interface; each call returns a new fragment, and init does
 * nothing.
 */
package com.garlelio.zxpa.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garlelio.zxpa.MessageIndexFragment;
import com.garlelio.zxpa.common_server.provider.MessageIndexProvider;

@Route(path = "/message/index")
public class MessageIndexProviderImpl implements MessageIndexProvider {
    @Override
    public Fragment getMessageIndexFragment() {
        return MessageIndexFragment.newInstance();
    }

    @Override
    public void init(Context context) {

    }
}
