package net.valvanor.pool;

/**
 * Base implementation to be used by factories that know how to make poolable objects.
 */
public abstract class BasePoolableObjectFactory<T> implements PoolableObjectFactory<T> {

}
