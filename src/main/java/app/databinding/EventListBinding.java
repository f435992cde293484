/*
 * A holder for the views of the event list screen, built once so code reads fields instead of
 * searching the view tree. All fields are final.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of activation_event_list_fragment, found by EventListFragment.
 */
public final class EventListBinding {
    public final LinearLayout root;
    public final RecyclerView eventList;
    public final TextInputEditText activationCode;
    public final MaterialButton verify;
    public final TextView forgotCode;
    public final TextView support;
    /**
     * Shown while an activation step runs; EventDataObserver sets it to INVISIBLE when activation
     * fails.
     */
    public final ProgressBar progressBar;

    /**
     * The views are passed in field order. forgotCode and support are both TextViews, so swapping
     * them still compiles but wires the wrong view.
     */
    public EventListBinding(LinearLayout root, RecyclerView eventList, TextInputEditText activationCode, MaterialButton verify, TextView forgotCode, TextView support, ProgressBar progressBar) {
        this.root = root;
        this.eventList = eventList;
        this.activationCode = activationCode;
        this.verify = verify;
        this.forgotCode = forgotCode;
        this.support = support;
        this.progressBar = progressBar;
    }
}
