/*
 * Maps resource classes to ResourceEncoders in a list searched in insertion order. It returns the
 * first encoder whose class is the requested class or a supertype of it.
 */
package app.registry;

import app.imagecache.ResourceEncoder;

import java.util.ArrayList;
import java.util.List;

public class ResourceEncoderRegistry {
        public final List<ResourceEncoderEntry<?>> entries = new ArrayList();

        public ResourceEncoderRegistry() {
        }


        /**
         * The first match wins, so an entry for Object placed before one for a narrower class also
         * serves requests for that narrower class. A null return means no entry covers the
         * requested class.
         */
        public synchronized <Z> ResourceEncoder<Z> getEncoder(Class<Z> cls) {
                int size = this.entries.size();
                for (int i = 0; i < size; i++) {
                        ResourceEncoderEntry resourceEncoderEntry = this.entries.get(i);
                        if (resourceEncoderEntry.resourceClass.isAssignableFrom(cls)) {
                                return resourceEncoderEntry.encoder;
                        }
                }
                return null;
        }



    public static final class ResourceEncoderEntry<T> {
        public final Class<T> resourceClass;
        public final ResourceEncoder<T> encoder;

        public ResourceEncoderEntry(Class<T> cls, ResourceEncoder<T> encoder) {
            this.resourceClass = cls;
            this.encoder = encoder;
        }
    }
    }
