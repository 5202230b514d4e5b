/*
 * Turns Firebase push messages into local notifications and keeps the push token in step with the
 * server. A message with a data payload reads a fixed set of keys and, when the show_alerts
 * preference allows it, does several things. It ensures the "globalsat" channel exists and builds
 * a tap target that leads either to the alert screen or to login, carrying the payload as extras.
 * It then sends an in-package "refresh-alerts" broadcast and posts the notification under an id
 * taken from position_id. A message with no data but a non-blank notification body gets a plain
 * notification that opens MapActivity. onNewToken stores the first token locally; a later changed
 * token is sent through a shared, lazily built Retrofit client when a session exists, and
 * otherwise saved through SessionStore.
 */
package py.com.globalsat.mobiletracking.data.firebase

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage as PushMessage
import java.net.CookieManager
import java.net.CookiePolicy
import py.com.globalsat.mobiletracking.R
import py.com.globalsat.mobiletracking.ui.alert.AlertRecentTripActivity
import py.com.globalsat.mobiletracking.ui.login.LoginActivity
import py.com.globalsat.mobiletracking.ui.main.MainActivity
import py.com.globalsat.mobiletracking.ui.map.MapActivity
import unnamed.ApiClient
import unnamed.AppLog
import unnamed.ClientBuilder
import androidx.core.content.ContextCompat as ColorUtils
import unnamed.DataHolder
import unnamed.FlowTransform
import unnamed.HeaderInterceptor
import com.google.gson.GsonBuilder as JsonBuilder
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.MultiWrapper
import com.google.gson.FieldNamingPolicy as NamingPolicy
import androidx.core.app.NotificationCompat
import unnamed.PreferenceDefaults
import retrofit2.Retrofit
import unnamed.SessionStore
import unnamed.Timeouts
import unnamed.TokenApi

class GlobalsatFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: PushMessage) {
        AppLog.forest.log("!!! Message Received!!!")

        // A message with data is handled entirely here and returns at the end, so the
        // notification-only branch below runs only when the data map is empty.
        if(remoteMessage.data.isNotEmpty()) {
            AppLog.forest.log("Message data payload" + remoteMessage.data)

            // Each lookup is null when its key is absent, and nulls are passed on unchanged as
            // intent extras.
            val positionId=remoteMessage.data["position_id"]
            val targetId=remoteMessage.data["target_id"]
            val ident=remoteMessage.data["ident"]
            val ign=remoteMessage.data["ign"]
            val gpsTime= remoteMessage.data["gps_time"]
            val updtTime= remoteMessage.data["updt_time"]
            val lat=remoteMessage.data["lat"]
            val lon=remoteMessage.data["lon"]
            val loc=remoteMessage.data["loc"]
            val event=remoteMessage.data["event"]
            val eventId=remoteMessage.data["event_id"]
            val speed=remoteMessage.data["speed"]
            val heading=remoteMessage.data["heading"]
            val mbat=remoteMessage.data["mbat"]
            val bbat=remoteMessage.data["bbat"]
            val odo=remoteMessage.data["odo"]

            val notif=remoteMessage.notification
            // The title starts as the ident value and is replaced by the notification title when
            // one is present.
            var title = ident


            val ap=applicationContext
            val prefs=ap.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE)
            val dPrefs=ap.getSharedPreferences(PreferenceDefaults.defaultSharedPreferencesName(ap),Context.MODE_PRIVATE)
            // A missing preference counts as enabled; when it is false, no notification is posted
            // and no broadcast is sent.
            val showAlerts=dPrefs.getBoolean("show_alerts",true)
            if(!showAlerts)
            {
                AppLog.forest.log("Alert Notifications disabled")
            }
            else
            {
                AppLog.forest.log("Alert Notifications enabled")
                val am=getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                var appInForeground = false
                val runningProcesses = am.runningAppProcesses
                // Only the first process entry is examined, and its name is compared with the
                // package name ignoring case.
                val componentInfo=runningProcesses[0].processName

                if(componentInfo.equals(this.packageName,true)) {

                    val runningProcess = runningProcesses[0]
                    AppLog.forest.log(runningProcesses[0].processName)
                    for (i in 0 until runningProcess.pkgList.size) {
                        AppLog.forest.log(runningProcess.pkgList[i])
                    }
                    AppLog.forest.log("Importance %d", runningProcess.importance)
                    AppLog.forest.log("Importance reason %d", runningProcess.importanceReasonCode)

                    // appInForeground is only logged; it does not change what is posted below.
                    appInForeground = runningProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND

                }
                AppLog.forest.log("Is app in foreground?? "+appInForeground)

                val accessToken = prefs.getString(ap.getString(R.string.pref_access_token), "")
                // Only the token's presence is logged, not its value.
                AppLog.forest.log("Access Token?? " + if (accessToken.isNullOrEmpty()) "none" else "present")

                // API 26+ needs a channel before posting. Its id must match the "globalsat" passed
                // to NotificationCompat.Builder below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    val channelId = "globalsat"
                    // Creating a channel whose id already exists does not add a second channel, so
                    // doing this for every message is harmless.
                    val channel = NotificationChannel(channelId, "GlobalSat", NotificationManager.IMPORTANCE_DEFAULT)

                    channel.description = "GlobalSat"
                    notificationManager.createNotificationChannel(channel)
                }

