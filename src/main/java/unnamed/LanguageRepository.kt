package unnamed

import okhttp3.ResponseBody
import retrofit2.http.POST
import retrofit2.http.Path

/** The alerts of the recent-trip screen. */
interface LanguageRepository {
    /** Marks the alert (by its position id) viewed once its screen has shown it. */
    @POST("api/alerts/{id}/viewed")
    suspend fun markViewed(@Path("id") idPosition: Long): ResponseBody
}
