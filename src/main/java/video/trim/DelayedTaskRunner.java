/*
 * Runs posted callbacks on the main thread and tracks message tokens in a shared map keyed by
 * string. Each PendingTask counts the messages that refer to it; when the count reaches zero after
 * a callback runs, its entry is removed. cancelPending removes the token under the empty key and
 * withdraws all of its queued messages.
 */
package video.trim;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;

public final class DelayedTaskRunner {
    public static final class PendingTask {
        public int refCount = 0;
        public final String key;

        public PendingTask() {
            key = "";
        }
    }
    /**
     * Keyed by PendingTask.key; every access is synchronized on the map itself.
     */
    public static final HashMap pendingTasks = new HashMap();

    public static final Handler mainHandler;
    static {
        mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public final void handleMessage(Message message) {
                Runnable callback = message.getCallback();
                if (callback != null) {
                    callback.run();
                    // The message token is dropped from the map once no more messages refer to it
                    PendingTask obj = (PendingTask) message.obj;
                    HashMap hashMap = DelayedTaskRunner.pendingTasks;
                    synchronized (hashMap) {
                        // The decrement happens under the map lock, so concurrent cancels see a
                        // consistent count.
                        int remaining = obj.refCount - 1;
                        obj.refCount = remaining;
                        if (remaining == 0) {
                            String key = obj.key;
                            PendingTask pendingTask = (PendingTask) hashMap.remove(key);
                            // If another token has taken the same key in the meantime, it is put
                            // back, so only this token's own entry is dropped.
                            if (pendingTask != obj) {
                                hashMap.put(key, pendingTask);
                            }
                        }
                    }
                    return;
                }
                super.handleMessage(message);
            }
        };
    }

    public static void cancelPending() {
        PendingTask obj;
        HashMap hashMap = pendingTasks;
        synchronized (hashMap) {
            obj = (PendingTask) hashMap.remove("");
        }
        if (obj == null) {
            return;
        }
        // The token is removed from the map under the lock, but its messages are cancelled outside
        // it.
        mainHandler.removeCallbacksAndMessages(obj);
    }

    public static void postOnMain(Runnable runnable) {
        // A zero delay queues the runnable behind messages already pending, and it carries no
        // token.
        mainHandler.postDelayed(runnable, 0L);
    }
}
