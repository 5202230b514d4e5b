package py.com.globalsat.mobiletracking.domain.entity

/**
 * Modelo de dato para una alerta.
 */
data class Alert(
    val idposicao: Long = 0,
    val idobjeto: Long = 0,
    val lat: Double? = null,
    val lng: Double? = null,
    val identificacao: String? = null,
    val placa: String? = null,
    val idevento: Long? = null,
    val datagps: String? = null,
    val dataatual: String? = null,
    val vel: Float = 0f,
    val ign: Int? = null,
    val localiza: String? = null,
    val event_name: String? = null,
    val batp: String? = null,
    val batb: String? = null,
    val dir: Int? = null,
    val odo: String? = null,
    val viewed: Boolean,
)
