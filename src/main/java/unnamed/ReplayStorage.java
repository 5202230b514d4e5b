package unnamed;

import py.com.globalsat.mobiletracking.domain.entity.Replay;

/** The last loaded replay, kept in memory from the replay filter to the replay map. */
public final class ReplayStorage {
    public Replay replay;
}
