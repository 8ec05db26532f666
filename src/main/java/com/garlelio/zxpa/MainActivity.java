/*
 * Root activity that asks ARouter for each module's index provider, turns it into a fragment and
 * adds a bottom-bar item for every module found. Index i ties TAB_PATHS, TAB_TITLES, tabs and the
 * menu item id together, and the path doubles as the fragment's tag. Switching tabs hides every
 * added fragment and shows or adds the chosen one. A login event rebuilds only the last tab, the
 * person tab, because it is made for one user id.
 */
package com.garlelio.zxpa;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.http.retrofit.RetrofitClient;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.utils.storage.KvStoreManager;
import com.garlelio.zxpa.common_server.provider.DynamicIndexProvider;
import com.garlelio.zxpa.common_server.provider.GameIndexProvider;
import com.garlelio.zxpa.common_server.provider.MatchingIndexProvider;
import com.garlelio.zxpa.common_server.provider.MessageIndexProvider;
import com.garlelio.zxpa.common_ui.dialog.UserAgreementDialog;
import com.garlelio.zxpa.common_server.provider.PersonIndexProvider;
import com.garlelio.zxpa.databinding.ConstraintBottomNavBinding;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The app's root screen: a bottom bar with one tab for each module whose provider ARouter hands
 * out. Login and the profile pages return here.
 */
@Route(path = "/main/index")
public class MainActivity extends AppCompatActivity
        implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Order matters: the person tab must stay last, since receiveLogin takes TAB_PATHS.length - 1
     * as its index.
     */
    private static final String[] TAB_PATHS = {"/dynamic/index", "/game/index", "/matching/index",
            "/message/index", "/person/index"};
    private static final int[] TAB_TITLES = {R.string.main_dynamic, R.string.main_game,
            R.string.main_matching, R.string.main_message, R.string.main_person};

    /**
     * An entry is null when that module's provider is missing; it then gets no menu item and is
     * skipped everywhere.
     */
    private final Fragment[] tabs = new Fragment[TAB_PATHS.length];
    private ConstraintBottomNavBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.main_activity);
        for (int i = 0; i < TAB_PATHS.length; i++) {
            // After recreation the FragmentManager has already restored added tabs under their
            // path tags; reusing them avoids adding a second copy.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(TAB_PATHS[i]);
            tabs[i] = restored != null ? restored
                    : createTab(ARouter.getInstance().build(TAB_PATHS[i]).navigation());
            if (tabs[i] != null) {
                // Item id and order are i, so onNavigationItemSelected can index tabs by id. With
                // the game module missing, the items have ids 0, 2, 3, 4.
                binding.bottomNavigation.getMenu().add(0, i, i, TAB_TITLES[i]);
            }
        }
        binding.bottomNavigation.setOnNavigationItemSelectedListener(this);
        if (binding.bottomNavigation.getMenu().size() > 0) {
            // Selects the first item by hand; the listener is not fired for the bar's initial
            // state.
            onNavigationItemSelected(binding.bottomNavigation.getMenu().getItem(0));
        }
        // The dialog appears on every start while the stored agree_agreement flag reads false.
        if (!KvStoreManager.getInstance().getBoolean("agree_agreement")) {
            showAgreement();
        }
        // Registered only after the tabs array is filled, because receiveLogin reads it.
        MyRxbus2.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyRxbus2.getInstance().unRegister(this);
    }

    /**
     * 我的 follows the signed-in account: a login (bus 1002) makes the person tab again, in place
     * of the one made for the account signed in before.
     */
    @Subscribe(eventTag = 1002)
    public void receiveLogin() {
        int person = TAB_PATHS.length - 1;
        if (tabs[person] == null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Records whether the old person tab was on screen before it is removed. If it was hidden
        // or never added, the new fragment is not added here, and onNavigationItemSelected adds it
        // on the next tap.
        boolean shown = tabs[person].isAdded() && !tabs[person].isHidden();
        if (tabs[person].isAdded()) {
            transaction.remove(tabs[person]);
        }
        tabs[person] = createTab(ARouter.getInstance().build(TAB_PATHS[person]).navigation());
        if (shown) {
            transaction.add(R.id.frameRoot, tabs[person], TAB_PATHS[person]);
        }
        // The main screen may be stopped under the login screen.
        transaction.commitAllowingStateLoss();
    }

    /**
     * The first-run agreement dialog; its links open the same pages as the login screen's.
     */
    private void showAgreement() {
        UserAgreementDialog dialog = new UserAgreementDialog();
        dialog.setAgreementListener(new UserAgreementDialog.AgreementClickListener() {
            @Override
            public void onPrivacyPolicyClick() {
                openPage(R.string.login_privacy_policy, "member/agreement");
            }

            @Override
            public void onUserAgreementClick() {
                openPage(R.string.login_user_agreement, "user/privacy");
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Opens the shared web view with the resolved title string and a link made of RetrofitClient's
     * base URL plus the path.
     */
    private void openPage(int title, String path) {
        ARouter.getInstance().build("/common/web_view")
                .withString("title", getString(title))
                .withString("link", RetrofitClient.getBaseUrl() + path)
                .navigation(this);
    }

    /**
     * The tab fragment of a module's provider, or null while the module is not in the app.
     */
    private Fragment createTab(Object provider) {
        // A missing route makes navigation() return null, and null fails every instanceof test, so
        // the method returns null.
        if (provider instanceof DynamicIndexProvider) {
            return ((DynamicIndexProvider) provider).getDynamicIndexFragment();
        } else if (provider instanceof GameIndexProvider) {
            return ((GameIndexProvider) provider).getGameIndexFragment();
        } else if (provider instanceof MatchingIndexProvider) {
            return ((MatchingIndexProvider) provider).getMatchingIndexFragment();
        } else if (provider instanceof MessageIndexProvider) {
            return ((MessageIndexProvider) provider).getMessageIndexFragment();
        } else if (provider instanceof PersonIndexProvider) {
            // The person fragment is built for the user id at this moment, which is why
            // receiveLogin makes it again.
            return ((PersonIndexProvider) provider).getPersonIndexFragment(UserSession.getUserId(), false);
        }
        return null;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hides every added tab first, so only the selected one ends up visible.
        for (Fragment tab : tabs) {
            if (tab != null && tab.isAdded()) {
                transaction.hide(tab);
            }
        }
        Fragment tab = tabs[item.getItemId()];
        if (tab.isAdded()) {
            transaction.show(tab);
        } else {
            // Added with its path as the tag, so onCreate can find it again after recreation.
            transaction.add(R.id.frameRoot, tab, TAB_PATHS[item.getItemId()]);
        }
        // Plain commit() is used because selection happens while the activity is shown.
        transaction.commit();
        return true;
    }
}
