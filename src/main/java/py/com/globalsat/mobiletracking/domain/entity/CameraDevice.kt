/*
 * Gson-mapped device record: license and device numbers, an integer online status, and a nullable
 * list of its cameras.
 */
package py.com.globalsat.mobiletracking.domain.entity

import com.google.gson.annotations.SerializedName as JsonName

data class CameraDevice(
    @JsonName("licenseNum") val licenseNum: String,
    @JsonName("onlineStatus") val onlineStatus: Int,
    @JsonName("deviceNum") val deviceNum: String,
    @JsonName("cameras") val cameras: List<Camera>?
)
