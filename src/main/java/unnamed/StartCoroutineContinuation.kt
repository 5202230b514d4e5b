/*
 * Runs a block as one coroutine step: the first resume calls block with receiver, the second
 * returns the value it is resumed with, and any later resume throws.
 */
package unnamed

import kotlin.coroutines.Continuation

public class StartCoroutineContinuation(
  completion: Continuation<Any?>,
  public val receiver: Continuation<Any?>,
  public val block: BinaryFunction,
) : RestrictedContinuation(completion) {

  public var label: Int = 0

  override fun invokeSuspend(result: Any?): Any? {
    // label 0 means not started, 1 waiting on the block, 2 done.
    if (label != 0) {
      if (label != 1) {
        throw IllegalStateException("This coroutine had already completed")
      }
      label = 2
      rethrowIfFailure(result)
      return result
    }
    label = 1
    rethrowIfFailure(result)
    return block.invoke(receiver, this)
  }
}
