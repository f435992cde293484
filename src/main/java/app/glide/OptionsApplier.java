/*
 * This interface is marked deprecated. An implementor changes only the GlideBuilder passed in,
 * using the given context where needed.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

/**
 * Glide's module.AppliesOptions (package-private in the library): implementors set options on the
 * builder before Glide is created.
 */
@Deprecated
public interface OptionsApplier {

	void applyOptions(Context context, GlideBuilder builder);
}
