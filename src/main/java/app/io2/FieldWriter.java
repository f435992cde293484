package app.io2;

import java.io.IOException;

import codec.CodedOutput;
import codec.MessageSerializer;

public final class FieldWriter {

    /**
     * The header carrying number must be written before the string payload, or readers misparse
     * the field.
     */
    public static void writeField(int number, MessageSerializer type, CodedOutput output, String value) throws IOException {
        type.writeHeader(output, number);
        output.writeString(value);
    }
}
