package unnamed;

/**
 * Type of a binder proxy to a remote service (see BinderProxy).
 */
public interface RemoteCallable {
}
