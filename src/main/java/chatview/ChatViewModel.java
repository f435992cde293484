package chatview;

import androidx.lifecycle.ViewModel;

/** View model of ChatViewFragment; the page state lives in the WebView. */
public final class ChatViewModel extends ViewModel {
}
