package unnamed;

/** A view that a motion fling can drive: its scroll factor, starting a fling and stopping one. */
public interface FlingTarget {
    float getVerticalScrollFactor();

    boolean fling(float velocity);

    void abortFling();
}
