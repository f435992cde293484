/*
 * A sink for an encoded message; writeString writes one string value and may throw IOException.
 */
package codec;

import java.io.IOException;

/**
 * Output of an encoded message, written field by field (see app.io2.FieldWriter).
 */
public interface CodedOutput {

    void writeString(String value) throws IOException;
}
