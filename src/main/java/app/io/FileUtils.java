package app.io;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

/** Common file utility functions. */
public final class FileUtils {

  /**
   * US-ASCII charset.
   */
  public static final Charset US_ASCII = Charset.forName("US-ASCII");

  // Looks up the UTF-8 charset when the class loads.
  static {
    Charset.forName("UTF-8");
  }

  /**
   * This deletes everything inside f but not f itself. It stops at the first failure and leaves
   * the remaining entries in place.
   */
  public static void deleteRecursively(File f) throws IOException {
  	File[] files = f.listFiles();
  	if (files == null) {
  		throw new IOException("not a readable directory: " + f);
  	}
  	for (File child : files) {
  		// Children are emptied first because File.delete fails on a non-empty directory.
  		if (child.isDirectory()) {
  			deleteRecursively(child);
  		}
  		if (!child.delete()) {
  			throw new IOException("failed to delete file: " + child);
  		}
  	}
  }

}
