package unnamed;

import java.util.PriorityQueue;

/**
 * Lets tasks of a higher priority go first: a task adds its priority while it runs, and a task of a
 * lower priority waits in {@link #proceed} until no higher one is running.
 */
public final class BufferListener {

    private final PriorityQueue<Integer> queue = new PriorityQueue<>(10, (a, b) -> Integer.compare(b, a));
    private int highestPriority = Integer.MIN_VALUE;

    public synchronized void add(int priority) {
        queue.add(priority);
        highestPriority = Math.max(highestPriority, priority);
    }

    /** Waits while a task of a higher priority than {@code priority} runs. */
    public synchronized void proceed(int priority) throws InterruptedException {
        while (highestPriority > priority) {
            wait();
        }
    }

    public synchronized void remove(int priority) {
        queue.remove(priority);
        highestPriority = queue.isEmpty() ? Integer.MIN_VALUE : queue.peek();
        notifyAll();
    }
}
