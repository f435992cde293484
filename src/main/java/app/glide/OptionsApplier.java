package app.glide;

import android.content.Context;

/**
 * Glide's module.AppliesOptions (package-private in the library): implementors set options on the
 * builder before Glide is created.
 */
@Deprecated
public interface OptionsApplier {

	void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder);
}
