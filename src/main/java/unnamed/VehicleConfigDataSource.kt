/*
 * Retrofit endpoints for a target's device settings. fetchVehicleConfig reads them, downloadConfig
 * asks for one named parameter, and the save calls post form fields. Each is a suspend function,
 * so a caller runs it in a coroutine, and a failed HTTP call surfaces as a thrown exception.
 */
package unnamed

import okhttp3.ResponseBody
import py.com.globalsat.mobiletracking.domain.entity.VehicleConfig
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The endpoints of VehicleConfigApi, as suspend functions under the names the repository uses. */
interface VehicleConfigDataSource {
    /**
     * The request is form-encoded, so key goes in the body as the param field, while id fills the
     * {id} path segment.
     */
    @FormUrlEncoded
    @POST("api/target/{id}/config/download")
    suspend fun downloadConfig(@Path("id") id: Long, @Field("param") key: String): VehicleConfig

    @GET("api/target/{id}/config")
    suspend fun fetchVehicleConfig(@Path("id") id: Long): VehicleConfig

    /**
     * Each Int is sent as decimal text under its named form field. The order of the parameters
     * here is not the order on the wire; only the field names matter.
     */
    @FormUrlEncoded
    @POST("api/target/{id}/config/reporttimegte")
    suspend fun saveReportTime(
        @Path("id") id: Long,
        @Field("type") type: Int,
        @Field("ign_on_direction") direction: Int,
        @Field("ign_on_1_40_time") time1: Int,
        @Field("ign_on_1_40_distance") distance1: Int,
        @Field("ign_on_41_70_time") time2: Int,
        @Field("ign_on_41_70_distance") distance2: Int,
        @Field("ign_on_71_0_time") time3: Int,
        @Field("ign_on_71_0_distance") distance3: Int,
        @Field("ign_off_time_between_reports") ignOffBetween: Int,
        @Field("time_ign_off") timeIgnOff: Int,
        @Field("time_ign_on") timeIgnOn: Int,
    ): VehicleConfig

    @FormUrlEncoded
    @POST("api/target/{id}/config/speedlimitgte")
    suspend fun saveSpeedLimit(
        @Path("id") id: Long,
        @Field("enabled") enabled: Boolean,
        @Field("speed_limit") limit: Int,
        @Field("time_interval") interval: Int,
        @Field("activate_buzzer") buzzer: Boolean,
    ): VehicleConfig

    @FormUrlEncoded
    @POST("api/target/{id}/config/stopsgte")
    suspend fun saveStops(
        @Path("id") id: Long,
        @Field("enabled") enabled: Boolean,
        @Field("time") time: Int,
        @Field("activate_buzzer") buzzer: Boolean,
    ): VehicleConfig

    /**
     * Unlike the other calls, this one returns the raw ResponseBody rather than a parsed
     * VehicleConfig.
     */
    @FormUrlEncoded
    @POST("api/target/{id}/config/identification")
    suspend fun saveIdentification(@Path("id") id: Long, @Field("identification") identification: String): ResponseBody
}
