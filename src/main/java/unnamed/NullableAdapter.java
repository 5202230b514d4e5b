/*
 * Converts JSON to and from Value objects. Any token other than null is read with nextString and
 * wrapped in a Value, and write hands the Value straight to the JsonWriter.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public class NullableAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) {
        // a null token is consumed and read as null
        if (jsonReader.peek() != 9) {
            return new Value(jsonReader.nextString());
        }
        jsonReader.nextNull();
        return null;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        jsonWriter.value((Value) obj);
    }
}
