/*
 * Converts JSON values to Java strings and back. A peeked token code of 9 is consumed as null, 8
 * is read as a boolean and turned into "true" or "false", and anything else is read with
 * nextString. Writing emits the value as a string.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public class StringTypeAdapter
	extends TypeAdapter
{
	@Override
	public final Object read(JsonReader reader)
	{
		int token = reader.peek();
		Object value;
		if (token == 9) {
			reader.nextNull();
			value = null;
		} else if (token == 8) {
			value = Boolean.toString(reader.nextBoolean());
		} else {
			value = reader.nextString();
		}

		return value;
	}

	@Override
	public final void write(JsonWriter writer, Object value)
	{
		writer.value((String) value);
	}
}
