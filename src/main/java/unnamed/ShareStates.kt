package unnamed

import py.com.globalsat.mobiletracking.domain.entity.TargetLink
import py.com.globalsat.mobiletracking.domain.entity.TargetShare

/** State of a share link's creation on the share sheet; Loaded carries the new share. */
sealed class ShareLocationState {
    object Idle : ShareLocationState()
    object Loading : ShareLocationState()
    object Failed : ShareLocationState()
    class Loaded(@JvmField val targetShare: TargetShare) : ShareLocationState()
}

/**
 * State of the shared links list: Loaded with the links, Error1 when they cannot be loaded, Error2
 * when a link cannot be deleted, Error3 once a link is deleted (the list then reloads).
 */
sealed class ShareLinksState {
    object Empty : ShareLinksState()
    object Loading : ShareLinksState()
    object Error1 : ShareLinksState()
    object Error2 : ShareLinksState()
    object Error3 : ShareLinksState()
    class Loaded(@JvmField val links: List<TargetLink>) : ShareLinksState()
}

/** The share sheet's state before any share. */
object ShareStates {
    @JvmField val INITIAL: ShareLocationState = ShareLocationState.Idle
}

/** The links list's state before the first load. */
object SharedTargetsStates {
    @JvmField val INITIAL: ShareLinksState = ShareLinksState.Empty
}

/** The link delete's steps (SuspendContinuation kind 20) on the links list: done is Error3, which reloads. */
object SubmitState {
    @JvmField val LOADING: ShareLinksState = ShareLinksState.Loading
    @JvmField val ERROR: ShareLinksState = ShareLinksState.Error2
    @JvmField val SUCCESS: ShareLinksState = ShareLinksState.Error3
}

// The link delete's view model is the sharing one
typealias SubmitViewModel = py.com.globalsat.mobiletracking.ui.sharelocation.ShareLocationViewModel
