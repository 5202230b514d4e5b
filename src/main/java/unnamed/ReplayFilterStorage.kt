package unnamed

import py.com.globalsat.mobiletracking.domain.entity.Replay

/**
 * Loads the replay of a target over a date range, of all positions or of those with the selected
 * events; the replay's polyline runs through its positions in order. The replay filter also lists
 * the events to pick from through [repository].
 */
class ReplayFilterStorage(private val tripService: TripService, @JvmField val repository: EventRepository) {

    suspend fun getReplay(idTarget: Long, from: String, to: String, lang: String): Replay {
        val positions = tripService.replay(idTarget, from, to, lang)
        return Replay(positions, positions.map { it.latLng })
    }

    suspend fun getReplay(idTarget: Long, eventIds: List<ManagerEventID>, from: String, to: String, lang: String): Replay {
        val positions = tripService.replayByEvents(idTarget, from, to, lang, eventIds.filterNotNull().joinToString(","))
        return Replay(positions, positions.map { it.latLng })
    }
}
