package app.imagecache;

import java.io.IOException;

/**
 * An {@link IOException} whose message carries a status code.
 */
public final class HttpException extends IOException {

  public HttpException(String message, int statusCode, Throwable cause) {
    // For example, message "Not found" with 404 gives "Not found, status code: 404".
    super(message + ", status code: " + statusCode, cause);
  }

}
