package unnamed

/** Why the recent trip could not load: no connection, an expired session, or anything else. */
enum class RecentTripErrors {
    connectionError,
    sessionError,
    unknownError,
}
