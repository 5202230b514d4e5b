package unnamed

import py.com.globalsat.mobiletracking.domain.entity.Position

/**
 * State of the chart load: the loading flag, the loaded positions and the error of a failed load.
 * The Java screens build the initial (all default) state with the (first, defaults) constructor.
 */
open class ChartState(
    val loading: Boolean = false,
    val data: List<Position>? = null,
    val error: Throwable? = null
) {
    constructor(first: Any?, defaults: Int) : this()

    val isLoading: Boolean get() = loading
    val positions: List<Position>? get() = data

    fun copy(loading: Boolean = this.loading, data: List<Position>? = this.data, error: Throwable? = this.error) =
        ChartState(loading, data, error)
}

/** The initial chart state as the filter pushes it when its view is created. */
class ChartLoadState(first: Any?, defaults: Int) : ChartState()
