/*
 * Keeps three once-only caches behind typed accessors. Objects from the module sit in Single
 * providers, while Retrofit API proxies and logic-bearing repositories sit in two class-keyed
 * maps. Accessors build what they need on demand, so loginStorage() may create the AuthApi proxy,
 * the session store and the targets storage in one call, and callers need no particular order
 * beyond constructing the component. The first service() call builds the Retrofit instance through
 * ServiceFactory id 3, so any API accessor depends on that factory succeeding.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The application's object graph (the singleton component), built once by the Application's
 * ComponentManager. Each provider creates its object once: ServiceFactory ids 0 to 8 for the
 * module-provided objects, the rest here. Screens and view models get their repositories through
 * the accessors below.
 */
public final class AppComponent {
    public final Application application;
    public final Context contextModule;

    /**
     * These initializers run before the constructor body assigns application, which is harmless: a
     * Single calls its factory only on its first get(), after construction.
     */
    public final Provider<Object> contextHolderProvider = new Single(new ServiceFactory(this, 0));
    public final Provider<Object> sharedPreferencesProvider = new Single(new ServiceFactory(this, 1));
    public final Provider<Object> targetsStorageProvider = new Single(new ServiceFactory(this, 2));
    public final Provider<Object> retrofitProvider = new Single(new ServiceFactory(this, 3));
    public final Provider<Object> httpClientProvider = new Single(new ServiceFactory(this, 4));
    public final Provider<Object> preferencesStoreProvider = new Single(new ServiceFactory(this, 5));
    public final Provider<Object> userPreferencesProvider = new Single(new ServiceFactory(this, 6));
    public final Provider<Object> reportStorageProvider = new Single(new ServiceFactory(this, 7));
    public final Provider<Object> replayStorageProvider = new Single(new ServiceFactory(this, 8));
    /**
     * Set in the constructor because its factory captures the application argument; every
     * SessionStore user shares this one instance.
     */
    public final Provider<Object> sessionStoreProvider;
    // The header interceptor reads the token from the session store at every request.
    public final Provider<Object> interceptorProvider = new Single(() -> new HeaderInterceptor(1, sessionStore()));

    /**
     * Both maps are keyed by class and touched only inside the synchronized service and repository
     * methods, which lock this component.
     */
    private final Map<Class<?>, Object> services = new HashMap<>();
    private final Map<Class<?>, Object> repositories = new HashMap<>();

    public AppComponent(Application application) {
        this.application = application;
        this.contextModule = application;
        this.sessionStoreProvider = new Single(() -> new SessionStore(application));
    }

    /**
     * Each typed accessor casts the provider's Object, so a factory that produces another type
     * fails here with ClassCastException, not when the object is created.
     */
    public ContextHolder contextHolder() {
        return (ContextHolder) contextHolderProvider.get();
    }

    /** The default preferences (the settings screen's file). */
    public SharedPreferences defaultSharedPreferences() {
        return (SharedPreferences) sharedPreferencesProvider.get();
    }

    /** The USER_PREFS file: session token, user name, push token, map type. */
    public SharedPreferences userSharedPreferences() {
        return (SharedPreferences) userPreferencesProvider.get();
    }

    public TargetsStorage targetsStorage() {
        return (TargetsStorage) targetsStorageProvider.get();
    }

    public Retrofit retrofit() {
        return (Retrofit) retrofitProvider.get();
    }

    public PreferencesStore preferencesStore() {
        return (PreferencesStore) preferencesStoreProvider.get();
    }

    public ReportStorage reportStorage() {
        return (ReportStorage) reportStorageProvider.get();
    }

    public ReplayStorage replayStorage() {
        return (ReplayStorage) replayStorageProvider.get();
    }

    public SessionStore sessionStore() {
        return (SessionStore) sessionStoreProvider.get();
    }

    /** The Retrofit service for an API interface, created once. */
    public synchronized <T> T service(Class<T> api) {
        // Lookup, creation and storing happen under one lock, so two threads asking for the same
        // interface get the same proxy; calling alertsRepository() twice returns the stored one.
        Object service = services.get(api);
        if (service == null) {
            service = retrofit().create(api);
            services.put(api, service);
        }
        // The cast checks the stored object against the requested interface before handing it out.
        return api.cast(service);
    }

    // The Retrofit interfaces that the screens use as repositories.

    public AlertsRepository alertsRepository() { return service(AlertsRepository.class); }

    public CamerasRepository camerasRepository() { return service(CamerasRepository.class); }

    public CommandsStorage commandsStorage() { return service(CommandsStorage.class); }

    public CommandSender commandSender() { return service(CommandSender.class); }

    public EventRepository eventRepository() { return service(EventRepository.class); }

    public EventsLoader eventsLoader() { return service(EventsLoader.class); }

    public EventsRepository eventsRepository() { return service(EventsRepository.class); }

    public LanguageRepository languageRepository() { return service(LanguageRepository.class); }

    public MessagesRepository messagesRepository() { return service(MessagesRepository.class); }

    public ReportRepository reportRepository() { return service(ReportRepository.class); }

    public ShareLocationRepository shareLocationRepository() { return service(ShareLocationRepository.class); }

    public TargetService targetService() { return service(TargetService.class); }

    public TokenApi tokenApi() { return service(TokenApi.class); }

    public TrackingStorage trackingStorage() { return service(TrackingStorage.class); }

