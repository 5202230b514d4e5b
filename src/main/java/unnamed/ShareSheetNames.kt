package unnamed

// The share sheet under the names the map and the state collector use
typealias ShareLocationSheet = TimeRangeDialog
typealias ShareLocationFragment = TimeRangeDialog
