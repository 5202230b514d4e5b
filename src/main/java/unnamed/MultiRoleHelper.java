/*
 * Each interface method switches on the mode fixed at construction, and a mode a method does not
 * list takes that method's default branch. getTargetSdkVersion and the static inset getters ignore
 * mode entirely. In resolve, mode 11 builds a SharedRegistry lazily, once per process, under a
 * class lock.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Insets;
import android.util.Log;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ScheduledExecutorService;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared implementation of several single-method interfaces; {@code mode} selects
 * which behaviour each method takes.
 */
public final class MultiRoleHelper implements Transformer, Encoder, Supplier, Provider, Resolver {
    public final int mode;

    public MultiRoleHelper(int i) {
        this.mode = i;
    }

    /**
     * The marker argument is never read; it only selects mode 22.
     */
    public MultiRoleHelper(ModeMarker marker) {
        this.mode = 22;
    }

    @Override
    public Object getCode(ConfigRequest request) {
        // Mode 27 yields 403; every other mode yields -1.
        switch (this.mode) {
            default: {
                return -1;
            }
            case 27: {
                return 403;
            }
        }
    }

    /**
     * Static accessors that each read one side of a platform Insets; they do not depend on mode.
     */
    public static int getInsetLeft(Insets insets) {
        return insets.left;
    }

    public static int getInsetTop(Insets insets) {
        return insets.top;
    }

    public static int getInsetRight(Insets insets) {
        return insets.right;
    }

    public static int getInsetBottom(Insets insets) {
        return insets.bottom;
    }

    @Override
    public Object apply(Object object) {
        switch (this.mode) {
            // Mode 8 encodes the event as JSON and returns its UTF-8 bytes; the getClass call only
            // acts as a null check on SERIALIZER.
            case 8: {
                EncodableEvent encodableEvent = (EncodableEvent) object;
                ReportEncoding.SERIALIZER.getClass();
                return JsonEncoder.INSTANCE.encode(encodableEvent).getBytes(Charset.forName("UTF-8"));
            }
            // Every other mode treats the input as a session event, logs it as SESSION_START
            // whatever its content, and returns its encoded text as UTF-8 bytes.
            default: {
                SessionEvent sessionEvent = (SessionEvent) object;
                String sessionEventEncoded = SessionEventCodec.INSTANCE.encode(sessionEvent);
                Intrinsics.checkNotNullExpressionValue(sessionEventEncoded, "encode(...)");
                EventType eventType = EventType.SESSION_START;
                Log.d("FirebaseSessions", "Session Event Type: SESSION_START");
                byte[] bytes = sessionEventEncoded.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                return bytes;
            }
        }
    }

    @Override
    public String getTargetSdkVersion(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // With no application info, the method returns an empty string rather than null.
        if (applicationInfo != null) {
            return String.valueOf(applicationInfo.targetSdkVersion);
        }
        return "";
    }

    @Override
    public Object resolve(ComponentLookup lookup) {
        switch (this.mode) {
            // Modes 23 to 25 each return a different ExecutorsRegistrar field's value, cast to
            // ScheduledExecutorService.
            case 25: {
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            }
            case 24: {
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            }
            case 23: {
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            }
            case 11: {
                // Mode 11 pairs every registered ComponentMarker with the single SharedRegistry in
                // a new SetProvider.
                Set set = lookup.getAll(ComponentMarker.class);
                // Lazily created shared registry, guarded by double-checked locking
                SharedRegistry registry = SharedRegistry.instance;
                if (registry == null) {
                    synchronized (SharedRegistry.class) {
                        // Read again inside the lock, so a thread that lost the race reuses the
                        // registry the winner stored instead of creating a second one.
                        registry = SharedRegistry.instance;
                        if (registry == null) {
                            registry = new SharedRegistry(0);
                            SharedRegistry.instance = registry;
                        }
                    }
                }
                return new SetProvider(set, registry);
            }
            default:
        }
        // Every mode not listed above returns NoopExecutor.INSTANCE.
        LazyValue executor = ExecutorsRegistrar.a;
        return NoopExecutor.INSTANCE;
    }

    @Override
    public Object create() {
        // Mode 0 creates a fresh TreeSet, which keeps its elements sorted; every other mode
        // creates a fresh ArrayDeque.
        switch (this.mode) {
            default: {
                return new ArrayDeque<>();
            }
            case 0:
        }
        TreeSet treeSet = new TreeSet<>();
        return treeSet;
    }
}
