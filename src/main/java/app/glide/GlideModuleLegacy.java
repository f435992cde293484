package app.glide;

import android.content.Context;

import com.bumptech.glide.g_2;

/**
 * Implementors add their components to the given registry.
 */
@Deprecated
public interface GlideModuleLegacy {

	void registerComponents(Context context, com.bumptech.glide.b_2 glide, g_2 registry);
}
