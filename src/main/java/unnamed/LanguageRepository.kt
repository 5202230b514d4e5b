package unnamed

import py.com.globalsat.mobiletracking.domain.entity.Alert
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The alerts named in the user's language (the main screen counts the unviewed ones). */
interface LanguageRepository {
    @GET("api/alerts")
    suspend fun fetchAlerts(@Query("lang") lang: String): List<Alert>

    /** Marks the alert (by its position id) viewed once its screen has shown it. */
    @POST("api/alerts/{id}/viewed")
    suspend fun markViewed(@Path("id") idPosition: Long): ResponseBody
}
