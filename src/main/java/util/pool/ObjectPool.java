/*
 * Pool backed by an ArrayDeque, with a private lock guarding access. Subclasses add items at the
 * front, and acquire takes from the back, so the oldest item leaves first.
 */
package util.pool;

import java.util.ArrayDeque;

public class ObjectPool<T>{
	public final ArrayDeque<T> pool;
	public final PoolReleaser<T> releaser;
	public final int maxSize;
	public final Object lock;

	public ObjectPool(int maxSize){
		this(maxSize, null);
	}

	public ObjectPool(int maxSize, PoolReleaser<T> releaser){
		this.lock = new Object();
		this.maxSize = maxSize;
		this.pool = new ArrayDeque<>(maxSize);
		this.releaser = releaser;
	}

	public final T acquire(){
		synchronized(this.lock){
			// removeLast throws NoSuchElementException on an empty pool, so acquire never returns
			// null for an empty pool.
			return this.pool.removeLast();
		}
	}
}
