// Stand-in for ML Kit's Barcode (com.google.mlkit:barcode-scanning, not served by Maven Central):
// a code the stand-in BarcodeScanner found, with its raw text.
package com.google.mlkit.vision.barcode.common;

public final class Barcode {
    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
