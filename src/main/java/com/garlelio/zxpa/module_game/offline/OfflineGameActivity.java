/*
 * Hosts an offline party game: the embedded game view reports its events here, and the activity
 * answers with short sounds and a chain of dialogs. When a game ends and the subject switch is on,
 * a mode dialog opens. Picking a mode stores `gameMode` and asks `SubjectViewModel` for an
 * "offline" subject. Each subject arriving on the ViewModel's LiveData either updates the visible
 * `SubjectDialog` or opens it. Changing topics re-requests a subject until a counter is used up,
 * then shows an interstitial ad and resets the counter. Sound players are recreated for every play
 * and released in `onDestroy`.
 */
package com.garlelio.zxpa.module_game.offline;

import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.fansonlib.utils.StatusBarUtils;
import com.example.fansonlib.utils.storage.KvStoreManager;
import com.garlelio.zxpa.common_server.bean.SubjectBean;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.module_game.R;
import com.garlelio.zxpa.module_game.databinding.AbstractOfflineGameBinding;
import com.garlelio.zxpa.module_game.offline.game_view.OfflineGameView;
import com.garlelio.zxpa.module_game.subject.SubjectViewModel;
import com.garlelio.zxpa.module_game.view.ExplainDialog;
import com.garlelio.zxpa.module_game.view.SincereWordsDialog;
import com.garlelio.zxpa.module_game.view.SubjectDialog;
import com.zh.pocket.ads.interstitial.InterstitialAD;
import com.zh.pocket.ads.interstitial.InterstitialADListener;
import com.zh.pocket.base.bean.LEError;

/**
 * 离线游戏
 */
@Route(path = "/game/offline")
public class OfflineGameActivity extends MyBaseVmActivity<SubjectViewModel, AbstractOfflineGameBinding> {

    /**
     * Created once and reused; `initData` checks whether it is visible to decide between updating
     * its text and showing it again.
     */
    private SubjectDialog subjectDialog;



    private ExplainDialog explainDialog;
    /**
     * Its listener is reassigned on every show; either choice stores `gameMode` and immediately
     * requests a subject.
     */
    private SincereWordsDialog gameModeDialog;
    // 游戏模式：adventure / true_words
    private String gameMode;

    /**
     * Each field holds only the most recently created player for its sound; creating a new one
     * first releases the old, and `releaseSounds` frees whatever is left.
     */
    private MediaPlayer downSound;
    private MediaPlayer showDialogSound;
    private MediaPlayer selectSound;


    /**
     * Replaced by a new ad object every time `showInterstitialAd` runs.
     */
    private InterstitialAD interstitialAd;
    // 游戏结束后是否弹出模式选择框
    private boolean subjectOpen = true;

    private int roundCount = 0; // 换题次数，超过后展示插屏广告

    /**
     * Releases the previous player before creating the next, so rapid events never stack more than
     * one player per sound.
     */
    private void playDownSound() {
        if (downSound != null) {
            downSound.release();
        }
        downSound = MediaPlayer.create(OfflineGameActivity.this, R.raw.game_down);
        downSound.setLooping(false);
        downSound.start();
    }

    private void playSelectSound() {
        if (selectSound != null) {
            selectSound.release();
        }
        selectSound = MediaPlayer.create(OfflineGameActivity.this, R.raw.game_offline_select);
        selectSound.setLooping(false);
        selectSound.start();
    }

    private void onRoundEnd() {

    }

    private void onGameStart() {

    }

    private void playShowDialogSound() {
        if (showDialogSound != null) {
            showDialogSound.release();
        }
        showDialogSound = MediaPlayer.create(OfflineGameActivity.this, R.raw.game_show_dialog);
        showDialogSound.setLooping(false);
        showDialogSound.start();
    }

    /**
     * Stops any player still playing, then resets and releases it; called from `onDestroy` after
     * the game view is released.
     */
    private void releaseSounds() {
        if (downSound != null) {
            if (downSound.isPlaying()) {
                downSound.stop();
            }
            downSound.reset();
            downSound.release();
        }
        if (showDialogSound != null) {
            if (showDialogSound.isPlaying()) {
                showDialogSound.stop();
            }
            showDialogSound.reset();
            showDialogSound.release();
        }
        if (selectSound != null) {
            if (selectSound.isPlaying()) {
                selectSound.stop();
            }
            selectSound.reset();
            selectSound.release();
        }
    }


    /**
     * `onGameOver` reads `subjectOpen`, so turning it off stops the mode dialog from appearing
     * after a game; the icon mirrors the new value.
     */
    private void toggleSubject() {
        subjectOpen = !subjectOpen;
        binding.ivSubjectSwitch.setImageResource(subjectOpen ? R.mipmap.game_subject_open : R.mipmap.game_subject_close);
    }

    /**
     * Created lazily with argument 1 and reused for every later request.
     */
    private void showExplainDialog() {
        if (explainDialog == null) {
            explainDialog = ExplainDialog.createInstance(1);
        }
        explainDialog.show(getSupportFragmentManager());
    }

    private void initViews() {
    }

    /**
     * Builds a fresh ad for each call and resets `roundCount` right after `show()`, whatever the
     * load outcome; failures are only logged.
     */
    private void showInterstitialAd() {
        interstitialAd = new InterstitialAD(this, new InterstitialADListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onADReceive() {
            }

            @Override
            public void onFailed(LEError leError) {
                Log.e("=====", leError.toString());
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClosed() {

            }

            @Override
            public void onADClicked() {

            }
        });
        interstitialAd.show();
        roundCount = 0;
    }

