package net.valvanor.pool;

import java.util.concurrent.TimeUnit;

/**
 * Objects come from the factory passed to setFactory, and borrowObject throws when none can be
 * obtained.
 */
public interface ObjectPool<T> {

	/**
	 * @param size represents the max size of the object pool
	 */
	void setSize(int size);

	/**
	 * Reports the maximum size given to setSize, not how many objects are currently borrowed or
	 * idle.
	 */
	int getSize();

	/**
	 * Attempts to obtain a poolable object from the pool.
	 * 
	 * @return T
	 * @throws Exception if no object can be obtained from the pool.
	 */
	T borrowObject() throws Exception;

	/**
	 * Invalidates the object provided.
	 */
	void invalidateObject(final T t);

	/**
	 * Returns an object to the pool
	 */
	void returnObject(T t);

	/**
	 * Sets the factory, which knows how to make the objects of type T in the pool
	 */
	void setFactory(PoolableObjectFactory<T> factory);

	/**
	 * Sets the lock timeout period.
	 * 
	 * @param timeout which represents the lock timeout period to wait for an object from the pool.
	 */
	void setLockTimeout(long timeout);

	/**
	 * Milliseconds is the default if not set.
	 * 
	 * @param timeUnit unit of time
	 */
	void setTimeUnit(TimeUnit timeUnit);
}
