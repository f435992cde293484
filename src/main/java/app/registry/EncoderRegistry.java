/*
 * Keeps an ordered list of Glide encoders, each paired with the data class it encodes. The list is
 * public, so callers add and search entries on it directly.
 */
package app.registry;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {
        public final List<EncoderEntry<?>> entries = new ArrayList<>();

        public EncoderRegistry() {
        }


        public final static class EncoderEntry<T> {
                public final Class<T> dataClass;
                public final Encoder<T> encoder;

                public EncoderEntry(Class<T> cls, Encoder<T> encoder) {
                        this.dataClass = cls;
                        this.encoder = encoder;
                }
        }
}
