package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * The timeout of an HTTP client in milliseconds, as the builder fields take it (OkHttp's checked
 * duration): ApiClient.TIMEOUT_SECONDS, the setting every client of the app shares.
 */
public final class Timeouts {
    private Timeouts() {
    }

    public static int durationMillis() {
        return (int) TimeUnit.SECONDS.toMillis(ApiClient.TIMEOUT_SECONDS);
    }
}
