/*
 * Gson-mapped camera entry pairing a channel name with a physical channel number.
 */
package py.com.globalsat.mobiletracking.domain.entity

import com.google.gson.annotations.SerializedName as JsonName

data class Camera(
    @JsonName("channelName") val channelName: String,
    @JsonName("physicalChannel") val physicalChannel: Int)
