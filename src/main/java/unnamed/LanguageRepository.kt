package unnamed

import py.com.globalsat.mobiletracking.domain.entity.Alert
import retrofit2.http.GET
import retrofit2.http.Query

/** The alerts named in the user's language (the main screen counts the unviewed ones). */
interface LanguageRepository {
    @GET("api/alerts")
    suspend fun fetchAlerts(@Query("lang") lang: String): List<Alert>
}
