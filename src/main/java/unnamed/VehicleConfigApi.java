package unnamed;

import kotlin.coroutines.Continuation;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import py.com.globalsat.mobiletracking.domain.entity.VehicleConfig;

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
    @mr
    Object setIdentification(@Path("id") long targetId, @Query("identification") String identification, Continuation<? super ResponseBody> continuation);

    /**
     * Posts the given parameter to the configuration download endpoint of the target.
     */
    @POST("api/target/{id}/config/download")
    @mr
    Object downloadConfigFile(@Path("id") long targetId, @Query("param") String configParam, Continuation<? super VehicleConfig> continuation);

    /**
     * Sends the speed limit settings of the target.
     */
    @POST("api/target/{id}/config/speedlimitgte")
    @mr
    Object setSpeedLimitConfig(@Path("id") long targetId,
                               @Query("enabled") boolean speedLimitEnabled,
                               @Query("speed_limit") int maxSpeed,
                               @Query("time_interval") int interval,
                               @Query("activate_buzzer") boolean triggerAlarm,
                               Continuation<? super VehicleConfig> continuation);

    /**
     * Sends the stop settings of the target.
     */
    @POST("api/target/{id}/config/stopsgte")
    @mr
    Object setStopsConfig(@Path("id") long targetId,
                          @Query("enabled") boolean isActive,
                          @Query("time") int alertTime,
                          @Query("activate_buzzer") boolean triggerAlarm,
                          Continuation<? super VehicleConfig> continuation);

    /**
     * Sends the report time and distance settings of the target.
     */
    @POST("api/target/{id}/config/reporttimegte")
    @mr
    Object setReportTimeConfig(@Path("id") long targetId,
                               @Query("type") int type,
                               @Query("ign_on_direction") int direction,
                               @Query("ign_on_1_40_time") int time1,
                               @Query("ign_on_1_40_distance") int distance1,
                               @Query("ign_on_41_70_time") int time2,
                               @Query("ign_on_41_70_distance") int distance2,
                               @Query("ign_on_71_0_time") int time3,
                               @Query("ign_on_71_0_distance") int distance3,
                               @Query("ign_off_time_between_reports") int ignOffInterval,
                               @Query("time_ign_off") int timeIgnOff,
                               @Query("time_ign_on") int timeIgnOn,
                               Continuation<? super VehicleConfig> continuation);
}
