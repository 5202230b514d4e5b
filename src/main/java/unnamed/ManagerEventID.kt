package unnamed

/** The id of an event selected in the replay filter (its list holds Long? ids). */
typealias ManagerEventID = Long?
