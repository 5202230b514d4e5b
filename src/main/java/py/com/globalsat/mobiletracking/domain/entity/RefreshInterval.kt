/*
 * Wraps a single integer refresh interval, which defaults to zero when it is not given.
 */
package py.com.globalsat.mobiletracking.domain.entity

data class RefreshInterval(
    val refreshInterval: Int = 0
)
