/*
 * Base for dispatchers that are themselves a coroutine context element stored under
 * ErrorInfo.INTERCEPTOR_KEY. Subclasses implement dispatch, while the final get and minusKey let a
 * context find or remove the dispatcher by that key or by a SubtypeKey whose base is that key.
 * limitedParallelism checks its argument first and then wraps this dispatcher in a
 * ParallelismLimitedDispatcher.
 */
package unnamed;

public abstract class CoroutineDispatcher2
        extends AbstractContextElement
        implements InterceptorElement {
    public static final SubtypeKey KEY = new SubtypeKey(ErrorInfo.INTERCEPTOR_KEY, new CastFunction(1));

    public CoroutineDispatcher2() {
        super(ErrorInfo.INTERCEPTOR_KEY);
    }

    public abstract void dispatch(CoroutineContextHolder context, Runnable block);

    public boolean isDispatchNeeded(CoroutineContextHolder coroutineContextHolder) {
        // Only an UnconfinedDispatcher reports that no dispatch is needed; every other subclass
        // returns true.
        return !(this instanceof UnconfinedDispatcher);
    }

    public CoroutineDispatcher2 limitedParallelism(int parallelism) {
        NullChecks.checkParallelism(parallelism);
        return new ParallelismLimitedDispatcher(this, parallelism);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        NullChecks.checkNotNullParameter(key, "key");
        if (key instanceof SubtypeKey) {
            SubtypeKey subtypeKey = (SubtypeKey) key;
            ContextKey ownKey = this.key;
            NullChecks.checkNotNullParameter(ownKey, "key");
            // A SubtypeKey matches only when it is this element's own key or its base key is. The
            // safeCast function then decides whether this instance fits the subtype, and a null
            // result counts as no match.
            if (ownKey != subtypeKey && subtypeKey.baseKey != ownKey) {
                return null;
            }
            ContextElement element = (ContextElement) subtypeKey.safeCast.invoke(this);
            if (element != null) {
                return element;
            }
            return null;
        }
        if (ErrorInfo.INTERCEPTOR_KEY == key) {
            return this;
        }
        return null;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "@" + ActivityScopes.getHexAddress(this);
    }

    @Override
    public final CoroutineContextHolder minusKey(ContextKey key) {
        NullChecks.checkNotNullParameter(key, "key");
        if (key instanceof SubtypeKey) {
            SubtypeKey subtypeKey = (SubtypeKey) key;
            ContextKey ownKey = this.key;
            NullChecks.checkNotNullParameter(ownKey, "key");
            if (ownKey != subtypeKey && subtypeKey.baseKey != ownKey) {
                return this;
            }
            if ((ContextElement) subtypeKey.safeCast.invoke(this) == null) {
                return this;
            }
        } else if (ErrorInfo.INTERCEPTOR_KEY != key) {
            return this;
        }
        // A matching key removes the only element this context holds, so nothing is left.
        return EmptyContext.INSTANCE;
    }
}
