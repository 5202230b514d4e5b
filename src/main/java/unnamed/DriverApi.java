package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import py.com.globalsat.mobiletracking.domain.entity.Driver;

/**
 * Every call takes a Continuation and returns Object, so it may return the suspension marker
 * instead of a result. Create and update send driver_name, card_id and obs as form fields and ask
 * for JSON.
 */
public interface DriverApi {
    @GET("api/drivers/{id}")
    Object getDriver(@PathParam("id") long id, Continuation<? super Driver> continuation);

    @RequestHeaders("Accept: application/json")
    @POST("api/drivers")
    @FormUrlEncoded
    Object createDriver(@Field("driver_name") String driverName,
            @Field("card_id") String cardId,
            @Field("obs") String obs,
            Continuation<? super Driver> continuation);

    @RequestHeaders("Accept: application/json")
    @PUT("api/drivers/{id}")
    @FormUrlEncoded
    Object updateDriver(@PathParam("id") long id,
            @Field("driver_name") String driverName,
            @Field("card_id") String cardId,
            @Field("obs") String obs,
            Continuation<? super Driver> continuation);

    @RequestHeaders("Accept: application/json")
    @GET("api/drivers")
    Object listDrivers(Continuation<? super List<Driver>> continuation);

}
