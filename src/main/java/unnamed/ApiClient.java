package unnamed;

import retrofit2.Retrofit;

/**
 * Holds the REST client that the push-token service builds on first use, and the settings that
 * every client of the app shares: the tracking server's base URL and the timeouts.
 */
public final class ApiClient {
    /** Built lazily by the messaging service; null until then. */
    public static Retrofit restClient;

    /** Connect, read and write timeout of every client, in seconds. */
    public static final long TIMEOUT_SECONDS = 60L;

    /**
     * The tracking server's address is a setting: the system property "tracking.server.url",
     * defaulting to a server on this machine.
     */
    public static String baseUrl() {
        String url = System.getProperty("tracking.server.url", "http://localhost:8080/");
        return url.endsWith("/") ? url : url + "/";
    }

    private ApiClient() {
    }
}
