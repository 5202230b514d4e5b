/*
 * Runs one of thirteen suspend operations picked by caseIndex. It loads tracking alerts, charts,
 * store data, input events and channel data, saves vehicle settings, and watches files. Each call
 * casts the three stored values, and sometimes the receiver, to the types its branch needs, then
 * passes them to a private method. Most save and load methods publish their progress by writing a
 * fresh state into a state flow that the context holds. The flow is set to a saving or loading
 * state first, then to a result once the repository or service call returns.
 */
package unnamed

import android.net.Uri
import android.view.InputEvent

import androidx.lifecycle.Lifecycle as DestroyableScope
import py.com.globalsat.mobiletracking.domain.entity.Target
import py.com.globalsat.mobiletracking.domain.entity.VehicleConfig
import py.com.globalsat.mobiletracking.domain.entity.VehicleConfigReportTimeGte
import py.com.globalsat.mobiletracking.domain.entity.VehicleConfigSpeedLimitGte
import py.com.globalsat.mobiletracking.domain.entity.VehicleConfigStopsGte
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow as ObservableState

import kotlinx.coroutines.CoroutineScope as TaskScope
import kotlinx.coroutines.CoroutineStart as StartMode
import kotlinx.coroutines.Job as JobHandle
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException as ChannelClosedError
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.withContext

/**
 * Holds the untyped arguments for a single call of invokeCase. If a slot holds the wrong type for
 * the chosen case, the cast in that branch throws ClassCastException before any work is done.
 */
