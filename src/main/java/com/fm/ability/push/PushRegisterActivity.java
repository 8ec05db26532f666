/*
 * Activity that receives vendor-channel notification intents and passes a non-empty "body" extra
 * to PushManager as a custom message. It then always closes itself.
 */
package com.fm.ability.push;

import android.content.Intent;
import android.text.TextUtils;

import com.umeng.message.UmengNotifyClickActivity;

public class PushRegisterActivity extends UmengNotifyClickActivity {
    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        if (!TextUtils.isEmpty(body)) {
            PushManager.getInstance().dispatchMessage(this, body);
        }
        finish();
    }
}
