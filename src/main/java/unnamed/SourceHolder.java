package unnamed;

/** A media source in the player's playlist, under a uid of its own (ExoPlayer's MediaSourceHolder). */
public final class SourceHolder {
    public final Object uid = new Object();
    public final PlayableSource source;
    public final boolean lazyPreparation;

    public SourceHolder(PlayableSource source, boolean lazyPreparation) {
        this.source = source;
        this.lazyPreparation = lazyPreparation;
    }
}
