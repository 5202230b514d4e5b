package unnamed;

/**
 * How values are written as JSON (see JsonWriterPrinter).
 */
public final class WriterConfig {
    public String indent = "";
    public String lineEnding = "";
    /** true: characters unsafe in HTML are escaped */
    public boolean escapeMode;
    /** true: null members are written, not left out */
    public boolean nullHandling;
}
