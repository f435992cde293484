/*
 * Groups ModelLoaderEntry lists under string keys and remembers the order in which keys were first
 * seen. It answers which data classes the stored entries can produce for a given model class and
 * target class. Both methods synchronize on the registry, so the key list and the map change
 * together.
 */
package app.registry;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelRegistry {

        public final List<String> modelKeys = new ArrayList();
        public final Map<String, List<ModelLoaderEntry<?, ?>>> modelLoaders = new HashMap();


        public ModelRegistry() {
        }


        /**
         * Returns the live list for the key, creating and registering an empty one on first use,
         * so callers add entries straight into it. Asking twice for "a" records "a" in modelKeys
         * once and returns the same list both times.
         */
        public final synchronized List<ModelLoaderEntry<?, ?>> entriesFor(String str) {
                List<ModelLoaderEntry<?, ?>> list;
                if (!this.modelKeys.contains(str)) {
                        this.modelKeys.add(str);
                }
                list = this.modelLoaders.get(str);
                if (list == null) {
                        list = new ArrayList();
                        this.modelLoaders.put(str, list);
                }
                return list;
        }


        /**
         * Walks keys in first-seen order and each list in insertion order, adding each matching
         * entry's dataClass only once. Two entries that both map a String model to InputStream
         * give a single InputStream for a request of (String, Object).
         */
        public synchronized <T, R> List<Class<R>> getResourceClasses(Class<T> cls, Class<R> cls2) {
                ArrayList arrayList;
                arrayList = new ArrayList();
                for (String key : this.modelKeys) {
                        List<ModelLoaderEntry<?, ?>> list = this.modelLoaders.get(key);
                        if (list != null) {
                                for (ModelLoaderEntry entry : list) {
                                        if (entry.handles(cls, cls2) && !arrayList.contains(entry.dataClass)) {
                                                arrayList.add(entry.dataClass);
                                        }
                                }
                        }
                }
                return arrayList;
        }




        public static class ModelLoaderEntry<T, Y> {
                public final Class<T> modelClass;
                public final Class<Y> dataClass;
                public final ResourceDecoder<T, Y> factory;

                public ModelLoaderEntry(Class<T> cls, Class<Y> cls2, ResourceDecoder<T, Y> decoder) {
                        this.modelClass = cls;
                        this.dataClass = cls2;
                        this.factory = decoder;
                }

                /**
                 * The model side accepts any subclass of modelClass, and the data side accepts
                 * when dataClass is a subtype of the requested class. An entry (Object,
                 * FileInputStream) therefore handles a String model asked for InputStream.
                 */
                public boolean handles(Class<?> cls, Class<?> cls2) {
                        return this.modelClass.isAssignableFrom(cls) && cls2.isAssignableFrom(this.dataClass);
                }
        }
}
