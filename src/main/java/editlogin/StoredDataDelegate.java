/*
 * Observable property holder for the stored login data. Each write recomputes whether the
 * displayed data differs from it and re-validates the displayed data.
 */
package editlogin;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class StoredDataDelegate extends ObservableProperty {

    public final EditLoginViewModel viewModel;

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        EditLoginData editLoginData = (EditLoginData) newValue;
        this.viewModel.mutableHasChanges.setValue(!Intrinsics.areEqual(this.viewModel.getDisplayedData(), editLoginData));
        EditLoginViewModel editLoginViewModel = this.viewModel;
        // Validation runs on the displayed data rather than the new stored value, because the
        // errors concern what the form shows.
        editLoginViewModel.mutableValidation.setValue(EditLoginViewModel.validate(editLoginViewModel, editLoginViewModel.getDisplayedData()));
    }

    public StoredDataDelegate(Object initialValue, EditLoginViewModel viewModel) {
        super(null);
        this.viewModel = viewModel;
    }
}
