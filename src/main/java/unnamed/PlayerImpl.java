package unnamed;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.view.Surface;

import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The camera screen's player (media3-exoplayer's ExoPlayerImpl is not served), with the parts that the
 * screen's own playlist and release code work on. It keeps the playlist, the entry playing, the
 * position and play/pause state, and tells its listeners through a media3 SimpleBasePlayer (Model)
 * that it forwards to; nothing is fetched or decoded, so a prepared playlist is ready at once and the
 * position just runs on while playing.
 */
public final class PlayerImpl extends ForwardingPlayer {
    private static final Player.Commands COMMANDS = new Player.Commands.Builder()
            .addAll(COMMAND_PLAY_PAUSE, COMMAND_PREPARE, COMMAND_GET_CURRENT_MEDIA_ITEM, COMMAND_GET_TIMELINE,
                    COMMAND_SET_VIDEO_SURFACE, COMMAND_RELEASE)
            .build();

    /** The player as media3 sees it: its state and commands come from the PlayerImpl that owns it. */
    private static final class Model extends SimpleBasePlayer {
        PlayerImpl owner;

        Model() {
            super(Looper.getMainLooper());
        }

        @Override
        protected State getState() {
            PlayerImpl owner = this.owner;
            State.Builder builder = new State.Builder()
                    .setAvailableCommands(COMMANDS)
                    .setPlayWhenReady(owner.playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
            if (owner.sourceHolders.isEmpty()) {
                // An empty playlist can only be idle or ended.
                return builder.setPlaybackState(owner.playbackState.state == 1 ? 1 : 4).build();
            }
            List<MediaItemData> playlist = new ArrayList<>();
            for (HolderInfo holder : owner.sourceHolders) {
                playlist.add(new MediaItemData.Builder(holder.uid).setMediaItem(holder.item).setIsDynamic(true).build());
            }
            return builder.setPlaybackState(owner.playbackState.state)
                    .setPlaylist(playlist)
                    .setCurrentMediaItemIndex(owner.currentIndexOf(owner.playbackState))
                    .setContentPositionMs(PositionSupplier.getExtrapolating(owner.playbackState.estimatedPosition(), owner.playbackState.speed))
                    .build();
        }

        @Override
        protected ListenableFuture<?> handleSetPlayWhenReady(boolean playWhenReady) {
            owner.setPlaying(playWhenReady);
            return Futures.immediateVoidFuture();
        }

        /** Nothing has to be loaded: an idle player with a playlist is ready, one without has ended. */
        @Override
        protected ListenableFuture<?> handlePrepare() {
            if (owner.playbackState.state == 1) {
                owner.setState(owner.sourceHolders.isEmpty() ? 4 : 3);
            }
            return Futures.immediateVoidFuture();
        }

        @Override
        protected ListenableFuture<?> handleRelease() {
            owner.internalPlayer.release();
            owner.setState(1);
            return Futures.immediateVoidFuture();
        }

        @Override
        protected ListenableFuture<?> handleSetVideoOutput(Object videoOutput) {
            owner.videoOutput = videoOutput;
            return Futures.immediateVoidFuture();
        }

        @Override
        protected ListenableFuture<?> handleClearVideoOutput(Object videoOutput) {
            if (videoOutput == null || videoOutput == owner.videoOutput) {
                owner.videoOutput = null;
            }
            return Futures.immediateVoidFuture();
        }

        void checkThread() {
            verifyApplicationThread();
        }

        void refresh() {
            invalidateState();
        }
    }

    /** Makes the media source of an item. */
    public static final class SourceFactory {
        public PlayableSource createSource(MediaEntry entry) {
            return new PlayableSource(entry);
        }
    }

    /** The player's own listeners: added to the player, and told of the events it sends them itself. */
    public final class Listeners {
        private final List<Player.Listener> added = new ArrayList<>();

        public void add(Player.Listener listener) {
            added.add(listener);
            addListener(listener);
        }

        public void sendEvent(int eventFlag, ListenerSet.Event<Player.Listener> event) {
            for (Player.Listener listener : new ArrayList<>(added)) {
                event.invoke(listener);
            }
        }

        public void release() {
            for (Player.Listener listener : added) {
                removeListener(listener);
            }
            added.clear();
        }
    }

    /** The internal side of the player, which takes the playlist messages (17: new sources). */
    public final class InternalPlayer {
        public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
            if (message.what == 17) {
                onSourcesSet((SetSourcesMessage) message.obj);
                return true;
            }
            return false;
        });

