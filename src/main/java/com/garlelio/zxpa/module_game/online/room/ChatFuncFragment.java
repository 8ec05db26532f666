/*
 * A fragment holding a row of five chat function icons for an online room. The voice, camera,
 * emoji and image icons first check canUseFunc, which separates players from audience; the
 * audience gets a toast instead. Voice, image and camera then request runtime permissions through
 * RxPermissions, and only a grant leads to an action code being passed to callback.onAction. The
 * emoji tap and a granted voice request swap the focused look between the first and third icons,
 * and the host can undo this with resetIcons or setVoiceFocus. Pending permission subscriptions
 * are disposed in onDestroyView.
 */
package com.garlelio.zxpa.module_game.online.room;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import com.example.fansonlib.callback.SafeClickListener;
import com.example.fansonlib.utils.ActivityUtils;
import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.lib_common.base.BaseToolbarFragment;
import com.garlelio.zxpa.module_game.R;
import com.garlelio.zxpa.module_game.databinding.ImageGroupBinding;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ChatFuncFragment extends BaseToolbarFragment<ImageGroupBinding> {


    /**
     * Built on first use by getPermissions and bound to this fragment, so no instance exists until
     * a permission is first requested.
     */
    private RxPermissions permissions;

    /**
     * 当前聊天功能是否可用：用以区分 玩家和观众
     */
    private boolean canUseFunc = false;

    /**
     * Holds the subscription of the latest image or camera request. Both request methods write
     * this field, so a newer request replaces the reference to the older one.
     */
    private Disposable imageRequest;
    private Disposable voiceRequest;

    /**
     * Sets an empty Bundle, so the fragment reads no arguments and its state comes only from the
     * public setters.
     */
    public static ChatFuncFragment newInstance() {
        Bundle args = new Bundle();
        ChatFuncFragment fragment = new ChatFuncFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private RxPermissions getPermissions() {
        if (permissions == null) {
            permissions = new RxPermissions(this);
        }
        return permissions;
    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_fragment_chat_func;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (imageRequest != null && !imageRequest.isDisposed()) {
            imageRequest.dispose();
            imageRequest = null;
        }
        if (voiceRequest != null && !voiceRequest.isDisposed()) {
            voiceRequest.dispose();
            voiceRequest = null;
        }
    }

    @Override
    protected void initView2() {
        super.initView2();
        // Emoji needs no permission. For a player it highlights emoji, resets voice to unfocused
        // and sends code 842.
        binding.imageViewThird.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (canUseFunc) {
                    binding.imageViewThird.setImageResource(R.mipmap.icon_emoji_focus);
                    binding.imageViewFirst.setImageResource(R.mipmap.icon_voice);
                    callback.onAction(842);
                } else {
                    ToastManager.getInstance().showShort("观众不支持使用表情功能");
                }
            }
        });
        binding.imageViewSecond.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (canUseFunc) {
                    requestCameraPermission();
                } else {
                    ToastManager.getInstance().showShort("观众不支持使用相机功能");
                }
            }
        });
        binding.imageViewFifth.setOnClickListener(new SafeClickListener() {

            @Override
            public void onSafeClick(View v) {
                if (canUseFunc) {
                    requestImagePermission();
                } else {
                    ToastManager.getInstance().showShort("观众不支持使用图片功能");
                }
            }
        });
        binding.imageViewFirst.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (canUseFunc) {
                    requestAudioPermission();
                } else {
                    ToastManager.getInstance().showShort("观众不支持使用语音功能");
                }
            }
        });
        // Unlike the other four icons, this one uses a plain OnClickListener and has no canUseFunc
        // check, so audience taps also send 847.
        binding.imageViewFourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onAction(847);
            }
        });
    }

    /**
     * RxPermissions emits one combined Boolean that is true only when all three permissions are
     * granted. On a grant, the icons are set the opposite way to the emoji tap: voice focused,
     * emoji unfocused. Then code 846 is sent.
     */
    private void requestAudioPermission() {
        voiceRequest = getPermissions().request(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            binding.imageViewFirst.setImageResource(R.mipmap.icon_voice_focus);
                            binding.imageViewThird.setImageResource(R.mipmap.icon_emoji);
                            callback.onAction(846);
                        } else {
                            ToastManager.getInstance().showShort(getString(R.string.permission_denied_cannot_next_step));
                        }
                    }
                });
    }


    /**
     * Hides the keyboard, then notifies the listener if one is set. Any Throwable is caught and
     * printed, so a failure here does not propagate out of the permission consumer.
     */
    private void openImageAndNotify() {
        try {
            ActivityUtils.hideKeyboard(activity);
            if (listener != null) {
                listener.onImageOpened();
            }
        } catch (Throwable e) {
            e.printStackTrace();

        }
    }


    /**
     * Requests the same two permissions as the camera path. On a grant, 844 is sent before
     * openImageAndNotify runs, so callback sees the action before the listener fires.
     */
    private void requestImagePermission() {
        imageRequest = getPermissions().request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            callback.onAction(844);
                            openImageAndNotify();
                        } else {
                            ToastManager.getInstance().showShort(getString(R.string.permission_denied_cannot_next_step));
                        }
                    }
                });
    }

    /**
     * Differs from requestImagePermission only in sending 845 and in not notifying the listener.
     */
    private void requestCameraPermission() {
        imageRequest = getPermissions().request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            callback.onAction(845);
                        } else {
                            ToastManager.getInstance().showShort(getString(R.string.permission_denied_cannot_next_step));
                        }
                    }
                });
    }

    /**
     * Reverses both icon changes made by the emoji tap and by a granted voice request. It sends no
     * action code.
     */
    public void resetIcons() {
        // 这里取消表情和语音的状态
        binding.imageViewFirst.setImageResource(R.mipmap.icon_voice);
        binding.imageViewThird.setImageResource(R.mipmap.icon_emoji);
    }

    /**
     * @param canUseFunc=true 为玩家用户， 否则为观众
     */
    public void setCanUseFunc(boolean canUseFunc) {
        this.canUseFunc = canUseFunc;
    }

    /**
     * Changes only the voice icon and leaves the emoji icon as it is. Unlike the voice grant path,
     * it sends no action code.
     */
    public void setVoiceFocus(boolean focus) {
        if (focus) {
            binding.imageViewFirst.setImageResource(R.mipmap.icon_voice_focus);
        } else {
            binding.imageViewFirst.setImageResource(R.mipmap.icon_voice);
        }
    }

    /**
     * Called from openImageAndNotify after the image permissions are granted.
     */
    public interface ChatFuncListener {
        void onImageOpened();
    }

    /**
     * May be null; openImageAndNotify checks it before calling.
     */
    private ChatFuncFragment.ChatFuncListener listener;

    public void setListener(ChatFuncFragment.ChatFuncListener listener) {
        this.listener = listener;
    }
}
