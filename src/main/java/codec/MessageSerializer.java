/*
 * Writes a field's opening header to a CodedOutput; any IOException from the output passes to the
 * caller.
 */
package codec;

import java.io.IOException;

/**
 * Writes the header that opens field number {@code number} of a message to the output.
 */
public interface MessageSerializer {

    void writeHeader(CodedOutput output, int number) throws IOException;
}
