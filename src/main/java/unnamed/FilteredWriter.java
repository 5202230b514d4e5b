/*
 * Writer that sends each string either to the TextComposer write or, when forwardToSuper is false,
 * to writePlain. The choice is fixed at construction, and checkParameter rejects a null value
 * before either path runs.
 */
package unnamed;

public final class FilteredWriter extends TextComposer {

    // if true write in super formatter
    // if false write in this
    public final boolean forwardToSuper;

    public FilteredWriter(
            WriterSink base,
            boolean forwardToSuper
    ) {
        super(base);
        this.forwardToSuper = forwardToSuper;
    }

    @Override
    public final void write(
            String value
    ) {
        NullChecks.checkParameter(value, "value");
        if (forwardToSuper) {
            super.write(value);
        } else {
            writePlain(value);
        }
    }
}
