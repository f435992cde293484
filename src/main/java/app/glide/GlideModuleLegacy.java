/*
 * Declares one deprecated method that receives a context, a Glide instance and its Registry.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

@Deprecated
public interface GlideModuleLegacy {

	void registerComponents(Context context, Glide glide, Registry registry);
}
