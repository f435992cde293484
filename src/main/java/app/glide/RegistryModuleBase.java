/*
 * Adds an empty applyOptions to the inherited empty registerComponents, leaving the GlideBuilder
 * unchanged unless overridden.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

@SuppressWarnings("unused")
public abstract class RegistryModuleBase extends LibraryModuleBase implements OptionsApplier {

	@Override
	public void applyOptions(Context context, GlideBuilder builder) {
		// Do nothing.
	}
}
