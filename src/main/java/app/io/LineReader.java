package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LineReader implements Closeable {

  /**
   * Constructs a new {@code LineReader} on the {@link InputStream} {@code
   * inputStream} with the encoding {@code charset}.
   *
   * @throws IllegalArgumentException if the encoding is not US-ASCII.
   */
  public LineReader(InputStream inputStream, Charset charset) {
    if (charset == null) throw new NullPointerException();
    // Only US-ASCII is accepted because lines are found by comparing single bytes with '\n' and
    // '\r'.
    if (!charset.equals(FileUtils.US_ASCII)) {
      throw new IllegalArgumentException("Unsupported encoding");
    }
    this.inputStream = inputStream;
    this.charset = charset;
    this.buf = new byte[BUFFER_SIZE];
  }

  public final void fillBuffer() throws IOException {
    int result = inputStream.read(buf, 0 /* byteOffset */, buf.length);
    if (result == -1) {
      throw new EOFException();
    }
    pos = 0;
    end = result;
  }

  /**
   * Returns the next available line of text, not including any terminating end of line characters.
   *
   * @throws EOFException if the stream ends before a line terminator is found
   * @throws IOException if this reader is closed, or some other I/O error occurs
   */
  public String readLine() throws IOException {
    // Locking the stream keeps readLine and close from interleaving; close sets buf to null.
    synchronized (inputStream) {
      // Make sure this reader is open.
      if (buf == null) {
        throw new IOException("LineReader is closed");
      }
      // Read more, if we can.
      if (pos >= end) {
        fillBuffer();
      }
      // Try to find LF in the buffered bytes.
      for (int i = pos; i != end; ++i) {
        if (buf[i] == '\n') {
          int lineEnd = i;
          // i != pos keeps the CR check inside this line. Example: "ab\r\n" at pos 0 gives "ab"
          // and pos 4.
          if (i != pos && buf[i - 1] == '\r') {
            lineEnd--;
          }
          String res = new String(buf, pos, lineEnd - pos, charset.name());
          pos = i + 1;
          return res;
        }
      }

      // Let's anticipate up to 80 characters on top of those already read.
      ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
        @Override public String toString() {
          // buf and count here are ByteArrayOutputStream's own fields, not the reader's buffer.
          int length = count;
          // This strips one CR before the LF, whether the CR arrived in the last chunk or ended an
          // earlier buffer.
          if (length > 0 && buf[length - 1] == '\r') {
            length--;
          }
          try {
            return new String(buf, 0, length, charset.name());
          } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e); // Since we control the charset this will never happen.
          }
        }
      };

      // The loop repeats across refills until an LF appears. If the stream ends first,
      // EOFException is thrown and the bytes gathered in out are dropped.
      while (true) {
        out.write(buf, pos, end - pos);
        // Mark unfilled.
        end = -1;
        fillBuffer();
        // Try to find LF in the buffered bytes.
        for (int i = pos; i != end; ++i) {
          if (buf[i] == '\n') {
            // An LF at the start of a fresh buffer adds nothing, because the line is already
            // complete in out.
            if (i != pos) {
              out.write(buf, pos, i - pos);
            }
            pos = i + 1;
            return out.toString();
          }
        }
      }
    }
  }

  /**
   * Closes this reader. This implementation closes the buffered source reader and releases the
   * buffer. Nothing is done if this reader has already been closed.
   *
   * @throws IOException if an error occurs while closing this reader.
   */
  @Override public void close() throws IOException {
    synchronized (inputStream) {
      // A second close neither closes the stream again nor throws.
      if (buf != null) {
        buf = null;
        inputStream.close();
      }
    }
  }

  /** The byte buffer. */
  public byte[] buf;

  /** The buffer position. */
  public int pos;

  /** The end of the valid bytes in the buffer. */
  public int end;

  /** The buffer size. **/
  private static final int BUFFER_SIZE = 8 * 1024;

  /** The input stream. */
  public final InputStream inputStream;

  /**
   * The character encoding.
   */
  public final Charset charset;
}
