/*
 * Rotates through the banner's images with a suspending loop. Each pass loads one image into the
 * view, rebinds the click listener, waits, then moves to the next index modulo the list size, so
 * the rotation wraps around.
 */
package app.screen

import android.net.Uri
import android.view.View
import android.widget.ImageView
import app.util.AndroidUtils
import com.ralrolor.android.data.api.model.Widget
import com.ralrolor.android.data.api.model.WidgetBannerAd
import com.ralrolor.android.ui.event.home.screen.ScreenFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Shows a banner ad's images in turn in its cell, each for its DelayMS; a tap opens the URL of
 * the image shown. Runs until the fragment's lifecycle scope is cancelled.
 */
class BannerAdLoadTask(
    private val imageView: ImageView,
    private val widget: Widget,
    private val fragment: ScreenFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException if the widget is not a WidgetBannerAd.
        val items = (widget as WidgetBannerAd).bannerAdList
        var index = 0
        // With an empty list the loop never runs and the view is left unchanged.
        while (index < items.size) {
            val item = items[index]
            fragment.loadBackground(item.image, imageView)
            // An item without a URL sets a null listener, which clears the previous item's click
            // action.
            imageView.setOnClickListener(item.url?.let { url ->
                View.OnClickListener { AndroidUtils.startViewIntent(fragment, Uri.parse(url)) }
            })
            // A single image is shown once and the task ends without any delay.
            if (items.size == 1) return
            delay(item.delayMS)
            // Example with three items: index goes 0, 1, 2, 0, so the while condition stays true
            // and only cancellation during delay ends the loop.
            index = (index + 1) % items.size
        }
    }
}
