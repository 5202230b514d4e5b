package unnamed;

import android.os.SystemClock;

import java.util.Collections;

/**
 * What the player is doing (ExoPlayer's PlaybackInfo): its state (1 idle, 2 buffering, 3 ready, 4 ended),
 * the playlist timeline, the entry playing and the position in it. The position was right at
 * updateTime and moves on at speed (0 while paused).
 */
public final class PlaybackState {
    /** Identifies the playlist entry (period) playing. */
    public static final class PeriodId {
        public static final PeriodId PLACEHOLDER = new PeriodId(new Object());

        public final Object periodUid;

        public PeriodId(Object periodUid) {
            this.periodUid = periodUid;
        }
    }

    public static final PlaybackState IDLE = new PlaybackState(1, PeriodId.PLACEHOLDER, PeriodId.PLACEHOLDER,
            new PlaylistTimeline(Collections.emptyList(), new ShuffleOrder(new int[0], new java.util.Random())), 0, 0, 0);

    public final int state;
    public final PeriodId periodId;
    public final PeriodId loadingPeriodId;
    public final PlaylistTimeline timeline;
    /** Offloaded playback is not done here, so the player never sleeps. */
    public final boolean sleeping = false;
    public final long position;
    public final long updateTime;
    public final float speed;
    public long bufferedPosition;
    public long totalBufferedDuration;

    public PlaybackState(int state, PeriodId periodId, PeriodId loadingPeriodId, PlaylistTimeline timeline, long position,
            long updateTime, float speed) {
        this.state = state;
        this.periodId = periodId;
        this.loadingPeriodId = loadingPeriodId;
        this.timeline = timeline;
        this.position = position;
        this.updateTime = updateTime;
        this.speed = speed;
        this.bufferedPosition = position;
    }

    /** The position now, in ms. */
    public long estimatedPosition() {
        return position + (long) ((SystemClock.elapsedRealtime() - updateTime) * speed);
    }

    public PlaybackState withState(int newState) {
        return new PlaybackState(newState, periodId, loadingPeriodId, timeline, position, updateTime, speed);
    }

    public PlaybackState withEstimatedPosition() {
        return new PlaybackState(state, periodId, loadingPeriodId, timeline, estimatedPosition(), SystemClock.elapsedRealtime(), speed);
    }

    public PlaybackState withSpeed(float newSpeed) {
        return new PlaybackState(state, periodId, loadingPeriodId, timeline, estimatedPosition(), SystemClock.elapsedRealtime(), newSpeed);
    }

    public PlaybackState withLoadingPeriodId(PeriodId id) {
        return new PlaybackState(state, periodId, id, timeline, position, updateTime, speed);
    }
}
