/*
 * Plays one camera stream in a Media3 PlayerView; the stream's URL comes from the launching
 * intent. onCreate binds the views by hand and sets the title, plus the target's ident and plate
 * from the injected TargetsStorage. The lifecycle callbacks pair initializePlayer with
 * releasePlayer according to the SDK level. releasePlayer saves the window, position and
 * play-when-ready into fields that the next initializePlayer starts from. Both methods work
 * directly on the player's internal fields: one replaces the playlist, the other tears the player
 * down step by step.
 */
package py.com.globalsat.mobiletracking.ui.cameraplayer;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.IllegalSeekPositionException;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaItem.ClippingConfiguration;
import androidx.media3.common.MediaItem.RequestMetadata;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.HandlerWrapper;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBindings;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import py.com.globalsat.mobiletracking.domain.entity.Target;
import py.com.globalsat.mobiletracking.ui.cameralist.CameraListActivity;

import unnamed.AnalyticsCollector;
import unnamed.BandwidthMeterBase;
import unnamed.BandwidthMeterImpl;
import unnamed.BaseActivity;
import unnamed.Clipping;
import unnamed.ComponentManager;
import unnamed.ComponentManagerProvider;
import unnamed.ContextAvailableCallback;
import unnamed.DrmBuilder;
import unnamed.DrmSettings;
import unnamed.FocusManager;
import unnamed.HandlerEntry;
import unnamed.HolderInfo;
import unnamed.LibraryInfo;
import unnamed.ListenerEvent;
import unnamed.MediaEntry;
import unnamed.NullChecks;
import unnamed.PlayableSource;
import unnamed.PlaybackSettings;
import unnamed.PlaybackState;
import unnamed.PlayerBuilder;
import unnamed.PlayerEventListener;
import unnamed.PlayerImpl;
import unnamed.PlaylistTimeline;
import unnamed.ReleaseRunnable;
import unnamed.SetSourcesMessage;
import unnamed.ShuffleOrder;
import unnamed.SourceHolder;
import unnamed.TargetsStorage;
import unnamed.ToolbarBinding;
import unnamed.ViewBindingHolder;
import unnamed.ViewModelFactories;

public final class CameraVideoPlayerActivity extends BaseActivity implements ComponentManagerProvider {
    public volatile ComponentManager componentManager;
    /**
     * Set in onCreate from the url extra; initializePlayer throws if it is still null.
     */
    public String camUrl;
    public final Object componentLock = new Object();
    public ViewBindingHolder binding;
    public boolean injected = false;
    /**
     * Starts true so the first player plays as soon as it is ready; after a release it holds the
     * value the old player had.
     */
    public boolean playWhenReady;
    public final PlayerEventListener playerListener;
    public PlayerImpl player;
    /**
     * Both are zero until the first release; from then on they hold the window index and the
     * position in milliseconds that the next player starts at.
     */
    public int startWindow;
    public long startPosition;
    @Inject
    public TargetsStorage targetsStorage;

    public CameraVideoPlayerActivity() {
        addOnContextAvailableListener(new ContextAvailableCallback(this, 5));
        this.playWhenReady = true;
        this.playerListener = new PlayerEventListener(this);
    }

