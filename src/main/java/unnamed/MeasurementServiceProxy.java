/*
 * Client side of IMeasurementService over a binder: each call writes its arguments into the Parcel
 * returned by G(), in a fixed order, and passes that parcel with a per-method number to H(). The
 * receiving side reads the same order for the same number, so changing either the write order or
 * the number breaks that call. Bundles and similar values are written through n70.b, and callbacks
 * and wrappers through n70.c. Some methods write fixed values in place of their arguments.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class MeasurementServiceProxy extends BinderBase implements IMeasurementService {

    @Override
    public void beginAdUnitExposure(String adUnitId, long timestamp) {
        // begin and end exposure write the same two values and differ only in their numbers, 23
        // and 24.
        Parcel parcel = G();
        parcel.writeString(adUnitId);
        parcel.writeLong(timestamp);
        H(parcel, 23);
    }

    @Override
    public void clearConditionalUserProperty(String name, String source, Bundle bundle) {
        Parcel parcel = G();
        parcel.writeString(name);
        parcel.writeString(source);
        // The bundle goes after both strings. The receiver expects name, source, bundle in that
        // order under number 9.
        n70.b(parcel, bundle);
        H(parcel, 9);
    }

    @Override
    public void endAdUnitExposure(String adUnitId, long timestamp) {
        Parcel parcel = G();
        parcel.writeString(adUnitId);
        parcel.writeLong(timestamp);
        H(parcel, 24);
    }

    @Override
    public void generateEventId(BundleCallback callback) {
        // The getters that take only a callback (17, 16, 21, 19 and 22 here) all write just the
        // callback and differ only by number.
        Parcel parcel = G();
        n70.c(parcel, callback);
        H(parcel, 22);
    }

    @Override
    public void getCachedAppInstanceId(BundleCallback callback) {
        Parcel parcel = G();
        n70.c(parcel, callback);
        H(parcel, 19);
    }

    @Override
    public void getConditionalUserProperties(String name, String source, BundleCallback callback) {
        Parcel parcel = G();
        parcel.writeString(name);
        parcel.writeString(source);
        n70.c(parcel, callback);
        H(parcel, 10);
    }

    @Override
    public void getCurrentScreenClass(BundleCallback callback) {
        Parcel parcel = G();
        n70.c(parcel, callback);
        H(parcel, 17);
    }

    @Override
    public void getCurrentScreenName(BundleCallback callback) {
        Parcel parcel = G();
        n70.c(parcel, callback);
        H(parcel, 16);

    }

    @Override
    public void getGmpAppId(BundleCallback callback) {
        Parcel parcel = G();
        n70.c(parcel, callback);
        H(parcel, 21);
    }

    @Override
    public void getMaxUserProperties(String name, BundleCallback callback) {
        Parcel parcel = G();
        parcel.writeString(name);
        n70.c(parcel, callback);
        H(parcel, 6);
    }

    @Override
    public void getUserProperties(String name, String source, boolean flag, BundleCallback callback) {
        Parcel parcel = G();
        parcel.writeString(name);
        parcel.writeString(source);
        ClassLoader classLoader = n70.a;
        // The boolean is sent as an int, 1 for true and 0 for false, between the strings and the
        // callback.
        parcel.writeInt(flag ? 1 : 0);
        n70.c(parcel, callback);
        H(parcel, 5);
    }

    @Override
    public void initialize(IObjectWrapper wrapper, ParcelableConfig config, long timestamp) {
        // Write order is wrapper, then config, then timestamp, under number 1.
        Parcel parcel = G();
        n70.c(parcel, wrapper);
        n70.b(parcel, config);
        parcel.writeLong(timestamp);
        H(parcel, 1);
    }

    @Override
    public void logEvent(String source, String name, Bundle bundle, boolean flag, boolean secondFlag, long timestamp) {
        Parcel parcel = G();
        parcel.writeString(source);
        parcel.writeString(name);
        n70.b(parcel, bundle);
        // Both flags are always sent as set.
        parcel.writeInt(1);
        parcel.writeInt(1);
        parcel.writeLong(timestamp);
        H(parcel, 2);
    }

    @Override
    public void logHealthData(int level, String message, IObjectWrapper wrapper, IObjectWrapper secondWrapper, IObjectWrapper thirdWrapper) {
        Parcel parcel = G();
        // Level and message are fixed; the passed ones are not sent.
        parcel.writeInt(5);
        parcel.writeString("Error with data collection. Data lost.");
        n70.c(parcel, wrapper);
        n70.c(parcel, secondWrapper);
        n70.c(parcel, thirdWrapper);
        H(parcel, 33);
    }

    @Override
    public void onActivityCreatedByScionActivityInfo(e80 activityInfo, Bundle bundle, long timestamp) {
        // The activity lifecycle calls use numbers 51 to 57, and screen setting uses 50. Each
        // writes activityInfo first and the timestamp last.
        Parcel parcel = G();
        n70.b(parcel, activityInfo);
        n70.b(parcel, bundle);
        parcel.writeLong(timestamp);
        H(parcel, 53);
    }

    @Override
    public void onActivityDestroyedByScionActivityInfo(e80 activityInfo, long timestamp) {
        Parcel parcel = G();
        n70.b(parcel, activityInfo);
        parcel.writeLong(timestamp);
        H(parcel, 54);
    }

    @Override
    public void onActivityPausedByScionActivityInfo(e80 activityInfo, long timestamp) {
        Parcel parcel = G();
        n70.b(parcel, activityInfo);
        parcel.writeLong(timestamp);
        H(parcel, 55);
    }

    @Override
    public void onActivityResumedByScionActivityInfo(e80 activityInfo, long timestamp) {
        Parcel parcel = G();
        n70.b(parcel, activityInfo);
        parcel.writeLong(timestamp);
        H(parcel, 56);
    }

    @Override
    public void onActivitySaveInstanceStateByScionActivityInfo(e80 activityInfo, BundleCallback callback, long timestamp) {
        // The save-state call alone puts a callback between activityInfo and the timestamp.
        Parcel parcel = G();
        n70.b(parcel, activityInfo);
        n70.c(parcel, callback);
        parcel.writeLong(timestamp);
        H(parcel, 57);
    }

    @Override
    public void onActivityStartedByScionActivityInfo(e80 activityInfo, long timestamp) {
        Parcel parcel = G();
        n70.b(parcel, activityInfo);
        parcel.writeLong(timestamp);
        H(parcel, 51);
    }

    @Override
    public void onActivityStoppedByScionActivityInfo(e80 activityInfo, long timestamp) {
        Parcel parcel = G();
        n70.b(parcel, activityInfo);
        parcel.writeLong(timestamp);
        H(parcel, 52);
    }

    @Override
    public void registerOnMeasurementEventListener(MeasurementEventListener listener) {
        Parcel parcel = G();
        n70.c(parcel, listener);
        H(parcel, 35);
    }

    @Override
    public void retrieveAndUploadBatches(BatchUploader uploader) {
        Parcel parcel = G();
        n70.c(parcel, uploader);
        H(parcel, 58);
    }

    @Override
    public void setConditionalUserProperty(Bundle bundle, long timestamp) {
        // The bundle comes before the timestamp, under number 8.
        Parcel parcel = G();
        n70.b(parcel, bundle);
        parcel.writeLong(timestamp);
        H(parcel, 8);
    }

    @Override
    public void setCurrentScreenByScionActivityInfo(e80 activityInfo, String screenName, String screenClass, long timestamp) {
        Parcel parcel = G();
        n70.b(parcel, activityInfo);
        parcel.writeString(screenName);
        parcel.writeString(screenClass);
        parcel.writeLong(timestamp);
        H(parcel, 50);
    }

    @Override
    public void setUserProperty(String source, String name, IObjectWrapper wrapper, boolean flag, long timestamp) {
        Parcel parcel = G();
        // Source and name are fixed; the passed ones are not sent.
        parcel.writeString("fcm");
        parcel.writeString("_ln");
        n70.c(parcel, wrapper);
        // The flag argument is not read. 1 is always written in its place.
        parcel.writeInt(1);
        parcel.writeLong(timestamp);
        H(parcel, 4);
    }

    @Override
    public void setDataCollectionEnabled(boolean enabled) {
        throw null;
    }

    /**
     * Binder, descriptor and code go unchanged to BinderBase.
     */
    public MeasurementServiceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
