/*
 * Hosts a web game in a WebView loaded from the link in its arguments, tells the server the game
 * started in initData, and counts play time from touches. Ad requests posted on three message-bus
 * channels all go to a single NativeAdManager drawn into fl_container. The close button and the
 * back key open a QuitGameDialog, whose listener either finishes this fragment or loads another
 * game into the same WebView. onDestroy releases the ad manager and the WebView, then reports the
 * counted seconds to the SDK's play listener.
 */
package game.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.lifecycle.Observer;

import com.zh.pocket.base.base.BaseFragment;
import com.zh.pocket.base.bus.YaMessageBus;
import com.zh.pocket.base.common.config.LEConfig;
import com.zh.pocket.base.http.impl.ApiFactory;
import com.zh.pocket.base.utils.StatusBarUtil;
import com.zh.pocket.game.LEGameSdk;
import com.zh.pocket.game.R;

/**
 * Description: 游戏容器页面
 */
public class GameWebFragment extends BaseFragment implements View.OnTouchListener {
    private WebView webView;

    private String gameId;

    private String gameLink;

    /**
     * Start of the current 30-second play window in epoch milliseconds; 0 means no touch has been
     * seen yet.
     */
    private long lastTouchTime = 0;

    /**
     * Play time credited so far in milliseconds, always a multiple of 30000 since it grows only in
     * onTouch.
     */
    private long playedDuration = 0;

    private NativeAdManager adManager;

    public static GameWebFragment newInstance(String gameId, String gameLink) {
        GameWebFragment fragment = new GameWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("game_id", gameId);
        bundle.putString("game_link", gameLink);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void handleBundle(Bundle arguments) {
        gameId = arguments.getString("game_id");
        gameLink = arguments.getString("game_link");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.le_game_activity;
    }

    @Override
    public void initView() {
        // The status bar is set visible here and set back to hidden in onDestroy.
        StatusBarUtil.setStatusBarVisibility(getActivity(), true);
        webView = findViewById(R.id.web_view);
        // This fragment's onTouch sees every touch on the WebView and uses it to count play time.
        webView.setOnTouchListener(this);
        // Settings, web client and JS bridge are all set up before loadUrl so the first page loads
        // with them in place.
        WebViewHelper.configureSettings(webView);
        WebViewHelper.setupWebClient(getActivity(), webView);
        WebViewHelper.setupJsBridge(webView);
        webView.loadUrl(gameLink);

        // 刷新按钮
        findViewById(R.id.iv_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads whatever the WebView currently shows, which after a switch from the quit
                // dialog is the new game.
                webView.reload();
            }
        });

        // 关闭按钮
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openQuitDialog();
            }
        });

        // The ad manager has to exist before the observers below are registered, because each of
        // them calls it.
        adManager = new NativeAdManager(getActivity(), (ViewGroup) findViewById(R.id.fl_container));
        // JsBridge posts to one of these three channels by ad type; every channel passes its
        // Integer to the same handleAdEvent, and the observers are bound to this fragment's
        // lifecycle.
        YaMessageBus.with("game_ad_processor").observerSticky(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                adManager.handleAdEvent(integer);
            }
        });
        YaMessageBus.with("game_ad_banner").observerSticky(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                adManager.handleAdEvent(integer);
            }
        });
        YaMessageBus.with("game_ad_interstitial").observerSticky(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                adManager.handleAdEvent(integer);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus goes to the WebView, since a view's OnKeyListener only gets key events while that
        // view is focused; this is redone on each resume.
        bindBackKey();
    }

    private void bindBackKey() {
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.requestFocus();
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key opens the quit dialog instead of leaving; only ACTION_DOWN is
                // consumed.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    openQuitDialog();
                    return true;
                }

                return false;
            }
        });
    }

    @Override
    public void initData() {
        // 游戏开始通知
        ApiFactory.create(GameApi.class).startGame(gameId).enqueue(null);
    }

    /**
     * Built on the first open and reused for every later one.
     */
    private QuitGameDialog quitDialog;

    private void openQuitDialog() {
        showQuitDialog();
    }

    private void showQuitDialog() {
        if (quitDialog == null) {
            // The dialog is created only once, so the game id it receives is the one current at
            // the first open; switching games below does not rebuild it.
            quitDialog = QuitGameDialog.newInstance(gameId);
            quitDialog.setListener(new QuitGameDialog.OnQuitListener() {
                @Override
                public void onConfirm() {
                    closeFragment();
                }

                @Override
                public void onGameClick(String id, String link) {
                    // Updating gameId makes later play-time reports and the quit report in
                    // onDestroy use the new game; playedDuration is not reset, so time keeps
                    // adding up across games.
                    gameId = id;
                    gameLink = link;
                    webView.loadUrl(gameLink);
                    quitDialog.dismiss();
                }
            });

        }
        // Uses the child fragment manager, so the dialog is tied to this fragment.
        quitDialog.showDialog(getChildFragmentManager());
    }

    private void closeFragment() {
        finishFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both may be null if the fragment is destroyed before initView assigned them.
        if (adManager != null) {
            adManager.destroy();
        }
        if (webView != null) {
            webView.destroy();
        }
        if (LEGameSdk.getPlayGameListener() != null) {
            // Reports whole seconds, e.g. three credited windows give 90000 ms, which becomes 90.
            LEGameSdk.getPlayGameListener().quitGame(gameId, (int) (playedDuration / 1000));
        }
        // Undoes the status-bar change made in initView.
        StatusBarUtil.setStatusBarVisibility(getActivity(), false);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
                // The first ACTION_UP only opens a window. A later ACTION_UP more than 30 s after
                // the window start credits exactly 30 s and starts a new window, e.g. ups at 0 s,
                // 20 s and 41 s credit one 30 s block at 41 s; a 5-minute gap still credits only
                // 30 s.
                if (lastTouchTime != 0) {
                    if (System.currentTimeMillis() - lastTouchTime > 30000L) {
                        String packName = LEConfig.sAppId;
                        playedDuration += 30000L;
                        ApiFactory.create(GameApi.class).reportPlayTime(packName,
                                gameId, 30).enqueue(null);
                        if (LEGameSdk.getPlayGameListener() != null) {
                            LEGameSdk.getPlayGameListener().playGame(gameId, 30);
                        }
                        lastTouchTime = System.currentTimeMillis();
                    }
                } else {
                    lastTouchTime = System.currentTimeMillis();
                }
                break;
            default:
                break;
        }

        // A true result from the root view's onTouchEvent marks the event as consumed by this
        // listener, which stops the WebView's own onTouchEvent from running.
        return mRootView.onTouchEvent(motionEvent);
    }
}
