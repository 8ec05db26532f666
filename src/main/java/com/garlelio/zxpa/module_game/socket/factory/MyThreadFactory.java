/*
 * Creates threads named from a fixed prefix plus a running number that starts at 1, for example
 * "pool #1", then "pool #2".
 */
package com.garlelio.zxpa.module_game.socket.factory;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程工厂
 */
public class MyThreadFactory implements ThreadFactory {
    /**
     * Atomic, so threads created at the same time never get the same number.
     */
    private final AtomicInteger mCount = new AtomicInteger(1);
    private String mThreadName;

    public MyThreadFactory(String threadName) {
        mThreadName = threadName;
    }

    @Override
    public Thread newThread(@NonNull Runnable r) {
        return new Thread(r, mThreadName + " #" + mCount.getAndIncrement());
    }
}