                // A signed-in user goes straight to the alert, anyone else to the login screen
                val pendingIntent =
                        if((!dPrefs.getBoolean("keep_login",true)||dPrefs.getBoolean("keep_login",true))
                                && (accessToken!=null && accessToken.trim { it <= ' ' }.length > 1)
                                || (accessToken!=null && accessToken.trim { it <= ' ' }.length > 1)) {
                            // MainActivity comes first in the array, so the alert screen opens on
                            // top of it, and CLEAR_TASK drops whatever task was there.
                            val intent=Intent(this,MainActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            val intents=Intent(this,AlertRecentTripActivity::class.java)
                            intents.putExtra("target_id",targetId)
                            intents.putExtra("ident",ident)
                            intents.putExtra("position_id",positionId)
                            intents.putExtra("ign",ign)
                            intents.putExtra("gps_time",gpsTime)
                            intents.putExtra("updt_time",updtTime)
                            intents.putExtra("lat",lat)
                            intents.putExtra("lon",lon)
                            intents.putExtra("loc",loc)
                            intents.putExtra("event",event)
                            intents.putExtra("event_id",eventId)
                            intents.putExtra("speed",speed)
                            intents.putExtra("heading",heading)
                            intents.putExtra("mbat",mbat)
                            intents.putExtra("bbat",bbat)
                            intents.putExtra("odo",odo)
                            // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier
                            // matching PendingIntent, so the extras always come from this message.
                            PendingIntent.getActivities(this, 0, arrayOf(intent,intents),PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)

                        } else {
                            val intent = Intent(this, LoginActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            // Unlike the signed-in path, login receives the payload directly,
                            // marked with alert=true.
                            intent.putExtra("alert",true)
                            intent.putExtra("target_id",targetId)
                            intent.putExtra("ident",ident)
                            intent.putExtra("position_id",positionId)
                            intent.putExtra("ign",ign)
                            intent.putExtra("gps_time",gpsTime)
                            intent.putExtra("updt_time",updtTime)
                            intent.putExtra("lat",lat)
                            intent.putExtra("lon",lon)
                            intent.putExtra("loc",loc)
                            intent.putExtra("event",event)
                            intent.putExtra("event_id",eventId)
                            intent.putExtra("speed",speed)
                            intent.putExtra("heading",heading)
                            intent.putExtra("mbat",mbat)
                            intent.putExtra("bbat",bbat)
                            intent.putExtra("odo",odo)


                            // The request code is the current time truncated to Int, so alerts
                            // sent at different times get separate PendingIntents; ONE_SHOT lets
                            // each one be used only once.
                            PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), intent,PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT)
                        }

                // This initial value is always overwritten by one of the two branches below.
                var messageBody = loc

                if(notif != null) {
                    title = notif.title
                    messageBody =  notif.body


                } else {
                    // For example, event "Ignition on", gpsTime "10:00" and loc "Main St" give
                    // "Ignition on, 10:00, Main St"; a missing value shows up as "null".
                    messageBody = event +", " +gpsTime+", "+loc

                }


                val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val notificationBuilder = NotificationCompat.Builder(this, "globalsat")
                notificationBuilder.setSmallIcon(R.drawable.ic_notify)
                notificationBuilder.setColor(ColorUtils.getColor(ap, R.color.colorOrangeGlobalsat))
                notificationBuilder.setContentTitle(title)
                notificationBuilder.setContentText(messageBody)
                val bigTextStyle = NotificationCompat.BigTextStyle()
                bigTextStyle.bigText(messageBody)
                notificationBuilder.setStyle(bigTextStyle)
                // Tapping the notification also dismisses it.
                notificationBuilder.setAutoCancel(true)
                notificationBuilder.setSound(defaultSoundUri)
                notificationBuilder.setContentIntent(pendingIntent)



                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // setPackage limits delivery of this broadcast to receivers inside this app; it is
                // sent before the notification is posted.
                val intentBroadcast= Intent("refresh-alerts")


