package app.glide;

import android.content.Context;

import com.bumptech.glide.Registry;

/**
 * registerComponents adds nothing; subclasses override it to register.
 */
@SuppressWarnings("unused")
public abstract class LibraryModuleBase implements GlideModuleLegacy {

	@Override
	public void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {
		// Do nothing.
	}
}
