/*
 * Describes how one field maps to a JSON property and writes it. The value comes from the getter
 * when one is given and otherwise is read from the field by reflection. It is then written under
 * the serialized name with the value adapter.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import com.google.gson.TypeAdapter;

public final class FieldBinding
{
	public final Method getter;

	public final TypeAdapter valueWriter;
	public final TypeAdapter valueReader;

	public final boolean serialized;
	public final boolean allowNull;

	public final String serializedName;
	public final Field field;
	public final String fieldName;

	public FieldBinding(String serializedName, Field field, Method getter,
	                    TypeAdapter valueWriter, TypeAdapter valueReader, boolean serialized, boolean allowNull)
	{
		this.getter = getter;
		this.valueWriter = valueWriter;
		this.valueReader = valueReader;
		this.serialized = serialized;
		this.allowNull = allowNull;
		this.serializedName = serializedName;
		this.field = field;
		// Java name of the field, kept apart from the JSON name.
		fieldName = field.getName();
	}

	public final void write(JsonWriter writer, Object source) throws IOException, IllegalAccessException
	{
		Object value;
		if (getter != null) {
			try {
				// The getter is called with no arguments.
				value = getter.invoke(source, null);
			} catch (InvocationTargetException e) {
				String description = MethodNames.describe(getter, false);
				throw new AccessorException("Accessor " +
												 description + " threw exception",
					e.getCause());
			}
		} else {
			// An inaccessible field makes get throw IllegalAccessException to the caller.
			value = field.get(source);
		}

		// A value that is the object itself is not written
		if (value != source) {
			writer.name(serializedName);
			valueWriter.write(writer, value);
		}
	}
}
