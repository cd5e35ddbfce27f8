package net.valvanor.pool;

/**
 * The factory responsible for creating poolable objects.
 */
public interface PoolableObjectFactory<T> {

	/**
	 * Implement how an instance to be pooled is created.
	 * 
	 * @return T which represents an object located in the pool
	 * @throws Exception some custom exception thrown during the creation process.
	 */
	T makeObject() throws Exception;

}
