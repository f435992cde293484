/*
 * Stores Glide LoadPath objects keyed by MultiClassKey in an ArrayMap. It keeps an atomic
 * reference slot for a key and defines one shared LOAD_PATH_NOT_FOUND value.
 */
package app.registry;

import androidx.collection.ArrayMap;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.util.MultiClassKey;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class LoadPathCache {

    /**
     * A placeholder LoadPath typed Object for its data, resource and transcode classes. It wraps a
     * single DecodePath that has an empty decoder list and a UnitTranscoder, so it carries no real
     * decoding steps.
     */
    public static final LoadPath<?, ?, ?> LOAD_PATH_NOT_FOUND;
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> loadPaths = new ArrayMap<>();
    public final AtomicReference<MultiClassKey> lastKey = new AtomicReference<>();


    static {
        Class dataClass = Object.class;
        Class resourceClass = Object.class;
        Class transcodeClass = Object.class;
        List list = Collections.emptyList();
        UnitTranscoder transcoder = new UnitTranscoder<>();
        DecodePath decodePath = new DecodePath<>(dataClass, resourceClass, transcodeClass, list, transcoder, null);
        Class loadDataClass = Object.class;
        Class loadResourceClass = Object.class;
        Class loadTranscodeClass = Object.class;

        List decodePaths = Collections.singletonList(decodePath);
        LOAD_PATH_NOT_FOUND = new LoadPath<>(loadDataClass, loadResourceClass, loadTranscodeClass, decodePaths, null);
    }
}
