/*
 * Supplies an empty registerComponents, so subclasses leave the Glide registry untouched unless
 * they override it.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

@SuppressWarnings("unused")
public abstract class LibraryModuleBase implements GlideModuleLegacy {

	@Override
	public void registerComponents(Context context, Glide glide, Registry registry) {
		// Do nothing.
	}
}
