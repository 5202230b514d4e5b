/*
 * Holds two shared static pools: a BufferPool built with 3, and an androidx SimplePool that keeps
 * at most five objects.
 */
package unnamed;

import androidx.core.util.Pools.SimplePool;

public abstract class Pools {
  public static final BufferPool smallBufferPool = new BufferPool(3);

  public static final SimplePool largeBufferPool = new SimplePool(5);

}
