/*
 * Runs background tasks on one process-wide executor, which getInstance creates on first call
 * under the class lock; execute queues a task and remove withdraws one still waiting.
 */
package com.garlelio.zxpa.module_game.socket.manage;

import com.garlelio.zxpa.module_game.socket.factory.MyThreadFactory;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池管理：语音录制等后台任务
 */
public class ThreadPoolExecutorManage {
    private static ThreadPoolExecutorManage sInstance;

    /**
     * The queue has no bound, so the pool stays at its one core thread and tasks run one at a
     * time, in the order given; MyThreadFactory, given "socket", makes the threads.
     */
    private final ThreadPoolExecutor mExecutor = new ThreadPoolExecutor(1, 4, 30L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(), new MyThreadFactory("socket"));

    public static synchronized ThreadPoolExecutorManage getInstance() {
        if (sInstance == null) {
            sInstance = new ThreadPoolExecutorManage();
        }
        return sInstance;
    }

    public void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }

    /** Takes the task out of the queue if it has not started. */
    public void remove(Runnable runnable) {
        mExecutor.remove(runnable);
    }
}
