/*
 * Builds one of nine app services, picked by the id fixed at construction: a context holder, the
 * default preferences, empty target, report and replay storages, a Retrofit instance, an OkHttp
 * client, a preferences store, and the USER_PREFS preferences. Dependencies come from other
 * providers on the AppComponent: case 3 wraps the client from httpClientProvider, case 4 uses
 * interceptorProvider, and case 5 uses sharedPreferencesProvider. Every case except 1 and 6
 * creates a new object on each get.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import kotlin.collections.CollectionsKt;
import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import py.com.globalsat.mobiletracking.domain.entity.Replay;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceFactory implements Provider<Object> {
    public final AppComponent module;
    public final int id;

    public ServiceFactory(AppComponent module, int id) {
        this.module = module;
        this.id = id;
    }

    @Override
    public final Object get() {
        AppComponent component = this.module;
        Context contextModule = component.contextModule;
        // One empty list is shared by cases 2, 7 and 8 and is fetched before the switch, whatever
        // the id.
        List emptyList = CollectionsKt.emptyList();
        int id = this.id;
        Object i;
        switch(id) {
            case 0:
                return new ContextHolder(contextModule);
            case 1:
                Context context = contextModule;
                // The default preferences file of this context, opened in private mode, so only this
                // app can read the file.
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                // Throws at once if the platform returned null.
                NullChecks.checkNotNullExpressionValue(sp, "getDefaultSharedPreferences(...)");
                return sp;
            case 2:
                TargetsStorage targetsStorage = new TargetsStorage();
                // Every storage starts with the shared empty list, not a list of its own.
                targetsStorage.targets = emptyList;
                return targetsStorage;
            case 3:
                i = component.httpClientProvider.get();
                OkHttpClient httpClient = (OkHttpClient)i;
                NullChecks.checkNotNullParameter(httpClient, "httpClient");
                GsonBuilder gsonBuilder = new GsonBuilder();
                // Lenient mode accepts JSON that strict parsing rejects.
                gsonBuilder.setLenient();
                // Java field names map to lowercase with underscores, for example speedLimit to
                // speed_limit.
                gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
                Gson gson = gsonBuilder.create();
                Retrofit.Builder builder = new Retrofit.Builder();
                // The base URL is a setting (ApiClient.baseUrl) that points at the tracking server.
                builder.baseUrl(ApiClient.baseUrl());
                builder.addConverterFactory(GsonConverterFactory.create(gson));
                // Calls go through the given client, so its cookies, timeouts and interceptor
                // apply to every service made from this Retrofit.
                builder.client(httpClient);
                return builder.build();
            case 4:
                i = component.interceptorProvider.get();
                Interceptor interceptor = (Interceptor)i;
                NullChecks.checkNotNullParameter(interceptor, "interceptor");
                final CookieManager cookieManager = new CookieManager();
                // ACCEPT_ALL keeps cookies from any server, not only the request's origin.
                cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                // The manager's default store is in memory, so each client from this case starts
                // with no cookies and keeps none across restarts.
                JavaNetCookieJar cookieJar = new JavaNetCookieJar(cookieManager);
                clientBuilder.cookieJar(cookieJar);
                // All three timeouts are the same number of seconds.
                TimeUnit unit = TimeUnit.SECONDS;
                clientBuilder.connectTimeout(ApiClient.TIMEOUT_SECONDS, unit);
                clientBuilder.readTimeout(ApiClient.TIMEOUT_SECONDS, unit);
                clientBuilder.writeTimeout(ApiClient.TIMEOUT_SECONDS, unit);
                // Added as an application interceptor, which runs once per call rather than once
                // per network request.
                clientBuilder.addInterceptor(interceptor);
                OkHttpClient client = clientBuilder.build();
                return client;
            case 5:
                i = component.sharedPreferencesProvider.get();
                SharedPreferences sharedPreferences = (SharedPreferences)i;  //cast to SharedPreferences
                NullChecks.checkNotNullParameter(sharedPreferences, "sharedPreferences");
                return new PreferencesStore(0, sharedPreferences);
            case 6:
                // Mode 0 is Context.MODE_PRIVATE, and this file is separate from the default
                // preferences of case 1.
                SharedPreferences userPrefs = contextModule.getSharedPreferences("USER_PREFS", 0);
                NullChecks.checkNotNullExpressionValue(userPrefs, "getSharedPreferences(...)");
                return userPrefs;
            case 7:
                ReportStorage reportDao = new ReportStorage();
                reportDao.reports = emptyList;
                return reportDao;
            case 8:
                ReplayStorage replayDao = new ReplayStorage();
                // Both lists of the Replay start as the same shared empty list.
                replayDao.replay = new Replay(emptyList, emptyList);
                return replayDao;
        }
        // Reached only for an id outside 0 to 8.
        throw new AssertionError(id);
    }
}
