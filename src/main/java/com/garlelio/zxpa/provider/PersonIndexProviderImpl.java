/*
 * Registers with ARouter at /person/index and builds the person index fragment for a user id; each
 * call returns a new fragment, and init does nothing.
 */
package com.garlelio.zxpa.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garlelio.zxpa.common_server.provider.PersonIndexProvider;
import com.garlelio.zxpa.index.PersonIndexFragment;

@Route(path = "/person/index")
public class PersonIndexProviderImpl implements PersonIndexProvider {
    @Override
    public Fragment getPersonIndexFragment(String userId, boolean isOtherPerson) {
        // The flag is negated on the way through: isOtherPerson true is passed as false, and false
        // as true.
        return PersonIndexFragment.newInstance(userId, !isOtherPerson);
    }

    @Override
    public void init(Context context) {

    }
}
