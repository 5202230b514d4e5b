package py.com.globalsat.mobiletracking.domain.entity

/**
 * Modelo usado para traer y guardar el access token de acceso.
 */
data class AccessToken(
    /**
     * Tipo de token.
     */
    var tokenType: String?,
    /**
     * Token de acceso.
     */
    var accessToken: String?,
    /**
     * Token de refresco.
     */
    var refreshToken: String?
)
