package unnamed

// The data store states and the preference key under the other names the code uses for them.
typealias DataStoreState = DataStoreResult
typealias StoreState = DataStoreResult
typealias StoreData = DataStoreData
typealias StoreFinal = DataStoreEmpty
typealias StoreReadFailure = DataStoreFailure
typealias StoreUninitialized = DataStoreBugMarker
typealias PreferenceKey = ConfigSource
