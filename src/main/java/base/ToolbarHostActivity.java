package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the event screen: an AppCompat activity (the theme has no action bar).
 */
public class ToolbarHostActivity extends AppCompatActivity {
}
