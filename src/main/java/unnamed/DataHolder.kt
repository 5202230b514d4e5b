package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.RemoteException
import android.os.StatFs
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.text.TextUtils
import android.widget.OverScroller
import androidx.core.widget.NestedScrollView
import androidx.profileinstaller.ProfileInstallReceiver
import com.google.android.gms.maps.model.RuntimeRemoteException as RemoteCallException
import com.google.android.gms.maps.model.VisibleRegion as RemoteResult
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import androidx.appcompat.view.menu.MenuBuilder as MenuModel
import androidx.core.content.ContextCompat
import com.leinardi.android.speeddial.SpeedDialActionItem as ActionItem
import com.leinardi.android.speeddial.SpeedDialView
import com.leinardi.android.speeddial.SpeedDialView.OnActionSelectedListener as ActionItemHandler
import java.util.Optional
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import py.com.globalsat.mobiletracking.domain.entity.Target
import py.com.globalsat.mobiletracking.domain.entity.VehicleConfig
import py.com.globalsat.mobiletracking.domain.entity.VehicleConfigParam
import py.com.globalsat.mobiletracking.domain.entity.VehicleConfigReportTimeGte
import py.com.globalsat.mobiletracking.domain.entity.VehicleConfigSpeedLimitGte
import py.com.globalsat.mobiletracking.domain.entity.VehicleConfigStopsGte
import java.io.File
import java.io.IOException
import java.util.Arrays
import java.util.MissingFormatArgumentException
import kotlin.coroutines.coroutineContext
import okhttp3.Cache as DiskResponseCache
import okhttp3.OkHttpClient
import unnamed.AppLog as AppLogger

