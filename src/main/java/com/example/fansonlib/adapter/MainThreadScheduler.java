/*
 * Runs delayed Runnables through an Android Handler while the strong references live in a
 * lock-guarded doubly linked list, so queued messages hold only WeakRunnable wrappers. postDelayed
 * inserts a node right after the sentinel head and posts that node's wrapper. When the wrapper
 * runs, it unlinks its node and then runs the task. removeCallbacks finds the node holding the
 * same Runnable instance, unlinks it and removes its wrapper from the Handler.
 */
package com.example.fansonlib.adapter;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class MainThreadScheduler {


    /**
     * One ReentrantLock, shared by head and every node, serializes link changes. Reentrancy
     * matters because removeTask calls unlink while it already holds the lock.
     */
    private Lock lock = new ReentrantLock();

    /**
     * 将Runnable链接为一个双向连接的列表
     */
    @VisibleForTesting
    final ListNode head = new ListNode(lock, null);
    /**
     * Built with Handler's no-argument constructor, so tasks run on the Looper of the thread that
     * creates this scheduler.
     */
    private final CallbackHandler handler = new CallbackHandler();


    /**
     * 添加runnable到list中
     */
    private WeakRunnable enqueue(@NonNull Runnable runnable) {

        if (runnable == null) {

            throw new NullPointerException("Runnable can't be null");
        }

        ListNode node = new ListNode(lock, runnable);
        // New nodes go directly after head, so the list runs from newest to oldest.
        head.insertAfter(node);
        return node.task;


    }


    public final boolean postDelayed(Runnable runnable, long timeDelay) {
        return handler.postDelayed(enqueue(runnable), timeDelay);
    }


    /**
     * 移除队列
     */
    public final void removeCallbacks(Runnable runnable) {

        // Matching is by identity from newest to oldest: if the same Runnable was posted twice,
        // one call removes only the later post and the earlier one still runs.
        WeakRunnable reference = head.removeTask(runnable);
        if (reference != null) {
            handler.removeCallbacks(reference);
        }

    }

    static class ListNode {


        @Nullable
        ListNode next;

        @Nullable
        ListNode prev;

        @NonNull
        final Runnable runnable;

        @NonNull
        Lock lock;

        @NonNull
        final WeakRunnable task;

        //weakRunnable封装了ListNode本身

        public ListNode(@NonNull Lock lock, @NonNull Runnable runnable) {
            this.runnable = runnable;
            this.lock = lock;
            // The node holds its wrapper strongly while the wrapper points back weakly at both
            // node and task, so only the chain from head keeps a pending task reachable.
            task = new WeakRunnable(new WeakReference<>(runnable), new WeakReference<>(this));

        }

        /**
         * 将ListNode从队列中脱链断开
         */
        public WeakRunnable unlink() {
            lock.lock();
            try {
                if (prev != null) {
                    prev.next = next;
                }
                if (next != null) {
                    next.prev = prev;
                }
                // Clearing both links makes a second unlink a no-op that just returns the task
                // again.
                prev = null;
                next = null;
                return task;
            } finally {
                lock.unlock();
            }
        }

        public void insertAfter(@NonNull ListNode listNode) {

            lock.lock();
            try {
                if (next != null) {
                    next.prev = listNode;
                }
                listNode.next = next;
                next = listNode;
                listNode.prev = this;
            } finally {
                lock.unlock();
            }
        }

        /**
         * 寻找runnable对应的node并将其断开、
         */
        @Nullable
        public WeakRunnable removeTask(Runnable mRunnable) {
            lock.lock();
            try {
                // Starts after head because the sentinel carries a null runnable.
                ListNode curr = next;
                while (curr != null) {
                    if (curr.runnable == mRunnable) {

                        return curr.unlink();
                    }
                    curr = curr.next;
                }
            } finally {
                lock.unlock();
            }

            return null;
        }


    }


    /**
     * 弱引用WeakRunnable封装了ListNode的本身和runnable以便查找ListNode
     */

    static class WeakRunnable implements Runnable {
        private final WeakReference<Runnable> runnableRef;
        private final WeakReference<ListNode> nodeRef;

        WeakRunnable(WeakReference<Runnable> runnableRef, WeakReference<ListNode> nodeRef) {
            this.runnableRef = runnableRef;
            this.nodeRef = nodeRef;
        }

        @Override
        public void run() {
            final Runnable runnable = runnableRef.get();
            final ListNode node = nodeRef.get();
            // Unlinks before running so the list drops its reference even if the task throws. If
            // removeCallbacks already unlinked the node, this is harmless.
            if (node != null) {
                node.unlink();
            }
            if (runnable != null) {
                runnable.run();
            }


        }
    }

    /**
     * Posted Runnables are dispatched by Handler itself and never reach handleMessage.
     */
    private static class CallbackHandler extends Handler {


        private final WeakReference<Callback> callbackRef = null;

        CallbackHandler() {
        }

        @Override
        public void handleMessage(@NonNull Message message) {
            if (callbackRef == null) {
                return;
            }
            final Callback callback = callbackRef.get();
            if (callback == null) {
                return;
            }
            callback.handleMessage(message);

        }
    }

}
