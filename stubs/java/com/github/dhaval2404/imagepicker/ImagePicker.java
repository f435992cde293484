// Stand-in for com.github.dhaval2404:imagepicker's ImagePicker (JitPack, not served on Maven
// Central): the builder members the app calls. start() opens ImagePickerActivity (below), which
// lets the user pick an image with the system's image-pick intent and hands it back to the caller
// as a file Uri (Intent data) with RESULT_OK. Cropping, compression and the size limit are not
// applied.
package com.github.dhaval2404.imagepicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class ImagePicker {
    public static final Companion Companion = new Companion();

    private ImagePicker() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Builder with(Fragment fragment) {
            return new Builder(fragment);
        }
    }

    public static final class Builder {
        private final Fragment fragment;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder crop() {
            return this;
        }

        /** Maximum size in KB. */
        public Builder compress(int maxSize) {
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            return this;
        }

        /** The picked image arrives in the fragment's onActivityResult under requestCode. */
        public void start(int requestCode) {
            fragment.startActivityForResult(new Intent(fragment.requireContext(), ImagePickerActivity.class), requestCode);
        }
    }
}
