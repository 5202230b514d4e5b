/*
 * Implements many different suspend lambdas as one class: each constructor records a case number
 * in kind plus one or two objects, invoke casts the incoming argument, create builds a fresh
 * instance with the same kind and objects, and invokeSuspend runs the body for that kind. The
 * label field is the resume point shared by every body: 0 on first entry, 1 (or 2 in cases 9, 21
 * and 22) after the matching suspending call, and any other value throws. Most bodies pass this
 * instance as the continuation to a suspending call and return COROUTINE_SUSPENDED when that call
 * does. They resume from the label with the call's result. The cases cover flow collection and
 * forwarding, a channel send, view-model loads that post LOADING, loaded or ERROR states,
 * preference store reads and edits, token registration, map setup, and session settings and
 * fallback handling.
 */
package unnamed

import android.net.Uri
import android.util.Log

import androidx.lifecycle.LifecycleOwner as LifecycleHost

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.CoroutineScope as TaskScope

import com.google.android.gms.maps.GoogleMap as MapInstance
import org.json.JSONException
import org.json.JSONObject

import py.com.globalsat.mobiletracking.domain.entity.CommandQueue
import py.com.globalsat.mobiletracking.domain.entity.DriverTarget
import py.com.globalsat.mobiletracking.domain.entity.Target
import py.com.globalsat.mobiletracking.ui.map.MapActivity
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.Unit as UnitValue
import kotlinx.coroutines.ensureActive

/**
 * Thrown when invokeSuspend finds a label value that none of the current body's resume points
 * uses, meaning the state machine was resumed in a state it never entered.
 */
private const val RESUME_ERROR = "call to 'resume' before 'invoke' with coroutine"

/**
 * Suspend lambda shared by several call sites; [kind] selects which body runs,
 * [receiver] holds the lambda argument or the owning object and [captured] the captured value.
 */
class SuspendContinuation : SuspendFunctionBase, BinaryFunction {
    /**
     * Resume point for invokeSuspend: 0 before the first suspending call, and set to 1 or 2 just
     * before each suspending call so that the next entry knows which step's result arrives in
     * result.
     */
    @JvmField
    var label: Int = 0

    /**
     * Chooses the branch in invoke, create and invokeSuspend, and is copied unchanged into every
     * instance create returns. Values 0 through 25 have their own branches; in create the fallback
     * branch builds kind 26, and invokeSuspend treats every other value as the driver-vehicle
     * removal body.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable because create fills it after construction for kinds that take their argument per
     * call (0, 1, 2, 5, 7, 17, 18, 23), and because kinds 14 and 22 store or clear state in it
     * across a suspension.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Fixed at construction and copied by create; holds the object the body works on, such as a
     * flow source, channel, entity, key string or activity.
     */
    @JvmField
    val captured: Any?

    constructor(function: BinaryFunction, holder: ValueHolder, continuation: Resumable) : super(2, continuation) {
        // Kind 6 pairs a two-argument function with a holder whose value becomes the function's
        // first argument in invokeSuspend.
        kind = 6
        receiver = function
        captured = holder
    }

    /**
     * Kind 12 keeps the lifecycle owner as receiver and the block to run on the main thread as
     * captured.
     */
    constructor(host: LifecycleHost, function: BinaryFunction, continuation: Resumable) : super(2, continuation) {
        kind = 12
        receiver = host
        captured = function
    }

