package unnamed;

/** A string builder shared by the code that builds strings on one thread (Picasso's). */
public final class SharedBuffers {
    public static final StringBuilder sharedBuilder = new StringBuilder();

    private SharedBuffers() {
    }
}
