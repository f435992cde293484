package app.io2;

import java.io.IOException;

import codec.CodedOutput;
import codec.MessageSerializer;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

public final class FieldWriter {

    /**
     * The header carrying number must be written before the string payload, or readers misparse
     * the field.
     */
    public static void writeField(int number, MessageSerializer type, CodedOutput output, String value) throws IOException {
        type.writeHeader(output, number);
        output.writeString(value);
    }

    /** Writes the int value, then the name of the key that follows it. */
    public static void writeField(int value, JsonAdapter<Integer> adapter, JsonWriter writer, String nextName) throws IOException {
        adapter.toJson(writer, value);
        writer.name(nextName);
    }
}
