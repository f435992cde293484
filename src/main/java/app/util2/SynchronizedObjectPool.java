/*
 * Makes androidx's SimplePool usable from several threads: acquire and release each hold one
 * shared lock, so calls on the same pool run one at a time.
 */
package app.util2;

import androidx.core.util.Pools;

public class SynchronizedObjectPool<T> extends Pools.SimplePool {
    public final Object lock = new Object();

    public SynchronizedObjectPool(int maxPoolSize) {
        super(maxPoolSize);

    }

    @Override
    public boolean release(Object instance) {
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
