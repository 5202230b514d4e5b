package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * The base of a hand-written suspend lambda (what kotlin's SuspendLambda does, whose invokeSuspend
 * takes a Result that Kotlin code can't override with the plain value the code passes): the
 * lambda is started through invoke (it runs a copy made by create on the caller's continuation);
 * when a call it suspended in resumes it, invokeSuspend runs again with the call's outcome (the
 * value, or a failure that CoroutineSupport.throwOnFailure rethrows), and once it ends its own
 * outcome goes to the completion.
 */
abstract class SuspendFunctionBase(@Suppress("UNUSED_PARAMETER") arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {

    abstract fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?>

    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        val error = result.exceptionOrNull()
        val outcome = try {
            invokeSuspend(if (error != null) CoroutineSupport.createFailure(error) else result.getOrNull())
        } catch (e: Throwable) {
            completion!!.resumeWith(Result.failure(e))
            return
        }
        if (outcome !== COROUTINE_SUSPENDED) completion!!.resumeWith(Result.success(outcome))
    }
}
