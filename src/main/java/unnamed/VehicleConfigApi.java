package unnamed;

import kotlin.coroutines.Continuation;
import okhttp3.ResponseBody;
import py.com.globalsat.mobiletracking.domain.entity.VehicleConfig;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Endpoints that read and change the configuration of a target vehicle.
 */
public interface VehicleConfigApi {

    /**
     * Fetches the configuration of the target.
     */
    @GET("api/target/{id}/config")
    public Object getConfig(@Path("id") long targetId, Continuation<? super VehicleConfig> continuation);

    /**
     * Sends the identification string of the target.
     */
    @POST("api/target/{id}/config/identification")
    @FormUrlEncoded
    Object setIdentification(@Path("id") long targetId, @Field("identification") String identification, Continuation<? super ResponseBody> continuation);

    /**
     * Posts the given parameter to the configuration download endpoint of the target.
     */
    @POST("api/target/{id}/config/download")
    @FormUrlEncoded
    Object downloadConfigFile(@Path("id") long targetId, @Field("param") String configParam, Continuation<? super VehicleConfig> continuation);

    /**
     * Sends the speed limit settings of the target.
     */
    @POST("api/target/{id}/config/speedlimitgte")
    @FormUrlEncoded
    Object setSpeedLimitConfig(@Path("id") long targetId,
                               @Field("enabled") boolean speedLimitEnabled,
                               @Field("speed_limit") int maxSpeed,
                               @Field("time_interval") int interval,
                               @Field("activate_buzzer") boolean triggerAlarm,
                               Continuation<? super VehicleConfig> continuation);

    /**
     * Sends the stop settings of the target.
     */
    @POST("api/target/{id}/config/stopsgte")
    @FormUrlEncoded
    Object setStopsConfig(@Path("id") long targetId,
                          @Field("enabled") boolean isActive,
                          @Field("time") int alertTime,
                          @Field("activate_buzzer") boolean triggerAlarm,
                          Continuation<? super VehicleConfig> continuation);

    /**
     * Sends the report time and distance settings of the target.
     */
    @POST("api/target/{id}/config/reporttimegte")
    @FormUrlEncoded
    Object setReportTimeConfig(@Path("id") long targetId,
                               @Field("type") int type,
                               @Field("ign_on_direction") int direction,
                               @Field("ign_on_1_40_time") int time1,
                               @Field("ign_on_1_40_distance") int distance1,
                               @Field("ign_on_41_70_time") int time2,
                               @Field("ign_on_41_70_distance") int distance2,
                               @Field("ign_on_71_0_time") int time3,
                               @Field("ign_on_71_0_distance") int distance3,
                               @Field("ign_off_time_between_reports") int ignOffInterval,
                               @Field("time_ign_off") int timeIgnOff,
                               @Field("time_ign_on") int timeIgnOn,
                               Continuation<? super VehicleConfig> continuation);
}
