package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Stands in for a Preferences DataStore (androidx.datastore, not served), kept in memory: [data]
 * is the flow of stored snapshots; an update applies a suspending transform to the current
 * snapshot and stores what it returns, one update at a time.
 */
class PreferenceStore {
    @JvmField val data = MutableStateFlow(PreferencesSnapshot(emptyMap()))
    private val lock = Mutex()

    /** The store behind the storage (this one). */
    val store: PreferenceStore get() = this

    /** [transform] is a suspend (snapshot) -> snapshot; returns the stored snapshot. */
    suspend fun execute(transform: SuspendFunction): Any? = lock.withLock {
        val next = transform(data.value) as PreferencesSnapshot
        data.value = next
        next
    }

    /** execute as the hand-written state machines call it, with their continuation. */
    @Suppress("UNCHECKED_CAST")
    fun updateData(transform: Any?, continuation: Continuation<Any?>): Any? =
        (suspend { execute(transform as SuspendFunction) }).startCoroutineUninterceptedOrReturn(continuation)
}

/** Storage of preferences in a data store (Firebase's JavaDataStorage); editing guards against nested edits. */
class DataStorage(@JvmField val dataStore: PreferenceStore) {
    @JvmField val editing = java.util.concurrent.atomic.AtomicBoolean(false)
}

/** The caller's edit of the stored preferences. */
fun interface PreferenceEditor {
    fun edit(preferences: MutableMap<ConfigSource, Any?>)
}

/** Applies the caller's editor to the mutable preferences (the edit{} block). */
class EditBlock(private val editor: PreferenceEditor, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @Suppress("UNUSED_PARAMETER") kind: Int) : SuspendFunction {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?): Any? {
        editor.edit(p1 as MutableMap<ConfigSource, Any?>)
        return Unit
    }
}

/** Stores [value] under [key], or removes the key when the value is null (a settings value update). */
class FilterUpdateBlock(private val key: ConfigSource, private val value: Long?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : SuspendFunction {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?): Any? {
        val preferences = p1 as MutableMap<ConfigSource, Any?>
        if (value != null) preferences[key] = value else preferences.remove(key)
        return Unit
    }
}

/**
 * The update of a preferences edit (PreferenceDataStore.edit): a mutable copy of the snapshot goes
 * through [edit] (a suspend (preferences) -> Unit) and becomes the new snapshot.
 */
class UpdateBlock(private val edit: SuspendFunction, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @Suppress("UNUSED_PARAMETER") kind: Int) : SuspendFunction {
    override suspend fun invoke(p1: Any?): Any? {
        val preferences = LinkedHashMap((p1 as PreferencesSnapshot).preferenceMap)
        edit(preferences)
        return PreferencesSnapshot(preferences)
    }
}

/** The same update block, as the settings cache runs it. */
typealias RunnerBlock = UpdateBlock

/** Where a settings value is saved: the preferences store that runs the update. */
class ConfigContext(@JvmField val runner: PreferenceStore)
