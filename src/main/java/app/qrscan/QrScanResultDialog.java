/*
 * Shows a bottom-sheet dialog for one scanning result. It inflates the layout and binds the button
 * and the result field. It then reads the result text and the event domain from its arguments and
 * observes a LiveData built by ScanResultLoader over a QrScanViewModel scoped to this dialog.
 * Cancelling or dismissing the dialog runs the callback passed to the constructor.
 */
package app.qrscan;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.activation.ClickHandler;
import app.util.CoroutineLauncher;
import com.ralrolor.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import databinding.EventQrScanResultDialogBinding;
import observers.ResultObserver;

import kotlin.Lazy;
import kotlin.Unit;

public final class QrScanResultDialog extends BottomSheetDialogFragment {

  /**
   * Resolved lazily from this fragment's own ViewModelStore through ViewModelStoreProvider and
   * FragmentProvider. With a null factory producer, createViewModelLazy uses the fragment's
   * default factory, so the model lives as long as this dialog.
   */
  public final Lazy viewModel;

  public final Function0<Unit> onDismissCallback;

  /**
   * Stays null until onCreateView finds both child views; onViewCreated checks it before wiring
   * the button.
   */
  public EventQrScanResultDialogBinding binding;

  public static final int RESULT_NONE;

  public QrScanResultDialog(Function0<Unit> onDismissCallback) {
    this.onDismissCallback = onDismissCallback;
    viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QrScanViewModel.class),
        new ViewModelStoreProvider(new FragmentProvider(this)), null);
  }

  static {
    RESULT_NONE = 0;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.event_qr_scan_result_dialog, container, false);

    // id tracks the view being looked up, so the error names the first one missing. A missing
    // button reports R.id.button, and a missing result field reports R.id.result.
    int id = R.id.button;
    MaterialButton button = (MaterialButton) CoroutineLauncher.findChildView(view, R.id.button);
    if (button != null) {
      id = R.id.result;
      TextInputEditText result = (TextInputEditText) CoroutineLauncher.findChildView(view, R.id.result);
      if (result != null) {
        this.binding = new EventQrScanResultDialogBinding((LinearLayout) view, button, result);
        return view;
      }
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    String scanningResult;
    String eventDomain;
    Bundle arguments = getArguments();
    if (arguments == null) {
      scanningResult = null;
    } else {
      // A missing arguments bundle or a missing key leaves null, which checkNotNull turns into an
      // exception before any wiring happens.
      scanningResult = arguments.getString("scanning_result");
    }
    Intrinsics.checkNotNull(scanningResult);
    Bundle arguments1 = getArguments();
    if (arguments1 == null) {
      eventDomain = null;
    } else {
      eventDomain = arguments1.getString("event_domain");
    }
    Intrinsics.checkNotNull(eventDomain);
    if (binding != null && binding.button != null) {
      binding.button
          .setOnClickListener(new ClickHandler(this));
    }
    // getValue creates the view model on first access; requireNonNull fails here rather than
    // inside the loader.
    QrScanViewModel model = (QrScanViewModel) viewModel.getValue();
    Objects.requireNonNull(model);
    // Observing with the view lifecycle owner stops delivery to ResultObserver once the dialog's
    // view is destroyed.
    CoroutineLauncher.liveData(null, 0L, new ScanResultLoader(model, eventDomain, scanningResult, null), 3)
        .observe(getViewLifecycleOwner(), new ResultObserver(this));
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    onDismissCallback.invoke();
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    onDismissCallback.invoke();
  }
}
