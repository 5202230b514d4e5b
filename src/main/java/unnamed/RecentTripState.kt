package unnamed

import py.com.globalsat.mobiletracking.domain.entity.NewEvent
import py.com.globalsat.mobiletracking.domain.entity.Position
import py.com.globalsat.mobiletracking.domain.entity.Target

/**
 * State of the alert's recent-trip screen (TargetRepository): the vehicle, its event types (history,
 * which the list reads as relatedItems for their icons), the positions of the trip that ended at
 * the alert (targets, drawn as positions) and the error of the last load.
 */
data class RecentTripState(
    val isLoading: Boolean = false,
    val history: List<NewEvent>? = null,
    val target: Target? = null,
    val targets: List<Position>? = emptyList(),
    val error: RecentTripErrors? = null,
) {
    /** The initial state (the mask of defaulted fields covers them all). */
    constructor(mask: Int) : this()

    val relatedItems get() = history
    val positions get() = targets

    companion object {
        /** copy as the activity calls it: a set bit of mask keeps that field (1 history, 2 target, 3 targets, 4 error). */
        @JvmStatic
        fun copy(state: RecentTripState, isLoading: Boolean, history: List<NewEvent>?, target: Target?, targets: List<Position>?, mask: Int) =
            RecentTripState(
                isLoading,
                if (mask and 2 != 0) state.history else history,
                if (mask and 4 != 0) state.target else target,
                if (mask and 8 != 0) state.targets else targets,
                if (mask and 16 != 0) state.error else null,
            )
    }
}

typealias EntityHolder = RecentTripState
typealias InitialTrips = RecentTripState