    /**
     * Builds a new player, attaches it to the PlayerView and replaces its playlist with a single
     * item for camUrl at startWindow and startPosition, then prepares it. It needs onCreate to
     * have set binding and camUrl, and the player field is assigned only after every step has
     * succeeded.
     */
    public final void initializePlayer() {
        PlayerBuilder builder = new PlayerBuilder(this);
        // A PlayerBuilder can be used once; checkState throws IllegalStateException if built is
        // already set.
        Assertions.checkState(!builder.built);
        builder.built = true;
        PlayerImpl build = new PlayerImpl(builder);
        ViewBindingHolder viewBinding = this.binding;
        if (viewBinding != null) {
            ((PlayerView) viewBinding.playerPart).setPlayer(build);
            String str = this.camUrl;
            if (str != null) {
                // The item gets an empty media id, default clipping, empty lists and empty
                // metadata; DrmSettings is created only when the DRM builder has a scheme.
                Clipping clipping = new Clipping(new ClippingConfiguration.Builder());
                DrmBuilder drmBuilder = new DrmBuilder();
                List emptyList = Collections.emptyList();
                ImmutableList emptySeq = ImmutableList.of();
                RequestMetadata requestMetadata = RequestMetadata.EMPTY;
                Uri uri = Uri.parse(str);
                // A license URI is allowed only together with a scheme.
                Assertions.checkState(drmBuilder.licenseUri == null || drmBuilder.scheme != null);
                PlaybackSettings settings = uri != null ? new PlaybackSettings(uri, null, drmBuilder.scheme != null ? new DrmSettings(drmBuilder) : null, null, emptyList, null, emptySeq, null) : null;
                // The live configuration uses Media3's unset time value (Long.MIN_VALUE + 1) and
                // unset rate value (-Float.MAX_VALUE), so this item sets no live offset or speed
                // of its own.
                MediaEntry item = new MediaEntry("", clipping, settings, new MediaItem.LiveConfiguration(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f), MediaMetadata.EMPTY, requestMetadata);
                List<MediaEntry> items = ImmutableList.of(item);
                int i = this.startWindow;
                long j = this.startPosition;
                build.verifyApplicationThread();
                ArrayList arrayList = new ArrayList();
                // Each media item is turned into a playable source by the player's source factory
                // before any playlist state is touched.
                for (int i2 = 0; i2 < items.size(); i2++) {
                    arrayList.add(build.sourceFactory.createSource(items.get(i2)));
                }
                build.verifyApplicationThread();
                // Index and position are read before the playlist changes so that a start window
                // of -1 can fall back to them below.
                int currentIndex = build.currentIndexOf(build.playbackState);
                long currentPosition = build.getCurrentPosition();
                // One more pending operation is counted on the player before the playlist is
                // changed.
                build.pendingOperations++;
                ArrayList arrayList2 = build.sourceHolders;
                // All existing entries are removed, from the end, so no ArrayList remove has to
                // shift the elements after it.
                if (!arrayList2.isEmpty()) {
                    int size = arrayList2.size();
                    for (int i3 = size - 1; i3 >= 0; i3--) {
                        arrayList2.remove(i3);
                    }
                    // Drop the removed entries from the shuffle order and shift the remaining indices down.
                    ShuffleOrder shuffleOrder = build.shuffleOrder;
                    int[] indices = shuffleOrder.indices;
                    int[] remaining = new int[indices.length - size];
                    int removed = 0;
                    // Example: indices {2, 0, 1} with size 2. k=0 keeps 2, shifted down to 0, in
                    // slot 0; k=1 and k=2 fall in [0, 2) and are counted as removed, leaving {0}.
                    for (int k = 0; k < indices.length; k++) {
                        int index = indices[k];
                        if (index >= 0 && index < size) {
                            removed++;
                        } else {
                            int target = k - removed;
                            if (index >= 0) {
                                index -= size;
                            }
                            remaining[target] = index;
                        }
                    }
                    // The new order takes its Random seed from the old order's Random, so its
                    // shuffle draws continue from that source.
                    long seed = shuffleOrder.random.nextLong();
                    build.shuffleOrder = new ShuffleOrder(remaining, new Random(seed));
                }
                ArrayList arrayList3 = new ArrayList();
                for (int i4 = 0; i4 < arrayList.size(); i4++) {
                    // Each new source gets a holder, and at the same index the playlist list gets
                    // a HolderInfo with that holder's uid and timeline, so the two stay aligned
                    // from index 0.
                    SourceHolder holder = new SourceHolder((PlayableSource) arrayList.get(i4), build.lazyPreparation);
                    arrayList3.add(holder);
                    arrayList2.add(i4, new HolderInfo(holder.uid, holder.source.timeline));
                }
                // The shuffle order grows by the number of inserted holders before the timeline is
                // built from the list and that order.
                build.shuffleOrder = build.shuffleOrder.withInserted(arrayList3.size());
                PlaylistTimeline timeline = new PlaylistTimeline(arrayList2, build.shuffleOrder);
                // A start index outside a non-empty timeline throws IllegalSeekPositionException
                // before any state is changed.
                if (!timeline.isEmpty() && i >= timeline.windowCount) {
                    throw new IllegalSeekPositionException(timeline, i, j);
                }
                // -1 means keep the window and position read before the change instead of the
                // saved ones.
                if (i == -1) {
                    i = currentIndex;
                    j = currentPosition;
                }
                // Builds the state for the new timeline at the period position resolved from
                // window i and position j.
                PlaybackState masked = build.maskTimeline(build.playbackState, timeline, build.periodPosition(timeline, i, j));
                int i5 = masked.state;
                // Unless the masked state is 1 (idle), a given start window turns the state into 4
                // (ended) when the timeline is empty or has no such window, and into 2 (buffering)
                // otherwise. Example: one camera item and i = 0 turn a masked state of 3 into 2.
                if (i != -1 && i5 != 1) {
                    if (timeline.isEmpty() || i >= timeline.windowCount) {
                        i5 = 4;
                    } else {
                        i5 = 2;
                    }
                }
                PlaybackState newState = masked.withState(i5);
                // The message to the internal player carries microseconds, so a saved 1500 ms
                // becomes 1500000.
                long positionUs = Util.msToUs(j);
                // The holders, shuffle order, window and position go to the internal player's
                // handler as one message of type 17.
                build.internalPlayer.handler.obtainMessage(17, new SetSourcesMessage(arrayList3, build.shuffleOrder, i, positionUs)).sendToTarget();
                // The fourth argument is true only when the period uid changed and the old
                // timeline was not empty.
                build.updatePlaybackState(newState, 0, 1, (build.playbackState.periodId.periodUid.equals(newState.periodId.periodUid) || build.playbackState.timeline.isEmpty()) ? false : true, 4, build.contentPositionOf(newState), -1, false);
                // Play-when-ready is restored from the last release, and the listener is
                // registered before prepare so it receives the events from preparing.
                build.setPlayWhenReady(this.playWhenReady);
                PlayerEventListener listener = this.playerListener;
                listener.getClass();
                build.listeners.add(listener);
                build.prepare();
                this.player = build;
                return;
            }
            NullChecks.throwUninitialized("camUrl");
            throw null;
        }
        NullChecks.throwUninitialized("viewBinding");
        throw null;
    }

