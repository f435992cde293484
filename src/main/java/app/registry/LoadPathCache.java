package app.registry;

import app.collections.KeyValueMap;
import app.engine.DecodeRoute;
import app.engine.LoadRoute;
import app.model.SponsorItem;
import app.transcode.IdentityTranscoder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class LoadPathCache {

    /**
     * A shared sentinel for a missing load path. Every class is Object, and it has one decode
     * route with no decoders and an identity transcoder.
     */
    public static final LoadRoute<?, ?, ?> LOAD_PATH_NOT_FOUND;
    public final KeyValueMap<SponsorItem, LoadRoute<?, ?, ?>> loadPaths = new KeyValueMap<>();
    public final AtomicReference<SponsorItem> lastKey = new AtomicReference<>();


    static {
        Class dataClass = Object.class;
        Class resourceClass = Object.class;
        Class transcodeClass = Object.class;
        List list = Collections.emptyList();
        IdentityTranscoder factory = new IdentityTranscoder<>();
        DecodeRoute decodePath = new DecodeRoute<>(dataClass, resourceClass, transcodeClass, list, factory, null);
        Class loadDataClass = Object.class;
        Class loadResourceClass = Object.class;
        Class loadTranscodeClass = Object.class;

        List decodePaths = Collections.singletonList(decodePath);
        LOAD_PATH_NOT_FOUND = new LoadRoute<>(loadDataClass, loadResourceClass, loadTranscodeClass, decodePaths, null);
    }
}
