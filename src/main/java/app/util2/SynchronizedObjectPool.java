package app.util2;

import app.pool.ObjectPool;

public class SynchronizedObjectPool<T> extends ObjectPool {
    public final Object lock = new Object();

    public SynchronizedObjectPool(int maxPoolSize) {
        super(maxPoolSize, 1);

    }

    @Override
    public boolean release(Object instance) {
        // One shared lock covers both acquire and release, so the pool's state never sees them
        // interleave.
        synchronized (lock) {
            return super.release(instance);
        }
    }

    @Override
    public T acquire() {
        synchronized (lock) {
            return (T) super.acquire();
        }
    }
}
