/*
 * Wraps a single video URL string; no Gson field names are set.
 */
package py.com.globalsat.mobiletracking.domain.entity

data class CameraVideo(
    val videoUrl: String
)