                AppLog.forest.log("Application package is %s", this.packageName)
                intentBroadcast.setPackage(this.packageName)
                ap.sendBroadcast(intentBroadcast)

                // The position id doubles as notification id; a fixed id is used when it isn't numeric
                val fixedPID=1234567
                try {
                    // For example, "4521" posts under id 4521, so a later alert with the same
                    // position replaces it. A null, non-numeric or out-of-Int-range value falls
                    // back to the fixed id, so such alerts replace one another.
                    val tmpPID=positionId.orEmpty().toInt()
                    notificationManager.notify(tmpPID,notificationBuilder.build())
                }catch (ex:NumberFormatException)
                {

                    notificationManager.notify(fixedPID,notificationBuilder.build())
                }



            }
            return
        }else if(remoteMessage.notification !=null && remoteMessage.notification?.body != null && remoteMessage.notification?.body!!.trim { it <= ' ' } != "") {
            AppLog.forest.log("Remote Notification has a body, creating a notification...")
            val messageBody = remoteMessage.notification!!.body
            AppLog.forest.log("---- sendNotificationMethod message body called")

            val intent = Intent(this, MapActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // This uses request code 0 with ONE_SHOT, unlike the time-based request code in the
            // login path.
            val pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT)

            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // This reuses the "globalsat" channel id; the channel itself is created only in the
            // data branch.
            val notificationBuilder = NotificationCompat.Builder(this, "globalsat")
            notificationBuilder.setSmallIcon(R.drawable.ic_notify)
            notificationBuilder.setContentTitle("FCM Message")
            notificationBuilder.setContentText(messageBody)
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.setSound(defaultSoundUri)
            notificationBuilder.setContentIntent(pendingIntent)

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // This shares id 1234567 with the data branch's fallback, so these notifications
            // replace one another.
            notificationManager.notify(1234567, notificationBuilder.build())
        }
    }

    /**
     * Called when a new push token is issued. The first token is stored; a changed token is
     * sent to the server when a session exists.
     */
    override fun onNewToken(token: String) {
        AppLog.forest.log("Refresh token created: "+token )
        val ap=applicationContext
        val prefs=ap.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE)
        val dPrefs=ap.getSharedPreferences(PreferenceDefaults.defaultSharedPreferencesName(ap),Context.MODE_PRIVATE)
        // An unset token reads as "", which the check below treats as the first token.
        val previousToken=prefs.getString(ap.getString(R.string.pref_fcm_token),"")
        AppLog.forest.log("Previous token: " + previousToken)
        // The first token is written synchronously with commit and is not sent to the server.
        if(previousToken==null || ("" == previousToken)) {

            val editor = prefs.edit()
            editor.putString(ap.getString(R.string.pref_fcm_token), token)
            editor.commit()
            return
        }



        // An unchanged token needs no action.
        if (token != previousToken){

            val sesiones= SessionStore(ap)
            val apiSession=DataHolder(sesiones)
            // A session counts as present when the stored access token is non-empty; without one,
            // the new token is only saved through SessionStore.
            if("" != sesiones.getAccessToken()){

                // Build the REST client on first use
                if (ApiClient.restClient == null) {
                    val jsonBuilder = JsonBuilder()
                    jsonBuilder.setLenient()
                    // Maps Kotlin field names such as positionId to JSON keys such as position_id,
                    // and setLenient lets Gson accept malformed JSON.
                    jsonBuilder.setFieldNamingPolicy(NamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    val json = jsonBuilder.create()
                    val restBuilder = Retrofit.Builder()
                    restBuilder.baseUrl(ApiClient.baseUrl())
                    restBuilder.addConverterFactory(GsonConverterFactory.create(json))
                    val interceptor = HeaderInterceptor(1, apiSession)
                    val cookieManager = CookieManager()
                    // Every cookie the server sends is stored by the cookie jar.
                    cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
                    val clientBuilder = ClientBuilder()
                    clientBuilder.cookieJar = MultiWrapper(cookieManager)
                    clientBuilder.connectTimeout = Timeouts.durationMillis()
                    clientBuilder.readTimeout = Timeouts.durationMillis()
                    clientBuilder.writeTimeout = Timeouts.durationMillis()
                    clientBuilder.interceptors.add(interceptor)
                    restBuilder.client(clientBuilder.build())
                    ApiClient.restClient = restBuilder.build()
                }
                val api = ApiClient.restClient!!.create(TokenApi::class.java)
                        // The call runs asynchronously with the old and new token, and
                        // FlowTransform handles the result; this branch does not write the new
                        // token into USER_PREFS itself.
                        api.updateToken(previousToken,token).enqueue(FlowTransform(7,sesiones,token))
            }else{
                sesiones.saveFcmToken(token)
            }
        }


    }
}
