/*
 * Checks that starting the app under Robolectric leaves a non-empty device token in UserSession,
 * and that the same token is stored under "device_token" in the "umeng_push" preferences.
 */
package com.fm.ability.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.garlelio.zxpa.lib_common.util.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void theAppsStartRegistersForPushAndKeepsTheDeviceTokenForLogin() {
        // The main looper runs first so that the posted startup work has stored the token before
        // it is read.
        ShadowLooper.idleMainLooper();

        String token = UserSession.getDeviceToken();
        assertFalse(token.isEmpty());
        assertEquals(token, RuntimeEnvironment.getApplication()
                .getSharedPreferences("umeng_push", 0).getString("device_token", null));
    }
}
