/*
 * Hosts the room screen in one fragment container, for both creating a room and viewing an
 * existing room's details. start() puts the type, room id and room type id into the intent extras.
 * initView reads them back and adds one CreateRoomFragment built from them into fl_main. initView3
 * sets the window to pan on keyboard and makes the status bar transparent with light mode. Every
 * onResume checks the IM SDK and logs in again if no user is logged in.
 */
package com.garlelio.zxpa.module_game.create_room;

import com.example.fansonlib.utils.FragmentUtils;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.example.fansonlib.utils.StatusBarUtils;
import com.example.fansonlib.utils.log.LogManager;
import com.garlelio.zxpa.lib_common.base.MyBaseActivity;
import com.garlelio.zxpa.lib_common.im.UserSig;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_game.R;
import com.garlelio.zxpa.module_game.create_room.create.CreateRoomFragment;
import com.garlelio.zxpa.module_game.databinding.MainFrameBinding;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKitImpl;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

/**
 * Description：创建房间页面
 */
public class CreateRoomActivity extends MyBaseActivity<MainFrameBinding> {
    /**
     * Cached by obtainFragment so that every call within one activity instance returns the same
     * fragment.
     */
    private CreateRoomFragment fragment;

    public static void start(Activity context, String type, String roomId, String roomTypeId) {
        Intent intent = new Intent(context, CreateRoomActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("room_id", roomId);
        intent.putExtra("room_type_id", roomTypeId);
        context.startActivity(intent);
    }

    /**
     * Lazily builds the fragment, which copies type, roomId and roomTypeId into its arguments when
     * it is created. It must therefore first run after initView has read the extras; an earlier
     * call would put nulls into the fragment for good.
     */
    private CreateRoomFragment obtainFragment() {
        if (fragment == null) {
            fragment = CreateRoomFragment.newInstance(type, roomId, roomTypeId);
        }
        return fragment;
    }

    private String type;
    private String roomId;
    private String roomTypeId;

    @Override
    protected int getLayoutId() {
        return R.layout.game_activity_create_room;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // If there is no intent, the three fields stay null. The fragment then receives null
        // arguments and, since type is not "info", takes the create path.
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
            roomId = getIntent().getStringExtra("room_id");
            roomTypeId = getIntent().getStringExtra("room_type_id");
        }
        // The fragment is added under its TAG into the fl_main container of the inflated layout.
        FragmentUtils.add(getSupportFragmentManager(), R.id.fl_main, obtainFragment(), CreateRoomFragment.TAG);
    }

    @Override
    protected void initView3(Bundle savedInstanceState) {
        super.initView3(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        StatusBarUtils.setColor(this, Color.TRANSPARENT);
        StatusBarUtils.setLightMode(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Login is only tried when the SDK reports an empty login user. The user signature is
        // generated here from the session user id. Both callbacks only log, so after a failure the
        // next onResume is the only retry.
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            TUIKitImpl.login(UserSession.getUserId(), UserSig.generate(UserSession.getUserId()), new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    LogManager.getInstance().log("Tencent Login Success");
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    LogManager.getInstance().error("Tencent Login Failure");
                }
            });
        }
    }
}