class TrackingCoroutine(
    private val caseIndex: Int,
    private var firstValue: Any?,
    private var secondValue: Any?,
    private var thirdValue: Any?,
) {

    // Runs the block selected by caseIndex; receiver is the scope or collector the block is invoked on.
    suspend fun invokeCase(receiver: Any?): Any? = when (caseIndex) {
        // Case 0 ignores both the receiver and firstValue. A null thirdValue is allowed and
        // reaches loadTrackingAlerts as a null target.
        0 -> loadTrackingAlerts(
            secondValue as ParentJob,
            thirdValue as Target?,
        )

        1 -> loadTrackingChannel(
            receiver as TaskScope,
            secondValue as ValueCollector,
            thirdValue as ChannelSource,
        )

        // The secondValue and thirdValue strings are passed on in order, as x and then y, to the
        // chart service.
        2 -> loadChart(
            firstValue as ChartLoadContext,
            secondValue as String,
            thirdValue as String,
        )

        3 -> loadDataStore(
            receiver as ValueCollector,
            thirdValue as TrackingViewModel,
        )

        4 -> loadInputEvents(
            receiver as TaskScope,
            secondValue as TrackingViewModel,
            thirdValue as SuspendFunction,
        )

        5 -> saveFilter(
            firstValue as ConfigContext,
            secondValue as ConfigSource,
            thirdValue as Long?,
        )

        6 -> handleInput(
            firstValue as InputEventContext,
            secondValue as Uri,
            thirdValue as InputEvent,
        )

        7 -> watchFile(
            receiver as ValueProducer,
            thirdValue as File,
        )

        8 -> scopeWhenDestroyed(
            receiver as TaskScope,
            secondValue as DestroyableScope,
            thirdValue as SuspendFunction,
        )

        // From this case on, the argument order is reversed: thirdValue is the target and
        // secondValue is the value being saved.
        9 -> saveIdentification(
            firstValue as AlertsContext,
            thirdValue as Target,
            secondValue as String,
        )

        10 -> saveReportTime(
            firstValue as ReportTimeContext,
            thirdValue as Target,
            secondValue as VehicleConfigReportTimeGte,
        )

        11 -> saveSpeedLimitConfig(
            firstValue as SpeedLimitViewModel,
            thirdValue as Target,
            secondValue as VehicleConfigSpeedLimitGte,
        )

        else -> saveStopsConfig(
            firstValue as StopsContext,
            thirdValue as Target,
            secondValue as VehicleConfigStopsGte,
        )
    }

    /**
     * Events and alerts are fetched one after the other, not in parallel. Nothing here catches an
     * exception from either call, so on failure the state is left as it was and the exception goes
     * to the caller.
     */
    private suspend fun loadTrackingAlerts(
        parent: ParentJob,
        target: Target?,
    ) {
        val alertsFlow = parent.state
        // A null target sends a null id to loadEvents.
        val eventsList = parent.eventsSource.loadEvents(target?.idTarget)
        val alertsList = parent.alertsSource.loadAlerts(Locale.getDefault().language)

        // This cast needs the flow to already hold an AlertListState. The copy below keeps every
        // field it does not name.
        val currState = alertsFlow.value as AlertListState

        alertsFlow.value = currState.copy(
            loading = false,
            error = null,
            alerts = alertsList,
            events = eventsList,
        )
    }

    private suspend fun loadTrackingChannel(
        scope: TaskScope,
        collector: ValueCollector,
        source: ChannelSource,
    ) {
        val context = source.context
        val capacity = source.capacity
        // -3 is turned into -2 before the channel is created
        val channelCapacity = if (capacity == -3) -2 else capacity
        val overflow = source.overflow
        // With ATOMIC start, the producer cannot be cancelled before its block starts running.
        val start = StartMode.ATOMIC
        val block = TaskBlock(source, null, 0)
        val channel = Channel<Any?>(channelCapacity, overflow)
        val producerContext = scope.newCoroutineContext(context)
        // The producer takes the caller's scope merged with the source's context, and writes into
        // the channel built just above.
        val producer = ProducerTask(producerContext, channel)
        producer.start(start, producer, block)

        // Suspends and forwards every value the producer sends until its channel closes.
        collector.emitAll(producer)
    }

    /**
     * Sets loading to true, then asks the remote service for points for the target's id and the
     * two strings. Any Throwable replaces the whole state with a new ChartState, so data loaded
     * earlier is dropped.
     */
    private suspend fun loadChart(
        context: ChartLoadContext,
        x: String,
        y: String,
    ) {
        val chart = context.state as ObservableState<ChartState>
        try {
            chart.value = chart.value.copy(loading = true)
            // A missing target throws here, and the catch below turns that into the error state.
            val target = context.target!!

            val id = target.idTarget

            val service = context.serviceBox.value as ChartRemoteService
            val points = service.load(
                id,
                x,
                y,
            )
            chart.value = chart.value.copy(loading = false, data = points)
        } catch (e: Throwable) {
            AppLog.instance.e(e, "Error loading chart")
            chart.value = ChartState(loading = false, error = e)
        }
    }

    private suspend fun loadDataStore(
        collector: ValueCollector,
        store: TrackingViewModel,
    ) {
        // The read runs in the store's own read context, and the result must be a StoreState.
        val state = withContext(
            store.readScope.readContext(),
            StoreReadBlock(store, null, 2),
        ) as StoreState
        // A StoreData value is emitted before the method subscribes to updates, so the collector
        // sees the current value first.
        if (state is StoreData) {
            collector.emit(state.value)
        } else {
            if (state is StoreUninitialized) {
                throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
            if (state is StoreReadFailure) {
                throw state.error
            }
            // A StoreFinal state ends the collection without emitting anything.
            if (state is StoreFinal) {
                return
            }
        }

        // The update chain is built over the holder's state flow in layers: a source, two
        // transforms, a wrapper, then a completion step bound to the store. The filter block
        // receives the state that was just read.
        val updates = store.stateHolder.updates as ObservableState<*>
        val source = FlowOperation(29, StoreReadBlock(store, null, 0), updates)
        val stepped = FlowTransform(2, source, StoreStepBlock(2, null, 0))
        val filtered = FlowTransform(1, stepped, StateFilterBlock(state, null, 0))
        val wrapped = FlowWrapper(2, filtered)
        val completing = CompletingFlow(wrapped, StoreCompletionBlock(store, null))
        // The collector is checked for a stored failure before collecting starts.
        if (collector is FailedCollector) {
            throw collector.error
        }
        completing.collect(collector)
    }

    /**
     * Queues a message that carries the transform, a deferred result, the holder's current state
     * and the caller's context. It then suspends until the deferred result is completed by whoever
     * handles the message.
     */
    private suspend fun loadInputEvents(
        scope: TaskScope,
        view: TrackingViewModel,
        transform: SuspendFunction,
    ): Any? {
        val td = CompletableDeferred<Any?>()
        val lastState = view.stateHolder.currentState()
        val message = UpdateMessage(transform, td, lastState, scope.context())
        val queue = view.messageQueue
        // trySend does not suspend. A closed channel rethrows its cause, or ChannelClosedError if
        // there is none. Any other failure throws IllegalStateException.
        val sendResult = (queue.channel as MessageChannel).trySend(message)
        if (sendResult.isClosed) {
            val cause = sendResult.exceptionOrNull()
            throw cause ?: ChannelClosedError("Channel was closed normally")
        }
        if (sendResult.isFailure) {
            throw IllegalStateException("Check failed.")
        }
        // The first pending message starts the consumer
        if (((queue.counter as ValueBox).value as AtomicInteger).getAndIncrement() == 0) {
            // getAndIncrement returns the previous count. If it was 0, this message is the only
            // pending one and a consumer is launched. If it was 1 or more, nothing is launched
            // here.
            CoroutineBuilders.launch(queue.scope as TaskScope, null, TaskBlock(queue, null, 22), 3)
        }
        return td.await()
    }

    private suspend fun saveFilter(
        context: ConfigContext,
        target: ConfigSource,
        value: Long?,
    ): Any? {
        val holder = context.runner
        // The filter update for the target and value is wrapped in a RunnerBlock, and whatever the
        // runner returns is returned unchanged.
        return holder.execute(RunnerBlock(FilterUpdateBlock(target, value, null), null, 1))
    }

    private suspend fun handleInput(
        context: InputEventContext,
        uri: Uri,
        event: InputEvent,
    ) {
        val handler = context.manager
        handler.registerSource(uri, event)
    }

    /**
     * One observer is kept for each canonical parent directory path, and it is shared by every
     * listener for files in that directory. The registry lock guards both the map and each
     * listener list. Watching starts only when the first listener is added, so two files in the
     * same directory share one observer.
     */
    private suspend fun watchFile(producer: ValueProducer, file: File) {
        val listener = FileEventCallback(1, file, producer)
        // A file with no parent directory throws here, before anything is registered.
        val parentFile = file.parentFile!!
        val path = parentFile.canonicalFile.path
        synchronized(FileObserverRegistry.lock) {
            val observers = FileObserverRegistry.observers
            var observer = observers[path]
            if (observer == null) {
                observer = FileObserverRegistry(path)
                observers[path] = observer
            }
            observer.listeners.add(listener)
            if (observer.listeners.size == 1) {
                observer.startWatching()
            }
        }
        val registration = ObserverRegistration(path, listener)
        (producer as ProducerTask).channel.send(Unit)

        // Suspends until the producer channel closes, then runs the close action with the
        // registration, which holds the path and the listener.
        producer.awaitClose(CloseAction(13, registration))
    }

    private suspend fun scopeWhenDestroyed(
        owner: TaskScope,
        scope: DestroyableScope,
        block: SuspendFunction,
    ): Any? {
        // The caller's context must contain a Job, or IllegalStateException is thrown before the
        // block runs.
        val job = owner.context().get(JobHandle) as JobHandle?
            ?: throw IllegalStateException("when[State] methods should have a parent job")
        val dispatcher = PausableDispatcher()
        val controller = StateController(scope, dispatcher.queue, job)
        try {
            // The block runs on a pausable dispatcher whose queue the controller drives based on
            // the lifecycle. The finally clause calls finish even when the block throws or is
            // cancelled.
            return withContext(dispatcher, block)
        } finally {
            controller.finish()
        }
    }

    private suspend fun saveIdentification(
        context: AlertsContext,
        target: Target,
        value: String,
    ) {
        // Sets SAVING, then sets SAVED or FAILED from the boolean that saveLabel returns. An
        // exception from saveLabel leaves the flow at SAVING.
        val flow = context.state
        val repo = context.repository
        flow.value = LabelSaveState.SAVING
        val saved = repo.saveLabel(target, value)

        if (saved) {
            flow.value = LabelSaveState.SAVED
        } else {
            flow.value = LabelSaveState.FAILED
        }
    }

    private suspend fun saveReportTime(
        context: ReportTimeContext,
        target: Target,
        gte: VehicleConfigReportTimeGte,
    ) {
        val flow = context.state
        val repo = context.repository
        flow.value = ReportTimeResultState.SAVING
        // A null config means NOT_FOUND. A non-null config is published wrapped in
        // ReportTimeConfigState.
        val config: VehicleConfig? = repo.saveReportTime(target, gte)

        if (config != null) {
            flow.value = ReportTimeConfigState(config)
        } else {
            flow.value = ReportTimeResultState.NOT_FOUND
        }
    }

    private suspend fun saveSpeedLimitConfig(
        context: SpeedLimitViewModel,
        target: Target,
        gte: VehicleConfigSpeedLimitGte,
    ) {
        val flow = context.state
        val repo = context.repository
        flow.value = SpeedLimitResultState.SAVING
        // Works the same way as saveReportTime, but calls saveSpeedLimit and uses the speed-limit
        // states.
        val config: VehicleConfig? = repo.saveSpeedLimit(target, gte)

        if (config != null) {
            flow.value = SpeedLimitConfigState(config)
        } else {
            flow.value = SpeedLimitResultState.NOT_FOUND
        }
    }

    private suspend fun saveStopsConfig(
        context: StopsContext,
        target: Target,
        gte: VehicleConfigStopsGte,
    ) {
        val flow = context.state
        val repo = context.repository
        flow.value = StopsResultState.SAVING
        // Works the same way as the other vehicle-config saves, but calls saveStops. An exception
        // leaves the flow at SAVING.
        val config: VehicleConfig? = repo.saveStops(target, gte)

        if (config != null) {
            flow.value = StopsConfigState(config)
        } else {
            flow.value = StopsResultState.NOT_FOUND
        }
    }
}
