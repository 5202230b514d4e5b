/*
 * Adapts an HTTP call for a suspend service method. The ResultAdapter turns the HttpCall into a
 * ServiceCall, and the Continuation that Kotlin passes as the final argument of a suspend function
 * is handed to CallExtensions to await the result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class SuspendCallAdapter (
    responseType: RequestTemplate,
    responseBodyConverter: RawCallFactory?,
    errorConverter: BodyConverter?,
    val callAdapter: ResultAdapter,
    val isUnitResponse: Boolean
) : ServiceMethod(
    responseType,
    responseBodyConverter,
    errorConverter,
) {

    override fun adapt(call: HttpCall, args: Array<Any>): Any? {
        val serviceCall = callAdapter.adapt(
            call
        ) as ServiceCall
        @Suppress("UNCHECKED_CAST")
        val continuation = args[args.size - 1] as Continuation<Any?>
        return try {
            // isUnitResponse selects awaitNullable; otherwise await is used.
            if(isUnitResponse) {
                CallExtensions.awaitNullable(
                    serviceCall,
                    continuation
                )
            } else {
                CallExtensions.await(
                    serviceCall,
                    continuation
                )
            }
        } catch (e: VirtualMachineError) {
            throw e
        } catch (e: ThreadDeath) {
            throw e
        } catch (e: LinkageError) {
            throw e
        } catch (e: Throwable) {
            // Any other failure is delivered through the continuation, and COROUTINE_SUSPENDED
            // tells the caller that the outcome will arrive there.
            CallExtensions.suspendAndThrow(e, continuation)
            COROUTINE_SUSPENDED
        }
    }
}
