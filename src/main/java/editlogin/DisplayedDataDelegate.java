/*
 * Observable property holder for the form data currently shown. Every write recomputes whether
 * that data differs from the stored data, re-runs validation on it, and publishes both results
 * through the view model's live data.
 */
package editlogin;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class DisplayedDataDelegate extends ObservableProperty {

    public final EditLoginViewModel viewModel;

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        EditLoginData editLoginData = (EditLoginData) newValue;
        EditLoginViewModel editLoginViewModel = this.viewModel;
        // Compares against storedData, looked up through property reference 0. Equal data,
        // including both being null, reports no changes.
        editLoginViewModel.mutableHasChanges.setValue(!Intrinsics.areEqual((EditLoginData) editLoginViewModel.storedData.getValue(editLoginViewModel, EditLoginViewModel.delegatedProperties[0]), editLoginData));
        EditLoginViewModel editLoginViewModel2 = this.viewModel;
        editLoginViewModel2.mutableValidation.setValue(EditLoginViewModel.validate(editLoginViewModel2, editLoginData));
    }

    public DisplayedDataDelegate(Object initialValue, EditLoginViewModel viewModel) {
        super(initialValue);
        this.viewModel = viewModel;
    }
}
