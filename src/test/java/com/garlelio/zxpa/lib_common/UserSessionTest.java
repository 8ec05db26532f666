/*
 * Checks how UserSession persists the logged-in user in the key-value store, and checks the input
 * rules of Validator. A saved user JSON is read back field by field and read again through a new
 * MmkvStore over the same folder. clearLogin then drops the login, closes the VIP gate and keeps
 * the device token.
 */
package com.garlelio.zxpa.lib_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.fansonlib.utils.storage.KvStoreManager;
import com.example.fansonlib.utils.storage.MmkvStore;
import com.example.fansonlib.utils.storage.StoreConfig;
import com.garlelio.zxpa.lib_common.util.AccountGate;
import com.garlelio.zxpa.lib_common.util.AgeUtils;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.lib_common.util.Validator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Test
    public void theLoggedInUserSurvivesARestartAndSigningOutClosesTheGate() {
        // The store keeps its folder in a static field from an earlier test's app: point it at
        // this test's app.
        KvStoreManager.setStore(openStore());
        UserSession.saveDeviceToken("device-1");
        // The user's id is also read back as the token, and the birthday comes back as epoch
        // milliseconds held in a string.
        UserSession.saveUser("{\"id\":\"42\",\"name\":\"Ann\",\"avatar_url\":\"http://img/a.png\","
                + "\"gender\":\"female\",\"birthday\":\"1997-03-08\",\"is_vip\":0}");

        assertEquals("42", UserSession.getUserId());
        assertEquals("42", UserSession.getToken());
        assertEquals("Ann", UserSession.getUserName());
        assertEquals("http://img/a.png", UserSession.getAvatarUrl());
        assertEquals("female", UserSession.getGender());
        Date birthday = new Date(Long.parseLong(UserSession.getBirthday()));
        assertEquals("1997-03-08", AgeUtils.formatBirthday(birthday));
        // A 1997 birthday falls in the "95" age group.
        assertEquals("95", AgeUtils.getAgeGroup(UserSession.getBirthday()));
        assertTrue(AccountGate.isFeatureEnabled());

        // A new store over the same folder, as after the app is started again.
        KvStoreManager.setStore(openStore());
        assertEquals("42", UserSession.getUserId());
        assertTrue(AccountGate.isAllowed());

        // Signing out empties the token and turns off the VIP gate, but the device token is saved
        // apart and stays.
        UserSession.clearLogin();
        assertEquals("", UserSession.getToken());
        assertFalse(AccountGate.isVipEnabled());
        assertEquals("device-1", UserSession.getDeviceToken());
    }

    /**
     * Each call opens a new MmkvStore over the same /mmkv folder, which is how the restart is
     * simulated.
     */
    private static MmkvStore openStore() {
        MmkvStore store = new MmkvStore();
        store.init(new StoreConfig.StoreConfigBuilder().setDirName("/mmkv").build());
        return store;
    }

    @Test
    public void onePhoneAndVerifyCodeRule() {
        // An 11-digit number starting 13 passes; a 12 prefix, ten digits or null fail.
        assertTrue(Validator.isPhoneValid("13812345678"));
        assertFalse(Validator.isPhoneValid("12812345678"));
        assertFalse(Validator.isPhoneValid("1381234567"));
        assertFalse(Validator.isPhoneValid(null));
        // "123456" passes, while "12a4", with a letter and only four characters, fails.
        assertTrue(Validator.isVerifyCodeValid("123456"));
        assertFalse(Validator.isVerifyCodeValid("12a4"));
    }
}