    public TripService tripService() { return service(TripService.class); }

    public UserStorage userStorage() { return service(UserStorage.class); }

    public VehiclesRepository vehiclesRepository() { return service(VehiclesRepository.class); }

    // Repositories with logic of their own, each created once.

    public synchronized <T> T repository(Class<T> type, Provider<T> factory) {
        // The factory runs while this component's lock is held; factories that call service() or
        // repository() re-enter the same monitor, which Java's reentrant locks allow, as
        // loginStorage() does with service(AuthApi.class).
        Object repository = repositories.get(type);
        // A factory that returned null would be treated as absent and called again on the next
        // request.
        if (repository == null) {
            repository = factory.get();
            repositories.put(type, repository);
        }
        return type.cast(repository);
    }

    /**
     * One AlertsStorage for the whole app, so the alerts list it holds is seen by every caller.
     */
    public AlertsStorage alertsStorage() { return repository(AlertsStorage.class, AlertsStorage::new); }

    public AppPreferences appPreferences() { return repository(AppPreferences.class, () -> new AppPreferences(this.contextModule)); }

    public ChartRepository chartRepository() {
        return repository(ChartRepository.class, () -> new ChartRepository(service(ChartRemoteService.class)));
    }

    /**
     * Shares the DriverApi proxy with vehicleDriverRepository(), since service() caches by
     * interface.
     */
    public DriversStorage driversStorage() {
        return repository(DriversStorage.class, () -> new DriversStorage(service(DriverApi.class)));
    }

    public EventsStorage eventsStorage() { return repository(EventsStorage.class, EventsStorage::new); }

    public KmAlertsRepository kmAlertsRepository() {
        return repository(KmAlertsRepository.class, () -> new KmAlertsRepository(service(KmAlertsApi.class)));
    }

    /**
     * Pulls three objects, each created on demand here if no earlier call built it: the AuthApi
     * proxy, the session store and the targets storage.
     */
    public LoginStorage loginStorage() {
        return repository(LoginStorage.class,
                () -> new LoginStorage(service(AuthApi.class), sessionStore(), targetsStorage()));
    }

    /**
     * Building this also creates, if needed, the TripService and EventRepository proxies that
     * tripService() and eventRepository() hand out elsewhere.
     */
    public ReplayFilterStorage replayFilterStorage() {
        return repository(ReplayFilterStorage.class, () -> new ReplayFilterStorage(tripService(), eventRepository()));
    }

    public ReportVehicleSummaryRepository reportVehicleSummaryRepository() {
        return repository(ReportVehicleSummaryRepository.class,
                () -> new ReportVehicleSummaryRepository(reportRepository()));
    }

    /**
     * Session and UserPrefs are distinct objects wrapping the same SessionStore instance.
     */
    public Session session() { return repository(Session.class, () -> new Session(sessionStore())); }

    /**
     * TargetSelector is built on the USER_PREFS file, while UserPreferences below is built on the
     * default file.
     */
    public TargetSelector targetSelector() {
        return repository(TargetSelector.class, () -> new TargetSelector(userSharedPreferences()));
    }

    public UserPreferences userPreferences() {
        return repository(UserPreferences.class, () -> new UserPreferences(defaultSharedPreferences()));
    }

    public UserPrefs userPrefs() { return repository(UserPrefs.class, () -> new UserPrefs(sessionStore())); }

    public VehicleConfigRepository vehicleConfigRepository() {
        return repository(VehicleConfigRepository.class,
                () -> new VehicleConfigRepository(service(VehicleConfigDataSource.class)));
    }

    public VehicleDriverRepository vehicleDriverRepository() {
        return repository(VehicleDriverRepository.class, () -> new VehicleDriverRepository(service(DriverApi.class)));
    }

    // The objects that the map screen's view model keeps without using.

    public AlertSource alertSource() { return repository(AlertSource.class, AlertSource::new); }

    public LocationSource locationSource() { return repository(LocationSource.class, LocationSource::new); }

    public MapConfig mapConfig() { return repository(MapConfig.class, MapConfig::new); }

    public MapOptions mapOptions() { return repository(MapOptions.class, MapOptions::new); }

    public MapSource mapSource() { return repository(MapSource.class, MapSource::new); }

    public MapStorage mapStorage() { return repository(MapStorage.class, MapStorage::new); }

    public MapTools mapTools() { return repository(MapTools.class, MapTools::new); }

    public Navigator navigator() { return repository(Navigator.class, Navigator::new); }

    public TrackingSource trackingSource() { return repository(TrackingSource.class, TrackingSource::new); }

    /** Creates its object on the first get() and hands the same one out after that. */
    private static final class Single implements Provider<Object> {
        /**
         * Cleared once the object is created; get() never reads it after that.
         */
        private Provider<?> factory;
        /**
         * volatile so that a thread reading a non-null instance outside the lock also sees the
         * fully built object, as double-checked locking needs.
         */
        private volatile Object instance;

        Single(Provider<?> factory) {
            this.factory = factory;
        }

        @Override
        public Object get() {
            // The first read skips the lock once the object exists; the second read inside the
            // lock stops two threads that both saw null from each creating an object.
            Object result = instance;
            if (result == null) {
                synchronized (this) {
                    result = instance;
                    if (result == null) {
                        result = factory.get();
                        instance = result;
                        factory = null;
                    }
                }
            }
            return result;
        }
    }
}
