package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the stored access token to every request as "Authorization: Bearer <token>". With no token
 * stored the request goes out without the header, and the server answers 401.
 */
public final class HeaderInterceptor implements Interceptor {
    public final int kind;
    public final Storage storage;

    public HeaderInterceptor(int kind, Storage storage) {
        this.kind = kind;
        this.storage = storage;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // The token is read at each request, so a login or logout takes effect on the next call.
        String token = storage.getAccessToken();
        Request.Builder builder = request.newBuilder();
        if (token != null && !token.isEmpty()) {
            builder.header("Authorization", "Bearer " + token);
        }
        return chain.proceed(builder.build());
    }
}
