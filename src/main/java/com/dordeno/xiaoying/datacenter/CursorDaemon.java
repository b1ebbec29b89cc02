package com.dordeno.xiaoying.datacenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the cursors a provider hands out until they are closed, so that those still open when the
 * provider shuts down can be released.
 */
class CursorDaemon {
    private final List<WeakReference<DecryptingCursor>> cursors = new ArrayList<>();

    synchronized void add(WeakReference<DecryptingCursor> cursorRef) {
        cursors.add(cursorRef);
    }

    synchronized void remove(WeakReference<DecryptingCursor> cursorRef) {
        cursors.remove(cursorRef);
    }

    /**
     * Releases every cursor still registered; each one that recorded its creation logs the leak.
     */
    void releaseAll() {
        List<WeakReference<DecryptingCursor>> open;
        synchronized (this) {
            open = new ArrayList<>(cursors);
            cursors.clear();
        }
        for (WeakReference<DecryptingCursor> cursorRef : open) {
            DecryptingCursor cursor = cursorRef.get();
            if (cursor != null) {
                cursor.releaseResources(true);
            }
        }
    }
}
