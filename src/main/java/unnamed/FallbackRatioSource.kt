package unnamed

/**
 * Reads the ratio from the local override settings first and from the remote settings second.
 */
internal class FallbackRatioSource constructor(
    val localOverrideSettings: SettingsProvider,
    val remoteSettings: SettingsProvider
) {

    /**
     * Returns the first ratio within [0, 1], or 1.0 when neither settings source has one.
     */
    fun getRatio() : Double {

        // An out-of-range value, e.g. 1.5 or -0.2, is ignored rather than clamped, and the remote
        // value is tried next.
        val localOverrideRatio = localOverrideSettings.value
        if (localOverrideRatio != null) {
            val doubleValue = localOverrideRatio.toDouble()
            if (0.0 <= doubleValue && doubleValue <= 1.0) {
                return doubleValue
            }
        }
        val remoteRatio = remoteSettings.value
        if (remoteRatio != null) {
            val doubleValue2 = remoteRatio.toDouble()
            if (0.0 <= doubleValue2 && doubleValue2 <= 1.0) {
                return doubleValue2
            }
        }
        // Used when both sources are null or out of range.
        return 1.0
    }

    suspend fun loadRatio() {
        // The fetches run one after another; if the local fetch throws, the remote one is not
        // attempted.
        localOverrideSettings.fetch()
        remoteSettings.fetch()
    }
}
