/*
 * Adapts a call for a service method. It either returns the delegate's adapted call directly or
 * bridges it into a suspending function.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import retrofit2.KotlinExtensions;

/**
 * Mode 0 returns the delegate's adapted call. Any other mode treats the last argument as the
 * suspend continuation and returns its result or COROUTINE_SUSPENDED.
 */
public final class CoroutineCallAdapter extends BaseCallAdapter {
    public final int mode;
    public final CallDelegate delegate;

    public CoroutineCallAdapter(CallbackExecutor callbackExecutor, ResponseType type, RequestAnnotations annotations, CallDelegate delegate, int mode) {
        super(callbackExecutor, type, annotations);
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(OG call, Object[] args) {
        int mode = this.mode;
        CallDelegate delegate = this.delegate;

        switch (mode) {
            case 0:
                return delegate.adapt(call);

            default: {
                // Builds a cancellable from the continuation and registers a CancelHandler holding
                // the adapted call. It then passes a ResumeCallback on the cancellable to the
                // adapted call.
                ua adapted = (ua) delegate.adapt(call);
                Wf continuation = (Wf) args[args.length - 1];
                Object result;

                try {
                    ServiceRegistry cancellable = new ServiceRegistry(1, ah.C(continuation));
                    cancellable.initCancellability();
                    cancellable.invokeOnCancellation(new CancelHandler(2, adapted));
                    adapted.c(new ResumeCallback(cancellable, 2));
                    result = cancellable.getResult();
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                } catch (Exception failure) {
                    // A failure while starting goes to Retrofit's
                    // KotlinExtensions.suspendAndThrow, which delivers it through the
                    // continuation, and the call reports itself suspended.
                    KotlinExtensions.suspendAndThrow(failure, continuation);
                    result = CoroutineSingletons.COROUTINE_SUSPENDED;
                }

                return result;
            }
        }
    }
}