    /**
     * Used for kinds whose receiver is filled later by create from the call argument, or that
     * start without one (14, 22); receiver stays null here.
     */
    constructor(captured: Any?, continuation: Resumable?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Used for kinds that bind both an owner object and a value when created; create copies both
     * unchanged.
     */
    constructor(receiver: Any?, captured: Any?, continuation: Resumable?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.receiver = receiver
        this.captured = captured
    }

    /**
     * Casts the first argument to the type its kind expects, so a wrong argument type fails with
     * ClassCastException before any work starts. Then create binds the argument into a fresh
     * instance, and invokeSuspend starts it with Unit as a non-failure result, so the body runs
     * from label 0.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? {
        // Kinds without their own entry here, such as 18, take the argument as TaskScope; kind 23
        // accepts any value because it emits it unchanged.
        val argument: Any? = when (kind) {
            0 -> value as ProducerChannel
            1 -> value as FlowEmitter
            5 -> value as CollectorScope
            7 -> value as Payload
            17 -> value as JSONObject
            23 -> value
            else -> value as TaskScope
        }
        // Running a fresh instance leaves this object's label and receiver untouched, so the same
        // lambda object can be invoked again; kind 22 relies on this when it calls one handler for
        // every element.
        return (create(continuation as Resumable, argument) as SuspendContinuation).invokeSuspend(UnitValue)
    }

    /**
     * Returns a new instance with the same kind. For kinds that take a per-call argument, value is
     * stored as receiver. Otherwise receiver and captured are copied and value is ignored. The
     * casts check that the stored objects have the types invokeSuspend later assumes.
     */
    override fun create(continuation: Resumable, value: Any?): Resumable {
        when (kind) {
            // Kinds 0, 1, 2, 5, 7, 17, 18 and 23 are built with the three-argument constructor and
            // get the call argument assigned as receiver afterwards.
            0 -> {
                val block = SuspendContinuation(captured as FlowSource, continuation, 0)
                block.receiver = value
                return block
            }
            1 -> {
                val block = SuspendContinuation(captured as FlowSource, continuation, 1)
                block.receiver = value
                return block
            }
            2 -> {
                val block = SuspendContinuation(captured as SignalChannel, continuation, 2)
                block.receiver = value
                return block
            }
            // Kinds that bind an owner and a value at construction ignore value and carry both
            // objects over as they are.
            3 -> return SuspendContinuation(receiver as CommandQueueViewModel, captured as CommandQueue, continuation, 3)
            4 -> return SuspendContinuation(receiver as CommandQueueViewModel, captured as Target, continuation, 4)
            5 -> {
                val block = SuspendContinuation(captured as List<*>, continuation, 5)
                block.receiver = value
                return block
            }
            // Kinds 6 and 12 go through their dedicated constructors, which set kind themselves.
            6 -> return SuspendContinuation(receiver as BinaryFunction, captured as ValueHolder, continuation)
            7 -> {
                val block = SuspendContinuation(captured as PayloadHandler, continuation, 7)
                block.receiver = value
                return block
            }
            8 -> return SuspendContinuation(receiver as EventsViewModel, captured as String, continuation, 8)
            9 -> return SuspendContinuation(receiver as SessionsInitializer, captured as SessionsConfig, continuation, 9)
            10 -> return SuspendContinuation(receiver as DataStorage, captured as PreferenceEditor, continuation, 10)
            11 -> return SuspendContinuation(receiver as DataStorage, captured as PreferenceKey, continuation, 11)
            12 -> return SuspendContinuation(receiver as LifecycleHost, captured as BinaryFunction, continuation)
            13 -> return SuspendContinuation(receiver as MessagingService, captured as String, continuation, 13)
            // Kind 14 keeps the activity in captured; receiver starts null and is only set when
            // the map request suspends.
            14 -> return SuspendContinuation(captured as MapActivity, continuation, 14)
            15 -> return SuspendContinuation(receiver as TokenViewModel, captured as String, continuation, 15)
            16 -> return SuspendContinuation(receiver as UriProcessor, captured as Uri, continuation, 16)
            17 -> {
                val block = SuspendContinuation(captured as RemoteSettings, continuation, 17)
                block.receiver = value
                return block
            }
            18 -> {
                val block = SuspendContinuation(captured as BinaryFunction, continuation, 18)
                block.receiver = value
                return block
            }
            19 -> return SuspendContinuation(receiver as EventSearchViewModel, captured as String, continuation, 19)
            20 -> return SuspendContinuation(receiver as SubmitViewModel, captured as String, continuation, 20)
            21 -> return SuspendContinuation(receiver as SessionRepository, captured as SessionData, continuation, 21)
            // Kind 22 starts with no receiver; invokeSuspend parks the current element handler
            // there while it waits for a receive.
            22 -> return SuspendContinuation(captured as ChannelForwarder, continuation, 22)
            23 -> {
                val block = SuspendContinuation(captured as FlowEmitter, continuation, 23)
                block.receiver = value
                return block
            }
            24 -> return SuspendContinuation(receiver as TargetDriversViewModel, captured as Target, continuation, 24)
            25 -> return SuspendContinuation(receiver as AssignDriverViewModel, captured as DriverTarget, continuation, 25)
            else -> return SuspendContinuation(receiver as DriverVehicleViewModel, captured as DriverTarget, continuation, 26)
        }
    }

    /**
     * result is the value, or failure wrapper, produced by the suspending call the body last
     * waited on; on first entry it is Unit from invoke. Each branch calls throwOnFailure first, so
     * a failure is rethrown as an exception where the branch can catch it or let it propagate.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any = UnitValue
        // Compared by identity throughout to tell a real return value from a suspension.
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            // Kind 0 fills a producer channel from the captured source. When source.kind is 0, the
            // stored block is invoked with the channel. Otherwise the flow is collected into a
            // collector that sends each item to the channel. Returns Unit when finished, or the
            // suspension marker.
            0 -> {
                var outcome: Any? = unit
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException(RESUME_ERROR)
                    }
                    // Resumed after the collection finished; the only remaining work is to
                    // propagate a failure.
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val channel = receiver as ProducerChannel
                    val source = captured as FlowSource
                    // Set before the call so that, if the call suspends, the next entry takes the
                    // label 1 branch.
                    label = 1
                    val collected: Any?
                    when (source.kind) {
                        0 -> collected = (source.source as SuspendBlock).invoke(channel, this)
                        else -> {
                            val collector = ChannelSendingCollector(channel)
                            collected = (source.source as DataFlow).collect(collector, this)
                        }
                    }
                    if (collected === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Kind 1 collects the captured flow straight into the emitter passed to invoke, so
            // every value the flow produces is re-emitted there.
            1 -> {
                var outcome: Any? = unit
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException(RESUME_ERROR)
                    }
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val emitter = receiver as FlowEmitter
                    val source = captured as FlowSource
                    label = 1
                    val collected = (source.source as DataFlow).collect(emitter, this)
                    if (collected === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Kind 2 sends one Unit signal to the captured channel and wraps the outcome. A
            // completed send yields a result holding Unit. A thrown error yields one holding
            // SendFailure with that exception, so the caller receives a value rather than an
            // exception.
            2 -> {
                val currentLabel = label
                val attempt: Any?
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException(RESUME_ERROR)
                    }
                    // On resume, a failed send arrives as a failure result; rethrowing and
                    // catching it produces the same failure value as a send that throws at once.
                    attempt = try {
                        CoroutineSupport.throwOnFailure(result)
                        unit
                    } catch (e: Throwable) {
                        CoroutineSupport.createFailure(e)
                    }
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val channel = captured as SignalChannel
                    attempt = try {
                        label = 1
                        // The send runs as a nested suspend lambda started with this instance as
                        // its continuation, so a suspending send comes back here at label 1 with
                        // its outcome.
                        if ((suspend { channel.send(unit) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                        unit
                    } catch (e: Throwable) {
                        CoroutineSupport.createFailure(e)
                    }
                }
                var value: Any? = unit
                // Example: a send that throws exception e returns SendResult(SendFailure(e)); a
                // completed send returns SendResult(Unit).
                if (ResultSupport.isFailure(attempt)) {
                    val error = ResultSupport.exceptionOrNull(attempt)
                    value = SendFailure(error)
                }
                return SendResult(value)
            }
            // Kind 3 deletes the queued command by its id, then posts CommandDeleted through the
            // view model's state once the repository call has finished, whether it finished at
            // once or after resuming.
            3 -> {
                val viewModel = receiver as CommandQueueViewModel
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException(RESUME_ERROR)
                    }
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val repository = viewModel.repository
                    val idCommandQueue = (captured as CommandQueue).idCommandQueue
                    label = 1
                    if (repository.deleteCommand(idCommandQueue, this) === suspended) {
                        return suspended
                    }
                }
                // Reached on direct completion and on resume at label 1 alike; a failure from
                // deleteCommand is rethrown earlier, so no state is posted in that case.
                viewModel.state.updateState(null, CommandDeleted)
                return unit
            }
            // Kind 4 loads the commands for the target's id and posts CommandsLoaded with them;
            // the list is the call's direct return value on first entry, or result on resume.
            4 -> {
                val viewModel = receiver as CommandQueueViewModel
                val currentLabel = label
                val commands: Any?
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException(RESUME_ERROR)
                    }
                    CoroutineSupport.throwOnFailure(result)
                    commands = result
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val repository = viewModel.repository
                    val idTarget = (captured as Target).idTarget
                    label = 1
                    commands = repository.getCommandsForTarget(idTarget, this)
                    if (commands === suspended) {
                        return suspended
                    }
                }
                // Any List is accepted here; the element type is not checked.
                val list = commands as List<*>
                viewModel.state.updateState(null, CommandsLoaded(list))
                return unit
            }
            // Kind 5 hands the captured list and the collector scope passed to invoke to
            // FlowOps.combineAll and returns Unit or the suspension marker.
            5 -> {
                var outcome: Any? = unit
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException(RESUME_ERROR)
                    }
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val scope = receiver as CollectorScope
                    val list = captured as List<*>
                    label = 1
                    if (FlowOps.combineAll(list, scope, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Kind 6 calls the function with the holder's value and returns whatever it returns,
            // so a value or the suspension marker passes straight to the caller. On resume, the
            // function's result is returned as is.
            6 -> {
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException(RESUME_ERROR)
                    }
                    CoroutineSupport.throwOnFailure(result)
                    return result
                }
                CoroutineSupport.throwOnFailure(result)
                val function = receiver as BinaryFunction
                val value = (captured as ValueHolder).value
                label = 1
                return function.invoke(value, this)
            }
            // Kind 7 passes the payload given to invoke to the captured handler through
            // PayloadHandler.handle.
            7 -> {
                var outcome: Any? = unit
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException(RESUME_ERROR)
                    }
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val payload = receiver as Payload
                    val handler = captured as PayloadHandler
                    label = 1
                    if (PayloadHandler.handle(handler, payload, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Kind 8 posts LOADING, fetches events for the captured key with 0L as first argument,
            // then posts EventsLoaded with the list. A failure thrown at once, delivered on resume
            // or raised by the list cast is logged and becomes ERROR instead of propagating.
            8 -> {
                val viewModel = receiver as EventsViewModel
                val state = viewModel.state
                val currentLabel = label
                val loaded: Any?
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException(RESUME_ERROR)
                    }
                    loaded = try {
                        CoroutineSupport.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        AppLog.tree.logError(e, "Error loading events")
                        state.updateState(null, EventsState.ERROR)
                        return unit
                    }
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    // Posted before the repository call so observers see LOADING while the call is
                    // suspended.
                    state.updateState(null, EventsState.LOADING)
                    loaded = try {
                        val repository = viewModel.repository
                        val key = captured as String
                        label = 1
                        val events = repository.getEvents(0L, key, this)
                        if (events === suspended) {
                            return suspended
                        }
                        events
                    } catch (e: Throwable) {
                        AppLog.tree.logError(e, "Error loading events")
                        state.updateState(null, EventsState.ERROR)
                        return unit
                    }
                }
                try {
                    val list = loaded as List<*>
                    state.updateState(null, EventsLoaded(list))
                    return unit
                } catch (e: Throwable) {
                    AppLog.tree.logError(e, "Error loading events")
                    state.updateState(null, EventsState.ERROR)
                    return unit
                }
            }
            // Kind 9 decides whether session tracking starts. It fetches the registered
            // subscribers and stops with a debug log if none has data collection enabled.
            // Otherwise it refreshes settings and, if sessions are enabled, adds a lifecycle
            // listener to the app. Label 1 resumes after the subscriber lookup and label 2 after
            // the settings update.
            9 -> {
                val initializer = receiver as SessionsInitializer
                val settings = initializer.settings
                val currentLabel = label
                // Resuming after updateSettings skips the subscriber check and goes straight to
                // the enable check below.
                if (currentLabel == 2) {
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    val subscribers: Any?
                    if (currentLabel != 0) {
                        if (currentLabel != 1) {
                            throw IllegalStateException(RESUME_ERROR)
                        }
                        CoroutineSupport.throwOnFailure(result)
                        subscribers = result
                    } else {
                        CoroutineSupport.throwOnFailure(result)
                        label = 1
                        subscribers = SessionDependencies.getRegisteredSubscribers(this)
                        if (subscribers === suspended) {
                            return suspended
                        }
                    }
                    // One subscriber with data collection enabled is enough, so the loop stops at
                    // the first. Example: a first subscriber disabled and a second enabled sets
                    // the flag on the second pass; an empty map leaves it false.
                    var anyCollecting = false
                    for (entry in (subscribers as Map<*, *>).values) {
                        if ((entry as SubscriberEntry).subscriber.isDataCollectionEnabled) {
                            anyCollecting = true
                            break
                        }
                    }
                    if (!anyCollecting) {
                        Log.d("FirebaseSessions",
                                "No Sessions subscribers. Not listening to lifecycle events.")
                        return unit
                    }
                    // The second suspension point uses label 2 so a resume is not mistaken for the
                    // subscriber lookup's result.
                    label = 2
                    if (settings.updateSettings(this) === suspended) {
                        return suspended
                    }
                }
                // A local override wins over the remote setting; sessions are enabled by default.
                val sessionsEnabled = settings.localOverrideSettings.sessionEnabled
                        ?: settings.remoteSettings.sessionEnabled
                        ?: true
                // A false value from either the local override or the remote setting stops here
                // without registering the listener.
                if (!sessionsEnabled) {
                    Log.d("FirebaseSessions",
                            "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    val app = initializer.firebaseApp
                    val listener = AppLifecycleListener(6)
                    app.checkNotDeleted()
                    app.lifecycleListeners.add(listener)
                }
                return unit
            }
            // Kind 10 edits the preference store through updateData with the captured editor and
            // returns the new snapshot. The editing flag guards against nested edits: it must be
            // false on entry, stays true for the whole update including any suspension, and is
            // cleared on every exit after being set, normal or thrown.
            10 -> {
                val storage = receiver as DataStorage
                val editing = storage.editing
                val currentLabel = label
                val updated: Any?
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException(RESUME_ERROR)
                    }
                    // On resume the flag is still set from the first entry; a failed update clears
                    // it before rethrowing.
                    updated = try {
                        CoroutineSupport.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    // A nested call made from within an edit callback finds the flag true and
                    // throws at once, before touching the store.
                    if (editing.get() == true) {
                        throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                    }
                    editing.set(true)
                    updated = try {
                        val store = storage.dataStore
                        val edit = EditBlock(captured as PreferenceEditor, null, 1)
                        label = 1
                        val snapshot = store.updateData(UpdateBlock(edit, null, 1), this)
                        if (snapshot === suspended) {
                            // Still editing while suspended; the flag is cleared on resume.
                            return suspended
                        }
                        snapshot
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                }
                // The snapshot may be null. The flag is cleared whether the cast succeeds or
                // throws.
                val snapshot = try {
                    updated as PreferencesSnapshot?
                } catch (e: Throwable) {
                    editing.set(false)
                    throw e
                }
                editing.set(false)
                return snapshot
            }
            // Kind 11 reads the first snapshot from the store's data flow and returns the value
            // stored under the captured key.
            11 -> {
                val currentLabel = label
                val loaded: Any?
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException(RESUME_ERROR)
                    }
                    CoroutineSupport.throwOnFailure(result)
                    loaded = result
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val data = (receiver as DataStorage).dataStore.store.data
                    label = 1
                    loaded = FlowOps.firstOrNull(data, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val snapshot = loaded as PreferencesSnapshot?
                if (snapshot != null) {
                    val key = captured as PreferenceKey
                    var value: Any? = snapshot.preferenceMap[key]
                    // Byte arrays are copied, so a caller changing the returned array does not
                    // change the one held inside the snapshot.
                    if (value is ByteArray) {
                        value = value.copyOf()
                    }
                    if (value != null) {
                        return value
                    }
                }
                // Returned both when the flow yields no snapshot and when the key has no value in
                // it.
                return -1L
            }
            // Kind 12 switches to Dispatchers.Main.immediate, which runs without re-dispatching
            // when already on the main thread. There it runs a block built from the owner's
            // lifecycle and the captured function, and it returns Unit or the suspension marker.
            12 -> {
                var outcome: Any? = unit
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException(RESUME_ERROR)
                    }
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val lifecycle = (receiver as LifecycleHost).lifecycle
                    val block = captured as BinaryFunction
                    label = 1
                    if (CoroutineBuilders.withContext(Dispatchers.Main.immediate,
                                    SuspendBlock(lifecycle, block, null), this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Kind 13 registers the captured token through the service's repository and, only when
            // that succeeds, saves it in preferences. A failure in either step is logged and the
            // body returns Unit instead of propagating it.
            13 -> {
                val token = captured as String
                val service = receiver as MessagingService
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException(RESUME_ERROR)
                    }
                    try {
                        CoroutineSupport.throwOnFailure(result)
                    } catch (e: Throwable) {
                        AppLog.tree.logError(e, "Error registering FCM Token")
                        return unit
                    }
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    try {
                        val repository = service.tokenRepository
                        label = 1
                        if (repository.registerToken(token, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        AppLog.tree.logError(e, "Error registering FCM Token")
                        return unit
                    }
                }
                // Reached only after registration succeeded; a save error is logged with the same
                // message as a registration error.
                try {
                    service.preferences.saveFcmToken(token)
                } catch (e: Throwable) {
                    AppLog.tree.logError(e, "Error registering FCM Token")
                }
                return unit
            }
            // Kind 14 obtains the map from the activity's map fragment, stores it on the activity
            // and calls onMapReady with it. With no fragment, map is set to null without
            // suspending.
            14 -> {
                val activity = captured as MapActivity
                val currentLabel = label
                val target: MapActivity
                val map: MapInstance?
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException(RESUME_ERROR)
                    }
                    target = receiver as MapActivity
                    CoroutineSupport.throwOnFailure(result)
                    map = result as MapInstance?
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val fragment = activity.mapFragment
                    if (fragment == null) {
                        target = activity
                        map = null
                    } else {
                        // The activity is stored in receiver so the label 1 entry can retrieve it,
                        // since that entry starts on a fresh stack.
                        receiver = activity
                        label = 1
                        // Suspend until the fragment hands over its map.
                        val continuation = CancellableCont(1, CoroutineSupport.intercepted(this))
                        continuation.initCancellability()
                        fragment.getMapAsync(MapReadyCallback(continuation))
                        val ready = continuation.getResult()
                        if (ready === suspended) {
                            return suspended
                        }
                        target = activity
                        map = ready as MapInstance?
                    }
                }
                // target is the same activity in every path; only the way it was obtained differs
                // between first entry and resume.
                target.map = map
                activity.onMapReady(activity.map!!)
                return unit
            }
            // Kind 15 follows the same register-then-save sequence as kind 13, using the view
            // model's token repository and preferences, with the same logging on failure.
            15 -> {
                val token = captured as String
                val viewModel = receiver as TokenViewModel
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException(RESUME_ERROR)
                    }
                    try {
                        CoroutineSupport.throwOnFailure(result)
                    } catch (e: Throwable) {
                        AppLog.tree.logError(e, "Error registering FCM Token")
                        return unit
                    }
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    try {
                        val repository = viewModel.tokenRepository
                        label = 1
                        if (repository.registerToken(token, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        AppLog.tree.logError(e, "Error registering FCM Token")
                        return unit
                    }
                }
                try {
                    viewModel.preferences.saveFcmToken(token)
                } catch (e: Throwable) {
                    AppLog.tree.logError(e, "Error registering FCM Token")
                }
                return unit
            }
            // Kind 16 passes the captured Uri to the processor's uriHandler and returns Unit or
            // the suspension marker.
            16 -> {
                var outcome: Any? = unit
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException(RESUME_ERROR)
                    }
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val handler = (receiver as UriProcessor).uriHandler
                    val uri = captured as Uri
                    label = 1
                    if (handler.handle(uri, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Kind 17 stores fetched remote settings in the settings cache. It reads
            // sessions_enabled, sampling_rate, session_timeout_seconds and cache_duration from the
            // app_quality object, leaving each null when absent. It then stores them together with
            // the current time in seconds.
            17 -> {
                val remoteSettings = captured as RemoteSettings
                var outcome: Any? = unit
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException(RESUME_ERROR)
                    }
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val json = receiver as JSONObject
                    Log.d("FirebaseSessions", "Fetched settings: $json")
                    var cacheDuration: Int? = null
                    var sessionTimeout: Int? = null
                    var samplingRate: Double? = null
                    var sessionsEnabled: Boolean? = null
                    // Without app_quality all four values stay null, so the configs carry only the
                    // default cache duration and the timestamp.
                    if (json.has("app_quality")) {
                        val appQuality = json.get("app_quality") as JSONObject
                        // If reading throws JSONException, values read before it are kept and only
                        // cacheDuration is reset to null, so the default below applies.
                        try {
                            sessionsEnabled = if (appQuality.has("sessions_enabled")) {
                                appQuality.get("sessions_enabled") as Boolean
                            } else {
                                null
                            }
                            samplingRate = if (appQuality.has("sampling_rate")) {
                                appQuality.get("sampling_rate") as Double
                            } else {
                                null
                            }
                            sessionTimeout = if (appQuality.has("session_timeout_seconds")) {
                                appQuality.get("session_timeout_seconds") as Int
                            } else {
                                null
                            }
                            cacheDuration = if (appQuality.has("cache_duration")) {
                                appQuality.get("cache_duration") as Int
                            } else {
                                null
                            }
                        } catch (e: JSONException) {
                            Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
                            cacheDuration = null
                        }
                    }
                    val cache = remoteSettings.settingsCache
                    // Example: cache_duration 3600 gives 3600; a missing key or a parse error
                    // gives RemoteSettings.defaultCacheDuration.
                    val duration = cacheDuration ?: RemoteSettings.defaultCacheDuration
                    val now = remoteSettings.timeProvider.currentTime().seconds
                    val configs = SessionConfigs(sessionsEnabled, samplingRate, sessionTimeout, duration, now)
                    label = 1
                    if (cache.updateConfigs(configs, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Kind 18 invokes the captured function with the coroutine scope passed to invoke and
            // returns Unit or the suspension marker.
            18 -> {
                var outcome: Any? = unit
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException(RESUME_ERROR)
                    }
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val scope = receiver as TaskScope
                    val function = captured as BinaryFunction
                    label = 1
                    if (function.invoke(scope, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Kind 19 follows kind 8's pattern for search. It posts LOADING, then fetches the
            // events for the key from the use case's repository, then posts EventSearchLoaded. Any
            // failure is logged and posted as ERROR.
            19 -> {
                val viewModel = receiver as EventSearchViewModel
                val state = viewModel.state
                val currentLabel = label
                val loaded: Any?
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException(RESUME_ERROR)
                    }
                    loaded = try {
                        CoroutineSupport.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        AppLog.tree.logError(e, "Error loading events")
                        state.updateState(null, EventSearchState.ERROR)
                        return unit
                    }
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    state.updateState(null, EventSearchState.LOADING)
                    loaded = try {
                        val useCase = viewModel.useCase
                        val key = captured as String
                        label = 1
                        val events = (useCase.repository as EventRepository).getEventsByKey(key, this)
                        if (events === suspended) {
                            return suspended
                        }
                        events
                    } catch (e: Throwable) {
                        AppLog.tree.logError(e, "Error loading events")
                        state.updateState(null, EventSearchState.ERROR)
                        return unit
                    }
                }
                try {
                    val list = loaded as List<*>
                    state.updateState(null, EventSearchLoaded(list))
                    return unit
                } catch (e: Throwable) {
                    AppLog.tree.logError(e, "Error loading events")
                    state.updateState(null, EventSearchState.ERROR)
                    return unit
                }
            }
            // Kind 20 posts LOADING, submits the key through the repository and posts SUCCESS once
            // a response, possibly null, arrives. A failure at any step is logged through
            // logException and becomes ERROR.
            20 -> {
                val viewModel = receiver as SubmitViewModel
                val state = viewModel.state
                val currentLabel = label
                val response: Any?
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException(RESUME_ERROR)
                    }
                    response = try {
                        CoroutineSupport.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        AppLog.tree.logException(e)
                        state.updateState(null, SubmitState.ERROR)
                        return unit
                    }
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    response = try {
                        state.updateState(null, SubmitState.LOADING)
                        val repository = viewModel.repository
                        val key = captured as String
                        label = 1
                        val submitted = repository.submit(key, this)
                        if (submitted === suspended) {
                            return suspended
                        }
                        submitted
                    } catch (e: Throwable) {
                        AppLog.tree.logException(e)
                        state.updateState(null, SubmitState.ERROR)
                        return unit
                    }
                }
                try {
                    // Only the response's type is checked; its content does not affect the posted
                    // state.
                    response as SubmitResponse?
                    state.updateState(null, SubmitState.SUCCESS)
                    return unit
                } catch (e: Throwable) {
                    AppLog.tree.logException(e)
                    state.updateState(null, SubmitState.ERROR)
                    return unit
                }
            }
            // Kind 21 updates the session data store and returns Unit on success. If the update
            // throws an Exception, it logs the message and checks shouldInitiateNewSession. When
            // that is true, it generates a new session from the current details, stores it
            // locally, launches its publication and notifies subscribers with the FALLBACK type.
            21 -> {
                val session = captured as SessionData
                val repository = receiver as SessionRepository
                val currentLabel = label
                val error: Exception
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        if (currentLabel != 2) {
                            throw IllegalStateException(RESUME_ERROR)
                        }
                        // Label 2 means the subscriber notification finished; nothing remains to
                        // do.
                        CoroutineSupport.throwOnFailure(result)
                        return unit
                    }
                    // A failure delivered on resume is caught as Exception and takes the same
                    // fallback path as one thrown at once; other Throwables propagate.
                    error = try {
                        CoroutineSupport.throwOnFailure(result)
                        return unit
                    } catch (e: Exception) {
                        e
                    }
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    error = try {
                        val store = repository.sessionDataStore
                        val update = SessionUpdateBlock(repository, null, 1)
                        label = 1
                        if (store.updateData(update, this) === suspended) {
                            return suspended
                        }
                        return unit
                    } catch (e: Exception) {
                        e
                    }
                }
                Log.d("FirebaseSessions",
                        "App foregrounded, failed to update data. Message: ${error.message}")
                if (!repository.shouldInitiateNewSession(session)) {
                    return unit
                }
                // Fall back to a locally generated session and publish it.
                val newSession = repository.sessionGenerator.generateNewSession(session.sessionDetails)
                // The local session is replaced before publishing starts, so later reads of
                // localSession see the fallback session.
                repository.localSession = session.copy(newSession, null)
                val publisher = repository.sessionPublisher as SessionPublisher
                // Publishing runs in its own coroutine on the publisher's background dispatcher
                // and is not awaited before subscribers are notified.
                CoroutineBuilders.launch(CoroutineBuilders.scopeOf(publisher.backgroundDispatcher), null,
                        PublishBlock(publisher, newSession, null), 3)
                val sessionId = newSession.sessionId
                // Label 2 marks the notification as the last suspension point, so resuming there
                // only propagates a failure.
                label = 2
                if (SessionRepository.notifySubscribers(repository, sessionId, NotificationType.FALLBACK, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            // Kind 22 forwards channel elements to the forwarder's handler while a shared counter
            // stays positive. Each pass checks the scope is still active, receives one element,
            // runs the handler on it and decrements the counter. It stops with Unit when the
            // counter reaches zero. Label 1 resumes after a receive, label 2 after the handler.
            22 -> {
                val forwarder = captured as ChannelForwarder
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        if (currentLabel != 2) {
                            throw IllegalStateException(RESUME_ERROR)
                        }
                        CoroutineSupport.throwOnFailure(result)
                    } else {
                        // The handler parked in receiver before the receive suspended is taken
                        // back and receiver cleared, then the received element is passed to it.
                        val handler = receiver as SuspendContinuation
                        CoroutineSupport.throwOnFailure(result)
                        receiver = null
                        label = 2
                        if (handler.invoke(result, this) === suspended) {
                            return suspended
                        }
                    }
                    // Same decrement as inside the loop; while the count is still above zero,
                    // control falls through into the loop for the next element.
                    if (forwarder.counter.count.decrementAndGet() == 0) {
                        return unit
                    }
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    // The counter must start above zero. Example: a count of 3 lets three elements
                    // through, and the third decrement reaches 0 and ends forwarding.
                    if (forwarder.counter.count.get() <= 0) {
                        throw IllegalStateException("Check failed.")
                    }
                }
                forward@ while (true) {
                    // ensureActive throws CancellationException once the scope's job is cancelled,
                    // so forwarding stops between elements.
                    forwarder.scope.context.ensureActive()
                    val handler = forwarder.handler as SuspendContinuation
                    val channel = forwarder.channel
                    // The handler is kept in receiver so the label 1 entry still has it after a
                    // suspended receive.
                    receiver = handler
                    label = 1
                    // Receive the next element from the channel, suspending when none is queued; a
                    // closed channel throws its receive exception. The element comes back here or,
                    // after a suspension, as result in the label-1 branch.
                    val element = (suspend { (channel as QueueChannel).receive() }).startCoroutineUninterceptedOrReturn(this)
                    if (element === suspended) {
                        return suspended
                    }
                    receiver = null
                    label = 2
                    // Each invoke runs a fresh copy of the handler, so one handler object can
                    // process every element in turn.
                    if (handler.invoke(element, this) === suspended) {
                        return suspended
                    }
                    if (forwarder.counter.count.decrementAndGet() == 0) {
                        return unit
                    }
                }
            }
            // Kind 23 emits the value passed to invoke, of any type and possibly null, to the
            // captured emitter.
            23 -> {
                var outcome: Any? = unit
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException(RESUME_ERROR)
                    }
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val value = receiver
                    val emitter = captured as FlowEmitter
                    label = 1
                    if (emitter.emit(value, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Kind 24 loads the parameters for the captured target and posts a TargetUiState built
            // from the returned list. Failures propagate to the caller because this body catches
            // nothing.
            24 -> {
                val viewModel = receiver as TargetDriversViewModel
                val currentLabel = label
                val drivers: Any?
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException(RESUME_ERROR)
                    }
                    CoroutineSupport.throwOnFailure(result)
                    drivers = result
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val repository = viewModel.repository
                    val target = captured as Target
                    label = 1
                    drivers = repository.getParamsForTarget(target, this)
                    if (drivers === suspended) {
                        return suspended
                    }
                }
                val list = drivers as List<*>
                viewModel.state.updateState(null, TargetUiState(false, list, 2))
                return unit
            }
            // Kind 25 assigns the captured driver to the currently selected target. It posts
            // LOADING, calls assignDriver with the target id, driver slot and driver id, and posts
            // DriverAssigned with the returned target, or ERROR on any Exception.
            25 -> {
                val driver = captured as DriverTarget
                val viewModel = receiver as AssignDriverViewModel
                val state = viewModel.state
                val currentLabel = label
                val assigned: Any?
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException(RESUME_ERROR)
                    }
                    // Only Exception is caught here and below, so other Throwables propagate
                    // without posting ERROR.
                    assigned = try {
                        CoroutineSupport.throwOnFailure(result)
                        result
                    } catch (e: Exception) {
                        state.updateState(null, AssignDriverState.ERROR)
                        return unit
                    }
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    state.updateState(null, AssignDriverState.LOADING)
                    assigned = try {
                        val repository = viewModel.driverRepository
                        // With no selected target this throws NullPointerException, which the
                        // catch below turns into ERROR.
                        val selected = viewModel.targetsStorage.selectedTarget!!
                        val idTarget = selected.idTarget
                        val driverSlot = driver.driverSlot
                        val driverId = driver.driverId
                        label = 1
                        val response = repository.assignDriver(idTarget, driverSlot, driverId, this)
                        if (response === suspended) {
                            return suspended
                        }
                        response
                    } catch (e: Exception) {
                        state.updateState(null, AssignDriverState.ERROR)
                        return unit
                    }
                }
                try {
                    val assignedTarget = assigned as DriverTarget
                    state.updateState(null, DriverAssigned(assignedTarget))
                    return unit
                } catch (e: Exception) {
                    state.updateState(null, AssignDriverState.ERROR)
                    return unit
                }
            }
            else -> {
                // Every kind without its own branch, in practice 26 from create, removes the
                // driver-vehicle link by idDriverVehicle. It uses the same LOADING, SUCCESS and
                // ERROR pattern as kind 25, and the returned value may be null and is only
                // type-checked.
                val viewModel = receiver as DriverVehicleViewModel
                val state = viewModel.state
                val currentLabel = label
                val removed: Any?
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException(RESUME_ERROR)
                    }
                    removed = try {
                        CoroutineSupport.throwOnFailure(result)
                        result
                    } catch (e: Exception) {
                        state.updateState(null, DriverVehicleState.ERROR)
                        return unit
                    }
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    state.updateState(null, DriverVehicleState.LOADING)
                    removed = try {
                        val repository = viewModel.driverRepository
                        val idDriverVehicle = (captured as DriverTarget).idDriverVehicle
                        label = 1
                        val response = repository.removeDriver(idDriverVehicle, this)
                        if (response === suspended) {
                            return suspended
                        }
                        response
                    } catch (e: Exception) {
                        state.updateState(null, DriverVehicleState.ERROR)
                        return unit
                    }
                }
                try {
                    removed as DriverTarget?
                    state.updateState(null, DriverVehicleState.SUCCESS)
                    return unit
                } catch (e: Exception) {
                    state.updateState(null, DriverVehicleState.ERROR)
                    return unit
                }
            }
        }
    }
}
