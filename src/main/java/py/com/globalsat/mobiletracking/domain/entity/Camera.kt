package py.com.globalsat.mobiletracking.domain.entity

import unnamed.JsonName

data class Camera(
    @JsonName("channelName") val channelName: String,
    @JsonName("physicalChannel") val physicalChannel: Int)
