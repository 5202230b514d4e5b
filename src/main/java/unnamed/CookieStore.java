package unnamed;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * OkHttp's cookie jar under the names the app's cookie jar implements: loadCookies and saveCookies
 * are what OkHttp calls as loadForRequest and saveFromResponse.
 */
public interface CookieStore extends CookieJar {
    List loadCookies(HttpUrl url);

    void saveCookies(HttpUrl url, List cookies);

    @Override
    default List<Cookie> loadForRequest(HttpUrl url) {
        return loadCookies(url);
    }

    @Override
    default void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        saveCookies(url, cookies);
    }
}
