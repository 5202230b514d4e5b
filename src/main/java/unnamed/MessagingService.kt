package unnamed

/** The holder that registers the push token and keeps it (SuspendContinuation kind 13): TokenViewModel's shape. */
typealias MessagingService = TokenViewModel