    /**
     * Plays the dialog sound after showing, the same pattern `showSubjectDialog` uses.
     */
    private void showGameModeDialog() {
        if (gameModeDialog == null) {
            gameModeDialog = new SincereWordsDialog();
        }
        gameModeDialog.setListener(new SincereWordsDialog.OnSincereWordsListener() {
            @Override
            public void onAdventureClick() {
                gameMode = "adventure";
                startGame();
            }

            @Override
            public void onSincereWordsClick() {
                gameMode = "true_words";
                startGame();
            }

            @Override
            public void onDismiss() {

            }
        });
        gameModeDialog.show(getSupportFragmentManager());
        playShowDialogSound();
    }

    /**
     * Reads a stored flag that defaults to false, so the explanation appears whenever the flag has
     * not been stored as true; this code only reads it.
     */
    private void showExplainOnFirstLaunch() {
        boolean isShow = KvStoreManager.getInstance().getBoolean("is_show_game_explain_offline", false);
        if (!isShow) {
            showExplainDialog();
        }
    }

    /**
     * The result is not returned here; it arrives later through the LiveData observed in
     * `initData`.
     */
    private void startGame() {
        getViewModelInstance().requestSubject(gameMode, "offline");
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDestroy() {
        // The game view is released before the sounds, so it stops sending callbacks that would
        // create new players.
        super.onDestroy();
        if (binding.offlineGameView != null) {
            binding.offlineGameView.release();
        }
        releaseSounds();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void initData() {
        // The observer is bound to this activity's lifecycle; every emission hides the loading
        // state first, and a null bean is then ignored.
        getViewModelInstance().getLiveData().observe(OfflineGameActivity.this, new Observer<SubjectBean.DataBean>() {
            @Override
            public void onChanged(@Nullable SubjectBean.DataBean bean) {
                hideLoading();
                if (null == bean) return;
                // A visible dialog means the request came from "change topics", so only its text
                // is replaced instead of showing it again.
                if (subjectDialog != null && subjectDialog.isVisible()) {
                    if (subjectDialog != null && subjectDialog.isVisible()) {
                        subjectDialog.setSubject(bean.getSubject());
                    }
                } else {
                    showSubjectDialog(bean.getSubject());
                }
            }
        });
    }

    /**
     * The dialog is built with the first subject only; later subjects reach it through
     * `setSubject`, which runs after `show` on every call.
     */
    private void showSubjectDialog(String subject) {
        if (subjectDialog == null) {
            subjectDialog = SubjectDialog.newInstance(subject);
        }

        subjectDialog.setListener(new SubjectDialog.OnSubjectActionListener() {
            @Override
            public void onCompleteClick() {
                // Finishing a topic closes both the subject and mode dialogs, leaving the game
                // screen.
                if (subjectDialog != null) {
                    subjectDialog.dismiss();
                }
                if (gameModeDialog != null) {
                    gameModeDialog.dismiss();
                }
            }

            @Override
            public void onCloseClick() {
                showGameModeDialog();
            }

            @Override
            public void onChangeTopicsClick() {
                // Allows ten changes: `roundCount` goes from 0 to 10 across ten clicks, then the
                // eleventh click shows the ad, which resets it to 0.
                if (roundCount <= 9) {
                    roundCount++;
                    startGame();
                } else {
                    showInterstitialAd();
                }
            }
        });
        subjectDialog.show(getSupportFragmentManager());
        subjectDialog.setSubject(subject);
        playShowDialogSound();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_activity_offline;
    }

    @Override
    protected void initListener() {
        // Both buttons shake for feedback; play asks the game view to start, and the view itself
        // decides whether to start or reject.
        binding.ivPlay.setOnClickListener(v -> {
            shakeView(binding.ivPlay);
            binding.offlineGameView.start();
        });

        binding.ivQuit.setOnClickListener(v -> {
            shakeView(binding.ivQuit);
            finish();
        });
        binding.ivExplain.setOnClickListener(v -> showExplainDialog());
        binding.ivSubjectSwitch.setOnClickListener(v -> toggleSubject());

        // Maps game view events to sounds and dialogs; a rejected start shows the explanation
        // instead of starting.
        binding.offlineGameView.setOnGameListener(new OfflineGameView.GameListener() {
            @Override
            public void onStartRejected() {
                showExplainDialog();
            }

            @Override
            public void onStart() {
                onGameStart();
            }

            @Override
            public void onBallChanged() {
                playDownSound();
            }

            @Override
            public void onRoundFinished() {
                playSelectSound();
            }

            // The mode dialog opens only while the subject switch is on.
            @Override
            public void onGameOver() {
                if (subjectOpen) {
                    showGameModeDialog();
                }
                onRoundEnd();
            }
        });
    }


    @Override
    protected SubjectViewModel createViewModel() {
        // Scoped to this activity, so the instance survives configuration changes.
        return ViewModelProviders.of(this).get(SubjectViewModel.class);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBarUtils.setTranslucent(this, 0, null);

        showExplainOnFirstLaunch();
        initViews();
    }

    /**
     * Runs two 200 ms animators together: 16 px down and back, and 8 px right and back.
     */
    private void shakeView(ImageView iv) {
        if (iv != null) {
            // 上下抖动（translationY）
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(iv, "translationY", 0f, 16f, 0f);
            animatorY.setDuration(200);
            animatorY.start();

            // 左右晃动（translationX），与上下抖动同时播放
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(iv, "translationX", 0f, 8f, 0f);
            animatorX.setDuration(200);
            animatorX.start();
        }

    }



}
