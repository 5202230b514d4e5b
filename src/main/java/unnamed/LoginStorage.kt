package unnamed

import py.com.globalsat.mobiletracking.domain.entity.AccessToken

/**
 * Logging in: the server's token is stored in the session (with the user name), so every later
 * call carries it. targetsStorage is the vehicle list that the login screen clears.
 */
class LoginStorage(
    private val authApi: AuthApi,
    val sessionStore: SessionStore,
    @JvmField val targetsStorage: TargetsStorage,
) {

    /** A refused login throws the server's HttpException and stores nothing. */
    suspend fun login(
        username: String,
        password: String,
        rememberMe: Boolean,
        clientId: String,
        clientSecret: String,
        model: String,
        release: String,
        version: String,
    ): AccessToken {
        val token = authApi.login(username, password, rememberMe, clientId, clientSecret, model, release, version)
        sessionStore.saveAccessToken(token.accessToken ?: "")
        sessionStore.saveUsername(username)
        return token
    }
}
