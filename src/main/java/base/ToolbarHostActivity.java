package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the event screen: an AppCompat activity (its theme, Theme.Ralrolor.Event, has the action bar
 * that shows the agenda's options menus).
 */
public class ToolbarHostActivity extends AppCompatActivity {
}
