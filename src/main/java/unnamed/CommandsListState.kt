package unnamed

/**
 * The command queue screen's states (UiStateCollector case 8): Idle before the first load, Loading
 * while the queue of the target is read, Loaded with it, Updated once a queued command was deleted
 * (the screen says so and reloads), Failed when a load or a delete failed.
 */
sealed class CommandsListState {
    object Idle : CommandsListState()
    object Loading : CommandsListState()
    class Loaded(@JvmField val commands: List<*>) : CommandsListState()
    object Updated : CommandsListState()
    object Failed : CommandsListState()
}

/** The loaded state as the shared coroutine names it (SuspendContinuation kind 4). */
typealias CommandsLoaded = CommandsListState.Loaded

/** The deleted state as the shared coroutine names it (SuspendContinuation kind 3). */
typealias CommandDeleted = CommandsListState.Updated
