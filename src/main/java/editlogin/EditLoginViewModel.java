/*
 * Holds the edit-login screen state. The stored data and the displayed data are observable
 * properties whose delegates recompute the has-changes flag and the validation result whenever
 * either one is written. Those results reach observers through the two live data streams.
 */
package editlogin;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import repository.Repository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class EditLoginViewModel extends ViewModel {
    /**
     * Property references passed to the delegates' getValue and setValue: index 0 is storedData
     * and index 1 is displayedData.
     */
    public static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(EditLoginViewModel.class, "storedData", "getStoredData()Lcom/ralrolor/android/ui/event/profile/editLogin/EditLoginData;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(EditLoginViewModel.class, "displayedData", "getDisplayedData()Lcom/ralrolor/android/ui/event/profile/editLogin/EditLoginData;", 0))};
    public boolean loaded;
    public final Repository repository = new Repository();
    public final ReadWriteProperty storedData = new StoredDataDelegate(null, this);
    public final ReadWriteProperty displayedData = new DisplayedDataDelegate(null, this);
    public final MutableLiveData<Boolean> mutableHasChanges = new MutableLiveData<>();
    /**
     * Emits only when the flag actually changes, so repeated writes of the same value do not
     * notify observers again.
     */
    public final LiveData<Boolean> hasChanges = Transformations.distinctUntilChanged(this.mutableHasChanges);
    public final MutableLiveData<EditLoginValidationItem> mutableValidation = new MutableLiveData<>();
    /**
     * Same object as mutableValidation, exposed under the read-only type.
     */
    public final LiveData<EditLoginValidationItem> validation = this.mutableValidation;

    public static final EditLoginValidationItem validate(EditLoginViewModel viewModel, EditLoginData editLoginData) {
        // Null data gives the flags false, false, false, true, because two null new passwords
        // count as matching. The current password only needs to be non-null, while each new
        // password must also be non-blank.
        return new EditLoginValidationItem((editLoginData == null ? null : editLoginData.passwordCurrent) != null, viewModel.isNotBlank(editLoginData == null ? null : editLoginData.passwordNew1), viewModel.isNotBlank(editLoginData == null ? null : editLoginData.passwordNew2), Intrinsics.areEqual(editLoginData == null ? null : editLoginData.passwordNew1, editLoginData == null ? null : editLoginData.passwordNew2));
    }

    public final EditLoginData getDisplayedData() {
        return (EditLoginData) this.displayedData.getValue(this, delegatedProperties[1]);
    }

    public final boolean isNotBlank(String value) {
        // Null, empty and whitespace-only strings all count as blank.
        return !(value == null || StringsKt.isBlank(value));
    }

    public final void setDisplayedData(EditLoginData editLoginData) {
        this.displayedData.setValue(this, delegatedProperties[1], editLoginData);
    }
}
