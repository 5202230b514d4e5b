package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes values as JSON to a writer, as a WriterConfig says; Gson turns each value into JSON.
 */
public final class JsonWriterPrinter {
    public final JsonWriter out;
    private final Writer writer;
    private final String lineEnding;
    private final Gson gson;

    public JsonWriterPrinter(Writer writer, String indent, String lineEnding, boolean escapeMode, boolean nullHandling) {
        this.writer = writer;
        this.lineEnding = lineEnding;
        this.out = new JsonWriter(writer);
        out.setIndent(indent);
        GsonBuilder builder = new GsonBuilder();
        if (!escapeMode) {
            builder.disableHtmlEscaping();
        }
        if (nullHandling) {
            builder.serializeNulls();
        }
        this.gson = builder.create();
    }

    public void writeValue(Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            gson.toJson(value, value.getClass(), out);
        }
    }

    /** Ends the output with the line ending. */
    public void finish() throws IOException {
        writer.write(lineEnding);
    }
}
