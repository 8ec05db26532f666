/*
 * Passes messages between the SDK's parts on named channels, each backed by one LiveData. Posting
 * goes through the main thread. A per-channel count lets plain observers skip the message the
 * channel already holds when they subscribe.
 */
package com.zh.pocket.base.bus;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * Messages between the SDK's parts by channel name, delivered on the main thread to observers
 * whose page is active. observe gets the messages posted after it; observerSticky also the last
 * one posted before.
 */
public class YaMessageBus {

    /**
     * One channel per name, made on first use; with is synchronized because callers may be on any
     * thread.
     */
    private static final Map<String, Channel> CHANNELS = new HashMap<>();

    public static synchronized Channel with(String name) {
        Channel channel = CHANNELS.get(name);
        if (channel == null) {
            channel = new Channel();
            CHANNELS.put(name, channel);
        }
        return channel;
    }

    public static class Channel {
        private final MutableLiveData<Object> data = new MutableLiveData<>();
        private int version;

        /** From any thread (a page's script calls in on its own). */
        public void postMessage(final Object message) {
            // LiveData.setValue must run on the main thread, and the count is changed only there
            // as well.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    version++;
                    data.setValue(message);
                }
            });
        }

        @SuppressWarnings("unchecked")
        public <T> void observe(LifecycleOwner owner, final Observer<T> observer) {
            // After three messages since is 3, so the third, which LiveData hands over on
            // subscribe, is dropped and the fourth is the first one delivered.
            final int since = version;
            data.observe(owner, new Observer<Object>() {
                @Override
                public void onChanged(Object message) {
                    if (version > since) {
                        observer.onChanged((T) message);
                    }
                }
            });
        }

        @SuppressWarnings("unchecked")
        public <T> void observerSticky(LifecycleOwner owner, Observer<T> observer) {
            // LiveData delivers its current value when the owner becomes active, so the last
            // message arrives first.
            data.observe(owner, (Observer<Object>) (Observer<?>) observer);
        }
    }
}
