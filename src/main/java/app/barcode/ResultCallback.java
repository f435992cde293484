/*
 * Interface through which a barcode scanner hands back a decoded value as a string.
 */
package app.barcode;

/**
 * Receives the raw value of the first barcode found in a frame; called on the main thread.
 */
public interface ResultCallback {
    void onResult(String result);
}