    /**
     * Saves the position, window index and play-when-ready so the next initializePlayer resumes
     * there, then releases the player piece by piece and clears the field. With no player, only
     * the field is cleared.
     */
    public final void releasePlayer() {
        PlayerImpl current = this.player;
        if (current != null) {
            this.startPosition = current.getCurrentPosition();
            this.startWindow = current.getCurrentIndex();
            this.playWhenReady = current.getPlayWhenReady();
            current.removeListener(this.playerListener);
            // The release log line holds the player's identity hash, device info and the
            // registered library modules; the modules string is read under the LibraryInfo class
            // lock.
            StringBuilder sb = new StringBuilder("Release ")
                    .append(Integer.toHexString(System.identityHashCode(current))).append(" [AndroidXMedia3/1.1.1] [")
                    .append(Util.DEVICE_DEBUG_INFO).append("] [");
            HashSet modules = LibraryInfo.modules;
            String modulesString;
            synchronized (LibraryInfo.class) {
                modulesString = LibraryInfo.modulesString;
            }
            Log.i("ExoPlayerImpl", sb.append(modulesString).append("]").toString());
            current.verifyApplicationThread();
            int i = Util.SDK_INT;
            // Below SDK 21, an AudioTrack held by the player is released and its field cleared.
            if (i < 21) {
                AudioTrack audioTrack = current.audioTrack;
                if (audioTrack != null) {
                    audioTrack.release();
                    current.audioTrack = null;
                }
            }
            // Noisy-audio handling is disabled; the wake lock and wifi lock managers are only
            // null-checked through getClass().
            current.noisyManager.disable();
            current.wakeLockManager.getClass();
            current.wifiLockManager.getClass();
            FocusManager focusManager = current.focusManager;
            focusManager.listener = null;
            focusManager.abandon();
            // If the internal player does not report a successful release, listeners get event 10
            // before the listener set itself is released.
            if (!current.internalPlayer.release()) {
                current.listeners.sendEvent(10, new ListenerEvent(10));
            }
            current.listeners.release();
            // Passing null to removeCallbacksAndMessages removes every pending callback and
            // message on the playback handler.
            current.playbackHandler.handler.removeCallbacksAndMessages(null);
            BandwidthMeterBase bandwidthMeter = current.bandwidthMeter;
            AnalyticsCollector analyticsCollector = current.analyticsCollector;
            CopyOnWriteArrayList handlers = (CopyOnWriteArrayList) ((BandwidthMeterImpl) bandwidthMeter).eventDispatcher.handlers;
            // Only the analytics collector's entries are marked released and removed from the
            // bandwidth meter. CopyOnWriteArrayList iterates over a snapshot, so removing inside
            // the loop does not disturb the iteration.
            for (HandlerEntry entry : (CopyOnWriteArrayList<HandlerEntry>) handlers) {
                if (entry.listener == analyticsCollector) {
                    entry.released = true;
                    handlers.remove(entry);
                }
            }
            PlaybackState state = current.playbackState;
            // A sleeping state first has its estimated position applied. Then the state becomes 1
            // with the loading period set to the playing period, the buffered position set to the
            // position and no buffered duration.
            if (state.sleeping) {
                current.playbackState = state.withEstimatedPosition();
            }
            PlaybackState idle = current.playbackState.withState(1);
            current.playbackState = idle;
            PlaybackState reset = idle.withLoadingPeriodId(idle.periodId);
            current.playbackState = reset;
            reset.bufferedPosition = reset.position;
            current.playbackState.totalBufferedDuration = 0L;
            AnalyticsCollector collector = current.analyticsCollector;
            // The collector's own release is posted to its handler; checkNotNull throws if it has
            // none.
            HandlerWrapper handler = collector.handler;
            Assertions.checkNotNull(handler);
            handler.post(new ReleaseRunnable(7, collector));
            // The track selector, the surface callbacks and any owned surface are released, and
            // cues reset to the empty group at time zero.
            current.trackSelector.release();
            current.removeSurfaceCallbacks();
            Surface surface = current.ownedSurface;
            if (surface != null) {
                surface.release();
                current.ownedSurface = null;
            }
            current.currentCues = CueGroup.EMPTY_TIME_ZERO;
        }
        // Cleared in every case so that onResume's null check sees that a new player is needed.
        this.player = null;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field creates the manager at most once even when
        // threads race here.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onBackPressed() {
        // Instead of the default back behaviour, returns to CameraListActivity with
        // FLAG_ACTIVITY_CLEAR_TOP (67108864), so an existing instance in the task is reused and
        // the activities above it are cleared; this activity then finishes.
        Intent intent = new Intent(this, CameraListActivity.class);
        intent.setFlags(67108864);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is bound by hand. i tracks the id of the view being looked up, so the
        // exception at the end names whichever of toolbar, tvLicPlate or playerView is missing.
        int i = py.com.globalsat.mobiletracking.R.id.playerView;
        View inflate = getLayoutInflater().inflate(py.com.globalsat.mobiletracking.R.layout.activity_camera_video_player, null, false);
        View toolbarView = ViewBindings.findChildViewById(inflate, py.com.globalsat.mobiletracking.R.id.toolbar);
        if (toolbarView != null) {
            ToolbarBinding toolbarBinding = new ToolbarBinding((Toolbar) toolbarView);
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, py.com.globalsat.mobiletracking.R.id.tvLicPlate);
            if (textView != null) {
                PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(inflate, py.com.globalsat.mobiletracking.R.id.playerView);
                if (playerView != null) {
                    this.binding = new ViewBindingHolder((LinearLayout) inflate, toolbarBinding, textView, playerView, 2);
                    setContentView((LinearLayout) inflate);
                    // The launching intent must carry url and name extras; checkNotNull throws
                    // when either is absent.
                    String stringExtra = getIntent().getStringExtra("url");
                    NullChecks.checkNotNull(stringExtra);
                    this.camUrl = stringExtra;
                    getIntent().getIntExtra("channel", 0);
                    String name = getIntent().getStringExtra("name");
                    NullChecks.checkNotNull(name);
                    setTitle(name);
                    ViewBindingHolder viewBinding = this.binding;
                    if (viewBinding != null) {
                        setSupportActionBar(((ToolbarBinding) viewBinding.toolbarPart).toolbar);
                        ActionBar actionBar = getSupportActionBar();
                        if (actionBar != null) {
                            StringBuilder sb = new StringBuilder();
                            // The injected targetsStorage and its selected target are required.
                            // The subtitle is ident, a comma and the plate; for example ident 12
                            // and plate ABC1 give "12, ABC1".
                            TargetsStorage targetsStorage = this.targetsStorage;
                            if (targetsStorage != null) {
                                Target target = targetsStorage.selectedTarget;
                                NullChecks.checkNotNull(target);
                                sb.append(target.getIdent());
                                sb.append(", ");
                                TargetsStorage targetsStorage2 = this.targetsStorage;
                                if (targetsStorage2 != null) {
                                    Target target2 = targetsStorage2.selectedTarget;
                                    NullChecks.checkNotNull(target2);
                                    sb.append(target2.getLicPlate());
                                    actionBar.setSubtitle(sb.toString());
                                } else {
                                    NullChecks.throwUninitialized("targetsStorage");
                                    throw null;
                                }
                            } else {
                                NullChecks.throwUninitialized("targetsStorage");
                                throw null;
                            }
                        }
                        ActionBar actionBar2 = getSupportActionBar();
                        if (actionBar2 != null) {
                            actionBar2.setDisplayHomeAsUpEnabled(true);
                        }
                        ViewBindingHolder viewBinding2 = this.binding;
                        if (viewBinding2 != null) {
                            TextView textView2 = (TextView) viewBinding2.textPart;
                            TargetsStorage targetsStorage3 = this.targetsStorage;
                            if (targetsStorage3 != null) {
                                Target target3 = targetsStorage3.selectedTarget;
                                NullChecks.checkNotNull(target3);
                                textView2.setText(target3.getLicPlate());
                                return;
                            }
                            NullChecks.throwUninitialized("targetsStorage");
                            throw null;
                        }
                        NullChecks.throwUninitialized("viewBinding");
                        throw null;
                    }
                    NullChecks.throwUninitialized("viewBinding");
                    throw null;
                }
            } else {
                i = py.com.globalsat.mobiletracking.R.id.tvLicPlate;
            }
        } else {
            i = py.com.globalsat.mobiletracking.R.id.toolbar;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Up to SDK 23 the player lives from onResume to onPause; from SDK 24 on it lives from
        // onStart to onStop.
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // From SDK 24 on, onResume builds a player only when onStart left none, so the usual
        // onStart then onResume order creates one player, not two.
        if (Util.SDK_INT <= 23 || this.player == null) {
            initializePlayer();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (Util.SDK_INT > 23) {
            initializePlayer();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }
}
