package unnamed

import android.util.Log
import com.google.maps.android.clustering.algo.StaticCluster
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.takeWhile
import okhttp3.ResponseBody
import py.com.globalsat.mobiletracking.domain.entity.Waypoint
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Collections

/**
 * One name for three library helpers, told apart by kind:
 * - kinds 1 and 2 are flow operators on upstream with a suspending test block: 1 drops values while
 *   the block holds (dropWhile), 2 passes them on while it holds (takeWhile);
 * - kind 7 is the callback of the push-token update call: once the server has the new token, it is
 *   kept in the session store;
 * - kind 15 is the plain waypoint store of the clustering, in which every waypoint is its own cluster.
 */
class FlowTransform private constructor(
    @JvmField val kind: Int,
    private val upstream: Flow<Any?>?,
    private val block: Any?,
    private val session: SessionStore?,
    private val token: String?,
) : Flow<Any?>, Callback<ResponseBody>, WaypointStore {

    private val items: MutableSet<Any?> = Collections.synchronizedSet(LinkedHashSet())

    constructor(kind: Int, upstream: Flow<*>, block: Any) :
        this(kind, @Suppress("UNCHECKED_CAST") (upstream as Flow<Any?>), block, null, null)

    constructor(kind: Int, session: Any?, token: Any?) : this(kind, null, null, session as SessionStore?, token as String?)

    constructor(kind: Int) : this(kind, null, null, null, null)

    /** The block is a suspending (value) -> Boolean, built as a Function2 that takes the continuation. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun test(value: Any?): Boolean = suspendCoroutineUninterceptedOrReturn { cont ->
        (block as Function2<Any?, Continuation<Boolean>, Any?>).invoke(value, cont)
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val source = upstream ?: throw IllegalStateException("kind $kind is not a flow")
        when (kind) {
            1 -> source.dropWhile { test(it) }.collect(collector)
            else -> source.takeWhile { test(it) }.collect(collector)
        }
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            session!!.saveFcmToken(token)
        } else {
            Log.e("FlowTransform", "Push token update refused: HTTP " + response.code())
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Log.e("FlowTransform", "Push token update failed", t)
    }

    fun add(item: Any?): Boolean = items.add(item)

    fun remove(item: Any?): Boolean = items.remove(item)

    override fun addWaypoint(p0: Waypoint) {
        items.add(p0)
    }

    override fun clearWaypoints() {
        items.clear()
    }

    override fun getWaypoints(): Collection<Any?> = synchronized(items) { ArrayList(items) }

    override fun findWaypointsNear(p0: Double): Set<Any?> {
        val clusters = LinkedHashSet<Any?>()
        synchronized(items) {
            for (item in items) {
                if (item is Waypoint) {
                    val cluster = StaticCluster<Waypoint>(item.getPosition())
                    cluster.add(item)
                    clusters.add(cluster)
                }
            }
        }
        return clusters
    }
}
