/*
 * Passes completion of a ConfigRequest to a listener that runs on a given Executor. Each
 * constructor fixes kind from the listener type it takes: 0 cancel, 1 complete, 2 failure, 3
 * success, and 4 a target ConfigRequest with a lock supplied by the caller. onComplete switches on
 * kind to decide whether to post a task. Kinds 0 to 3 read the listener under the lock and skip
 * posting when it is null, while kind 4 always posts a ResultTask. onSuccess, onFailure and
 * onCanceled forward to the listener as a ConfigRequest.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorListener implements TaskCompletion2, SuccessListener, FailureListener, CancelListener {

    public final int kind;

    public final Executor executor;

    /**
     * Guards reads of listener. Kinds 0 to 3 each create their own lock, while kind 4 shares the
     * Lock passed in, so several wrappers can synchronize on one lock.
     */
    public final Object lock;

    public final Object listener;

    public ExecutorListener(Executor executor, CancelListener cancelListener) {
        this.kind = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = cancelListener;
    }

    /**
     * Casts listener to ConfigRequest, which is the type the kind-4 constructor stores. onSuccess
     * and onCanceled below forward the result and the cancellation the same way.
     */
    @Override // unnamed.FailureListener
    public void onFailure(Exception exc) {
        ((ConfigRequest) this.listener).setException(exc);
    }

    @Override // unnamed.SuccessListener
    public void onSuccess(Object obj) {
        ((ConfigRequest) this.listener).setResult(obj);
    }

    private final void dispatchCanceled(ConfigRequest configRequest) {
        Object obj;
        // Posts only for a request that is already complete; otherwise nothing happens.
        if (configRequest.isComplete()) {
            synchronized (this.lock) {
                obj = this.listener;
                if (obj == null) {
                    return;
                }
            }
            this.executor.execute(new ListenerTask(this, configRequest, 28, false));
        }
    }

    private final void dispatchFailure(ConfigRequest configRequest) {
        Object obj;
        // Posts only while the request is neither complete nor canceled.
        if (!configRequest.isComplete() && !configRequest.canceled) {
            synchronized (this.lock) {
                obj = this.listener;
                if (obj == null) {
                    return;
                }
            }
            this.executor.execute(new ListenerTask(this, configRequest, 22, false));
        }
    }

    private final void dispatchSuccess(ConfigRequest configRequest) {
        synchronized (this.lock) {
        }
        this.executor.execute(new ListenerTask(this, configRequest, 18, false));
    }

    @Override // unnamed.TaskCompletion2
    public final void onComplete(ConfigRequest configRequest) {
        CancelListener cancelListener;
        switch (this.kind) {
            case 0:
                // Kind 0 reacts only to cancellation; a request that finished any other way posts
                // nothing.
                if (configRequest.canceled) {
                    synchronized (this.lock) {
                        cancelListener = (CancelListener) this.listener;
                        if (cancelListener == null) {
                            return;
                        }
                    }
                    // The CancelTask receives this wrapper, not the listener read under the lock;
                    // that read only decides whether anything is posted.
                    this.executor.execute(new CancelTask(26, this));
                    return;
                }
                return;
            case 1:
                dispatchSuccess(configRequest);
                return;
            case 2:
                dispatchFailure(configRequest);
                return;
            case 3:
                dispatchCanceled(configRequest);
                return;
            default:
                // Kind 4 posts unconditionally and hands the finished request to the ResultTask.
                this.executor.execute(new ResultTask(5, this, configRequest));
                return;
        }
    }

    public ExecutorListener(Executor executor, CompleteListener completeListener) {
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = completeListener;
    }

    public ExecutorListener(Executor executor, FailureListener failureListener) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = failureListener;
    }

    public ExecutorListener(Executor executor, SuccessListener successListener) {
        this.kind = 3;
        this.lock = new Object();
        this.executor = executor;
        this.listener = successListener;
    }

    public ExecutorListener(Executor executor, Lock lock, ConfigRequest configRequest) {
        this.kind = 4;
        this.executor = executor;
        this.lock = lock;
        this.listener = configRequest;
    }

    @Override // unnamed.CancelListener
    public void onCanceled() {
        ((ConfigRequest) this.listener).cancel();
    }
}
