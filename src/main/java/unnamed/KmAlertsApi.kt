package unnamed

import py.com.globalsat.mobiletracking.domain.entity.KmAlert
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** A target's km alerts: the stored ones, and saving one (one alert per type). */
interface KmAlertsApi {
    @GET("api/target/{id}/km-alerts")
    suspend fun getKmAlerts(@Path("id") idTarget: Long): List<KmAlert>

    @FormUrlEncoded
    @POST("api/target/{id}/km-alerts")
    suspend fun saveKmAlert(
        @Path("id") idTarget: Long,
        @Field("alert_type") alertType: Int,
        @Field("km_limit") kmLimit: Int,
        @Field("zeroed") zeroed: Int,
    ): KmAlert
}
