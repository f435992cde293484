package codec;

import java.io.IOException;

/** Writes a field's header (its number) to a CodedOutput. */
public interface MessageSerializer {
    void writeHeader(CodedOutput output, int number) throws IOException;
}
