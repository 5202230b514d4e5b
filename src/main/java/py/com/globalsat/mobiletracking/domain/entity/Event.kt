/*
 * Event options are ordered by idEvent alone, so sorting ignores name, icon, mov and the selected
 * flag.
 */
package py.com.globalsat.mobiletracking.domain.entity

data class Event(
    val idEvent: Long = 0,
    val eventName: String = "",
    val icon: String = "",
    val mov: Int = 0,
    var selected: Boolean = false
): Comparable<Event> {
    override fun compareTo(other: Event): Int {
        return if (idEvent == other.idEvent) 0
        else if (idEvent > other.idEvent) 1
        else -1
    }
}
