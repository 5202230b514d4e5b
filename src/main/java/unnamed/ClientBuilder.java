/*
 * Gathers HTTP client settings in public fields and turns them into an OkHttpClient in build.
 * Build copies the cookie jar if one is set, the three timeouts in milliseconds and every
 * interceptor in list order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Settings of an HTTP client written as fields (timeouts in milliseconds); build() hands them to
 * OkHttp's own builder.
 */
public final class ClientBuilder {
    public CookieJar cookieJar;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
    public final List<Interceptor> interceptors = new ArrayList<>();

    public OkHttpClient build() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // With no cookie jar set, OkHttp keeps its default, which stores no cookies.
        if (cookieJar != null) {
            builder.cookieJar(cookieJar);
        }
        // An unset timeout stays 0, which OkHttp treats as no timeout; readTimeout 30000, for
        // example, gives 30 seconds.
        builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        // They are added as application interceptors and run in list order around each call.
        builder.interceptors().addAll(interceptors);
        return builder.build();
    }
}
