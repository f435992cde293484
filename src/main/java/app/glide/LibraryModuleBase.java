package app.glide;

import android.content.Context;

import com.bumptech.glide.g_2;

/**
 * registerComponents adds nothing; subclasses override it to register.
 */
@SuppressWarnings("unused")
public abstract class LibraryModuleBase implements GlideModuleLegacy {

	@Override
	public void registerComponents(Context context, com.bumptech.glide.b_2 glide, g_2 registry) {
		// Do nothing.
	}
}
