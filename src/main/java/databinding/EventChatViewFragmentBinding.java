/*
 * Stores the chat web view under two field names; since the constructor takes them separately,
 * nothing here forces rootView and webView to be one object.
 */
package databinding;

import android.webkit.WebView;

/** View binding of event_chat_view_fragment, whose root is the WebView. */
public final class EventChatViewFragmentBinding {
    public final WebView rootView;
    public final WebView webView;

    public EventChatViewFragmentBinding(WebView rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }
}
