package net.valvanor.pool;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

/**
 * Lends at most getSize() objects at once, returned ones before new ones from the factory. When all
 * are out, a borrower waits up to the lock timeout for one to come back, then throws
 * PoolExhaustedException.
 */
public class BoundedObjectPool<T> extends BaseObjectPool<T> {

	private final Deque<T> idle = new ArrayDeque<T>();
	private int borrowed;

	@Override
	public synchronized T borrowObject() throws Exception {
		long nanos = lockTimeUnit.toNanos(lockTimeout);
		long end = System.nanoTime() + nanos;
		while (borrowed >= size) {
			if (nanos <= 0) {
				throw new PoolExhaustedException("All " + size + " objects are borrowed");
			}
			TimeUnit.NANOSECONDS.timedWait(this, nanos);
			nanos = end - System.nanoTime();
		}
		T t = idle.isEmpty() ? factory.makeObject() : idle.pop();
		borrowed++;
		return t;
	}

	@Override
	public synchronized void returnObject(T t) {
		idle.push(t);
		borrowed--;
		notify();
	}

	@Override
	public synchronized void invalidateObject(final T t) {
		borrowed--;
		notify();
	}

}