class DataHolder : ViewDismissHandler,
    ItemFetcher,
    ValueMapper,
    MenuSelectionCallback,
    FlingTarget,
    ProfileInstallCallback,
    ActionItemHandler,
    CollectableFlow,
    Storage
{
    @JvmField
    var delegate: Any? = null

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    constructor(storage: Storage) {
        delegate = storage
    }

    // Built on a Storage, this holder is what HeaderInterceptor reads the token from.
    override fun getAccessToken(): String = (delegate as Storage).accessToken

    constructor(group: ViewGroup) {
        delegate = group.overlay
    }

    constructor(context: Context, i: Int) {
        when (i) {
            17 -> {
                val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
                delegate = sharedPreferences
                val noBackupDir = ContextCompat.getNoBackupFilesDir(context)
                val noBackupFile = File(noBackupDir, "com.google.android.gms.appid-no-backup")
                if (!noBackupFile.exists()) {
                    try {
                        // A freshly created marker next to existing preferences means the app data was restored
                        if (noBackupFile.createNewFile()) {
                            val empty = synchronized(this) {
                                sharedPreferences.all.isEmpty()
                            }
                            if (!empty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state")
                                clearPreferences()
                            }
                        }
                    } catch (e: IOException) {
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                        }
                    }
                }
            }
            else -> {
                val cacheDir = File(context.applicationContext.cacheDir, "picasso-cache")
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs()
                }
                var size = 5242880L
                try {
                    val statFs = StatFs(cacheDir.absolutePath)
                    // 2% of the disk, clamped below to the range of 5 MB to 50 MB
                    size = statFs.blockCountLong * statFs.blockSizeLong / 50L
                } catch (ignored: IllegalArgumentException) {
                }
                val maxSize = Math.max(Math.min(size, 52428800L), 5242880L)
                val builder = OkHttpClient.Builder()
                builder.cache(DiskResponseCache(cacheDir, maxSize))
                delegate = builder.build()
            }
        }
    }

    constructor(extras: Bundle?) {
        if (extras == null) {
            throw NullPointerException("data")
        }
        delegate = Bundle(extras)
    }

    constructor(flowSource: FlowSource) {
        delegate = flowSource
    }

    constructor()

    public fun getBoolean(key: String): Boolean {
        val value = getRawString(key)
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    public fun getInteger(key: String): Int? {
        val value = getRawString(key)
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value)
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripPrefix(key) + "(" + value + ") into an int")
            }
        }
        return null
    }

    public fun getJsonArray(key: String): JSONArray? {
        val value = getRawString(key)
        if (!TextUtils.isEmpty(value)) {
            try {
                return JSONArray(value)
            } catch (e: JSONException) {
                Log.w(
                    "NotificationParams",
                    "Malformed JSON for key " + stripPrefix(key) + ": " + value + ", falling back to default",
                )
            }
        }
        return null
    }

    public fun getVibrateTimings(): LongArray? {
        val parsedArray = getJsonArray("gcm.n.vibrate_timings") ?: return null

        try {
            if (parsedArray.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }
            val len = parsedArray.length()
            val vibrateTimings = LongArray(len)
            for (i in 0 until len) {
                vibrateTimings[i] = parsedArray.optLong(i)
            }
            return vibrateTimings
        } catch (e: JSONException) {
            Log.w(
                "NotificationParams",
                "User defined vibrateTimings is invalid: " +
                    parsedArray +
                    ". Skipping setting vibrateTimings.",
            )
            return null
        } catch (e: NumberFormatException) {
            Log.w(
                "NotificationParams",
                "User defined vibrateTimings is invalid: " +
                    parsedArray +
                    ". Skipping setting vibrateTimings.",
            )
            return null
        }
    }

    public fun getLightSettings(): IntArray? {
        val parsedColorArray = getJsonArray("gcm.n.light_settings") ?: return null

        val lightSettings = IntArray(3)
        try {
            if (parsedColorArray.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }
            // Get color, light on and light off values
            val color = Color.parseColor(parsedColorArray.optString(0))
            if (color == Color.BLACK) {
                throw IllegalArgumentException("Transparent color is invalid")
            }
            lightSettings[0] = color
            lightSettings[1] = parsedColorArray.optInt(1)
            lightSettings[2] = parsedColorArray.optInt(2)
        } catch (e: JSONException) {
            Log.w(
                "NotificationParams",
                "LightSettings is invalid: " +
                    parsedColorArray +
                    ". Skipping setting LightSettings",
            )
            return null
        } catch (e: IllegalArgumentException) {
            Log.w(
                "NotificationParams",
                "LightSettings is invalid: " +
                    parsedColorArray +
                    ". " +
                    e.message +
                    ". Skipping setting LightSettings",
            )
            return null
        }
        return lightSettings
    }

    public fun getLocArgs(keyPrefix: String): Array<out Any?>? {
        val array = getJsonArray(keyPrefix + "_loc_args") ?: return null

        val len = array.length()
        val locArgs = arrayOfNulls<String>(len)
        for (i in 0 until len) {
            locArgs[i] = array.optString(i)
        }
        return locArgs
    }

    public fun getLocKey(keyPrefix: String): String? {
        return getRawString(keyPrefix + "_loc_key")
    }

    public fun getEventTime(): Long? {
        val value = getRawString("gcm.n.event_time")
        if (!TextUtils.isEmpty(value)) {
            try {
                return java.lang.Long.parseLong(value)
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "Couldn't parse value of " + stripPrefix("gcm.n.event_time") + "(" + value + ") into a long",
                )
            }
        }
        return null
    }

    public fun getLocalizedString(
        resources: Resources?,
        packageName: String?,
        keyPrefix: String,
    ): String? {
        val s = getRawString(keyPrefix)
        if (!TextUtils.isEmpty(s)) {
            return s
        }
        val locKey = getLocKey(keyPrefix)
        if (TextUtils.isEmpty(locKey)) {
            return null
        }
        val resourceId = resources!!.getIdentifier(locKey, "string", packageName)
        if (resourceId == 0) {
            Log.w(
                "NotificationParams",
                stripPrefix(keyPrefix + "_loc_key") +
                    " resource not found: " +
                    keyPrefix +
                    " Default value will be used.",
            )
            return null
        }
        val args = getLocArgs(keyPrefix) ?: return resources.getString(resourceId)
        return try {
            resources.getString(resourceId, *args)
        } catch (e: MissingFormatArgumentException) {
            Log.w(
                "NotificationParams",
                "Missing format argument for " + stripPrefix(keyPrefix) + ": " + Arrays.toString(args) + " Default value will be used.",
                e,
            )
            null
        }
    }

    // Falls back to the "gcm.notification." prefix when the short "gcm.n." key is missing
    public fun getRawString(key: String): String? {
        val bundle = delegate as Bundle
        var finalKey = key
        if (!bundle.containsKey(finalKey) && finalKey.startsWith("gcm.n.")) {
            val copiedKey = finalKey.replace("gcm.n.", "gcm.notification.")
            if (!bundle.containsKey(copiedKey)) {
                return bundle.getString(finalKey)
            }
            finalKey = copiedKey
        }
        return bundle.getString(finalKey)
    }

    // Keeps only the analytics entries and the sender
    public fun getAnalyticsExtras(): Bundle {
        val data = delegate as Bundle
        val bundle = Bundle(data)
        for (key in data.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                bundle.remove(key)
            }
        }
        return bundle
    }

    public fun isEmpty(): Boolean {
        return delegate == null
    }

    @Throws(JSONException::class)
    public fun parseSettings(json: JSONObject): SettingsData {
        val version = json.getInt("settings_version")
        val transform: SettingsJsonTransform
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version +
                    ". Using default settings values.",
                null,
            )
            transform = DefaultSettingsJsonTransform(14)
        } else {
            transform = SettingsV3JsonTransform()
        }
        return transform.buildFromJson(delegate as SettingsContext, json)
    }

    public suspend fun downloadConfig(id: Long, key: String): VehicleConfig? {
        val result = try {
            (delegate as VehicleConfigDataSource).downloadConfig(id, key)
        } catch (e: Exception) {
            AppLogger.tree.d(e, "Error downloading config")
            null
        }

        return result
    }

    public suspend fun fetchVehicleConfig(id: Long): VehicleConfig? {
        val result = try {
            (delegate as VehicleConfigDataSource).fetchVehicleConfig(id)
        } catch (e: Exception) {
            AppLogger.tree.d(e, "Error fetching vehicleconfig")
            null
        }

        return result
    }

    public fun fetchRemoteParcel(): RemoteResult? {
        val result = try {
            val proxy: RemoteProxy = delegate as QueryProxy
            val parcel = proxy.transactWithReply(proxy.obtainData(), 3)
            val creator = RemoteResult.CREATOR
            val result = if (parcel.readInt() != 0) {
                creator.createFromParcel(parcel)
            } else
                null
            parcel.recycle()
            result
        } catch (e: RemoteException) {
            throw RemoteCallException(e)
        }

        return result
    }

    public suspend fun saveReportTimeGte(target: Target,  reportTime: VehicleConfigReportTimeGte): Any? {
        val result = try {
            (delegate as VehicleConfigDataSource).saveReportTime(
                target.idTarget,
                reportTime.type,
                reportTime.ignOnDirection,
                reportTime.ignOn140Time,
                reportTime.ignOn140Distance,
                reportTime.ignOn4170Time,
                reportTime.ignOn4170Distance,
                reportTime.ignOn710Time,
                reportTime.ignOn710Distance,
                reportTime.ignOffTimeBetweenReports,
                reportTime.timeIgnOff, reportTime.timeIgnOn,
            )
        } catch (e: Exception) {
            AppLogger.tree.d(e, "Error saving GTE Report Time")
            null
        }

        return result
    }

    public suspend fun saveSpeedLimit(target: Target,  gteSpeedLimit: VehicleConfigSpeedLimitGte): Any? {
        val result = try {
            (delegate as VehicleConfigDataSource).saveSpeedLimit(
                target.idTarget,
                gteSpeedLimit.enabled,
                gteSpeedLimit.speedLimit,
                gteSpeedLimit.timeInterval,
                gteSpeedLimit.activateBuzzer,
            )
        } catch (e: Exception) {
            AppLogger.tree.d(e, "Error saving GTE Speed Limit")
            null
        }

        return result
    }

    public suspend fun saveStops(target: Target,  gteStops: VehicleConfigStopsGte): VehicleConfig? {
        val result = try {
            (delegate as VehicleConfigDataSource).saveStops(target.idTarget, gteStops.enabled, gteStops.time, gteStops.activateBuzzer)
        } catch (e: Exception) {
            AppLogger.tree.d(e, "Error saving GTE Stops")
            null
        }

        return result
    }

    public suspend fun saveIdentification(target: Target, identification: String): Boolean {
        val result = try {
            (delegate as VehicleConfigDataSource).saveIdentification(target.idTarget, identification)
            true
        } catch (e: Exception) {
            AppLogger.tree.d(e, "Error saving Identification")
            false
        }

        return result
    }

    public suspend fun buildParams(target: Target): List<VehicleConfigParam> {
        val protocolId = target.idProtocol
        val gtesIds = listOf(40, 41, 42, 43, 44, 45)

        val params = mutableListOf<VehicleConfigParam>()
        params.add(
            VehicleConfigParam(
                1L,
                "Identifica\u00e7\u00e3o",
                2131951859,
                false,
                -1,
            ),
        )

        val vehicleConfig = (delegate as DataHolder).fetchVehicleConfig(target.idTarget)

        // Only these protocols support the GTE parameters
        if (protocolId in gtesIds) {
            val distanceTimeStatus = vehicleConfig?.data?.distanceTime?.status ?: 6
            val speedLimitStatus = vehicleConfig?.data?.speedLimit?.status ?: 6
            val stopsStatus = vehicleConfig?.data?.stops?.status ?: 6

            params.add(
                VehicleConfigParam(
                    2L,
                    "Dist\u00e2ncia e Tempo de Reporte",
                    2131952073,
                    true,
                    distanceTimeStatus,
                ),
            )
            params.add(
                VehicleConfigParam(
                    3L,
                    "Limite de Velocidade",
                    2131952111,
                    true,
                    speedLimitStatus,
                ),
            )
            params.add(
                VehicleConfigParam(
                    4L,
                    "Parada Excessiva",
                    2131951816,
                    true,
                    stopsStatus,
                ),
            )
        }

        return params
    }

    fun clearPreferences() {
        synchronized(this) {
            (this.delegate as SharedPreferences).edit().clear().commit()
        }
    }

    public fun requestClose() {
        try {
            val proxy: RemoteProxy = delegate as RequestProxy
            val parcel = proxy.obtainData()
            parcel.writeInt(0)
            proxy.transactWithoutReply(parcel, 2)
        } catch (e: RemoteException) {
            throw RemoteCallException(e)
        }
    }

    public fun requestReset() {
        try {
            val proxy: RemoteProxy = delegate as RequestProxy
            val parcel = proxy.obtainData()
            parcel.writeInt(0)
            proxy.transactWithoutReply(parcel, 18)
        } catch (e: RemoteException) {
            throw RemoteCallException(e)
        }
    }

    public fun requestPause() {
        try {
            val proxy: RemoteProxy = delegate as RequestProxy
            val parcel = proxy.obtainData()
            parcel.writeInt(0)
            proxy.transactWithoutReply(parcel, 7)
        } catch (e: RemoteException) {
            throw RemoteCallException(e)
        }
    }

    public fun requestStop() {
        try {
            val proxy: RemoteProxy = delegate as RequestProxy
            val parcel = proxy.obtainData()
            parcel.writeInt(0)
            proxy.transactWithoutReply(parcel, 6)
        } catch (e: RemoteException) {
            throw RemoteCallException(e)
        }
    }

    public override fun fetchItem(key: ItemKey): Any? {

        return (this.delegate as ItemSource).getItem(key)
    }

    public override suspend fun collectWith(collector: ValueCollector) {
        val safeCollector = SafeValueCollector(collector, coroutineContext)
        try {
            (this.delegate as FlowSource).collectSafely(safeCollector)
        } finally {
            safeCollector.release()
        }
    }

    public override fun logProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    public override fun onInstallResult(code: Int, data: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (
            code == 7 ||
                code == 8 ||
                code == 6
        ) {
            Log.e("ProfileInstaller", message, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
        (this.delegate as ProfileInstallReceiver).setResultCode(code)
    }

    public override fun getVerticalScrollFactor(): Float {

        // The view's scroll factor and scroller are private to it.
        val factor = NestedScrollView::class.java.getDeclaredMethod("getVerticalScrollFactorCompat")
        factor.isAccessible = true
        return -(factor.invoke(this.delegate as NestedScrollView) as Float)
    }

    public override fun fling(velocity: Float): Boolean {
        if (velocity != 0.0f) {
            abortFling()
            (this.delegate as NestedScrollView).fling(velocity.toInt())
            return true
        } else {
            return false
        }
    }

    public override fun abortFling() {

        val scroller = NestedScrollView::class.java.getDeclaredField("mScroller")
        scroller.isAccessible = true
        (scroller.get(this.delegate as NestedScrollView) as OverScroller).abortAnimation()
    }

    public override fun mapToOptional(x: Any?): Any? {

        val optional =

            Optional.ofNullable((this.delegate as ValueMapper).mapToOptional(x as MappingInput?))

        return optional
    }

    public override fun onNavigationItemSelected(menu: MenuModel, selectedItem: MenuItem): Boolean {
        // The bar's menu callback: the item goes to the bar's selected-item listener (NavigationUI's,
        // which navigates), a private field of the bar.
        val field = NavigationBarView::class.java.getDeclaredField("selectedListener")
        field.isAccessible = true
        val listener = field.get(delegate as BottomNavigationView) as NavigationBarView.OnItemSelectedListener?
        return listener != null && !listener.onNavigationItemSelected(selectedItem)
    }

    public override fun onActionSelected(actionItem: ActionItem): Boolean {

        // The user's listener is a private field of the speed dial.
        val field = SpeedDialView::class.java.getDeclaredField("mOnActionSelectedListener")
        field.isAccessible = true
        val backHandlerCallback = field.get(this.delegate as SpeedDialView) as ActionItemHandler?

        if (backHandlerCallback != null) {
            val handledBackPressed = backHandlerCallback.onActionSelected(actionItem)

            if (!handledBackPressed)
                (this.delegate as SpeedDialView).close(false)
            return handledBackPressed
        }
        return false
    }

    public override fun onItemReselected(menu: MenuModel) {
    }

    override fun dismissView(child: View): Boolean {
        val behavior = delegate as SwipeDismissBehavior<*>
        if (behavior.canSwipeDismissView(child)) {
            val isRtl = child.layoutDirection == 1
            val direction = behavior.swipeDirection
            if ((direction == 0 && isRtl) || (direction == 1 && !isRtl)) {
                // Left
                child.offsetLeftAndRight(-child.width)
            } else {
                // Right
                child.offsetLeftAndRight(child.width)
            }
            child.alpha = 0.0f
            val listener = behavior.listener
            listener?.onDismiss(child)
            return true
        }
        return false
    }

    companion object {
        @JvmStatic
        public fun stripPrefix(key: String): String {
            return if (key.startsWith("gcm.n.")) {
                key.substring(6)
            } else {
                key
            }
        }

        // Reads the flag under both the short and the "gcm.notification." prefix
        @JvmStatic
        public fun isFlagSet(bundle: Bundle): Boolean {
            return "1" == bundle.getString("gcm.n.e") || "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }
    }
}
