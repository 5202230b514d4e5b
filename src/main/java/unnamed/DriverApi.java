package unnamed;

import java.util.List;

import py.com.globalsat.mobiletracking.domain.entity.Driver;

/**
 * Every call takes a Continuation and returns Object, so it may return the suspension marker
 * instead of a result. Create and update send driver_name, card_id and obs as form fields and ask
 * for JSON.
 */
public interface DriverApi {
    @HttpResourcePath("api/drivers/{id}")
    Object getDriver(@PathParam("id") long id, Continuation<? super Driver> continuation);

    @RequestHeaders("Accept: application/json")
    @HttpCreatePath("api/drivers")
    @FormEncoded
    Object createDriver(@FormField("driver_name") String driverName,
            @FormField("card_id") String cardId,
            @FormField("obs") String obs,
            Continuation<? super Driver> continuation);

    @RequestHeaders("Accept: application/json")
    @HttpUpdatePath("api/drivers/{id}")
    @FormEncoded
    Object updateDriver(@PathParam("id") long id,
            @FormField("driver_name") String driverName,
            @FormField("card_id") String cardId,
            @FormField("obs") String obs,
            Continuation<? super Driver> continuation);

    @RequestHeaders("Accept: application/json")
    @HttpListPath("api/drivers")
    Object listDrivers(Continuation<? super List<Driver>> continuation);

}
