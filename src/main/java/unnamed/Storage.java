package unnamed;

/**
 * Where the session's access token is kept. HeaderInterceptor reads it for every request.
 */
public interface Storage {
    String getAccessToken();
}