        /** Drops what is still queued; true as the release cannot time out here. */
        public boolean release() {
            handler.removeCallbacksAndMessages(null);
            return true;
        }
    }

    /** The handler the player's state updates are posted on. */
    public static final class PlaybackHandler {
        public final Handler handler = new Handler(Looper.getMainLooper());
    }

    /** A part that is only switched on and off (noisy-audio receiver, wake and wifi locks). */
    public static final class Switch {
        public boolean enabled;

        public void disable() {
            enabled = false;
        }
    }

    /** Track selection: there are no tracks to choose from, so it only needs releasing. */
    public static final class TrackSelector {
        public boolean released;

        public void release() {
            released = true;
        }
    }

    public final Context context;
    public final SourceFactory sourceFactory = new SourceFactory();
    public final ArrayList<HolderInfo> sourceHolders = new ArrayList<>();
    public ShuffleOrder shuffleOrder = new ShuffleOrder(new int[0], new Random());
    public final boolean lazyPreparation = true;
    public int pendingOperations;
    public PlaybackState playbackState = PlaybackState.IDLE;
    public final Listeners listeners = new Listeners();
    public final InternalPlayer internalPlayer = new InternalPlayer();
    public final PlaybackHandler playbackHandler = new PlaybackHandler();
    public final Switch noisyManager = new Switch();
    public final Switch wakeLockManager = new Switch();
    public final Switch wifiLockManager = new Switch();
    public final FocusManager focusManager = new FocusManager();
    public final BandwidthMeterBase bandwidthMeter = new BandwidthMeterImpl();
    public final AnalyticsCollector analyticsCollector =
            new AnalyticsCollector(Clock.DEFAULT.createHandler(Looper.getMainLooper(), null));
    public final TrackSelector trackSelector = new TrackSelector();
    public AudioTrack audioTrack;
    public Surface ownedSurface;
    public CueGroup currentCues = CueGroup.EMPTY_TIME_ZERO;
    private Object videoOutput;
    private boolean playWhenReady;

    private final Model model;

    public PlayerImpl(PlayerBuilder builder) {
        this(builder, new Model());
    }

    private PlayerImpl(PlayerBuilder builder, Model model) {
        super(model);
        this.model = model;
        model.owner = this;
        this.context = builder.context;
        ((BandwidthMeterImpl) bandwidthMeter).eventDispatcher.addListener(playbackHandler.handler, analyticsCollector);
    }

    public void verifyApplicationThread() {
        model.checkThread();
    }

    public int getCurrentIndex() {
        return getCurrentMediaItemIndex();
    }

    /** The playlist index of the entry a state plays (0 when it is not in the playlist). */
    public int currentIndexOf(PlaybackState state) {
        int index = state.timeline.getIndexOfPeriod(state.periodId.periodUid);
        return index < 0 ? 0 : index;
    }

    public long contentPositionOf(PlaybackState state) {
        return state.estimatedPosition();
    }

    /** The entry at windowIndex of a timeline and the position in it (ms). */
    public Pair<Object, Long> periodPosition(PlaylistTimeline timeline, int windowIndex, long positionMs) {
        Object uid = timeline.isEmpty() ? PlaybackState.PeriodId.PLACEHOLDER.periodUid : timeline.getUidOfPeriod(windowIndex);
        return new Pair<>(uid, positionMs);
    }

    /** The state with a new playlist timeline, at the given entry and position. */
    public PlaybackState maskTimeline(PlaybackState state, PlaylistTimeline timeline, Pair<Object, Long> periodPosition) {
        PlaybackState.PeriodId id = new PlaybackState.PeriodId(periodPosition.first);
        return new PlaybackState(state.state, id, id, timeline, periodPosition.second, SystemClock.elapsedRealtime(), state.speed);
    }

    /** Makes newState the player's state and tells the listeners what changed. */
    public void updatePlaybackState(PlaybackState newState, int timelineChangeReason, int playWhenReadyChangeReason,
            boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs,
            int oldMaskingMediaItemIndex, boolean repeatCurrentMediaItem) {
        playbackState = newState.withSpeed(isAdvancing(newState.state, playWhenReady) ? 1.0f : 0.0f);
        model.refresh();
    }

    /** The internal side has the new sources; nothing needs loading, so a buffering player is ready. */
    private void onSourcesSet(SetSourcesMessage message) {
        pendingOperations--;
        if (playbackState.state == 2) {
            updatePlaybackState(playbackState.withState(3), 0, 0, false, 0, 0, -1, false);
        }
    }

    /** Calls of the player with no video output attached. */
    public void removeSurfaceCallbacks() {
        videoOutput = null;
    }

    private static boolean isAdvancing(int state, boolean playWhenReady) {
        return state == 3 && playWhenReady;
    }

    private void setPlaying(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        playbackState = playbackState.withSpeed(isAdvancing(playbackState.state, playWhenReady) ? 1.0f : 0.0f);
    }

    private void setState(int state) {
        playbackState = playbackState.withState(state).withSpeed(isAdvancing(state, playWhenReady) ? 1.0f : 0.0f);
    }
}
