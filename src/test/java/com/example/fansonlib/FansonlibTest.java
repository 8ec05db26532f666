/*
 * Checks four library pieces under Robolectric: the key-value store keeping values when a new
 * instance opens the same folder, the store and toasts working after an init with no setting or a
 * partial one, the tag-based event bus delivering to annotated methods until the receiver
 * unregisters, and the fragment stack naming its top fragment. The second test swaps private
 * static fields by reflection and puts the earlier values back in finally blocks, so the tests
 * after it in the same JVM find the state they had.
 */
package com.example.fansonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.example.fansonlib.fragment.FragmentStack;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.utils.storage.KvStore;
import com.example.fansonlib.utils.storage.KvStoreManager;
import com.example.fansonlib.utils.storage.MmkvStore;
import com.example.fansonlib.utils.storage.StoreConfig;
import com.example.fansonlib.utils.toast.ToastManager;
import com.example.fansonlib.utils.toast.ToastStyle;
import com.example.fansonlib.utils.toast.Toaster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FansonlibTest {

    @Test
    public void kvStoreKeepsValuesAcrossARestart() {
        // The store the app's start made in this test's folder (an earlier test of this JVM may
        // have made the process-wide one in its own).
        KvStoreManager.setStore(null);
        // The same dir name is given to the second store below; that shared folder is what lets
        // the new instance read these writes back.
        KvStoreManager.init(new StoreConfig.StoreConfigBuilder().setDirName("/mmkv").build());
        // putString returns an object that takes putInt, so both writes go to the one store in a
        // single chain.
        KvStoreManager.getInstance().putString("token", "abc").putInt("width_pixel", 720);
        KvStoreManager.getInstance().putBoolean("agree_agreement", true);
        // The removal is checked after the restart: a removed key must give the caller's default,
        // not the old 720.
        KvStoreManager.getInstance().remove("width_pixel");

        // A new store over the same folder, as after the app is started again.
        MmkvStore restarted = new MmkvStore();
        restarted.init(new StoreConfig.StoreConfigBuilder().setDirName("/mmkv").build());
        assertEquals("abc", restarted.getString("token"));
        assertEquals(true, restarted.getBoolean("agree_agreement"));
        assertEquals(-1, restarted.getInt("width_pixel", -1));
        // A key never written gives the default passed in, here "none".
        assertEquals("none", restarted.getString("missing", "none"));
    }

    @Test
    public void theStoreAndToastsWorkAfterAnInitWithNoOrAPartialSetting() throws Exception {
        // As in a process whose first init has no setting: no store, and no MMKV opened yet.
        KvStore previousStore = (KvStore) swapStatic(KvStoreManager.class, "store", null);
        // Both fields are read before being cleared, so the finally block can put them back for
        // the tests that follow.
        Object previousMmkv = swapStatic(MmkvStore.class, "mmkv", null);
        try {
            // init(null) is the case under test: with no setting at all, a put and a get must
            // still round-trip "abc".
            KvStoreManager.init(null);
            KvStoreManager.getInstance().putString("token", "abc");
            assertEquals("abc", KvStoreManager.getInstance().getString("token"));
        } finally {
            // Restored in the reverse order of the swaps.
            swapStatic(MmkvStore.class, "mmkv", previousMmkv);
            KvStoreManager.setStore(previousStore);
        }

        // The same save-and-restore pattern for the toast implementation, so init runs as it would
        // in a fresh process.
        Toaster previousToaster = (Toaster) swapStatic(ToastManager.class, "impl", null);
        try {
            // A style that sets only the text colour (to the default one).
            ToastManager.init(new ToastStyle.ToastStyleBuilder().setTextColor(Color.parseColor("#ffffff")).build());
            ToastManager.getInstance().showShort("saved");
            assertNotNull(ShadowToast.getLatestToast());
            // The shown toast must still carry the library's layout with tv_toast, even though the
            // style set only one attribute.
            TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast);
            assertEquals("saved", text.getText().toString());
        } finally {
            ToastManager.setToaster(previousToaster);
        }
    }

    /** Sets a private static field and gives its previous value. */
    private static Object swapStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        // getDeclaredField finds only fields declared on this exact class, not inherited ones;
        // setAccessible opens the private field, and null is passed as the instance because the
        // field is static.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        Object previous = field.get(null);
        field.set(null, value);
        return previous;
    }

    /**
     * Receiver for the bus test: each tag has one method, and both record into the list in arrival
     * order; the method without a parameter takes a send that has no payload, the String one takes
     * the payload.
     */
    public static class Receiver {
        final List<Object> received = new ArrayList<>();

        @Subscribe(eventTag = 1002)
        public void onLogin() {
            received.add("login");
        }

        @Subscribe(eventTag = 1004)
        public void onPublish(String content) {
            received.add(content);
        }
    }

    @Test
    public void theEventBusDeliversByTagUntilUnregistered() {
        Receiver receiver = new Receiver();
        // Three sends follow: two to tags Receiver subscribes to and one to tag 1019, which it
        // doesn't, so only two entries may arrive.
        MyRxbus2.getInstance().register(receiver);
        MyRxbus2.getInstance().send(1002);
        MyRxbus2.getInstance().send(1004, "post");
        MyRxbus2.getInstance().send(1019, "other tag");
        // Runs the main looper's queued tasks, so that any delivery posted there has happened
        // before the checks.
        ShadowLooper.idleMainLooper();
        assertEquals(2, receiver.received.size());
        assertEquals("login", receiver.received.get(0));
        assertEquals("post", receiver.received.get(1));

        // After unRegister, a further send to tag 1002 must leave the count at 2.
        MyRxbus2.getInstance().unRegister(receiver);
        MyRxbus2.getInstance().send(1002);
        ShadowLooper.idleMainLooper();
        assertEquals(2, receiver.received.size());
    }

    @Test
    public void theTopFragmentIsTheManagersLastOne() {
        // setup() takes the activity through create, start and resume, so the manager can run
        // commitNow.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentStack stack = new FragmentStack();
        // With nothing pushed and nothing added, the top is null.
        assertNull(stack.getTopFragment(manager));

        Fragment first = new Fragment();
        Fragment second = new Fragment();
        // The manager holds a fragment that the stack never saw, ahead of the two pushed ones.
        manager.beginTransaction().add(new Fragment(), "other").commitNow();
        manager.beginTransaction().add(first, "first").commitNow();
        stack.push(first);
        manager.beginTransaction().add(second, "second").commitNow();
        stack.push(second);
        // The answer is second, even though the manager also holds the fragment the stack never
        // saw.
        assertSame(second, stack.getTopFragment(manager));
    }
}
