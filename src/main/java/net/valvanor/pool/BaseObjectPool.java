/*
 * Stores the settings that pool implementations share: the maximum size, the object factory, and a
 * lock timeout with its unit. Subclasses implement borrowing, returning and invalidating.
 */
package net.valvanor.pool;

import java.util.concurrent.TimeUnit;

public abstract class BaseObjectPool<T> implements ObjectPool<T> {

	protected int size;
	protected PoolableObjectFactory<T> factory;
	/**
	 * Stays -1 until setLockTimeout is called, and is read together with lockTimeUnit.
	 */
	protected long lockTimeout = -1;
	protected TimeUnit lockTimeUnit = TimeUnit.MILLISECONDS;

	@Override
	public int getSize() {
		return size;
	}

	@Override
	public void setSize(int size) {
		this.size = size;
	}

	@Override
	public void setLockTimeout(long lockTimeout) {
		this.lockTimeout = lockTimeout;
	}

	@Override
	public void setTimeUnit(TimeUnit lockTimeUnit) {
		this.lockTimeUnit = lockTimeUnit;
	}

	@Override
	public void setFactory(PoolableObjectFactory<T> factory) {
		this.factory = factory;

	}

}
