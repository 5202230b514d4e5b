/*
 * Declares the Retrofit endpoints for drivers and for linking drivers to slots of a target. Each
 * method is a Kotlin suspend function seen from Java, so it takes a Continuation and returns
 * Object, which is either the decoded result or the coroutine suspension marker. Create and update
 * send driver_name, card_id and obs as form fields.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import py.com.globalsat.mobiletracking.domain.entity.Driver;
import py.com.globalsat.mobiletracking.domain.entity.DriverTarget;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface DriverApi {
    @GET("api/drivers/{id}")
    Object getDriver(@Path("id") long id, Continuation<? super Driver> continuation);

    @Headers("Accept: application/json")
    @POST("api/drivers")
    @FormUrlEncoded
    Object createDriver(@Field("driver_name") String driverName,
            @Field("card_id") String cardId,
            @Field("obs") String obs,
            Continuation<? super Driver> continuation);

    @Headers("Accept: application/json")
    @PUT("api/drivers/{id}")
    @FormUrlEncoded
    Object updateDriver(@Path("id") long id,
            @Field("driver_name") String driverName,
            @Field("card_id") String cardId,
            @Field("obs") String obs,
            Continuation<? super Driver> continuation);

    @Headers("Accept: application/json")
    @GET("api/drivers")
    Object listDrivers(Continuation<? super List<Driver>> continuation);

    /** The driver slots of a target, each with its driver. */
    @GET("api/target/{id}/drivers")
    Object getTargetDrivers(@Path("id") long idTarget, Continuation<? super List<DriverTarget>> continuation);

    /**
     * Posts to the same path that getTargetDrivers reads, with the slot number and the driver id
     * as form fields, and decodes the resulting DriverTarget.
     */
    @FormUrlEncoded
    @POST("api/target/{id}/drivers")
    Object assignDriver(@Path("id") long idTarget,
            @Field("driver_slot") int driverSlot,
            @Field("driver_id") long driverId,
            Continuation<? super DriverTarget> continuation);

    /**
     * Deletes by the id passed, under api/target/drivers, so no target id appears in this path.
     */
    @DELETE("api/target/drivers/{id}")
    Object removeDriver(@Path("id") long idDriverVehicle, Continuation<? super DriverTarget> continuation);
}
