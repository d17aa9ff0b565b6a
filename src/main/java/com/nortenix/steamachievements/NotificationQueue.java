/*
 * A first-in, first-out queue that shows one entry at a time and drops duplicate ids. An id stays
 * in ids from offer until its entry expires in advance, so it cannot be queued again while it is
 * waiting or showing; clear resets both collections and the active entry.
 */
package com.nortenix.steamachievements;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

final class NotificationQueue<T> {
    private record Entry<T>(String id, T value) {
    }

    private final ArrayDeque<Entry<T>> pending = new ArrayDeque<>();
    private final Set<String> ids = new HashSet<>();
    private Entry<T> active;
    private long started;

    boolean offer(String id, T value) {
        if (!ids.add(id)) {
            return false;
        }
        pending.addLast(new Entry<>(id, value));
        return true;
    }

    /**
     * First expires the active entry once its age reaches duration, then promotes the next pending
     * entry with started set to now; returns the shown value, or null when nothing is left.
     */
    T advance(long now, long duration) {
        if (active != null && age(now) >= duration) {
            ids.remove(active.id());
            active = null;
        }
        if (active == null && !pending.isEmpty()) {
            active = pending.removeFirst();
            started = now;
        }
        return active == null ? null : active.value();
    }

    /**
     * Clamped to zero so that a now earlier than started, as after a clock reset, never gives a
     * negative age.
     */
    long age(long now) {
        return Math.max(0L, now - started);
    }

    void clear() {
        pending.clear();
        ids.clear();
        active = null;
    }
}
