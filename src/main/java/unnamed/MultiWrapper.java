/*
 * Packs many unrelated roles into one class. The kind chosen at construction decides what delegate
 * holds, and each method casts delegate to the type its role needs. Roles include a cookie jar
 * over java.net.CookieManager (kind 21, or kind 22 forwarding to an inner kind 21), a synchronized
 * waypoint set with grid clustering, an alternating name/value header list, a Gson body converter,
 * a state flow with rank-based updates, a driver save over DriverApi and a map info-window
 * adapter. A method works only on an instance whose delegate has the type that method casts to.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.app.ActivityManager;
import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.collection.LongSparseArray;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.squareup.picasso.LruCache;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.algo.StaticCluster;
import com.google.maps.android.geometry.Point;

import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.io.StringWriter;
import java.net.CookieManager;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.coroutines.Continuation;

import py.com.globalsat.mobiletracking.R;
import py.com.globalsat.mobiletracking.domain.entity.Driver;
import py.com.globalsat.mobiletracking.domain.entity.Waypoint;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import okhttp3.Headers;
import okhttp3.internal.platform.Platform;
import okhttp3.internal.Internal;
import retrofit2.Converter;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import java.io.Reader;
import com.google.gson.TypeAdapter;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MultiWrapper implements CookieJar, Converter, EventLogger, WaypointStore, StateCollector, ReportSender, ServiceFlusher, DriverStore, GoogleMap.InfoWindowAdapter, Flow {
    /**
     * Selects the role; after construction, only loadForRequest and saveFromResponse branch on it.
     */
    public final int kind;
    /**
     * The role's backing object. Methods cast it without checking kind, and only the (kind,
     * delegate) constructor also copies it into value.
     */
    public Object delegate;
    /** The wrapped view of a view binding (kind 11, the chart), as the chart screen reads it. */
    public Object value;

    /**
     * Used where the caller builds the backing object, such as kind 21 around a CookieManager;
     * delegate and value start as the same object.
     */
    public MultiWrapper(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
        this.value = delegate;
    }

    /** The wrapped view of a view binding, as the state collector reads it. */
    public Object getContent() {
        return delegate;
    }

    /**
     * Only the third argument is stored; value stays null.
     */
    public MultiWrapper(int kind, Object stub_a, Object stub_b) {
        this.kind = kind;
        delegate = stub_b;
    }

    /**
     * Kinds 5, 15 and 17 start with an empty container, and kind 20 leaves delegate null. Every
     * other kind starts from a state flow holding DataStoreBugMarker.MARKER, and setState replaces
     * that marker with the first state it receives.
     */
    public MultiWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5: {
                this.delegate = new ConcurrentHashMap<>(16);
                return;
            }
            case 15: {
                // Wrapped so that single add and clear calls lock the set; iterating still needs
                // the lock held by hand, as findWaypointsNear does.
                this.delegate = Collections.synchronizedSet(new HashSet<>());
                return;
            }
            case 17: {
                this.delegate = new ArrayList<>(20);
                return;
            }
            case 20: {
                return;
            }
            default: {
                this.delegate = StateFlowKt.MutableStateFlow(DataStoreBugMarker.MARKER);
                return;
            }
        }
    }

    /**
     * Builds an LruCache sized to one seventh of the app's heap limit in bytes.
     */
    public MultiWrapper(Context context) {
        this.kind = 24;
        StringBuilder sharedBuilder = SharedBuffers.sharedBuilder;
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        // The bit tested in the application flags chooses the larger memory class; both classes
        // are reported in megabytes.
        boolean isLarge = (context.getApplicationInfo().flags & 1048576) != 0;
        int memClass = isLarge ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
        // Converts megabytes to bytes, then divides by 7: a class of 192 gives 192 * 1048576 / 7 =
        // 28760941 bytes. The long multiply keeps large classes from overflowing int before the
        // divide.
        int m = (int) ((memClass * 1048576L) / 7);
        this.delegate = new LruCache(m);
    }

    public MultiWrapper(Uri uri, ClipDescription description, Uri uri2) {
        this.kind = 19;
        // From API level 25 the three values go to ClipUriSource; older levels get an
        // ExecutorSupplier built from the same values.
        if (Build.VERSION.SDK_INT >= 25) {
            this.delegate = new ClipUriSource(uri, description, uri2);
        } else {
            ExecutorSupplier supplier = new ExecutorSupplier(uri, description, uri2, 14);
            this.delegate = supplier;
        }
    }

    public MultiWrapper(CookieManager manager) {
        this.kind = 22;
        // CookieJar calls on this instance take the default branch and forward to this inner kind
        // 21 wrapper, which does the CookieManager work.
        MultiWrapper inner = new MultiWrapper(21, (Object)manager);
        this.delegate = inner;
    }

    public MultiWrapper(TextView view) {
        this.kind = 8;
        this.delegate = new EmojiTextViewHelper(view);
    }

    public MultiWrapper(EditText editText) {
        this.kind = 7;
        this.delegate = new TaggedHolder(editText, 24);
    }

    @Override
    public Collection getWaypoints() {
        // Returns the live set, not a copy, so callers see later changes and must lock the set to
        // iterate it.
        return (Set) this.delegate;
    }

    @Override
    public void addWaypoint(Waypoint waypoint) {
        ((Set) this.delegate).add(waypoint);
    }

    /**
     * Kind 21 reads the CookieManager's cookie headers for the URL and turns each Cookie or
     * Cookie2 value into Cookie objects bound to the URL's host; other kinds forward to the inner
     * wrapper.
     */
    @Override
    public List loadForRequest(HttpUrl url) {
        switch (kind) {
            case 21: {
                List emptyList = EmptyLists.INSTANCE;
                Validator.checkNotNullParameter(url, "url");
                Map<String, List<String>> cookieMap;
                try {
                    CookieManager cookieManager = (CookieManager) this.delegate;
                    URI uri = url.uri();
                    Map emptyMap = EmptyMaps.INSTANCE;
                    // Passing an empty map sends no request headers to the manager, which answers
                    // with the cookie headers it holds for this URI.
                    cookieMap = cookieManager.get(uri, emptyMap);
                } catch (IOException e) {
                    // resolve("/...") replaces the path, so the logged URL leaves it out; the I/O
                    // failure yields an empty list rather than an exception.
                    String msg = "Loading cookies failed for " + (Object) url.resolve("/...");
                    Platform.get().log(5, msg, e);
                    List retVal = emptyList;
                    return retVal;
                }
                Validator.checkNotNull(cookieMap);
                // Created only when the first header value is met, so when there is no Cookie or
                // Cookie2 value the shared empty list is returned below.
                List cookies = null;
                for (Map.Entry<String, List<String>> entry : cookieMap.entrySet()) {
                    String key = (String) entry.getKey();
                    List values = (List) entry.getValue();
                    // The match ignores case, so "cookie" also qualifies; every other header is
                    // skipped.
                    boolean iskeyCookie =
                        "Cookie".equalsIgnoreCase(key) || "Cookie2".equalsIgnoreCase(key);
                    if (!iskeyCookie) continue;
                    Validator.checkNotNull(values);
                    if (values.isEmpty()) continue;
                    Iterator header = values.iterator();
                    while (header.hasNext()) {
                        String headerValue = (String) header.next();
                        if (cookies == null) {
                            cookies = new ArrayList();
                        }
                        Validator.checkNotNull(headerValue);
                        // Gathers the cookies of one header value; each pass of the inner loop
                        // handles one pair, and they are appended to cookies once that value is
                        // done.
                        ArrayList newCookies = new ArrayList();
                        int headerLen = headerValue.length();
                        int pos = 0;
                        while (pos < headerLen) {
                            int pairEnd =
                                CookieParser.findPairEnd(pos, headerLen, headerValue, ";,");
                            int eq =
                                CookieParser.findEquals(headerValue, '=', pos, pairEnd);
                            String pairName =
                                CookieParser.substringOf(headerValue, pos, eq);
                            // A pair whose name starts with '$' makes no cookie, but pos still
                            // moves past it.
                            boolean isPersistent =
                                !StringsKt.startsWith(pairName, "$", false);
                            if (isPersistent) {
                                String pairValue;
                                // When eq is not before pairEnd, the pair has no value part and
                                // the value is the empty string.
                                if (eq < pairEnd) {
                                    pairValue =
                                        CookieParser.substringOf(headerValue, eq + 1, pairEnd);
                                } else {
                                    pairValue = "";
                                }
                                // Surrounding double quotes are stripped, so a quoted "abc"
                                // becomes abc. A single quote character is left unchanged because
                                // the check needs at least two characters.
                                boolean isQuoted =
                                    StringsKt.startsWith(pairValue, "\"", false) && StringsKt.endsWith(pairValue, "\"", false) && pairValue.length() >= 2;
                                if (isQuoted) {
                                    int len = pairValue.length() - 1;
                                    pairValue = pairValue.substring(1, len);
                                    Validator.checkNotNullExpressionValue(
                                        pairValue, "substring(...)");
                                }
                                CharSequence trimmedName = StringsKt.trim(pairName);
                                // An untrimmed name or value throws IllegalArgumentException. Only
                                // IOException is caught here, so this escapes loadForRequest.
                                if (!Validator.areEqual(trimmedName.toString(), pairName)) {
                                    throw new IllegalArgumentException("name is not trimmed".toString());
                                }
                                CharSequence trimmedValue = StringsKt.trim(pairValue);
                                if (!Validator.areEqual(trimmedValue.toString(), pairValue)) {
                                    throw new IllegalArgumentException("value is not trimmed".toString());
                                }
                                String host = url.host();
                                Validator.checkNotNullParameter(host, "domain");
                                // The cookie domain is the canonical form of the request host;
                                // when canonicalDomain returns null, IllegalArgumentException is
                                // thrown and escapes this method.
                                String canonical = DomainUtil.canonicalDomain(host);
                                if (canonical != null) {
                                    Cookie cookie = new Cookie.Builder().name(pairName).value(pairValue).domain(canonical).build();
                                    newCookies.add(cookie);
                                } else {
                                    throw new IllegalArgumentException("unexpected domain: ".concat(host));
                                }
                            }
                            // Skips the delimiter; the pair loop ends once pos reaches the end of
                            // the header value.
                            pos = pairEnd + 1;
                        }
                        cookies.addAll(newCookies);
                    }
                }
                if (cookies != null) {
                    // The cookies from all header values are returned in a read-only list.
                    List unmodifiable = Collections.unmodifiableList(cookies);
                    Validator.checkNotNull(unmodifiable);
                    return unmodifiable;
                }
                List emptyList2 = emptyList;
                return emptyList2;
            }
            default: {
                Validator.checkNotNullParameter(url, "url");
                // Kind 22 forwards to its inner kind 21 wrapper; any other kind fails unless its
                // delegate is a MultiWrapper.
                return ((MultiWrapper) this.delegate).loadForRequest(url);
            }
        }
    }

    /**
     * Kind 21 hands the response cookies to the CookieManager; a failing put is logged, and the
     * cookies are not stored.
     */
    @Override
    public void saveFromResponse(HttpUrl url, List cookies) {
        switch (kind) {
            case 21: {
                List cookies2 = cookies;
                Validator.checkNotNullParameter(url, "url");
                ArrayList setCookieValues = new ArrayList();
                Iterator iter = cookies2.iterator();
                while (iter.hasNext()) {
                    Cookie cookie = (Cookie) iter.next();
                    Validator.checkNotNullParameter(cookie, "cookie");
                    String headerValue =
                        cookie.toString();
                    setCookieValues.add(headerValue);
                }
                // All cookies go under the single Set-Cookie key, with one list entry per cookie
                // in its toString header form.
                Pair pair = new Pair("Set-Cookie", setCookieValues);
                Map cookieMap = MapUtil.singletonMap(pair);
                try {
                    CookieManager cookieManager = (CookieManager) this.delegate;
                    URI uri = url.uri();
                    cookieManager.put(uri, cookieMap);
                } catch (IOException e) {
                    String msg = "Saving cookies failed for " + (Object) url.resolve("/...");
                    Platform.get().log(5, msg, e);
                }
                return;
            }
            default: {
                Validator.checkNotNullParameter(url, "url");
                ((MultiWrapper) this.delegate).saveFromResponse(url, cookies);
                return;
            }
        }
    }

    /**
     * Validates the name and then the value before appending, whereas addHeaderValue appends after
     * null checks only.
     */
    public void addHeader(String name, String value) {
        Validator.checkNotNullParameter(name, "name");
        Validator.checkNotNullParameter(value, "value");
        LifecycleScopeExt.validateName(name);
        LifecycleScopeExt.validateValue(value, name);
        LifecycleScopeExt.addHeaderUnchecked(this, name, value);
    }

    /**
     * Groups the stored waypoints into grid clusters for the given zoom. Each waypoint joins the
     * StaticCluster of its grid cell, and each new cluster is placed at its cell's centre.
     */
    @Override
    public Set findWaypointsNear(double zoomLevel) {
        double z4 = zoomLevel;
        // At zoom 0 this gives ceil(256 / 100) = 3 cells per side; at zoom 2 it gives ceil(1024 /
        // 100) = 11.
        double tilesPerSide = Math.pow(2.0, z4);
        // Number of grid cells along one side of the projected world at this zoom level.
        double cellsPerSide = (long) Math.ceil((256.0 * tilesPerSide) / 100);
        HashSet clusters = new HashSet();
        LongSparseArray grid = new LongSparseArray();
        Set waypoints = (Set) this.delegate;
        // Holding the set's lock for the whole loop also keeps addWaypoint and clearWaypoints from
        // changing the set mid-iteration.
        synchronized (waypoints) {
            Iterator iter = waypoints.iterator();
            while (iter.hasNext()) {
                Waypoint wp = (Waypoint) iter.next();
                LatLng pos = wp.getPosition();
                // Spherical Mercator projection onto the cell grid.
                double lng = pos.longitude;
                // x runs from 0 at longitude -180 to 1 at 180; y runs from near 0 in the far north
                // to near 1 in the far south. Both are then scaled by the cell count.
                double x = 0.5 + lng / 360.0;
                double lat = pos.latitude;
                double sinLat = Math.sin(Math.toRadians(lat));
                double tileX = x * cellsPerSide;
                double y =
                    0.5 + (Math.log((1.0 + sinLat) / (1.0 - sinLat)) * 0.5) / -6.283185307179586;
                Point point = new Point(tileX, y * cellsPerSide);
                double floorX = Math.floor(point.x) * cellsPerSide;
                // The key is column * cellsPerSide + row. At zoom 0 (3 cells), a waypoint at 0,0
                // projects to (1.5, 1.5) and gets key 1 * 3 + 1 = 4.
                long cellKey =
                    (long) (floorX + Math.floor(point.y));
                StaticCluster cluster = (StaticCluster) grid.get(cellKey);
                if (cluster == null) {
                    // The cluster position is the inverse projection of the cell centre, so the
                    // 0,0 example gets centre (1.5, 1.5) and maps back to latitude 0, longitude 0.
                    double centerX = Math.floor(point.x) + 0.5;
                    double centerY = Math.floor(point.y) + 0.5;
                    double lat2 =
                        90.0 - Math.toDegrees(Math.atan(Math.exp(-(0.5 - centerY / cellsPerSide) * 2.0 * 3.141592653589793)) * 2.0);
                    LatLng clusterPos = new LatLng(lat2, (centerX / cellsPerSide - 0.5) * 360.0);
                    cluster = new StaticCluster(clusterPos);
                    grid.put(cellKey, cluster);
                    clusters.add(cluster);
                }
                // Later waypoints in the same cell join the existing cluster, so the returned set
                // holds one cluster per occupied cell.
                cluster.add(wp);
            }
        }
        return clusters;
    }

    /**
     * Parses a response body leniently with the Gson TypeAdapter held in delegate.
     */
    @Override
    public Object convert(Object input) throws IOException {
        ResponseBody holder = (ResponseBody) input;
        // The body caches its reader: it is built on the first read and reused afterwards.
        Reader buffered = holder.charStream();
        JsonReader reader = new JsonReader(buffered);
        reader.setLenient(true);
        Object result;
        try {
            TypeAdapter adapter = (TypeAdapter) this.delegate;
            result = adapter.read(reader);
            // Any content after the first JSON value, such as a second object, throws
            // JsonIOException even though the value itself was read.
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            // The body is closed whether parsing succeeds or throws.
            holder.close();
        }
        return result;
    }

    @Override
    public Object collect(FlowCollector callback, Continuation continuation) {
        FlowTransform flow = (FlowTransform) this.delegate;
        CollectorWrapper wrapper = new CollectorWrapper(9, callback);
        Object result = flow.collect(wrapper, (Continuation) continuation);
        // The suspension marker is passed through so the caller suspends. Any other completion
        // returns Unit.INSTANCE.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Splits a raw header line at the first colon after index 0. "Host:example" gives name Host
     * and value example, and ":path:/x" gives name :path and value /x, so a leading colon stays
     * part of the name.
     */
    public void addHeaderLine(String headerLine) {
        int colonIdx = StringsKt.indexOf(headerLine, ':', 1, false);
        if (colonIdx != -1) {
            String name = headerLine.substring(0, colonIdx);
            Validator.checkNotNullExpressionValue(name, "substring(...)");
            String value = headerLine.substring(colonIdx + 1);
            Validator.checkNotNullExpressionValue(value, "substring(...)");
            addHeaderValue(name, value);
        } else {
            // With no later colon, a leading colon is dropped and the rest becomes the value under
            // an empty name, so ":abc" gives "" and abc; any other line is stored whole under an
            // empty name.
            if (headerLine.charAt(0) == ':') {
                String trimmed = headerLine.substring(1);
                Validator.checkNotNullExpressionValue(trimmed, "substring(...)");
                addHeaderValue("", trimmed);
            } else {
                addHeaderValue("", headerLine);
            }
        }
    }

    @Override
    public void clearWaypoints() {
        ((Set) this.delegate).clear();
    }

    @Override
    public void logEvent(Bundle bundle) {
        // Passes the bundle to AnalyticsCore together with the fixed strings clx and _ae.
        AnalyticsCore core = (AnalyticsCore) this.delegate;
        core.logEvent("clx", "_ae", bundle);
    }

    @Override
    public ConfigRequest sendCachedReports(Object object) {
        ConfigRequest result;
        TaggedHolder registrar = (TaggedHolder) this.delegate;
        AppSettings settings = (AppSettings) object;
        // Null settings only log a warning, and nothing is sent.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", (Throwable) null);
            result = Validator.completedTask(null);
            return result;
        }
        CrashReporter core = (CrashReporter) registrar.payload;
        // Initialization comes first; only then does the reports controller send with the executor
        // holder and the settings provider load.
        CrashReporter.ensureInitialized(core);
        ExecutorHolder holder = (ExecutorHolder) core.executor.executor;
        core.reportsController.sendReports(null, holder);
        core.settingsProvider.load(null);
        result = Validator.completedTask(null);
        return result;
    }

    public void addHeaderValue(String name, String value) {
        Validator.checkNotNullParameter(name, "name");
        Validator.checkNotNullParameter(value, "value");
        LifecycleScopeExt.addHeaderUnchecked(this, name, value);
    }

    /**
     * The list alternates name and value, so entries are read two at a time and added leniently;
     * the i + 1 bound ignores an odd trailing entry.
     */
    public Headers buildHeaders() {
        ArrayList headers = (ArrayList) this.delegate;
        String[] array = (String[]) headers.toArray(new String[0]);
        Headers.Builder builder = new Headers.Builder();
        for (int i = 0; i + 1 < array.length; i += 2) {
            Internal.instance.addLenient(builder, array[i], array[i + 1]);
        }
        return builder.build();
    }

    /**
     * Prints input as JSON text using the indent, line ending, escape mode and null handling from
     * the WriterConfig held in delegate.
     */
    public String writeJson(Object input) {
        StringWriter writer = new StringWriter();
        try {
            WriterConfig config = (WriterConfig) this.delegate;
            JsonWriterPrinter printer = new JsonWriterPrinter(writer, config.indent, config.lineEnding, config.escapeMode, config.nullHandling);
            printer.writeValue(input);
            printer.finish();
            printer.out.flush();
        } catch (IOException e) {
        }
        // After an IOException, the text written so far is returned.
        return writer.toString();
    }

    /**
     * Returns the value of the last header whose name matches, ignoring case, or null. In [Accept,
     * a, accept, b], getHeader("ACCEPT") starts at index 2 and returns b.
     */
    public String getHeader(String name) {
        Validator.checkNotNullParameter(name, "name");
        ArrayList headers = (ArrayList) this.delegate;
        // Names and values alternate; search names from the last one backwards.
        int last = headers.size() - 2;
        int first = IntProgressions.progressionLast(last, 0, -2);
        boolean hasMatch = first <= last;
        if (hasMatch) {
            int i = last;
            while (true) {
                String entry = (String) headers.get(i);
                if (!name.equalsIgnoreCase(entry)) {
                    if (i == first) {
                        // Reaching the first name without a match gives null.
                        return null;
                    }
                    i -= 2;
                    continue;
                }
                String value = (String) headers.get(i + 1);
                return value;
            }
        }
        return null;
    }

    /**
     * Returns the current state; before the first setState, this is the initial marker.
     */
    public DataStoreResult getState() {
        MutableStateFlow flow = (MutableStateFlow) this.delegate;
        return (DataStoreResult) flow.getValue();
    }

    public void flushPending() {
        ServiceHost host = (ServiceHost) this.delegate;
        host.flusher.flush();
    }

    /**
     * Removes every name/value pair whose name matches, ignoring case.
     */
    public void removeHeader(String name) {
        Validator.checkNotNullParameter(name, "name");
        int i = 0;
        ArrayList headers = (ArrayList) this.delegate;
        while (true) {
            boolean hasMore = i < headers.size();
            if (!hasMore) return;

            boolean match = name.equalsIgnoreCase((String) headers.get(i));
            if (match) {
                headers.remove(i);
                // Removing at i twice drops the name and then its value, which has shifted down to
                // i.
                headers.remove(i);
                // Offsets the += 2 below, so the pair that moved into i is checked next. For
                // example, [A, 1, a, 2] with name a ends empty.
                i -= 2;
            }
            i += 2;
        }
    }

    /**
     * An id of zero or less marks a new driver, created by POST. Any other id updates that driver
     * by PUT, so id 42 goes to api/drivers/42. The call's result, possibly the suspension marker,
     * is returned unchanged.
     */
    public Object saveDriver(Driver driver, SaveDriverCoroutine callback) {
        DriverApi api = (DriverApi) this.delegate;
        long id = driver.getIdDriver();
        boolean isNew = id <= 0L;
        if (isNew) {
            String name = driver.getDriverName();
            String card = driver.getCardId();
            String obs = driver.getObs();
            Object result = api.createDriver(name, card, obs, callback);
            return result;
        } else {
            long id2 = driver.getIdDriver();
            String name2 = driver.getDriverName();
            String card2 = driver.getCardId();
            String obs2 = driver.getObs();
            Object result2 = api.updateDriver(id2, name2, card2, obs2, callback);
            return result2;
        }
    }

    public void setState(DataStoreResult newState) {
        Validator.checkNotNullParameter(newState, "newState");
        MutableStateFlow flow = (MutableStateFlow) this.delegate;
        Object current;
        Object candidate;
        Object safeCurrent;
        Object safeCandidate;
        // A failed or uninitialized state is always replaced, data only by a higher rank,
        // and a final state is kept.
        do {
            // Each pass reads the current value afresh, and the loop repeats until compareAndSet
            // succeeds against that value. This way a concurrent change is never overwritten
            // blindly.
            current = flow.getValue();
            DataStoreResult prev = (DataStoreResult) current;
            candidate = prev;
            boolean isBug = prev instanceof DataStoreFailure;
            // This branch also covers the initial marker, so the first call always installs
            // newState.
            if (!isBug && !Validator.areEqual(prev, DataStoreBugMarker.MARKER)) {
                boolean isData = prev instanceof DataStoreData;
                if (isData) {
                    // Data of rank 2 is replaced by a new state of rank 3 but kept against rank 2
                    // or lower.
                    int candRank = newState.rank;
                    int prevRank = prev.rank;
                    if (candRank > prevRank) candidate = newState;
                } else {
                    boolean isEmpty = prev instanceof DataStoreEmpty;
                    // An empty state is kept, and any other state type throws
                    // NoWhenBranchMatchedException.
                    if (!isEmpty) {
                        throw new NoWhenBranchMatchedException();
                    }
                }
            } else {
                candidate = newState;
            }
            // When the current value is kept, compareAndSet has the same value on both sides; it
            // succeeds and simply ends the loop.
            safeCurrent = current;
            safeCandidate = candidate;
        } while (!flow.compareAndSet(safeCurrent, safeCandidate));
    }

    /** Kind 14, the maps info-window adapter: the default frame, with this content. */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    /**
     * Kind 14: a marker's title over its snippet, inflated from the LayoutInflater held in delegate;
     * null (no content) unless the marker has both.
     */
    @Override
    public View getInfoContents(Marker marker) {
        if (marker.getTitle() == null || marker.getSnippet() == null) {
            return null;
        }
        // Inflating with a null root returns the layout unattached; a new view is built on each
        // call.
        View view = ((LayoutInflater) this.delegate).inflate(R.layout.info_window_contents, null);
        ((TextView) view.findViewById(R.id.title)).setText(marker.getTitle());
        ((TextView) view.findViewById(R.id.snippet)).setText(marker.getSnippet());
        return view;
    }
}
