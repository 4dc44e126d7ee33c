package com.dradadex.sdk;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A bounded queue, implemented using a {@link LinkedBlockingQueue}.
 * Elements are first-in-first-out with this implementation; when the queue
 * is full, the oldest element is dropped.
 *
 * @param <T> The type of the elements stored in this queue
 */
public class BoundedQueue<T> {

    /**
     * Fixed capacity of 512. It is also the blocking queue's bound.
     */
    private final int capacity = 512;
    private final LinkedBlockingQueue<T> queue = new LinkedBlockingQueue<>(capacity);

    /**
     * @param element The element to enqueue for later processing.
     */
    public void offer(T element) {
        // The lock makes the "drop oldest, then insert" step atomic relative to other offers and
        // to drain.
        synchronized (queue) {
            if (!queue.offer(element)) {
                queue.remove();
                queue.offer(element);
            }
        }
    }

    /**
     * @return A list of the current queue elements suitable for processing.
     */
    public ArrayList<T> drain() {
        ArrayList<T> buffer = new ArrayList<>();
        synchronized (queue) {
            queue.drainTo(buffer);
        }
        return buffer;
    }
}
