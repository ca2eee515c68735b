package unnamed;

public class Latch {
    public volatile boolean signaled = false;

    public synchronized void signal() {
        boolean wasSignaled = signaled;
        signaled = true;

        if (!wasSignaled) {
            notifyAll(); // Wake every waiting thread
        }
    }

    public synchronized void await() throws InterruptedException {
        while (!signaled) {
            wait(); // Wait until signaled
        }
    }

    public synchronized void reset() {
        signaled = false; // Reset the latch
    }

    public synchronized void set(boolean value) {
        if (value) {
            signal(); // Signal the latch
        } else {
            reset(); // Reset the latch
        }
    }
}
