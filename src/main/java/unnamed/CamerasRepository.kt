package unnamed

import py.com.globalsat.mobiletracking.domain.entity.CameraDevice
import py.com.globalsat.mobiletracking.domain.entity.CameraVideo
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** A target's camera device (its channels) and the video URL of one channel. */
interface CamerasRepository {
    @GET("api/target/{id}/cameras")
    suspend fun getCameraDevice(@Path("id") idTarget: Long): CameraDevice

    @GET("api/target/{id}/cameras/video")
    suspend fun getVideoUrl(@Path("id") idTarget: Long, @Query("channel") channel: Int): CameraVideo
}
