/*
 * Checked exception type for the pool; each constructor passes its message and cause unchanged to
 * the matching Exception constructor.
 */
package net.valvanor.pool;

public class PoolExhaustedException extends Exception {

	private static final long serialVersionUID = 1L;

	public PoolExhaustedException() {
		super();
	}

	public PoolExhaustedException(String message) {
		super(message);
	}

	public PoolExhaustedException(Throwable cause) {
		super(cause);
	}

	public PoolExhaustedException(String message, Throwable cause) {
		super(message, cause);
	}

}
