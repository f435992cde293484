/*
 * Handles the dialog's confirm button by navigating up from the held fragment; neither dialog nor
 * which is read, so it acts the same on any button it is attached to.
 */
package exitdialog;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * OK of an editor's "leave without saving?" dialog: leaves the editor, dropping the changes.
 */
public final class OkClickListener implements DialogInterface.OnClickListener {
    public final Fragment fragment;

    public OkClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // findNavController throws IllegalStateException if the fragment is not inside a
        // navigation host.
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
