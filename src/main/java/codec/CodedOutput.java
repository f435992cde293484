package codec;

import java.io.IOException;

/** Output that FieldWriter writes a string field's payload to. */
public interface CodedOutput {
    void writeString(String value) throws IOException;
}
