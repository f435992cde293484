/*
 * Turns a tap on the support address into a mail-compose intent, after closing the dialog.
 */
package support;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

/**
 * The support dialog's e-mail address: closes the dialog and opens a mail to that address.
 */
public final class SupportEmailClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Fragment fragment;

    public SupportEmailClickListener(AlertDialog dialog, Fragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The address is the clicked view's own text, so the listener must sit on a TextView;
        // ACTION_SENDTO with a mailto: URI limits the choice to apps that handle mailto.
        fragment.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + ((TextView) view).getText())));
    }
}
