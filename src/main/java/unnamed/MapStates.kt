package unnamed

import py.com.globalsat.mobiletracking.domain.entity.Position
import py.com.globalsat.mobiletracking.domain.entity.Target
import py.com.globalsat.mobiletracking.domain.entity.UserMessage

/*
 * The states of the map screen's view-model streams, one family per case of
 * MapActivityStateHandler: 1 waypoints (DispatcherBase), 2 user messages, 3 logout, 5 the selected
 * vehicle's refresh, 6 today's trip. The user-data family (case 0) is in UserDataState.java.
 */

object WaypointsIdle : DispatcherBase()
object WaypointsLoading : DispatcherBase()
/** Any failure to fetch the waypoints; the cause is dropped and the map only logs it. */
object WaypointsError : DispatcherBase()

abstract class MessagesState
object MessagesIdle : MessagesState()
/** The messages to show, one dialog each, in list order. */
class MessagesLoaded(messages: List<UserMessage>) : MessagesState() {
    @JvmField val messages: ArrayList<UserMessage> = ArrayList(messages)
}

abstract class LogoutState
object LogoutIdle : LogoutState()
object LogoutSuccess : LogoutState()
/** The server refused the logout or could not be reached; the map offers a retry. */
object LogoutError : LogoutState()
typealias LogoutFailed = LogoutError

abstract class TargetsState : TargetState
object TargetsIdle : TargetsState()
object TargetsLoading : TargetsState()
/** A failure with no better-known cause: a snackbar with retry. */
object TargetsError : TargetsState()
/** No connection to the server: a snackbar with retry. */
object LiveDataError : TargetsState()
/** A transient failure (timeout, too many requests): the data is still loading. */
object TargetsWarning : TargetsState()
/** The server answered 401: the session is over. */
object TargetsSessionExpired : TargetsState()
object TargetsUnknownError : TargetsState()
class TargetsLoaded(@JvmField val targets: List<Target>) : TargetsState()

abstract class TripState
object TripIdle : TripState()
object TripLoading : TripState()
class TripLoaded(@JvmField val trip: List<Position>) : TripState()
object TripError : TripState()
object TripSessionExpired : TripState()
