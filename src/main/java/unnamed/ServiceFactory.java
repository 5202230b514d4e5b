package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import kotlin.collections.EmptyList;

import py.com.globalsat.mobiletracking.domain.entity.Replay;

/**
 * Builds one dependency for each id from 0 to 8. The same module and id always give the same kind
 * of object, and any other id ends in an AssertionError.
 */
public final class ServiceFactory implements jK {
    public final AppComponent module;
    public final int id;

    public ServiceFactory(AppComponent module, int id) {
        this.module = module;
        this.id = id;
    }

    @Override
    public final Object get() {
        AppComponent component = this.module;
        R4 contextModule = component.contextModule;
        EmptyList emptyList = EmptyList.INSTANCE;
        int id = this.id;
        Object i;
        switch(id) {
            case 0:
                return new ContextHolder(contextModule.q);
            case 1:
                Context context = contextModule.q;
                // The file name comes from gJ.b for this context. Mode 0 is Context.MODE_PRIVATE,
                // so only this app can read the file.
                SharedPreferences sp = context.getSharedPreferences(gJ.b(context), 0);
                Uw.t(sp, "getDefaultSharedPreferences(...)");
                return sp;
            case 2:
                TargetsStorage targetsStorage = new TargetsStorage();
                // Every storage starts with the shared EmptyList.INSTANCE, not a list of its own.
                targetsStorage.targets = emptyList;
                return targetsStorage;
            case 3:
                i = component.httpClientProvider.get();
                QG httpClient = (QG)i;   //cast to QG
                Uw.u(httpClient, "httpClient");
                iu gsonBuilder = new iu();
                gsonBuilder.b();
                gsonBuilder.c = jp.LOWER_CASE_WITH_UNDERSCORES;
                hu gson = gsonBuilder.a();
                bR builder = new bR(17);
                builder.b();
                ((ArrayList) builder.c).add(new ju(gson));
                builder.a = httpClient;
                return builder.c();
            case 4:
                i = component.interceptorProvider.get();
                Rw interceptor = (Rw)i;   //cast to Rw
                Uw.u(interceptor, "interceptor");
                // Each client gets its own CookieManager, which accepts cookies from every host.
                // Cookies live only as long as that client.
                final CookieManager cookieManager = new CookieManager();
                cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
                PG clientBuilder = new PG();
                Kg cookieJar = new Kg(cookieManager);
                clientBuilder.k = cookieJar;
                // All three timeouts come from h50.b(). The unit is only null-checked and is never
                // passed on.
                TimeUnit unit = TimeUnit.SECONDS;
                Uw.u(unit, "unit");
                clientBuilder.t = h50.b();
                Uw.u(unit, "unit");
                clientBuilder.u = h50.b();
                Uw.u(unit, "unit");
                clientBuilder.v = h50.b();
                // The interceptor is added before the client is built, so every request made by
                // this client goes through it.
                clientBuilder.c.add(interceptor);
                QG client = new QG(clientBuilder);
                return client;
            case 5:
                i = component.sharedPreferencesProvider.get();
                SharedPreferences sharedPreferences = (SharedPreferences)i;  //cast to SharedPreferences
                Uw.u(sharedPreferences, "sharedPreferences");
                return new PreferencesStore(0, sharedPreferences);
            case 6:
                // This is a separate file from the one in case 1, and it is also opened in private
                // mode.
                SharedPreferences userPrefs = contextModule.q.getSharedPreferences("USER_PREFS", 0);
                Uw.t(userPrefs, "getSharedPreferences(...)");
                return userPrefs;
            case 7:
                ReportStorage reportDao = new ReportStorage();
                reportDao.reports = emptyList;
                return reportDao;
            case 8:
                ReplayStorage replayDao = new ReplayStorage();
                replayDao.replay = new Replay(emptyList, emptyList);
                return replayDao;
        }
        // Reached only when id is outside 0 to 8.
        throw new AssertionError(id);
    }
}
