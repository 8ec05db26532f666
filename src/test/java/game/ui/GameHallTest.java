/*
 * Plays a game from the game hall against the shared test server. openFirstGame installs a
 * PlayGameListener that records play and quit reports in plays. It then opens the first category,
 * waits for its full list of 14 games and opens the first one, returning the GameWebFragment on
 * top. The tests drive the game's WebView with touch-up events and looper time, close it through
 * QuitGameDialog, and check what reached the listener and the server.
 */
package game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.zxpa.TestServer;
import com.zh.pocket.game.LEGameSdk;
import com.zh.pocket.game.R;
import com.zh.pocket.game.listener.PlayGameListener;
import com.zh.pocket.game.page.GameHomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** game.ui is instrumented so that its clock (System.currentTimeMillis) is the looper's. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "game.ui")
public class GameHallTest {
    private static BackendServer server;
    /**
     * A fresh list for each test, since JUnit makes a new instance per test.
     */
    private final List<String> plays = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    /** The hall, then the first category's list (all its pages), then its first game. */
    private GameWebFragment openFirstGame(FragmentActivity hall) {
        LEGameSdk.setPlayGameListener(new PlayGameListener() {
            @Override
            public void playGame(String gameId, int seconds) {
                plays.add("play " + gameId + " " + seconds);
            }

            @Override
            public void quitGame(String gameId, int seconds) {
                plays.add("quit " + gameId + " " + seconds);
            }
        });
        RecyclerView categories = hall.findViewById(R.id.rv_category);
        // Three categories from the server; the first is expected to be titled 休闲.
        TestServer.await(() -> categories.getChildCount() == 3);
        categories.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        GameListFragment list = (GameListFragment) top(hall);
        assertEquals("休闲", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView games = list.findViewById(R.id.recycler_view);
        // 14 counts every page of the category, so this waits until the last page has been added
        // to the adapter.
        TestServer.await(() -> ((GameListAdapter) games.getAdapter()).getData().size() == 14);
        // getChildAt(0) is the first laid-out row, the first game while the list is at its top.
        games.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        return (GameWebFragment) top(hall);
    }

    /**
     * Takes the fragment added last as the screen on top; each screen here is added on the
     * activity's fragment manager.
     */
    private static Fragment top(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    private static void touchUp(View view) {
        // A single ACTION_UP at (1, 1) with meta state 0, its down time and event time both now.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void aGameFromACategoryPlaysAndItsTimeIsReported() {
        FragmentActivity hall = Robolectric.buildActivity(GameHomeActivity.class).setup().get();
        GameWebFragment game = openFirstGame(hall);
        WebView web = game.findViewById(R.id.web_view);
        // g1_1 is the first category's first game, loaded from the server's game page path.
        assertTrue(Shadows.shadowOf(web).getLastLoadedUrl().endsWith("le/game/page/g1_1"));

        touchUp(web);
        // With game.ui's clock on the looper, this 31-second idle between the two touch-ups is
        // time the fragment measures. The server then records 30 seconds for g1_1, and the
        // listener gets one play report of 30.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(31));
        touchUp(web);
        TestServer.await(() -> server.pocket().playSeconds("g1_1") == 30);
        assertEquals("[play g1_1 30]", plays.toString());

        game.findViewById(R.id.iv_close).performClick();
        ShadowLooper.idleMainLooper();
        // QuitGameDialog is shown in the game fragment's child manager under the tag
        // LoadingDialog, so that is where it is looked up.
        QuitGameDialog quit = (QuitGameDialog) game.getChildFragmentManager().findFragmentByTag("LoadingDialog");
        quit.getView().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming the quit adds a quit report with the same 30 seconds and no further play
        // report.
        assertEquals("[play g1_1 30, quit g1_1 30]", plays.toString());
    }

    @Test
    public void theQuitDialogShowsANativeAdWhoseExposureReachesTheServer() {
        FragmentActivity hall = Robolectric.buildActivity(GameHomeActivity.class).setup().get();
        GameWebFragment game = openFirstGame(hall);
        // Reports are counted first so the new one is found at index before, whatever earlier
        // tests sent to the shared server.
        int before = server.pocket().adReports().size();

        game.findViewById(R.id.iv_close).performClick();
        ShadowLooper.idleMainLooper();
        QuitGameDialog quit = (QuitGameDialog) game.getChildFragmentManager().findFragmentByTag("LoadingDialog");
        RecyclerView recommended = quit.getView().findViewById(R.id.recycler_view);
        android.view.ViewGroup ad = quit.getView().findViewById(R.id.fl_container);
        // Waits for all three together: the native ad attached in fl_container, a new ad report at
        // the server, and four recommended games.
        TestServer.await(() -> ad.getChildCount() > 0 && server.pocket().adReports().size() > before
                && recommended.getAdapter().getItemCount() == 4);
        // The first report after the dialog opens is the exposure for ad le_4_14.
        assertEquals("exposure:le_4_14", server.pocket().adReports().get(before));
    }
}
