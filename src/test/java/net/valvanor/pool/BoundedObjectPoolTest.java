/*
 * Exercises BoundedObjectPool with size 2 and a factory that counts creations in made and throws
 * IOException while broken is set. JUnit builds a new test instance, and so a new pool, for each
 * test. The tests check the lending limit, reuse of returned objects, replacement after
 * invalidation, timed waiting, recovery after a failed make, and the limit under four threads.
 */
package net.valvanor.pool;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;

public class BoundedObjectPoolTest {

	private final AtomicInteger made = new AtomicInteger();
	private volatile boolean broken;
	private final BoundedObjectPool<Object> pool = new BoundedObjectPool<Object>();

	@Before
	public void setUp() {
		pool.setSize(2);
		pool.setFactory(new BasePoolableObjectFactory<Object>() {
			@Override
			public Object makeObject() throws IOException {
				if (broken) {
					throw new IOException();
				}
				made.incrementAndGet();
				return new Object();
			}
		});
	}

	@Test
	public void lendsUpToSizeThenThrows() throws Exception {
		assertNotSame(pool.borrowObject(), pool.borrowObject());
		// The third borrow meets borrowed equal to size, so it throws once any wait runs out.
		assertThrows(PoolExhaustedException.class, pool::borrowObject);
	}

	@Test
	public void returnedObjectIsLentAgain() throws Exception {
		Object t = pool.borrowObject();
		pool.returnObject(t);
		assertSame(t, pool.borrowObject());
		assertEquals(1, made.get());
	}

	@Test
	public void invalidatedObjectIsReplaced() throws Exception {
		Object t = pool.borrowObject();
		pool.borrowObject();
		pool.invalidateObject(t);
		assertNotSame(t, pool.borrowObject());
		// Three creations: two borrows plus one replacement, since invalidateObject frees the slot
		// but never puts t back on idle.
		assertEquals(3, made.get());
	}

	@Test
	public void fullPoolWaitsUpToTimeout() throws Exception {
		pool.setLockTimeout(2000);
		Object t = pool.borrowObject();
		pool.borrowObject();
		Executors.newSingleThreadScheduledExecutor().schedule(() -> pool.returnObject(t), 100,
				TimeUnit.MILLISECONDS);
		assertSame(t, pool.borrowObject());
		pool.setLockTimeout(50);
		// Both slots are out again and nothing is scheduled to return within the 50 timeout units,
		// so the borrow throws.
		assertThrows(PoolExhaustedException.class, pool::borrowObject);
	}

	@Test
	public void failedMakeLeavesSlotFree() throws Exception {
		broken = true;
		// borrowed is incremented only after makeObject succeeds, so the failure leaves both slots
		// free, as the two borrows below show.
		assertThrows(IOException.class, pool::borrowObject);
		broken = false;
		pool.borrowObject();
		pool.borrowObject();
	}

	@Test
	public void threadsNeverHoldMoreThanSize() throws Exception {
		pool.setLockTimeout(60000);
		AtomicInteger out = new AtomicInteger(), most = new AtomicInteger();
		ExecutorService threads = Executors.newFixedThreadPool(4);
		for (int i = 0; i < 200; i++) {
			threads.submit(() -> {
				Object t = pool.borrowObject();
				// most keeps the highest number of objects held at once; four threads share two
				// objects, and the long timeout lets waiters get through instead of throwing.
				most.accumulateAndGet(out.incrementAndGet(), Math::max);
				Thread.sleep(1);
				out.decrementAndGet();
				pool.returnObject(t);
				return null;
			});
		}
		threads.shutdown();
		threads.awaitTermination(1, TimeUnit.MINUTES);
		assertTrue(most.get() <= 2);
	}
}
